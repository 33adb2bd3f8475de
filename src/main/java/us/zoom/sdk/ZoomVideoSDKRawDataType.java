package us.zoom.sdk;

/**
 * @brief The raw data type for SDK video source.
 *
 */
public enum ZoomVideoSDKRawDataType {
    /// <The video source data type is Video. Only support I420 Planar YUV data format>
    RAW_DATA_TYPE_VIDEO,

    /// <The video source data type is Share>
    RAW_DATA_TYPE_SHARE;


    public static ZoomVideoSDKRawDataType[] allValues(){
        return new ZoomVideoSDKRawDataType[]{
                RAW_DATA_TYPE_VIDEO,
                RAW_DATA_TYPE_SHARE
        };
    }
}
