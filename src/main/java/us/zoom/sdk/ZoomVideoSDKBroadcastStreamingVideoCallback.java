/*
 * Callback handed each ZoomVideoSDKVideoRawData frame after subscribeVideo registers it with a
 * viewer.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKBroadcastStreamingVideoCallback {
   void onVideoFrameReceived(ZoomVideoSDKVideoRawData rawData);
}
