package us.zoom.sdk;

/**
 * The native sender handed to a ZoomVideoSDKVirtualAudioMic when it is initialized.
 */
public interface ZoomVideoSDKAudioRawDataSender {
}
