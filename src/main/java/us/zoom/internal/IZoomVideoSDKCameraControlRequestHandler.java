/*
 * Approves or declines a camera control request, identified by its native handle, by forwarding
 * the call to native code.
 */
package us.zoom.internal;

public class IZoomVideoSDKCameraControlRequestHandler {
	
	native private static int approveImpl(long hcameracontrolrequesthandler);
	native private static int declineImpl(long hcameracontrolrequesthandler);
	
	static public  int approve(long hcameracontrolrequesthandler) {
		return approveImpl(hcameracontrolrequesthandler);
	}
	
	static public  int decline(long hcameracontrolrequesthandler) {
		return declineImpl(hcameracontrolrequesthandler);
	}
}
