/*
 * Holds the send and receive outputs of a session's ASV statistics. Each getter reads width,
 * height or fps from one of them at the moment it is called.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKSessionASVStatisticInfo;

/**
 * Reads the two directions that the native core filled; a direction it left empty reads as 0.
 */
public class ZoomVideoSDKSessionASVStatisticInfoImpl implements ZoomVideoSDKSessionASVStatisticInfo {
    private final JNIOutPut send;
    private final JNIOutPut recv;

    public ZoomVideoSDKSessionASVStatisticInfoImpl(JNIOutPut send, JNIOutPut recv) {
        // A null output is swapped for a fresh JNIOutPut, so no getter ever dereferences null and
        // that direction reports as empty instead.
        this.send = send != null ? send : new JNIOutPut();
        this.recv = recv != null ? recv : new JNIOutPut();
    }

    @Override
    public int getSendFrameWidth() {
        return send.width;
    }

    @Override
    public int getSendFrameHeight() {
        return send.height;
    }

    @Override
    public int getSendFps() {
        return send.fps;
    }

    @Override
    public int getRecvFrameWidth() {
        return recv.width;
    }

    @Override
    public int getRecvFrameHeight() {
        return recv.height;
    }

    @Override
    public int getRecvFps() {
        return recv.fps;
    }
}
