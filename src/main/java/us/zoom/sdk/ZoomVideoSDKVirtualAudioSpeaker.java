package us.zoom.sdk;

/**
 * Implemented by a caller that takes the session's audio in place of the speaker (ZoomVideoSDKSessionContext.virtualAudioSpeaker).
 */
public interface ZoomVideoSDKVirtualAudioSpeaker {
    void onVirtualSpeakerMixedAudioReceived(ZoomVideoSDKAudioRawData rawData);

    void onVirtualSpeakerOneWayAudioReceived(ZoomVideoSDKAudioRawData rawData, ZoomVideoSDKUser user);

    void onVirtualSpeakerShareAudioReceived(ZoomVideoSDKAudioRawData rawData);
}
