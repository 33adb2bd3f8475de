/*
 * Lists the virtual background kinds: none, image or blur.
 */
package us.zoom.sdk;

/**
 * Virtual Background data type enum class
 */
public enum ZoomVideoSDKVirtualBackgroundDataType {
    /**
     * None
     */
    ZoomVideoSDKVirtualBackgroundDataType_None,
    /**
     * Image
     */
    ZoomVideoSDKVirtualBackgroundDataType_Image,
    /**
     * Blur
     */
    ZoomVideoSDKVirtualBackgroundDataType_Blur;

    /**
     * Returns a new array on each call, in declaration order. Changing it affects no other caller,
     * and index 0 is always ZoomVideoSDKVirtualBackgroundDataType_None.
     */
    public static ZoomVideoSDKVirtualBackgroundDataType[] getAllValues() {
        return new ZoomVideoSDKVirtualBackgroundDataType[] {ZoomVideoSDKVirtualBackgroundDataType_None, ZoomVideoSDKVirtualBackgroundDataType_Image, ZoomVideoSDKVirtualBackgroundDataType_Blur};
    }
}
