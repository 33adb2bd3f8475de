package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKAudioSender;

public class ZoomVideoSDKShareAudioSenderImpl implements ZoomVideoSDKAudioSender {
    private long nativeHandle;

    public ZoomVideoSDKShareAudioSenderImpl(long handle) {
        this.nativeHandle = handle;
    }

    /**
     * Called when its share audio stops: the native sender is gone.
     */
    public void release() {
        nativeHandle = 0;
    }
}
