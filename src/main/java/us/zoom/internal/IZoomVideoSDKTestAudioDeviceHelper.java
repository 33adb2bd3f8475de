/*
 * Exposes speaker and microphone test operations as static methods, each passing a native handle
 * straight to a private native method and returning its int result unchanged. The class keeps no
 * state of its own. The mic test is split into start, stop and play calls that all take the same
 * handle, and nothing here checks the handle first.
 */
package us.zoom.internal;

public class IZoomVideoSDKTestAudioDeviceHelper {

    public static int startSpeakerTest(long long_h, String playWavPath) {
        return startSpeakerTestImpl(long_h, playWavPath);
    }

    public static int stopSpeakerTest(long long_h) {
        return stopSpeakerTestImpl(long_h);
    }

    /**
     * The file path is forwarded exactly as given, so an empty or null path reaches native code
     * without any check in Java.
     */
    public static int startMicTestRecording(long long_h, String testFilePath) {
        return startMicTestRecordingImpl(long_h, testFilePath);
    }

    public static int stopMicTestRecording(long long_h) {
        return stopMicTestRecordingImpl(long_h);
    }

    public static int playMicTestRecording(long long_h) {
        return playMicTestRecordingImpl(long_h);
    }

    private static native int startSpeakerTestImpl(long long_h, String playWavPath);

    private static native int stopSpeakerTestImpl(long long_h);

    private static native int startMicTestRecordingImpl(long long_h, String testFilePath);

    private static native int stopMicTestRecordingImpl(long long_h);

    private static native int playMicTestRecordingImpl(long long_h);


}
