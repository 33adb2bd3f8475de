/*
 * Holds the video preference mode, which starts as Balance until changed.
 */
package us.zoom.sdk;

public class ZoomVideoSDKVideoPreferenceSetting {
    public ZoomVideoSDKVideoPreferenceMode mode = ZoomVideoSDKVideoPreferenceMode.ZoomVideoSDKVideoPreferenceMode_Balance;
}
