package us.zoom.sdk;

/**
 * The native sender handed to a ZoomVideoSDKShareSource while its share is being sent.
 */
public interface ZoomVideoSDKShareSender {
}
