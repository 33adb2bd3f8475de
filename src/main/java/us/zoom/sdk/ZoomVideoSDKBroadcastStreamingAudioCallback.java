/*
 * Callback given each ZoomVideoSDKAudioRawData from a broadcast stream after subscribeAudio
 * registers it.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKBroadcastStreamingAudioCallback {
   void onAudioRawDataReceived(ZoomVideoSDKAudioRawData rawData);
}
