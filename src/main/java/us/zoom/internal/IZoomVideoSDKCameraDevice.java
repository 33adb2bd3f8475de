/*
 * Reads properties of one camera device from native code. Each call takes the camera's native
 * handle and returns the value unchanged.
 */
package us.zoom.internal;

public class IZoomVideoSDKCameraDevice {
	
	native private static String getDeviceIdImpl(long hcamera);
	native private static String getDeviceNameImpl(long hcamera);
	/**
	 * Selection state is queried from native code on each call; nothing is cached in Java.
	 */
	native private static boolean isSelectedDeviceImpl(long hcamera);
	native private static boolean isSelectedAsMultiCameraImpl(long hcamera);
	native private static boolean isRunningAsMultiCameraImpl(long hcamera);
	
	static public  String getDeviceId(long hcamera) {
		return getDeviceIdImpl(hcamera);
	}

    static public  String getDeviceName(long hcamera) {
		return getDeviceNameImpl(hcamera);
	}

    static public  boolean isSelectedDevice(long hcamera) {
		return isSelectedDeviceImpl(hcamera);
	}

    static public  boolean isSelectedAsMultiCamera(long hcamera) {
		return isSelectedAsMultiCameraImpl(hcamera);
	}

    static public  boolean isRunningAsMultiCamera(long hcamera) {
		return isRunningAsMultiCameraImpl(hcamera);
	}
}
