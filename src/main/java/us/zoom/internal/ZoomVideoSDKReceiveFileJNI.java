/*
 * Static Java entry points for a native file receiver. Each public method forwards the receiver
 * handle to its private native counterpart and returns the int result code, or for getSender a
 * long handle.
 */
package us.zoom.internal;

public class ZoomVideoSDKReceiveFileJNI {

    public static int startReceive(long pReceiver, String filePath) {
        return startReceiveImpl(pReceiver, filePath);
    }

    private static native int startReceiveImpl(long pReceiver, String filePath);

    public static int cancelReceive(long pReceiver) {
        return cancelReceiveImpl(pReceiver);
    }

    private static native int cancelReceiveImpl(long pReceiver);

    public static long getSender(long pReceiver) {
        return getSenderImpl(pReceiver);
    }

    private static native long getSenderImpl(long pReceiver);

}
