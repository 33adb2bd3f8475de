/*
 * Static bridge over a native help request addressed by a long handle. Two actions, ignore and
 * join, return int results, and two getters return the requesting user's and subsession's names.
 * Every method forwards to a private native method.
 */
package us.zoom.internal;

public class ISubSessionUserHelpRequestHandler {
    public static int ignore(long handle) {
        return ignoreImpl(handle);
    }

    public static int joinSubSessionByUserRequest(long handle) {
        return joinSubSessionByUserRequestImpl(handle);
    }

    public static String getRequestUserName(long handle) {
        return getRequestUserNameImpl(handle);
    }

    public static String getRequestSubSessionName(long handle) {
        return getRequestSubSessionNameImpl(handle);
    }

    private static native int ignoreImpl(long handle);

    private static native int joinSubSessionByUserRequestImpl(long handle);

    private static native String getRequestUserNameImpl(long handle);

    private static native String getRequestSubSessionNameImpl(long handle);
}
