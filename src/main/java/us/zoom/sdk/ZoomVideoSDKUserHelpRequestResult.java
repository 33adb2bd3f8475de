package us.zoom.sdk;

/**
 * Enum-like class indicating the user help request result on the device.
 */
public enum ZoomVideoSDKUserHelpRequestResult {
    /**
     * Host can be reached for help
     */
    ZoomVideoSDKUserHelpRequestResult_Idle,
    /**
     * Host is busy
     */
    ZoomVideoSDKUserHelpRequestResult_Busy,
    /**
     * Host ignored the request
     */
    ZoomVideoSDKUserHelpRequestResult_Ignore,

    /**
     * Host already in sub session
     */
    ZoomVideoSDKUserHelpRequestResult_HostAlreadyInSubSession;


    public static ZoomVideoSDKUserHelpRequestResult[] getAllValues() {
        return new ZoomVideoSDKUserHelpRequestResult[] {ZoomVideoSDKUserHelpRequestResult_Idle, ZoomVideoSDKUserHelpRequestResult_Busy, ZoomVideoSDKUserHelpRequestResult_Ignore, ZoomVideoSDKUserHelpRequestResult_HostAlreadyInSubSession};
    }
}
