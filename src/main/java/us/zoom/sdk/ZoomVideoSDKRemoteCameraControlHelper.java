/*
 * Requests or gives up control of a remote camera, then turns or zooms it by a range per call.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKRemoteCameraControlHelper {
    int requestControlRemoteCamera();

    int giveUpControlRemoteCamera();

    int turnLeft(int range);

    int turnRight(int range);

    int turnUp(int range);

    int turnDown(int range);

    int zoomIn(int range);

    int zoomOut(int range);
}
