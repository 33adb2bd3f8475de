package us.zoom.sdk;

/**
 * Zoom Video SDK Video preference mode Enum Class.
 */
public enum ZoomVideoSDKVideoPreferenceMode {
    /**
     * Balance smoothness and clarity.
     */
    ZoomVideoSDKVideoPreferenceMode_Balance,
    /**
     * Prioritize clarity.
     */
    ZoomVideoSDKVideoPreferenceMode_Sharpness,
    /**
     * Prioritize frame rate.
     */
    ZoomVideoSDKVideoPreferenceMode_Smoothness,
    /**
     * Custom video quality preference.
     */
    ZoomVideoSDKVideoPreferenceMode_Custom;

    public static ZoomVideoSDKVideoPreferenceMode[] getAllValues() {
        return new ZoomVideoSDKVideoPreferenceMode[] {ZoomVideoSDKVideoPreferenceMode_Balance,  ZoomVideoSDKVideoPreferenceMode_Sharpness, ZoomVideoSDKVideoPreferenceMode_Smoothness, ZoomVideoSDKVideoPreferenceMode_Custom};
    }
}
