/*
 * Kind of camera-control request: asking to take control of a camera, or giving up control already
 * held.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKCameraControlRequestType {
   ZoomVideoSDKCameraControlRequestType_RequestControl,
   ZoomVideoSDKCameraControlRequestType_GiveUpControl;

   public static ZoomVideoSDKCameraControlRequestType[] getAllValues() {
      return new ZoomVideoSDKCameraControlRequestType[]{ZoomVideoSDKCameraControlRequestType_RequestControl, ZoomVideoSDKCameraControlRequestType_GiveUpControl};
   }
}
