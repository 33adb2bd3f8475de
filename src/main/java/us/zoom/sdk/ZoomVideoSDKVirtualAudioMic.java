package us.zoom.sdk;

/**
 * Implemented by a caller that sends its own audio in place of the microphone (ZoomVideoSDKSessionContext.virtualAudioMic).
 */
public interface ZoomVideoSDKVirtualAudioMic {
    void onMicInitialize(ZoomVideoSDKAudioRawDataSender sender);

    void onMicStartSend();

    void onMicStopSend();

    void onMicUninitialized();
}
