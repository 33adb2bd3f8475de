package us.zoom.video_sdk;

import com.belrozo.nydus.camera.ZMCameraMgr;

/**
 * The rotation action (VideoSessionMgr.SSB_MC_VIDEO_ROTATION_ACTION_*: 0, clockwise 90, 180,
 * anticlockwise 90) that keeps a camera's video upright when the display is rotated
 * (Surface.ROTATION_*). A front camera turns with the display, other cameras against it.
 */
public class RotationHelper {
    public static int getRotationAction(int displayRotation, String cameraId) {
        int rotation = displayRotation & 3;
        return isFrontCamera(cameraId) ? rotation : (4 - rotation) & 3;
    }

    private static boolean isFrontCamera(String cameraId) {
        return ZMCameraMgr.getCameraFacing(cameraId) == 0;
    }
}
