/*
 * Static forwarders that pass a sender handle to private native methods for cancelling a send or
 * getting the receiver.
 */
package us.zoom.internal;

public class ZoomVideoSDKSendFileJNI {
    public static int cancelSend(long pSender) {
        return cancelSendImpl(pSender);
    }

    private static native int cancelSendImpl(long pSender);

    public static long getReceiver(long psender) {
        return getReceiverImpl(psender);
    }

    private static native long getReceiverImpl(long psender);

}
