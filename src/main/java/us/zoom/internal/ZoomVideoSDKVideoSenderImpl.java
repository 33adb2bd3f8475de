/*
 * Holds the native handle it was built with, as a video sender; nothing here reads it.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKVideoSender;

public class ZoomVideoSDKVideoSenderImpl implements ZoomVideoSDKVideoSender {
    private final long nativeHandle;

    public ZoomVideoSDKVideoSenderImpl(long handle) {
        this.nativeHandle = handle;
    }
}
