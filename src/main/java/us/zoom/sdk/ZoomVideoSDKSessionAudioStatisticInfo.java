/*
 * Audio latency and jitter, each for the sending and the receiving direction.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKSessionAudioStatisticInfo {
    int getSendLatency();

    int getSendJitter();

    int getRecvLatency();

    int getRecvJitter();
}
