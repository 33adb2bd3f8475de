/*
 * Tells whether a canvas carries video data or share data.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKCanvasType {
   ZoomVideoSDKCanvasType_VideoData,
   ZoomVideoSDKCanvasType_ShareData;

   public static ZoomVideoSDKCanvasType[] getAllValues() {
      return new ZoomVideoSDKCanvasType[]{ZoomVideoSDKCanvasType_VideoData, ZoomVideoSDKCanvasType_ShareData};
   }
}
