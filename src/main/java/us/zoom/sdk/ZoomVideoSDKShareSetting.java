package us.zoom.sdk;

/**
 * @brief The SDK share setting.
 */
public enum ZoomVideoSDKShareSetting {
    /**
     * <Reserved>
     */
    ZoomVideoSDKShareSetting_None,
    /**
     * <Only host can shared>
     */
    ZoomVideoSDKShareSetting_LockedShare,
    /**
     * <Any user can shared sequentially, only one user can share at a time.>
     */
    ZoomVideoSDKShareSetting_SingleShare,
    /**
     * <Multiple users can start share at the same time>
     */
    ZoomVideoSDKShareSetting_MultiShare;

    public static ZoomVideoSDKShareSetting[] allValues(){
        return new ZoomVideoSDKShareSetting[]{
                ZoomVideoSDKShareSetting_None,
                ZoomVideoSDKShareSetting_LockedShare,
                ZoomVideoSDKShareSetting_SingleShare,
                ZoomVideoSDKShareSetting_MultiShare
        };
    }
}
