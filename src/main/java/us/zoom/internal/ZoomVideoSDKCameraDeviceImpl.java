/*
 * Holds a fixed snapshot of one camera: its id, name, facing type and three selection flags. These
 * are set in the constructor and only read back by the getters. With private fields and no
 * setters, any change in device state needs a new instance.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKCameraDevice;
import us.zoom.sdk.ZoomVideoSDKCameraFacingType;

public class ZoomVideoSDKCameraDeviceImpl implements ZoomVideoSDKCameraDevice {
    private boolean isRunningAsMultiCamera;
    private boolean isSelectedAsMultiCamera;
    private boolean isSelectedDevice;
    private ZoomVideoSDKCameraFacingType facingType;
    private String deviceName;
    private String deviceId;

    /**
     * The last argument sets isRunningAsMultiCamera and cameraDataType becomes the facing type.
     * Argument order matters because three of the flags are adjacent booleans that the compiler
     * cannot tell apart, so swapping them compiles silently.
     */
    public ZoomVideoSDKCameraDeviceImpl(String deviceId, String deviceName, boolean isSelectedDevice, ZoomVideoSDKCameraFacingType cameraDataType, boolean isSelectedAsMultiCamera, boolean isSelectedAsRunningMultiCamera) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.isSelectedDevice = isSelectedDevice;
        this.facingType = cameraDataType;
        this.isSelectedAsMultiCamera = isSelectedAsMultiCamera;
        this.isRunningAsMultiCamera = isSelectedAsRunningMultiCamera;
    }
    @Override
    public ZoomVideoSDKCameraFacingType getCameraFacingType() {
        return this.facingType;
    }

    @Override
    public String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public boolean isRunningAsMultiCamera() {
        return this.isRunningAsMultiCamera;
    }

    @Override
    public boolean isSelectedAsMultiCamera() {
        return this.isSelectedAsMultiCamera;
    }

    @Override
    public boolean isSelectedDevice() {
        return this.isSelectedDevice;
    }
}
