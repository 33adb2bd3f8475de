/*
 * Answers a session password prompt through a native handle.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKPasswordHandler;

public class ZoomVideoSDKPasswordHandlerImpl implements ZoomVideoSDKPasswordHandler {
    private long nativeHandle;

    public ZoomVideoSDKPasswordHandlerImpl(long handle) {
        this.nativeHandle = handle;
    }

    @Override
    public int inputSessionPassword(String password) {
        if (nativeHandle == 0) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        // The handle stays set, so a wrong password can be followed by another try or by leaving.
        return IZoomVideoSDKPasswordHandler.inputSessionPassword(nativeHandle, password);
    }

    @Override
    public int leaveSessionIgnorePassword() {
        if (nativeHandle == 0) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        int ret = IZoomVideoSDKPasswordHandler.leaveSessionIgnorePassword(nativeHandle);
        // Leaving ends the prompt: the handle is zeroed, and later calls return
        // Errors_Wrong_Usage.
        nativeHandle = 0;
        return ret;
    }
}
