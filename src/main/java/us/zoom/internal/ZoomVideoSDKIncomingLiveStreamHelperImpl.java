/*
 * Process-wide singleton whose methods forward to the native incoming live stream helper. That
 * helper is looked up from IZoomVideoSDK on each call, and the native result code is returned
 * unchanged.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKIncomingLiveStreamHelper;

public class ZoomVideoSDKIncomingLiveStreamHelperImpl implements ZoomVideoSDKIncomingLiveStreamHelper {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ZoomVideoSDKIncomingLiveStreamHelperImpl instance = null;

    private ZoomVideoSDKIncomingLiveStreamHelperImpl() {
    }

    public static ZoomVideoSDKIncomingLiveStreamHelperImpl getInstance() {
        if (instance == null) {
            synchronized (ZoomVideoSDKIncomingLiveStreamHelperImpl.class) {
                // The second check inside the lock keeps two racing threads from both creating an
                // instance.
                if (instance == null) {
                    instance = new ZoomVideoSDKIncomingLiveStreamHelperImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public int bindIncomingLiveStream(String streamKeyID) {
        return IZoomVideoSDKIncomingLiveStreamHelper.bindIncomingLiveStream(IZoomVideoSDK.getIncomingLiveStreamHelper(), streamKeyID);
    }

    @Override
    public int unbindIncomingLiveStream(String streamKeyID) {
        return IZoomVideoSDKIncomingLiveStreamHelper.unbindIncomingLiveStream(IZoomVideoSDK.getIncomingLiveStreamHelper(), streamKeyID);
    }

    @Override
    public int getIncomingLiveStreamStatus() {
        // The status is the raw native int, with no mapping applied.
        return IZoomVideoSDKIncomingLiveStreamHelper.getIncomingLiveStreamStatus(IZoomVideoSDK.getIncomingLiveStreamHelper());
    }

    @Override
    public int startIncomingLiveStream(String streamKeyID) {
        return IZoomVideoSDKIncomingLiveStreamHelper.startIncomingLiveStream(IZoomVideoSDK.getIncomingLiveStreamHelper(), streamKeyID);
    }

    @Override
    public int stopIncomingLiveStream(String streamKeyID) {
        return IZoomVideoSDKIncomingLiveStreamHelper.stopIncomingLiveStream(IZoomVideoSDK.getIncomingLiveStreamHelper(), streamKeyID);
    }
}
