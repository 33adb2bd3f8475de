/*
 * One entry of the capability lists a video source gets: width, height, frame.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKVideoCapability {
    int getWidth();

    int getHeight();

    int getFrame();
}
