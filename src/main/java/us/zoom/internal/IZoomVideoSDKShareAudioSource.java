/*
 * Passes start and stop notices for shared audio to native code: onStartSendAudio hands over a
 * sender as a long alongside the handle, onStopSendAudio passes only the handle, and neither
 * returns a value.
 */
package us.zoom.internal;

public class IZoomVideoSDKShareAudioSource {
    public static void onStartSendAudio(long nativeHandle, long pShareAudioSender) {
        onStartSendAudioImpl(nativeHandle, pShareAudioSender);
    }

    public static void onStopSendAudio(long nativeHandle) {
        onStopSendAudioImpl(nativeHandle);
    }

    private static native void onStartSendAudioImpl(long nativeHandle, long pShareAudioSender);

    private static native void onStopSendAudioImpl(long nativeHandle);
}
