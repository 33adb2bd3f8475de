/*
 * Stand-in for the video SDK's closed camera module (com.belrozo.nydus), which no registry
 * serves; only the members that the SDK calls, answered from Android's camera service (Camera2).
 * Facing: 0 front, 1 back, 2 external, -1 unknown.
 */
package com.belrozo.nydus.camera;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.HashSet;
import java.util.Set;

import us.zoom.core.helper.ZMContext;

public class ZMCameraMgr {
    private static final Set<String> torchOn = new HashSet<>();

    private static CameraManager manager() {
        Context context = ZMContext.getContext();
        return context == null ? null : (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    private static CameraCharacteristics characteristics(String cameraId) {
        CameraManager manager = manager();
        if (manager == null || cameraId == null) {
            return null;
        }
        try {
            return manager.getCameraCharacteristics(cameraId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Characteristics are read from the camera service when asked, so there is nothing to load.
     */
    public static void preLoadCameraCapabilities(boolean reload) {
    }

    public static String getFrontCameraId() {
        CameraManager manager = manager();
        if (manager == null) {
            return null;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                if (getCameraFacing(id) == 0) {
                    return id;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static int getCameraFacing(String cameraId) {
        CameraCharacteristics c = characteristics(cameraId);
        Integer facing = c == null ? null : c.get(CameraCharacteristics.LENS_FACING);
        if (facing == null) {
            return -1;
        }
        switch (facing) {
            case CameraCharacteristics.LENS_FACING_FRONT:
                return 0;
            case CameraCharacteristics.LENS_FACING_BACK:
                return 1;
            default:
                return 2;
        }
    }

    public static boolean isSupportFlashlight(String cameraId) {
        CameraCharacteristics c = characteristics(cameraId);
        return c != null && Boolean.TRUE.equals(c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE));
    }

    public static synchronized boolean isFlashlightOn(String cameraId) {
        return torchOn.contains(cameraId);
    }

    public static synchronized boolean turnOnOrOffFlashlight(String cameraId, boolean on) {
        if (!isSupportFlashlight(cameraId)) {
            return false;
        }
        try {
            manager().setTorchMode(cameraId, on);
        } catch (Exception e) {
            return false;
        }
        if (on) {
            torchOn.add(cameraId);
        } else {
            torchOn.remove(cameraId);
        }
        return true;
    }
}
