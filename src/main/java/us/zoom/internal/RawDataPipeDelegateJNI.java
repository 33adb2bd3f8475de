/*
 * Adapts native raw video callbacks to a ZoomVideoSDKRawDataPipeDelegate. Native code calls the
 * two instance methods, which either wrap frame buffers and surface handles in a
 * ZoomVideoSDKVideoRawDataImpl or map a status code before passing it on. A null delegate makes
 * both callbacks do nothing.
 */
package us.zoom.internal;

import java.nio.ByteBuffer;

import us.zoom.sdk.ZoomVideoSDKRawDataPipeDelegate;

public class RawDataPipeDelegateJNI {
    private ZoomVideoSDKRawDataPipeDelegate delegate = null;

    public RawDataPipeDelegateJNI(ZoomVideoSDKRawDataPipeDelegate delegate) {
        this.delegate = delegate;
    }

    public void onRawDataFrameReceived(ByteBuffer y_buffer, ByteBuffer u_buffer, ByteBuffer v_buffer, ByteBuffer alpha_buffer, boolean isLimitedQuality,
                                       int width, int height, int rotation, long timestamp, long nSurface, long y_nSurface,
                                       long u_nSurface,long v_nSurface,long alpha_nSurface) {
        if(delegate != null)
        {
            // Builds a new data object for every frame. The 0 fills the constructor slot after
            // rotation, which the callback does not supply, and every buffer and surface handle is
            // passed on as received.
            ZoomVideoSDKVideoRawDataImpl data = new ZoomVideoSDKVideoRawDataImpl(y_buffer,u_buffer,v_buffer,alpha_buffer,isLimitedQuality,width,height,rotation,0,timestamp,nSurface,y_nSurface,u_nSurface,v_nSurface,alpha_nSurface);
            delegate.onRawDataFrameReceived(data);
        }
    }

    public void onRawDataStatusChanged(int rawDataStatus) {
        if(delegate != null)
        {
            // The native int status goes through JNIMappingHelper before the delegate sees it.
            delegate.onRawDataStatusChanged(JNIMappingHelper.mappingRawDataStatus(rawDataStatus));
        }
    }

    public native long createRawdataDelegateImpl();

    /**
     * It is static and takes a pipe value, so releasing needs no instance of this class.
     */
    public static native void release(long pipe);
}
