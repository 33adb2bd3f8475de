package us.zoom.sdk;

/**
 * @brief The type of preprocess param.
 */
public enum ZoomVideoSDKSharePreprocessType {
    /**
     * @brief For no need preprocess.
     */
    ZoomVideoSDKSharePreprocessType_none,
    /**
     * @brief For share screen preprocessing.
     */
    ZoomVideoSDKSharePreprocessType_screen,

    /**
     * @brief For share view preprocessing.
     */
    ZoomVideoSDKSharePreprocessType_view;

    public static ZoomVideoSDKSharePreprocessType[] allValues(){
        return new ZoomVideoSDKSharePreprocessType[]{
                ZoomVideoSDKSharePreprocessType_none,
                ZoomVideoSDKSharePreprocessType_screen,
                ZoomVideoSDKSharePreprocessType_view
        };
    }
}
