/*
 * Performs host and manager actions on other participants. Each static method forwards the helper
 * handle and the target user's native handle to a matching native method and returns its result
 * unchanged. Neither handle is checked here.
 */
package us.zoom.internal;

public class IZoomVideoSDKUserHelper {
    public static boolean makeHost(long long_h, long param_long_user) {
        return makeHostImpl(long_h, param_long_user);
    }

    public static boolean makeManager(long long_h, long param_long_user) {
        return makeManagerImpl(long_h, param_long_user);
    }

    public static boolean removeUser(long long_h, long param_long_user) {
        return removeUserImpl(long_h, param_long_user);
    }

    public static boolean reclaimHost(long long_h) {
        return reclaimHostImpl(long_h);
    }

    /**
     * Unlike the other methods, it returns an int status code from native code instead of a
     * boolean.
     */
    public static int revokeManager(long long_h, long param_long_user) {
        return revokeManagerImpl(long_h, param_long_user);
    }

    /**
     * The name comes before the user handle, matching changeNameImpl's parameter order.
     */
    public static boolean changeName(long long_h, String param_String_name, long param_long_user) {
        return changeNameImpl(long_h, param_String_name, param_long_user);
    }

    private static native boolean makeHostImpl(long long_h, long param_long_user);

    private static native boolean makeManagerImpl(long long_h, long param_long_user);

    private static native boolean removeUserImpl(long long_h, long param_long_user);

    private static native boolean reclaimHostImpl(long long_h);

    private static native int revokeManagerImpl(long long_h, long param_long_user);

    private static native boolean changeNameImpl(long long_h, String param_String_name, long param_long_user);
}
