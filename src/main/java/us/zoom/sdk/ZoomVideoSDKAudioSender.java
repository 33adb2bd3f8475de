package us.zoom.sdk;

/**
 * The native sender handed to a ZoomVideoSDKShareAudioSource while its audio is being sent.
 */
public interface ZoomVideoSDKAudioSender {
}
