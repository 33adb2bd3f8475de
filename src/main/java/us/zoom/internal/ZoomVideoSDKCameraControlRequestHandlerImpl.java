/*
 * One-shot answer to a camera control request: the first approve or decline forwards to the native
 * handle and then zeroes it, so any later call returns Errors_Wrong_Usage without a native call.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKCameraControlRequestHandler;
import us.zoom.sdk.ZoomVideoSDKErrors;

public class ZoomVideoSDKCameraControlRequestHandlerImpl implements ZoomVideoSDKCameraControlRequestHandler {
    private long nativeHandle;

    public ZoomVideoSDKCameraControlRequestHandlerImpl(long handle) {
        this.nativeHandle = handle;
    }

    @Override
    public int approve() {
        if (nativeHandle == 0) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        int ret = IZoomVideoSDKCameraControlRequestHandler.approve(nativeHandle);
        // Zeroed whatever the native result, so a failed approve cannot be retried.
        nativeHandle = 0;
        return ret;
    }

    @Override
    public int decline() {
        if (nativeHandle == 0) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        int ret = IZoomVideoSDKCameraControlRequestHandler.decline(nativeHandle);
        nativeHandle = 0;
        return ret;
    }
}
