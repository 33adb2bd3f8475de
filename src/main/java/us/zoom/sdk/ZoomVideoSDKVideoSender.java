package us.zoom.sdk;

/**
 * The native sender handed to a ZoomVideoSDKVideoSource when it is initialized.
 */
public interface ZoomVideoSDKVideoSender {
}
