/*
 * Declares accessors for device and app identity, including the platform id and version code.
 */
package us.zoom.video_sdk;

public interface DeviceInfo {
    String getAppName();

    String getDeviceModel();

    String getDeviceName();

    int getPlatformId();

    String getSerialNumber();

    int getVersionCode();
}
