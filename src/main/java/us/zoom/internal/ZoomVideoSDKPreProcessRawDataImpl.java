/*
 * Immutable description of one I420 frame before processing. It holds the size, rotation, the
 * three plane strides and the limited-I420 flag, with the native frame handle kept alongside.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKPreProcessRawData;

public class ZoomVideoSDKPreProcessRawDataImpl implements ZoomVideoSDKPreProcessRawData {
    private final boolean isLimited;
    private final int width;
    private final int height;
    private final int rotation;
    /**
     * Strides are bytes per row of each plane and can exceed the width, so code that walks rows
     * must use them rather than the width.
     */
    private final int strideY;
    private final int strideU;
    private final int strideV;
    private final long nativeHandle;

    /**
     * Values are stored as given; no check ties the strides to width or height.
     */
    public ZoomVideoSDKPreProcessRawDataImpl(boolean isLimited, int width, int height, int rotation, int strideY, int strideU, int strideV, long handle) {
        this.isLimited = isLimited;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.strideY = strideY;
        this.strideU = strideU;
        this.strideV = strideV;
        this.nativeHandle = handle;
    }

    @Override
    public boolean isLimitedI420() {
        return isLimited;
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
    public int getRotation() {
        return rotation;
    }

    @Override
    public int getYStride() {
        return strideY;
    }

    @Override
    public int getUStride() {
        return strideU;
    }

    @Override
    public int getVStride() {
        return strideV;
    }
}
