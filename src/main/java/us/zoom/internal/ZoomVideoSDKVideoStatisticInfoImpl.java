/*
 * An unchanging snapshot of video statistics: width, height, fps, bpf and network status are
 * stored at construction and returned as given. The share statistics class extends it with the
 * same five values.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKNetworkStatus;
import us.zoom.sdk.ZoomVideoSDKVideoStatisticInfo;

public class ZoomVideoSDKVideoStatisticInfoImpl implements ZoomVideoSDKVideoStatisticInfo {
    private final int width;
    private final int height;
    private final int fps;
    private final int bpf;
    private final ZoomVideoSDKNetworkStatus networkStatus;

    /**
     * No checks are made here, so a null network status is stored and later returned as null.
     */
    public ZoomVideoSDKVideoStatisticInfoImpl(int width, int height, int fps, int bpf, ZoomVideoSDKNetworkStatus networkStatus) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bpf = bpf;
        this.networkStatus = networkStatus;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getFps() {
        return fps;
    }

    @Override
    public int getBpf() {
        return bpf;
    }

    @Override
    public ZoomVideoSDKNetworkStatus getVideoNetworkStatus() {
        return networkStatus;
    }
}
