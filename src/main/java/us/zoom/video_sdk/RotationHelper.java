package us.zoom.video_sdk;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZMContextUtil;

/**
 * The rotation action (VideoSessionMgr.SSB_MC_VIDEO_ROTATION_ACTION_*: 0, clockwise 90, 180,
 * anticlockwise 90) that keeps a camera's video upright when the display is rotated
 * (Surface.ROTATION_*). A front camera turns with the display, other cameras against it.
 */
public class RotationHelper {
    private static final String TAG = "RotationHelper";

    public static int getRotationAction(int displayRotation, String cameraId) {
        int rotation = displayRotation & 3;
        return isFrontCamera(cameraId) ? rotation : (4 - rotation) & 3;
    }

    private static boolean isFrontCamera(String cameraId) {
        Context context = ZMContextUtil.getContext();
        if (context == null || cameraId == null) {
            return false;
        }
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            Integer facing = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.LENS_FACING);
            return facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
        } catch (Exception e) {
            ZMLog.w(TAG, e, "no facing for camera %s", cameraId);
            return false;
        }
    }
}
