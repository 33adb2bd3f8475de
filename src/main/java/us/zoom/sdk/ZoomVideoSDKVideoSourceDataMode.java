package us.zoom.sdk;

/**
 * Zoom video SDK video source data mode enum class.
 */
public enum ZoomVideoSDKVideoSourceDataMode {
    /**
     * No mode.
     */
    videoSourceDataMode_None,
    /**
     * Horizontal mode.
     */
    videoSourceDataMode_Horizontal,
    /**
     * Vertical mode.
     */
    videoSourceDataMode_Vertical;

    public static ZoomVideoSDKVideoSourceDataMode[] getAllValues() {
        return new ZoomVideoSDKVideoSourceDataMode[] {videoSourceDataMode_None, videoSourceDataMode_Horizontal, videoSourceDataMode_Vertical};
    }
}
