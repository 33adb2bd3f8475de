/*
 * Whether a video device exists, and whether video is currently on.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKVideoStatus {
    boolean isHasVideoDevice();

    boolean isOn();
}
