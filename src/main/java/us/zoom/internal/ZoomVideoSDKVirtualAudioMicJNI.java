/*
 * Connects a Java virtual microphone listener to a native counterpart and forwards its lifecycle
 * callbacks: initialize with a sender wrapper, then start, stop and uninitialize. Each callback is
 * ignored when the listener is null.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKVirtualAudioMic;

public class ZoomVideoSDKVirtualAudioMicJNI {

    /**
     * Field initializers run before the constructor body, so the native object is created while
     * virtualAudioMic is still null.
     */
    private long nativeHandle = createVirtualAudioMicImpl();
    private ZoomVideoSDKVirtualAudioMic virtualAudioMic = null;

    public static native void release(long delegate);
    private native long createVirtualAudioMicImpl();

    public ZoomVideoSDKVirtualAudioMicJNI(ZoomVideoSDKVirtualAudioMic del) {
        virtualAudioMic = del;
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    public void onMicInitialize(long sender) {
        if(virtualAudioMic != null) {
            // The raw sender handle is wrapped, so the listener gets an SDK sender object.
            virtualAudioMic.onMicInitialize(new ZoomVideoSDKAudioRawDataSenderImpl(sender));
        }
    }

    public void onMicStartSend() {
        if(virtualAudioMic != null) {
            virtualAudioMic.onMicStartSend();
        }
    }

    public void onMicStopSend() {
        if(virtualAudioMic != null) {
            virtualAudioMic.onMicStopSend();
        }
    }

    public void onMicUninitialized() {
        if(virtualAudioMic != null) {
            virtualAudioMic.onMicUninitialized();
        }
    }
}
