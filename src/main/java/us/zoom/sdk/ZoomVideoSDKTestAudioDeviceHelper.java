package us.zoom.sdk;

public interface ZoomVideoSDKTestAudioDeviceHelper {
    /**
     * Plays the sound given as ZoomVideoSDKExtendParams.speakerTestFilePath at initialize.
     */
    int startSpeakerTest();

    int stopSpeakerTest();

    int startMicTestRecording();

    int stopMicTestRecording();

    int playMicTestRecording();
}
