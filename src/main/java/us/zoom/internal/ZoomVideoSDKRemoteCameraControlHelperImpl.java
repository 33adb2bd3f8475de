/*
 * Forwards each remote-camera request of the public helper interface to the static native calls in
 * IZoomVideoSDKRemoteCameraControlHelper. Each call passes the handle the object was built with
 * and returns the native result code unchanged. Taking control, giving it up and the six movements
 * keep no Java state, and range is passed through as given with no checks here.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKRemoteCameraControlHelper;

public class ZoomVideoSDKRemoteCameraControlHelperImpl implements ZoomVideoSDKRemoteCameraControlHelper {
    /**
     * Set once by the constructor and passed as the first argument of every native call; the class
     * never tests it for zero.
     */
    private final long nativeHandle;

    public ZoomVideoSDKRemoteCameraControlHelperImpl(long handle) {
        this.nativeHandle = handle;
    }

    @Override
    public int requestControlRemoteCamera() {
        return IZoomVideoSDKRemoteCameraControlHelper.requestControlRemoteCamera(nativeHandle);
    }

    @Override
    public int giveUpControlRemoteCamera() {
        return IZoomVideoSDKRemoteCameraControlHelper.giveUpControlRemoteCamera(nativeHandle);
    }

    @Override
    public int turnLeft(int range) {
        return IZoomVideoSDKRemoteCameraControlHelper.turnLeft(nativeHandle, range);
    }

    @Override
    public int turnRight(int range) {
        return IZoomVideoSDKRemoteCameraControlHelper.turnRight(nativeHandle, range);
    }

    @Override
    public int turnUp(int range) {
        return IZoomVideoSDKRemoteCameraControlHelper.turnUp(nativeHandle, range);
    }

    @Override
    public int turnDown(int range) {
        return IZoomVideoSDKRemoteCameraControlHelper.turnDown(nativeHandle, range);
    }

    @Override
    public int zoomIn(int range) {
        return IZoomVideoSDKRemoteCameraControlHelper.zoomIn(nativeHandle, range);
    }

    @Override
    public int zoomOut(int range) {
        return IZoomVideoSDKRemoteCameraControlHelper.zoomOut(nativeHandle, range);
    }
}
