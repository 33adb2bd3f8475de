/*
 * Outcomes of calling out to a CRC device, from success and ringing through timeout, busy, decline
 * and failure.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKCRCCallStatus {
   ZoomVideoSDKCRCCallOutStatus_Success,
   ZoomVideoSDKCRCCallOutStatus_Ring,
   ZoomVideoSDKCRCCallOutStatus_Timeout,
   ZoomVideoSDKCRCCallOutStatus_Busy,
   ZoomVideoSDKCRCCallOutStatus_Decline,
   ZoomVideoSDKCRCCallOutStatus_Failed;

   public static ZoomVideoSDKCRCCallStatus[] getAllValues() {
      // The constant names carry the CallOutStatus prefix while the enum is named CRCCallStatus,
      // so lookups by name must use the constant spelling.
      return new ZoomVideoSDKCRCCallStatus[]{ZoomVideoSDKCRCCallOutStatus_Success, ZoomVideoSDKCRCCallOutStatus_Ring, ZoomVideoSDKCRCCallOutStatus_Timeout, ZoomVideoSDKCRCCallOutStatus_Busy, ZoomVideoSDKCRCCallOutStatus_Decline, ZoomVideoSDKCRCCallOutStatus_Failed};
   }
}
