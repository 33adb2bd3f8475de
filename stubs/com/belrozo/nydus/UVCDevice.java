/*
 * Stand-in for the video SDK's closed camera module (com.belrozo.nydus), which no registry
 * serves; only the members that the SDK calls. It keeps the ids of the attached USB cameras that
 * the module would open.
 */
package com.belrozo.nydus;

import java.util.HashSet;
import java.util.Set;

public class UVCDevice {
    private static final UVCDevice instance = new UVCDevice();
    private final Set<String> attached = new HashSet<>();

    public static UVCDevice getInstance() {
        return instance;
    }

    public synchronized void notifyDeviceAttach(String cameraId, boolean isAttached) {
        if (isAttached) {
            attached.add(cameraId);
        } else {
            attached.remove(cameraId);
        }
    }
}
