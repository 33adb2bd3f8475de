/*
 * Static bridge to a native subsession addressed by a long handle. It reads the subsession's id,
 * name and user list, and asks native code to join it.
 */
package us.zoom.internal;

import java.util.List;

public class ISubSessionKit {
    public static String getSubSessionID(long handle) {
        return getSubSessionIDImpl(handle);
    }

    public static String getSubSessionName(long handle) {
        return getSubSessionNameImpl(handle);
    }

    public static int joinSubSession(long handle) {
        return joinSubSessionImpl(handle);
    }

    /**
     * Elements are boxed Long values returned just as native code builds them, with no copying or
     * filtering here.
     */
    public static List<Long> getSubSessionUserList(long handle) {
        return getSubSessionUserListImpl(handle);
    }

    private static native String getSubSessionIDImpl(long handle);

    private static native String getSubSessionNameImpl(long handle);

    private static native int joinSubSessionImpl(long handle);

    private static native List<Long> getSubSessionUserListImpl(long handle);
}
