/*
 * Viewer side of broadcast streaming: join or leave a stream through a join context, then
 * subscribe to video at a chosen resolution and to audio through callbacks. Unsubscribing video
 * takes the callback, while unsubscribing audio takes no argument.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKBroadcastStreamingViewer {
   ZoomVideoSDKStreamingJoinStatus getStreamingJoinStatus();

   int joinStreaming(ZoomVideoSDKSteamingJoinContext joinContext);

   int leaveStreaming();

   int subscribeVideo(ZoomVideoSDKVideoResolution resolution, ZoomVideoSDKBroadcastStreamingVideoCallback callback);

   int unSubscribeVideo(ZoomVideoSDKBroadcastStreamingVideoCallback callback);

   int subscribeAudio(ZoomVideoSDKBroadcastStreamingAudioCallback callback);

   int unSubscribeAudio();
}
