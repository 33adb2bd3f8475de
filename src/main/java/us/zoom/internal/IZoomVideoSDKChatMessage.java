/*
 * Static accessors read the fields of a chat message held in native code. Each public method
 * passes the long handle to its private native counterpart and returns the result unchanged,
 * without checking the handle. No Java state is kept, so the calls can be made in any order.
 */
package us.zoom.internal;

public class IZoomVideoSDKChatMessage {
    private static native boolean isChatToAllImpl(long in) ;
    public static boolean isChatToAll(long in) {
        return isChatToAllImpl(in) ;
    }

    private static native boolean isSelfSendImpl(long in) ;
    public static boolean isSelfSend(long in) {
        return isSelfSendImpl(in) ;
    }

    private static native String getMessageIDImpl(long in) ;
    public static String getMessageID(long in) {
        return getMessageIDImpl(in) ;
    }

    /**
     * The sender comes back as a raw long from native code, not as a Java object, and is passed
     * through as is.
     */
    private static native long getSendUserImpl(long in) ;
    public static long getSendUser(long in) {
        return getSendUserImpl(in) ;
    }

    private static native long getReceiveUserImpl(long in) ;
    public static long getReceiveUser(long in) {
        return getReceiveUserImpl(in) ;
    }

    private static native String getContentImpl(long in) ;
    public static String getContent(long in) {
        return getContentImpl(in) ;
    }

    private static native long getTimeStampImpl(long in) ;
    public static long getTimeStamp(long in) {
        return getTimeStampImpl(in) ;
    }

}
