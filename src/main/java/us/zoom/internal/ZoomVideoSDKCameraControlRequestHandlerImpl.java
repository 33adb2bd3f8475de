package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKCameraControlRequestHandler;

public class ZoomVideoSDKCameraControlRequestHandlerImpl implements ZoomVideoSDKCameraControlRequestHandler {
    private long nativeHandle;

    public ZoomVideoSDKCameraControlRequestHandlerImpl(long handle) {
        this.nativeHandle = handle;
    }

    @Override
    public int approve() {
        if (nativeHandle == 0) {
            return 1;
        }
        int ret = IZoomVideoSDKCameraControlRequestHandler.approve(nativeHandle);
        nativeHandle = 0;
        return ret;
    }

    @Override
    public int decline() {
        if (nativeHandle == 0) {
            return 1;
        }
        int ret = IZoomVideoSDKCameraControlRequestHandler.decline(nativeHandle);
        nativeHandle = 0;
        return ret;
    }
}
