/*
 * Broadcast lifecycle, listed in order: None, Starting, Started, Stopping, Stopped.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKBroadcastControlStatus {
   ZoomVideoSDKBroadcastControlStatus_None,
   ZoomVideoSDKBroadcastControlStatus_Starting,
   ZoomVideoSDKBroadcastControlStatus_Started,
   ZoomVideoSDKBroadcastControlStatus_Stopping,
   ZoomVideoSDKBroadcastControlStatus_Stopped;

   /**
    * Returns a new array in that same order on every call, so index 0 is None and index 4 is
    * Stopped.
    */
   public static ZoomVideoSDKBroadcastControlStatus[] getAllValues() {
      return new ZoomVideoSDKBroadcastControlStatus[]{ZoomVideoSDKBroadcastControlStatus_None, ZoomVideoSDKBroadcastControlStatus_Starting, ZoomVideoSDKBroadcastControlStatus_Started, ZoomVideoSDKBroadcastControlStatus_Stopping, ZoomVideoSDKBroadcastControlStatus_Stopped};
   }
}
