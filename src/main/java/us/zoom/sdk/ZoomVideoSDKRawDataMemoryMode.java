package us.zoom.sdk;

/**
 * @brief The memory mode of ZOOM SDK raw data.
 */
public enum ZoomVideoSDKRawDataMemoryMode {
    /**
     * @brief IYUV format, data buffer allocated on the stack after the callback returns, the data is released.
     */
    ZoomVideoSDKRawDataMemoryModeStack,
    /**
     * @brief IYUV format, data buffer allocated on the heap and the need to manually release the release method of the ZoomVideoSDKRawData class in the IZoomVideoSDKVideoSourceData class,otherwise it will cause Memory Leaks.
     */
    ZoomVideoSDKRawDataMemoryModeHeap;

    public static ZoomVideoSDKRawDataMemoryMode[] allValues(){
        return new ZoomVideoSDKRawDataMemoryMode[]{
                ZoomVideoSDKRawDataMemoryModeStack,
                ZoomVideoSDKRawDataMemoryModeHeap
        };
    }
}
