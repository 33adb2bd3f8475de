package us.zoom.video_sdk;

/** RotationHelper under the short name the video session uses. */
public class y3 {

    public static int a(int displayRotation, String cameraId) {
        return RotationHelper.getRotationAction(displayRotation, cameraId);
    }
}
