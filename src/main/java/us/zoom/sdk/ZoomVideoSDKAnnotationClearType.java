/*
 * Passed to ZoomVideoSDKAnnotationHelper.clear to choose whose annotations are removed:
 * everyone's, other users' or only the local user's.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKAnnotationClearType {
   ZoomVideoSDKAnnotationClearType_All,
   ZoomVideoSDKAnnotationClearType_Others,
   ZoomVideoSDKAnnotationClearType_My;

   public static ZoomVideoSDKAnnotationClearType[] getAllValues() {
      return new ZoomVideoSDKAnnotationClearType[]{ZoomVideoSDKAnnotationClearType_All, ZoomVideoSDKAnnotationClearType_Others, ZoomVideoSDKAnnotationClearType_My};
   }
}
