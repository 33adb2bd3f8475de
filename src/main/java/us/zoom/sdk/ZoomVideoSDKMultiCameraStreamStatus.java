package us.zoom.sdk;

/**
 * @brief Multi-camera streaming status.
 */
public enum ZoomVideoSDKMultiCameraStreamStatus {
    /**
     * @brief Join started.
     */
    Status_JoinStart,
    /**
     * @brief Join failed.
     */
    Status_JoinFail,
    /**
     * @brief Join succeeded.
     */
    Status_Joined,
    /**
     * @brief Left.
     */
    Status_Left,
    /**
     * @brief Video is on.
     */
    Status_VideoOn,
    /**
     * @brief Video is off
     */
    Status_VideoOff;

    public static ZoomVideoSDKMultiCameraStreamStatus[] allValues(){
        return new ZoomVideoSDKMultiCameraStreamStatus[]{
                Status_JoinStart,
                Status_JoinFail,
                Status_Joined,
                Status_Left,
                Status_VideoOn,
                Status_VideoOff
        };
    }
}
