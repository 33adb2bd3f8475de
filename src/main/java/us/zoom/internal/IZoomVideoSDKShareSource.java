/*
 * Relays share-send start and stop notices to native code: start passes a sender as a long along
 * with the handle, stop passes only the handle, and neither returns a value.
 */
package us.zoom.internal;

public class IZoomVideoSDKShareSource {
    public static void onShareSendStarted(long nativeHandle, long pSender) {
        onShareSendStartedImpl(nativeHandle, pSender);
    }

    public static void onShareSendStopped(long nativeHandle) {
        onShareSendStoppedImpl(nativeHandle);
    }

    private static native void onShareSendStartedImpl(long nativeHandle, long pSender);

    private static native void onShareSendStoppedImpl(long nativeHandle);
}
