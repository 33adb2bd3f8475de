/*
 * Starts and stops the speaker and microphone tests through IZoomVideoSDKTestAudioDeviceHelper,
 * fetching the SDK's audio test handle again on each call. It keeps two flags whose combination
 * isAudioTesting reports.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKTestAudioDeviceHelper;

public class ZoomVideoSDKTestAudioDeviceHelperImpl implements ZoomVideoSDKTestAudioDeviceHelper {
    /**
     * Set only when a start call returns Errors_Success, and cleared by the matching stop.
     */
    private boolean speakerTesting;
    private boolean micTesting;

    /**
     * Whether a speaker or microphone test that this helper started still runs.
     */
    public boolean isAudioTesting() {
        return speakerTesting || micTesting;
    }

    @Override
    public int startSpeakerTest() {
        int ret = IZoomVideoSDKTestAudioDeviceHelper.startSpeakerTest(IZoomVideoSDK.getAudioDeviceTestHelper(), null);
        if (ret == ZoomVideoSDKErrors.Errors_Success) {
            speakerTesting = true;
        }
        return ret;
    }

    @Override
    public int stopSpeakerTest() {
        // Cleared before the native stop and whatever that call returns, so a failed stop still
        // reports no test running.
        speakerTesting = false;
        return IZoomVideoSDKTestAudioDeviceHelper.stopSpeakerTest(IZoomVideoSDK.getAudioDeviceTestHelper());
    }

    @Override
    public int startMicTestRecording() {
        int ret = IZoomVideoSDKTestAudioDeviceHelper.startMicTestRecording(IZoomVideoSDK.getAudioDeviceTestHelper(), null);
        if (ret == ZoomVideoSDKErrors.Errors_Success) {
            micTesting = true;
        }
        return ret;
    }

    @Override
    public int stopMicTestRecording() {
        micTesting = false;
        return IZoomVideoSDKTestAudioDeviceHelper.stopMicTestRecording(IZoomVideoSDK.getAudioDeviceTestHelper());
    }

    @Override
    public int playMicTestRecording() {
        // Playback changes neither flag.
        return IZoomVideoSDKTestAudioDeviceHelper.playMicTestRecording(IZoomVideoSDK.getAudioDeviceTestHelper());
    }
}
