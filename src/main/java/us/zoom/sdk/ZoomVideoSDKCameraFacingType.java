/*
 * Direction a camera faces: Unknown, Front, Back or External; getAllValues returns these in
 * declaration order as a new array.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKCameraFacingType {
   ZoomVideoSDKCameraFacingType_Unknown,
   ZoomVideoSDKCameraFacingType_Front,
   ZoomVideoSDKCameraFacingType_Back,
   ZoomVideoSDKCameraFacingType_External;

   public static ZoomVideoSDKCameraFacingType[] getAllValues() {
      return new ZoomVideoSDKCameraFacingType[]{ZoomVideoSDKCameraFacingType_Unknown, ZoomVideoSDKCameraFacingType_Front, ZoomVideoSDKCameraFacingType_Back, ZoomVideoSDKCameraFacingType_External};
   }
}
