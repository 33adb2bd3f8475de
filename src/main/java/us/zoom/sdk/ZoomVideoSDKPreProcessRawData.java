/*
 * Describes one I420 frame before sending: range flag, size, rotation, plane strides.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKPreProcessRawData {
    boolean isLimitedI420();

    int getWidth();

    int getHeight();

    int getRotation();

    int getYStride();

    int getUStride();

    int getVStride();
}
