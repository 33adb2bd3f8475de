/*
 * Bridges a Java share source to native code: the constructor creates a native delegate whose
 * handle is handed to the native share start. Native callbacks then arrive through the two
 * on-methods, which forward to the source through a mapped sender.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKShareSource;

public class ZoomVideoSDKShareSourceJNI
{
    private ZoomVideoSDKShareSource shareSource;
    private long nativeHandle;
    public ZoomVideoSDKShareSourceJNI(ZoomVideoSDKShareSource source) {
        this.shareSource = source;
        this.nativeHandle = createShareSourceDelegateImpl();
    }
    public void onShareSendStarted(long sender) {
        if(null != this.shareSource){
            this.shareSource.onShareSendStarted(JNIMappingHelper.createShareSender(this.shareSource, sender));
        }
    }
    /**
     * Removes the sender mapping before notifying the source, then releases the native delegate
     * once; zeroing the handle stops a repeated stop from releasing it again.
     */
    public void onShareSendStopped() {
        if(null != this.shareSource) {
            JNIMappingHelper.removeShareSender(this.shareSource);
            this.shareSource.onShareSendStopped();
        }
        if(nativeHandle != 0){
            release(nativeHandle);
            nativeHandle = 0;
        }
    }
    private native long createShareSourceDelegateImpl();
    public long getNativeHandle() {return this.nativeHandle;}
    public static native void release(long nativeHandle);
}
