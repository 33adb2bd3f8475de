package us.zoom.sdk;

/**
 * Implemented by a caller that shares its own frames (ZoomVideoSDKShareHelper.startSharingExternalSource).
 */
public interface ZoomVideoSDKShareSource {
    void onShareSendStarted(ZoomVideoSDKShareSender sender);

    void onShareSendStopped();
}
