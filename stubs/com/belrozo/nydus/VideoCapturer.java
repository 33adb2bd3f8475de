/*
 * Stand-in for the video SDK's closed camera module (com.belrozo.nydus), which no registry
 * serves; only the members that the SDK calls. One capturer per camera id; the camera itself is
 * driven by the native core, which is not here, so takePicture captures nothing.
 */
package com.belrozo.nydus;

import com.belrozo.nydus.camera.AbsCameraCapture;

import java.util.HashMap;
import java.util.Map;

public class VideoCapturer {
    private static final Map<String, VideoCapturer> capturers = new HashMap<>();
    private final AbsCameraCapture camera = new AbsCameraCapture();

    public static synchronized VideoCapturer getInstance(String cameraId) {
        VideoCapturer capturer = capturers.get(cameraId);
        if (capturer == null) {
            capturer = new VideoCapturer();
            capturers.put(cameraId, capturer);
        }
        return capturer;
    }

    public AbsCameraCapture getCamera() {
        return camera;
    }

    public void takePicture() {
    }
}
