/*
 * Checks whether cloud recording can start, then starts, stops, pauses, resumes and reads its
 * status.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKRecordingHelper {
    int canStartRecording();

    int startCloudRecording();

    int stopCloudRecording();

    int pauseCloudRecording();

    int resumeCloudRecording();

    ZoomVideoSDKRecordingStatus getCloudRecordingStatus();
}
