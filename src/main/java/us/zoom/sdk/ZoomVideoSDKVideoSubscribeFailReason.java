package us.zoom.sdk;

/**
 * Enum-like class indicating the reason why subscribed failed.
 */
public enum ZoomVideoSDKVideoSubscribeFailReason {
    /**
     * no error
     */
    ZoomVideoSDKSubscribeFailReason_None,
    /**
     * The user device cannot support 1080P resolution.
     */
    ZoomVideoSDKSubscribeFailReason_NotSupport1080P,
    /**
     * The user has subscribed share.
     */
    ZoomVideoSDKSubscribeFailReason_HasSubscribeShare,
    /**
     * The user has subscribed exceeded the device limit.
     */
    ZoomVideoSDKSubscribeFailReason_HasSubscribeExceededLimit,
    /**
     * The user has subscribed other user's video in 1080P or 720P resolution.
     */
    ZoomVideoSDKSubscribeFailReason_HasSubscribe1080POr720P,
    /**
     * The user has subscribed one share.
     */
    ZoomVideoSDKSubscribeFailReason_HasSubscribeOneShare,
    /**
     * Call too frequently.
     */
    ZoomVideoSDKSubscribeFailReason_TooFrequentCall;

    public static ZoomVideoSDKVideoSubscribeFailReason[] getAllValues() {
        return new ZoomVideoSDKVideoSubscribeFailReason[] {ZoomVideoSDKSubscribeFailReason_None, ZoomVideoSDKSubscribeFailReason_NotSupport1080P, ZoomVideoSDKSubscribeFailReason_HasSubscribeShare, ZoomVideoSDKSubscribeFailReason_HasSubscribeExceededLimit, ZoomVideoSDKSubscribeFailReason_HasSubscribe1080POr720P, ZoomVideoSDKSubscribeFailReason_HasSubscribeOneShare, ZoomVideoSDKSubscribeFailReason_TooFrequentCall};
    }
}
