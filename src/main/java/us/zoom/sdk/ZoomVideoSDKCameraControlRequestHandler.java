/*
 * Answers a pending camera control request by approving or declining it.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKCameraControlRequestHandler {
    int approve();

    int decline();
}
