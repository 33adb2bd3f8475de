/*
 * Forwards live-stream calls to the static IZoomVideoSDKLiveStreamHelper methods. Each call
 * fetches the native helper handle from IZoomVideoSDK.getLiveStreamHelper() anew, so the object
 * keeps no state. The three-string startLiveStream packs its arguments into a params object and
 * delegates to the params overload. That overload, like updateLiveStreamSetting, returns
 * Errors_Invalid_Parameter for null input before any native call.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKLiveStreamHelper;
import us.zoom.sdk.ZoomVideoSDKLiveStreamParams;
import us.zoom.sdk.ZoomVideoSDKLiveStreamSetting;

public class ZoomVideoSDKLiveStreamHelperImpl implements ZoomVideoSDKLiveStreamHelper {
    private static final String TAG = "ZoomVideoSDKLiveStreamHelperImpl";
    @Override
    public boolean canGetOrUpdateLiveStreamSetting() {
        return IZoomVideoSDKLiveStreamHelper.canGetOrUpdateLiveStreamSetting(IZoomVideoSDK.getLiveStreamHelper());
    }

    @Override
    public int canStartLiveStream() {
        return IZoomVideoSDKLiveStreamHelper.canStartLiveStream(IZoomVideoSDK.getLiveStreamHelper());
    }

    @Override
    public ZoomVideoSDKLiveStreamSetting getCurrentLiveStreamSetting() {
        return IZoomVideoSDKLiveStreamHelper.getCurrentLiveStreamSetting(IZoomVideoSDK.getLiveStreamHelper());
    }

    @Override
    public int startLiveStream(String rtmpURL, String streamKey, String globalService) {
        // Mapping: rtmpURL goes to streamUrl, streamKey goes to key, and globalService goes to
        // broadcastUrl.
        ZoomVideoSDKLiveStreamParams param = new ZoomVideoSDKLiveStreamParams();
        param.streamUrl = rtmpURL;
        param.key = streamKey;
        param.broadcastUrl = globalService;
        return startLiveStream(param);
    }

    @Override
    public int stopLiveStream() {
        return IZoomVideoSDKLiveStreamHelper.stopLiveStream(IZoomVideoSDK.getLiveStreamHelper());
    }

    @Override
    public int updateLiveStreamSetting(ZoomVideoSDKLiveStreamSetting setting) {
        if (setting == null) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        // layout and closeCaption are sent as enum ordinals, so reordering either enum's constants
        // changes the integers the native side receives.
        return IZoomVideoSDKLiveStreamHelper.updateLiveStreamSetting(IZoomVideoSDK.getLiveStreamHelper(), setting.layout.ordinal(), setting.closeCaption.ordinal());
    }

    @Override
    public int startLiveStream(ZoomVideoSDKLiveStreamParams param) {
        if (param == null) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        return IZoomVideoSDKLiveStreamHelper.startLiveStream(IZoomVideoSDK.getLiveStreamHelper(), param);
    }
}
