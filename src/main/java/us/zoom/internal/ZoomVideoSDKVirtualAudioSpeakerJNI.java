/*
 * Adapts native speaker audio to a Java ZoomVideoSDKVirtualAudioSpeaker. The constructor stores
 * the listener, then creates the native object. Each callback turns a native raw-data handle into
 * a ZoomVideoSDKAudioRawDataImpl and forwards it. The mixed, one-way and shared-audio paths differ
 * only in which listener method receives the data, and the one-way path also passes a user.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKVirtualAudioSpeaker;

public class ZoomVideoSDKVirtualAudioSpeakerJNI {

    private long nativeHandle = 0;
    private ZoomVideoSDKVirtualAudioSpeaker virtualAudioSpeaker = null;

    public static native void release(long processor);
    private native long createVirtualAudioSpeakerImpl();

    public ZoomVideoSDKVirtualAudioSpeakerJNI(ZoomVideoSDKVirtualAudioSpeaker del) {
        virtualAudioSpeaker = del;
        nativeHandle = createVirtualAudioSpeakerImpl();
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    public void onVirtualSpeakerMixedAudioReceived(long rawData) {
        // A null listener drops the audio without reading the handle.
        if(virtualAudioSpeaker != null) {
            // Buffer, length, sample rate and channel count are all read from the same rawData
            // handle, and the wrapper also keeps that handle.
            ZoomVideoSDKAudioRawDataImpl audioRawData = new ZoomVideoSDKAudioRawDataImpl(AudioRawData.getBuffer(rawData), AudioRawData.getBufferLen(rawData), AudioRawData.getSampleRate(rawData), AudioRawData.getChannelNum(rawData), rawData);
            virtualAudioSpeaker.onVirtualSpeakerMixedAudioReceived(audioRawData);
        }
    }

    public void onVirtualSpeakerOneWayAudioReceived(long rawData, long userinfo) {
        if(virtualAudioSpeaker != null) {
            ZoomVideoSDKAudioRawDataImpl audioRawData = new ZoomVideoSDKAudioRawDataImpl(AudioRawData.getBuffer(rawData), AudioRawData.getBufferLen(rawData), AudioRawData.getSampleRate(rawData), AudioRawData.getChannelNum(rawData), rawData);
            // The userinfo handle is resolved to a user through JNIMappingHelper before delivery.
            virtualAudioSpeaker.onVirtualSpeakerOneWayAudioReceived(audioRawData,JNIMappingHelper.getUserByHandle(userinfo));
        }
    }

    public void onVirtualSpeakerShareAudioReceived(long rawData) {
        if(virtualAudioSpeaker != null) {
            ZoomVideoSDKAudioRawDataImpl audioRawData = new ZoomVideoSDKAudioRawDataImpl(AudioRawData.getBuffer(rawData), AudioRawData.getBufferLen(rawData), AudioRawData.getSampleRate(rawData), AudioRawData.getChannelNum(rawData), rawData);
            virtualAudioSpeaker.onVirtualSpeakerShareAudioReceived(audioRawData);
        }
    }
}
