/*
 * Describes a camera by its ID, name and facing type, with flags for being selected, selected as a
 * multi-camera, and running as a multi-camera.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKCameraDevice {
   boolean isSelectedDevice();

   String getDeviceId();

   String getDeviceName();

   boolean isSelectedAsMultiCamera();

   ZoomVideoSDKCameraFacingType getCameraFacingType();

   boolean isRunningAsMultiCamera();
}
