/*
 * Cloud recording calls forwarded to the native recording helper, fetched from IZoomVideoSDK each
 * time. Each control call returns the native error code as is.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKRecordingHelper;
import us.zoom.sdk.ZoomVideoSDKRecordingStatus;

public class ZoomVideoSDKRecordingHelperImpl implements ZoomVideoSDKRecordingHelper {
    @Override
    public int canStartRecording() {
        // Returns an int code, not a boolean: compare it with the ZoomVideoSDKErrors values to
        // learn whether recording may start.
        return IZoomVideoSDKRecordingHelper.canStartRecording(IZoomVideoSDK.getRecordingHelper());
    }

    @Override
    public int startCloudRecording() {
        return IZoomVideoSDKRecordingHelper.startCloudRecording(IZoomVideoSDK.getRecordingHelper());
    }

    @Override
    public int stopCloudRecording() {
        return IZoomVideoSDKRecordingHelper.stopCloudRecording(IZoomVideoSDK.getRecordingHelper());
    }

    @Override
    public int pauseCloudRecording() {
        return IZoomVideoSDKRecordingHelper.pauseCloudRecording(IZoomVideoSDK.getRecordingHelper());
    }

    @Override
    public int resumeCloudRecording() {
        return IZoomVideoSDKRecordingHelper.resumeCloudRecording(IZoomVideoSDK.getRecordingHelper());
    }

    /**
     * Null when the native core gives no status.
     */
    @Override
    public ZoomVideoSDKRecordingStatus getCloudRecordingStatus() {
        JNIOutPut out = new JNIOutPut();
        // On any non-success code, null is returned and out.intValue is not read.
        if (IZoomVideoSDKRecordingHelper.getCloudRecordingStatus(IZoomVideoSDK.getRecordingHelper(), out) != ZoomVideoSDKErrors.Errors_Success) {
            return null;
        }
        // Only the intValue of a successful call is mapped to the SDK status enum.
        return JNIMappingHelper.mappingCloudRecordingStatus(out.intValue);
    }
}
