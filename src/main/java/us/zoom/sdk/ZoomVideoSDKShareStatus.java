/*
 * Defines the five share states a device can report, from none through start, pause, resume and
 * stop.
 */
package us.zoom.sdk;

/**
 * Enum-like class indicating the current share status on the device.
 */
public enum ZoomVideoSDKShareStatus {
    ZoomVideoSDKShareStatus_None,
    ZoomVideoSDKShareStatus_Start,
    ZoomVideoSDKShareStatus_Pause,
    ZoomVideoSDKShareStatus_Resume,
    ZoomVideoSDKShareStatus_Stop;

    /**
     * Builds a new array on each call, listing the constants in declaration order, so a caller may
     * change the returned array without affecting later calls.
     */
    public static ZoomVideoSDKShareStatus[] getAllValues() {
        return new ZoomVideoSDKShareStatus[] {ZoomVideoSDKShareStatus_None, ZoomVideoSDKShareStatus_Start, ZoomVideoSDKShareStatus_Pause, ZoomVideoSDKShareStatus_Resume, ZoomVideoSDKShareStatus_Stop};
    }
}
