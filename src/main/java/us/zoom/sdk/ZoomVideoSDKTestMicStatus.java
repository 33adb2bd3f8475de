package us.zoom.sdk;

/**
 * Enum-like class indicating the status of the system microphone.
 */
public enum ZoomVideoSDKTestMicStatus {
    /**
     * The microphone can be tested.
     */
    ZoomVideoSDKMic_CanTest,
    /**
     * The microphone is recording.
     */
    ZoomVideoSDKMic_Recording,
    /**
     * The recording can be played.
     */
    ZoomVideoSDKMic_CanPlay;

    public static ZoomVideoSDKTestMicStatus[] getAllValues() {
        return new ZoomVideoSDKTestMicStatus[] {ZoomVideoSDKMic_CanTest, ZoomVideoSDKMic_Recording, ZoomVideoSDKMic_CanPlay};
    }
}
