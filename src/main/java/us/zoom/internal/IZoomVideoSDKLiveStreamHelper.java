/*
 * Static pass-through layer for outgoing live streaming. Each public method hands the long handle,
 * plus any parameters, to a private native method and returns its result unchanged. Start and
 * update return ints. The settings query returns a ZoomVideoSDKLiveStreamSetting object produced
 * by the native side.
 */
package us.zoom.internal;

public class IZoomVideoSDKLiveStreamHelper {
    private static native int canStartLiveStreamImpl(long in) ;
    public static int canStartLiveStream(long in) {
        return canStartLiveStreamImpl(in);
    }

    /**
     * The ZoomVideoSDKLiveStreamParams object is handed to native code as is, with no null check
     * here.
     */
    private static native int startLiveStreamImpl(long in, us.zoom.sdk.ZoomVideoSDKLiveStreamParams param) ;
    public static int startLiveStream(long in, us.zoom.sdk.ZoomVideoSDKLiveStreamParams param) {
        return startLiveStreamImpl(in, param);
    }

    private static native int stopLiveStreamImpl(long in) ;
    public static int stopLiveStream(long in) {
        return stopLiveStreamImpl(in);
    }

    private static native boolean canGetOrUpdateLiveStreamSettingImpl(long in) ;
    public static boolean canGetOrUpdateLiveStreamSetting(long in) {
        return canGetOrUpdateLiveStreamSettingImpl(in);
    }

    private static native us.zoom.sdk.ZoomVideoSDKLiveStreamSetting getCurrentLiveStreamSettingImpl(long in) ;
    public static us.zoom.sdk.ZoomVideoSDKLiveStreamSetting getCurrentLiveStreamSetting(long in) {
        return getCurrentLiveStreamSettingImpl(in);
    }

    /**
     * layout and closeCaption travel as plain ints, and no range check is done before the native
     * call.
     */
    private static native int updateLiveStreamSettingImpl(long in, int layout, int closeCaption) ;
    public static int updateLiveStreamSetting(long in, int layout, int closeCaption) {
        return updateLiveStreamSettingImpl(in, layout, closeCaption);
    }

}
