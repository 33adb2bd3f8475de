/*
 * Each call goes to the native audio setting helper, fetched anew from IZoomVideoSDK on every
 * call. The two getters pass a JNIOutPut that receives the flag.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKAudioSettingHelper;
import us.zoom.sdk.ZoomVideoSDKErrors;

public class ZoomVideoSDKAudioSettingHelperImpl implements ZoomVideoSDKAudioSettingHelper {
    @Override
    public int enableAutoAdjustMic(boolean enable) {
        return IZoomVideoSDKAudioSettingHelper.enableAutoAdjustMic(IZoomVideoSDK.getAudioSettingHelper(), enable);
    }

    @Override
    public int enableMicOriginalInput(boolean enable) {
        return IZoomVideoSDKAudioSettingHelper.enableMicOriginalInput(IZoomVideoSDK.getAudioSettingHelper(), enable);
    }

    @Override
    public boolean isAutoAdjustMicEnabled() {
        JNIOutPut out = new JNIOutPut();
        // False both when the native call fails and when it succeeds with the flag off, so callers
        // cannot tell these apart; boolValue is read only after success.
        return IZoomVideoSDKAudioSettingHelper.isAutoAdjustMicEnable(IZoomVideoSDK.getAudioSettingHelper(), out) == ZoomVideoSDKErrors.Errors_Success
                && out.boolValue;
    }

    @Override
    public boolean isMicOriginalInputEnabled() {
        JNIOutPut out = new JNIOutPut();
        return IZoomVideoSDKAudioSettingHelper.isMicOriginalInputEnable(IZoomVideoSDK.getAudioSettingHelper(), out) == ZoomVideoSDKErrors.Errors_Success
                && out.boolValue;
    }
}
