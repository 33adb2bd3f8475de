/*
 * Immutable value holding a user's audio type and its mute and talking flags, set once in the
 * constructor and returned unchanged.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKAudioStatus;

public class ZoomVideoSDKAudioStatusImpl implements ZoomVideoSDKAudioStatus {
    /**
     * Null is stored as given, and getAudioType then returns null.
     */
    private final ZoomVideoSDKAudioType audioType;
    private final boolean isMuted;
    private final boolean isTalking;

    public ZoomVideoSDKAudioStatusImpl(ZoomVideoSDKAudioType audioType, boolean isMuted, boolean isTalking) {
        this.audioType = audioType;
        this.isMuted = isMuted;
        this.isTalking = isTalking;
    }

    @Override
    public boolean isTalking() {
        return isTalking;
    }

    @Override
    public boolean isMuted() {
        return isMuted;
    }

    @Override
    public ZoomVideoSDKAudioType getAudioType() {
        return audioType;
    }
}
