/*
 * Drives cloud recording through JNI: a permission check, start, pause, resume and stop each pass
 * the long handle to a native method and return its int unchanged, and a status query writes into
 * a caller-owned output object. Nothing is cached, so each call reaches native code afresh.
 */
package us.zoom.internal;

public class IZoomVideoSDKRecordingHelper {
    public static int canStartRecording(long nativeHandle) {
        return canStartRecordingImpl(nativeHandle);
    }

    /**
     * The int return is the native call's own result, while the recording status goes into
     * record_status, the same reference the caller passed in, so the caller reads it there after
     * return.
     */
    public static int getCloudRecordingStatus(long nativeHandle, JNIOutPut record_status) {
        return getCloudRecordingStatusImpl(nativeHandle, record_status);
    }

    public static int pauseCloudRecording(long nativeHandle) {
        return pauseCloudRecordingImpl(nativeHandle);
    }

    public static int resumeCloudRecording(long nativeHandle) {
        return resumeCloudRecordingImpl(nativeHandle);
    }

    public static int startCloudRecording(long nativeHandle) {
        return startCloudRecordingImpl(nativeHandle);
    }

    public static int stopCloudRecording(long nativeHandle) {
        return stopCloudRecordingImpl(nativeHandle);
    }

    private static native int canStartRecordingImpl(long nativeHandle);

    private static native int getCloudRecordingStatusImpl(long nativeHandle, JNIOutPut record_status);

    private static native int pauseCloudRecordingImpl(long nativeHandle);

    private static native int resumeCloudRecordingImpl(long nativeHandle);

    private static native int startCloudRecordingImpl(long nativeHandle);

    private static native int stopCloudRecordingImpl(long nativeHandle);
}
