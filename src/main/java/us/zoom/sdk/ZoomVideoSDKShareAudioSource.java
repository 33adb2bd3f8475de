package us.zoom.sdk;

/**
 * Implemented by a caller that shares its own audio along with an external share source.
 */
public interface ZoomVideoSDKShareAudioSource {
    void onStartSendAudio(ZoomVideoSDKAudioSender sender);

    void onStopSendAudio();
}
