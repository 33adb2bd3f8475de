package us.zoom.sdk;

/**
 * @brief The status of network connection
 *
 */
public enum ZoomVideoSDKNetworkStatus {
    /// <The status of network connection is unknown >
    ZoomVideoSDKNetwork_None,
    /// <The status of network connection is poor >
    ZoomVideoSDKNetwork_Bad,
    /// <The status of network connection is normal >
    ZoomVideoSDKNetwork_Normal,
    /// <The status of network connection is good >
    ZoomVideoSDKNetwork_Good;

    public static ZoomVideoSDKNetworkStatus[] allValues()
    {
        return new ZoomVideoSDKNetworkStatus[]{
                ZoomVideoSDKNetwork_None,
                ZoomVideoSDKNetwork_Bad,
                ZoomVideoSDKNetwork_Normal,
                ZoomVideoSDKNetwork_Good
        };
    }
}
