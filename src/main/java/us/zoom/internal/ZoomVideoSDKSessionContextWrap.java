package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKSessionContext;

/**
 * The join values that IZoomVideoSDK.joinSession hands to the native core: the context's strings,
 * and for each media source or sink that the caller set, the native handle of its JNI bridge.
 */
public class ZoomVideoSDKSessionContextWrap {
    public String sessionName;
    public String sessionPassword;
    public String userName;
    public String token;
    public long externalVideoSource;
    public long preProcessor;
    public long virtualAudioMic;
    public long virtualAudioSpeaker;

    public ZoomVideoSDKSessionContextWrap(ZoomVideoSDKSessionContext context) {
        sessionName = context.sessionName;
        sessionPassword = context.sessionPassword;
        userName = context.userName;
        token = context.token;
        if (context.externalVideoSource != null) {
            externalVideoSource = new ZoomVideoSDKVideoSourceJNI(context.externalVideoSource).getNativeHandle();
        }
        if (context.preProcessor != null) {
            preProcessor = new ZoomVideoSDKVideoSourcePreProcessorJNI(context.preProcessor).getNativeHandle();
        }
        if (context.virtualAudioMic != null) {
            virtualAudioMic = new ZoomVideoSDKVirtualAudioMicJNI(context.virtualAudioMic).getNativeHandle();
        }
        if (context.virtualAudioSpeaker != null) {
            virtualAudioSpeaker = new ZoomVideoSDKVirtualAudioSpeakerJNI(context.virtualAudioSpeaker).getNativeHandle();
        }
    }
}
