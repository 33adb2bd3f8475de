package us.zoom.sdk;

public interface ZoomVideoSDKRTMSHelper {
    /**
     * @brief Determine whether you can start Real Time Media Streams.
     * @return If this function succeeds, the return value is SDKError_SUCCESS. Otherwise, this function fails, and the return value is one of ZoomVideoSDKError value.
     */
    public int canStartRealTimeMediaStreams();

    /**
     * @brief Start Real Time Media Streams.
     * @return If this function succeeds, the return value is SDKError_SUCCESS. Otherwise, this function fails, and the return value is one of ZoomVideoSDKError value.
     */
    public int startRealTimeMediaStreams();

    /**
     * @brief Pause Real Time Media Streams.
     * @return If this function succeeds, the return value is SDKError_SUCCESS. Otherwise, this function fails, and the return value is one of ZoomVideoSDKError value.
     */
    public int pauseRealTimeMediaStreams();

    /**
     * @brief Resume Real Time Media Streams.
     * @return If this function succeeds, the return value is SDKError_SUCCESS. Otherwise, this function fails, and the return value is one of ZoomVideoSDKError value.
     */
    public int resumeRealTimeMediaStreams();

    /**
     * @brief Stop Real Time Media Streams.
     * @return If this function succeeds, the return value is SDKError_SUCCESS. Otherwise, this function fails, and the return value is one of ZoomVideoSDKError value.
     */
    public int stopRealTimeMediaStreams();

    /**
     * @brief Checks if the Real Time Media Streams feature are supported.
     * @return Returns true if the Real Time Media Streams feature are supported, otherwise, returns false.
     */
    public boolean isSupportRealTimeMediaStreams();
}
