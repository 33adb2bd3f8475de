/*
 * Forwards CRC device calls to native code, keyed by the helper's native handle.
 */
package us.zoom.internal;

public class IZoomVideoSDKCRCHelper {
	native private static boolean isCRCEnabledImpl(long helper);
	/**
	 * The address string and the protocol int are passed through unchanged; the int return is the
	 * native status.
	 */
	native private static int callCRCDeviceImpl(long helper, String sAddr, int protocol);
	native private static int cancelCallCRCDeviceImpl(long helper);
	native private static String getSessionSIPAddressImpl(long helper);
	
	static public  boolean isCRCEnabled(long helper) {
		return isCRCEnabledImpl(helper);
	}
	
	static public  int callCRCDevice(long helper, String sAddr, int protocol) {
		return callCRCDeviceImpl(helper, sAddr, protocol);
	}
	
	static public  int cancelCallCRCDevice(long helper) {
		return cancelCallCRCDeviceImpl(helper);
	}

    static public  String getSessionSIPAddress(long helper) {
		return getSessionSIPAddressImpl(helper);
	}
}
