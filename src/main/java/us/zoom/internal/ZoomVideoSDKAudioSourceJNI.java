/*
 * Bridges a Java share-audio source to native code. Construction creates a native delegate whose
 * handle getNativeHandle exposes. On start, the sender handle is wrapped in a sender and given to
 * the source. On stop, that sender is dropped, the source is told, and the delegate is released
 * once and its handle zeroed.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKAudioSender;
import us.zoom.sdk.ZoomVideoSDKShareAudioSource;

public class ZoomVideoSDKAudioSourceJNI {
    private ZoomVideoSDKShareAudioSource audioSource;
    private long nativeHandle;

    public ZoomVideoSDKAudioSourceJNI(ZoomVideoSDKShareAudioSource audioSource) {
        this.audioSource = audioSource;
        nativeHandle = createShareSourceDelegateImpl();
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    private native long createShareSourceDelegateImpl();

    public void onStartSendAudio(long handle) {
        if (this.audioSource != null) {
            ZoomVideoSDKAudioSender sender = JNIMappingHelper.createAudioSender(this.audioSource, handle);
            this.audioSource.onStartSendAudio(sender);
        }
    }

    public void onStopSendAudio() {
        if (this.audioSource != null) {
            JNIMappingHelper.removeAudioSender(this.audioSource);
            this.audioSource.onStopSendAudio();
        }

        // The zero check stops a repeated stop from releasing the same native delegate twice.
        if (nativeHandle != 0l) {
            ZoomVideoSDKAudioSourceJNI.release(nativeHandle);
            nativeHandle = 0l;
        }
    }

    public static native void release(long nativeHandle);
}
