package us.zoom.sdk;

public enum  ZoomVideoSDKLiveStreamStatus {
    /**
    *Live stream off
    */
    ZoomVideoSDKLiveStreamStatus_None,
    /**
    In live stream.*/
    ZoomVideoSDKLiveStreamStatus_InProgress,
    /**
     * Live stream connecting
     */
    ZoomVideoSDKLiveStreamStatus_Connecting,
    /**
     * Live stream failed connected because of timeout.
     */
    ZoomVideoSDKLiveStreamStatus_FailedTimeout,
    /**
     * Live stream failed start.
     */
    ZoomVideoSDKLiveStreamStatus_StartFailed,
    /**
     * Ended
     */
    ZoomVideoSDKLiveStreamStatus_Ended;

    public static ZoomVideoSDKLiveStreamStatus[] allValues(){
        return new ZoomVideoSDKLiveStreamStatus[]{
                ZoomVideoSDKLiveStreamStatus_None,
                ZoomVideoSDKLiveStreamStatus_InProgress,
                ZoomVideoSDKLiveStreamStatus_Connecting,
                ZoomVideoSDKLiveStreamStatus_FailedTimeout,
                ZoomVideoSDKLiveStreamStatus_StartFailed,
                ZoomVideoSDKLiveStreamStatus_Ended
        };
    }
}
