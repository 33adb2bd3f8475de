/*
 * Reads a subsession user's GUID and name from native code, passing the long handle unchanged to
 * private native methods.
 */
package us.zoom.internal;

public class ISubSessionUser {
    public static String getUserGUID(long handle) {
        return getUserGUIDImpl(handle);
    }

    public static String getUserName(long handle) {
        return getUserNameImpl(handle);
    }

    private static native String getUserGUIDImpl(long handle);

    private static native String getUserNameImpl(long handle);
}
