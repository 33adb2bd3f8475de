package us.zoom.sdk;

/**
 * Enum-like class representing the subsession status.
 */
public enum ZoomVideoSDKSubSessionStatus {
    /**
     * Default subsession status
     */
    ZoomVideoSDKSubSessionStatus_None,
    /**
     * After host commits the subsession list
     */
    ZoomVideoSDKSubSessionStatus_Committed,
    /**
     * After host withdraws the subsession list
     */
    ZoomVideoSDKSubSessionStatus_Withdrawn,

    /**
     * When subsession is started
     */
    ZoomVideoSDKSubSessionStatus_Started,
    /**
     * When subsession is stopping
     */
    ZoomVideoSDKSubSessionStatus_Stopping,
    /**
     * When subsession is stopped
     */
    ZoomVideoSDKSubSessionStatus_Stopped,

    /**
     * When subsession is failed to commit
     */
    ZoomVideoSDKSubSessionStatus_CommitFailed,

    /**
     * When subsession is failed to withdraw
     */
    ZoomVideoSDKSubSessionStatus_WithdrawFailed,

    /**
     * When subsession is failed to start
     */
    ZoomVideoSDKSubSessionStatus_StartFailed,
    /**
     * When subsession is failed to stop
     */
    ZoomVideoSDKSubSessionStatus_StopFailed;

    public static ZoomVideoSDKSubSessionStatus[] getAllValues() {
        return new ZoomVideoSDKSubSessionStatus[] {ZoomVideoSDKSubSessionStatus_None, ZoomVideoSDKSubSessionStatus_Committed, ZoomVideoSDKSubSessionStatus_Withdrawn,
                ZoomVideoSDKSubSessionStatus_Started, ZoomVideoSDKSubSessionStatus_Stopping, ZoomVideoSDKSubSessionStatus_Stopped,
                ZoomVideoSDKSubSessionStatus_CommitFailed, ZoomVideoSDKSubSessionStatus_WithdrawFailed,
                ZoomVideoSDKSubSessionStatus_StartFailed, ZoomVideoSDKSubSessionStatus_StopFailed
                };
    }

}
