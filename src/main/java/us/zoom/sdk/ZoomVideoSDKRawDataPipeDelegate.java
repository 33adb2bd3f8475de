package us.zoom.sdk;

public interface ZoomVideoSDKRawDataPipeDelegate {
    /**
     * @brief Raw data on / off status.
     */
    public enum RawDataStatus {
        /**
         * @brief Raw data is on.
         */
        RawData_On,
        /**
         * @brief Raw data is off.
         */
        RawData_Off;

        public static RawDataStatus[] allValues()
        {
            return new RawDataStatus[]{
                    RawData_On,
                    RawData_Off
            };
        }
    }

    /**
     * @brief Callback notification of the raw data on / off.
     * @param status Raw data on or off, See {@link RawDataStatus} enum.
     */
    public void onRawDataStatusChanged(RawDataStatus status);

    /**
     * @brief Callback of a received raw data frame.
     * @param data The video raw data source.
     */
    public void onRawDataFrameReceived(ZoomVideoSDKVideoRawData data);
}
