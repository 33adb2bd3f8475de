/*
 * Bridges a Java video pre-processor to a native delegate. The constructor stores the listener,
 * then creates the native object whose handle getNativeHandle returns. onPreProcessRawData wraps
 * each frame's size, rotation, strides, range flag and native source handle into an SDK raw-data
 * object for the listener.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKVideoSourcePreProcessor;

public class ZoomVideoSDKVideoSourcePreProcessorJNI {
    private long nativeHandle = 0;
    private ZoomVideoSDKVideoSourcePreProcessor preProcessor = null;

    public static native void release(long processor);
    private native long createPreProcessorDelegateImpl();

    public ZoomVideoSDKVideoSourcePreProcessorJNI(ZoomVideoSDKVideoSourcePreProcessor preProcessor) {
        this.preProcessor = preProcessor;
        nativeHandle = createPreProcessorDelegateImpl();
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    public void onPreProcessRawData(int width, int height, int rotation, int strideY, int strideU, int strideV, boolean isLimited, long nativeSrcHandle) {
        // With no listener, frames are dropped and no wrapper is built.
        if (preProcessor != null) {
            ZoomVideoSDKPreProcessRawDataImpl preProcessRawData = new ZoomVideoSDKPreProcessRawDataImpl(isLimited, width, height, rotation, strideY, strideU, strideV, nativeSrcHandle);
            preProcessor.onPreProcessRawData(preProcessRawData);
        }
    }
}
