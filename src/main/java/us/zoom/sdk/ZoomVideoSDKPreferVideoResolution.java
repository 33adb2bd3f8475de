package us.zoom.sdk;

/**
 * @brief The video resolution that the user prefers to subscribe to.
 *
 */
public enum ZoomVideoSDKPreferVideoResolution {
    /**
     * <Video resolution is unknown from SDK>
     */
    ZoomVideoSDKPreferVideoResolution_None,
    /**
     * <Resolution width x height = 640 x 360>
     */
    ZoomVideoSDKPreferVideoResolution_360P,
    /**
     * <Resolution width x height = 1280 x 720>
     */
    ZoomVideoSDKPreferVideoResolution_720P;

    public static ZoomVideoSDKPreferVideoResolution[] allValues(){
        return new ZoomVideoSDKPreferVideoResolution[]{
                ZoomVideoSDKPreferVideoResolution_None,
                ZoomVideoSDKPreferVideoResolution_360P,
                ZoomVideoSDKPreferVideoResolution_720P
        };
    }
}
