/*
 * Camera attach states for UVC devices; CONNECTED is deprecated but getAllValues still returns it.
 */
package us.zoom.sdk;

public enum UVCCameraStatus {
   ATTACHED,
   @Deprecated
   CONNECTED,
   CANCELED,
   DETACHED;

   public static UVCCameraStatus[] getAllValues() {
      return new UVCCameraStatus[]{ATTACHED, CONNECTED, CANCELED, DETACHED};
   }
}
