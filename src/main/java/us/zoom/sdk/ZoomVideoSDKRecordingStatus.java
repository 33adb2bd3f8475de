package us.zoom.sdk;

/**
 * @brief Local recording and cloud recording status.
 */
public enum ZoomVideoSDKRecordingStatus {
    /**
     * @brief Recording started.
     */
    Recording_Start,
    /**
     * @brief Recording stopped.
     */
    Recording_Stop,
    /**
     * @brief Disk full.
     */
    Recording_DiskFull,
    /**
     * @brief Recording paused.
     */
    Recording_Pause,
    /**
     *@brief Connecting to cloud server.
     */
    Recording_Connecting;

    public static ZoomVideoSDKRecordingStatus[] allValues(){
        return new ZoomVideoSDKRecordingStatus[]{
                Recording_Start,
                Recording_Stop,
                Recording_DiskFull,
                Recording_Pause,
                Recording_Connecting
        };
    }
}
