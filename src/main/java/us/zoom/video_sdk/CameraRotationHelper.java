package us.zoom.video_sdk;

/** RotationHelper under the name the video helper uses. */
public class CameraRotationHelper {

    public static int getRotateAction(int displayRotation, String cameraId) {
        return RotationHelper.getRotationAction(displayRotation, cameraId);
    }
}
