/*
 * Settings of a session: name, password, user name and token, plus an optional external video
 * source, frame pre-processor, virtual microphone and virtual speaker, all null unless set.
 */
package us.zoom.sdk;

public class ZoomVideoSDKSessionContext {
    public String sessionName;
    public String sessionPassword;
    public String userName;
    public String token;
    public ZoomVideoSDKVideoSource externalVideoSource;
    public ZoomVideoSDKVideoSourcePreProcessor preProcessor;
    public ZoomVideoSDKVirtualAudioMic virtualAudioMic;
    public ZoomVideoSDKVirtualAudioSpeaker virtualAudioSpeaker;
}
