/*
 * Figures of one video stream: size, fps, bpf and network status.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKVideoStatisticInfo {
    int getWidth();

    int getHeight();

    int getFps();

    int getBpf();

    ZoomVideoSDKNetworkStatus getVideoNetworkStatus();
}
