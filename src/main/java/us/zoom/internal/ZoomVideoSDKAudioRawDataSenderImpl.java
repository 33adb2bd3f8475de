/*
 * Holds the native handle of an audio raw data sender, set once at construction.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKAudioRawDataSender;

public class ZoomVideoSDKAudioRawDataSenderImpl implements ZoomVideoSDKAudioRawDataSender {
    private final long nativeHandle;

    public ZoomVideoSDKAudioRawDataSenderImpl(long handle) {
        this.nativeHandle = handle;
    }
}
