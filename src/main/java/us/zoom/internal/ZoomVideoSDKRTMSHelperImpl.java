/*
 * Exposes real-time media stream control as a lazily created singleton. Each method forwards to a
 * native call on the handle returned by IZoomVideoSDK.getRealTimeMediaStreamsHelper(), fetched per
 * call, and returns its int or boolean unchanged.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKRTMSHelper;

public class ZoomVideoSDKRTMSHelperImpl implements ZoomVideoSDKRTMSHelper {
    private static final String TAG = "ZoomVideoSDKRTMSHelperImpl";
    /**
     * volatile is what makes double-checked locking sound: without it another thread could see a
     * non-null reference to an object that is not yet fully built.
     */
    private static volatile ZoomVideoSDKRTMSHelperImpl instance = null;

    /**
     * A private constructor leaves getInstance as the only way to get an object.
     */
    private ZoomVideoSDKRTMSHelperImpl() {
    }

    public static ZoomVideoSDKRTMSHelperImpl getInstance() {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both passed the outer check from each building one.
        if (instance == null) {
            synchronized (ZoomVideoSDKRTMSHelperImpl.class) {
                if (instance == null) {
                    instance = new ZoomVideoSDKRTMSHelperImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public int canStartRealTimeMediaStreams() {
        // The int is the native result code, passed through without mapping.
        return IZoomVideoSDKRTMSHelper.canStartRealTimeMediaStreams(IZoomVideoSDK.getRealTimeMediaStreamsHelper());
    }

    @Override
    public boolean isSupportRealTimeMediaStreams() {
        return IZoomVideoSDKRTMSHelper.isSupportRealTimeMediaStreams(IZoomVideoSDK.getRealTimeMediaStreamsHelper());
    }

    @Override
    public int pauseRealTimeMediaStreams() {
        return IZoomVideoSDKRTMSHelper.pauseRealTimeMediaStreams(IZoomVideoSDK.getRealTimeMediaStreamsHelper());
    }

    @Override
    public int resumeRealTimeMediaStreams() {
        return IZoomVideoSDKRTMSHelper.resumeRealTimeMediaStreams(IZoomVideoSDK.getRealTimeMediaStreamsHelper());
    }

    @Override
    public int startRealTimeMediaStreams() {
        return IZoomVideoSDKRTMSHelper.startRealTimeMediaStreams(IZoomVideoSDK.getRealTimeMediaStreamsHelper());
    }

    @Override
    public int stopRealTimeMediaStreams() {
        return IZoomVideoSDKRTMSHelper.stopRealTimeMediaStreams(IZoomVideoSDK.getRealTimeMediaStreamsHelper());
    }
}
