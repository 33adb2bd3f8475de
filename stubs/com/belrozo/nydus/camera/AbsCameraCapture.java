/*
 * Stand-in for the video SDK's closed camera module (com.belrozo.nydus), which no registry
 * serves; only the members that the SDK calls. It keeps the callbacks that a taken picture goes
 * to.
 */
package com.belrozo.nydus.camera;

import java.util.ArrayList;
import java.util.List;

import us.zoom.video_sdk.i0;

public class AbsCameraCapture {
    private final List<i0> callbacks = new ArrayList<>();

    public synchronized void addCameraCaptureCallback(i0 callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void removeCameraCaptureCallback(i0 callback) {
        callbacks.remove(callback);
    }
}
