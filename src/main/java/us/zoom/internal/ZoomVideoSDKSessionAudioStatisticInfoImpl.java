/*
 * Holds a session's send and receive audio outputs; each getter reads latency or jitter from one
 * of them when called.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKSessionAudioStatisticInfo;

/**
 * Reads the two directions that the native core filled; a direction it left empty reads as 0.
 */
public class ZoomVideoSDKSessionAudioStatisticInfoImpl implements ZoomVideoSDKSessionAudioStatisticInfo {
    private final JNIOutPut send;
    private final JNIOutPut recv;

    public ZoomVideoSDKSessionAudioStatisticInfoImpl(JNIOutPut send, JNIOutPut recv) {
        // As with the ASV statistics, null is replaced by a fresh JNIOutPut, so the getters never
        // dereference null.
        this.send = send != null ? send : new JNIOutPut();
        this.recv = recv != null ? recv : new JNIOutPut();
    }

    @Override
    public int getSendLatency() {
        return send.latency;
    }

    @Override
    public int getSendJitter() {
        return send.jitter;
    }

    @Override
    public int getRecvLatency() {
        return recv.latency;
    }

    @Override
    public int getRecvJitter() {
        return recv.jitter;
    }
}
