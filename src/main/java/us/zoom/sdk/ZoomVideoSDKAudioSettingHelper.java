/*
 * Turns two microphone settings on or off and reads them back.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKAudioSettingHelper {
    int enableAutoAdjustMic(boolean enable);

    int enableMicOriginalInput(boolean enable);

    boolean isAutoAdjustMicEnabled();

    boolean isMicOriginalInputEnabled();
}
