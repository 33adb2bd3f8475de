/*
 * Enumerates why a real-time media streams attempt can fail, with None as the first constant.
 */
package us.zoom.sdk;

public enum RealTimeMediaStreamsFailReason {
   RealTimeMediaStreamsFailReason_None,
   RealTimeMediaStreamsFailReason_NoSubscription,
   RealTimeMediaStreamsFailReason_StartFail;

   /**
    * Builds a fresh array in declaration order on every call, so a caller may change it without
    * affecting other callers.
    */
   public static RealTimeMediaStreamsFailReason[] getAllValues() {
      return new RealTimeMediaStreamsFailReason[]{RealTimeMediaStreamsFailReason_None, RealTimeMediaStreamsFailReason_NoSubscription, RealTimeMediaStreamsFailReason_StartFail};
   }
}
