package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKShareSender;

public class ZoomVideoSDKShareSenderImpl implements ZoomVideoSDKShareSender {
    private long nativeHandle;

    public ZoomVideoSDKShareSenderImpl(long handle) {
        this.nativeHandle = handle;
    }

    /**
     * Called when its share stops: the native sender is gone.
     */
    public void release() {
        nativeHandle = 0;
    }
}
