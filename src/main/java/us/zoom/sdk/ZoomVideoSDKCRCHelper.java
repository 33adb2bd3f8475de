/*
 * Checks whether CRC is enabled and places or cancels a call to a device address over H323 or SIP.
 * The protocol is chosen by the nested ZoomVideoSDKCRCProtocol. It also reports the session's SIP
 * address.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKCRCHelper {
   boolean isCRCEnabled();

   int callCRCDevice(String address, ZoomVideoSDKCRCHelper.ZoomVideoSDKCRCProtocol protocol);

   int cancelCallCRCDevice();

   String getSessionSIPAddress();

   public static enum ZoomVideoSDKCRCProtocol {
      ZoomVideoSDKCRCProtocol_H323,
      ZoomVideoSDKCRCProtocol_SIP;

      public static ZoomVideoSDKCRCHelper.ZoomVideoSDKCRCProtocol[] getAllValues() {
         return new ZoomVideoSDKCRCHelper.ZoomVideoSDKCRCProtocol[]{ZoomVideoSDKCRCProtocol_H323, ZoomVideoSDKCRCProtocol_SIP};
      }
   }
}
