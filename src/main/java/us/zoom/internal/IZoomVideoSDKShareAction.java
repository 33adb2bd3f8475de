/*
 * Queries one share action through JNI: its pipe, source id and content size, share status and
 * type, subscribe failure reason and an annotation flag. Each public method forwards the long
 * handle to a native twin, with no state kept in Java.
 */
package us.zoom.internal;

public class IZoomVideoSDKShareAction {
    public static long getSharePipe(long nativeHandle) {
        return getSharePipeImpl(nativeHandle);
    }

    /**
     * Unlike the other getters this returns nothing; the content size reaches the caller only
     * through send_info, which the caller must create beforehand and read after the call.
     */
    public static void getShareSourceContentSize(long nativeHandle, JNIOutPut send_info) {
        getShareSourceContentSizeImpl(nativeHandle, send_info);
    }

    public static int getShareSourceId(long nativeHandle) {
        return getShareSourceIdImpl(nativeHandle);
    }

    public static int getShareStatus(long nativeHandle) {
        return getShareStatusImpl(nativeHandle);
    }

    public static int getShareType(long nativeHandle) {
        return getShareTypeImpl(nativeHandle);
    }

    public static int getSubscribeFailReason(long nativeHandle) {
        return getSubscribeFailReasonImpl(nativeHandle);
    }

    public static boolean isAnnotationPrivilegeEnabled(long nativeHandle) {
        return isAnnotationPrivilegeEnabledImpl(nativeHandle);
    }

    private static native long getSharePipeImpl(long nativeHandle);

    private static native void getShareSourceContentSizeImpl(long nativeHandle, JNIOutPut send_info);

    private static native int getShareSourceIdImpl(long nativeHandle);

    private static native int getShareStatusImpl(long nativeHandle);

    private static native int getShareTypeImpl(long nativeHandle);

    private static native int getSubscribeFailReasonImpl(long nativeHandle);

    private static native boolean isAnnotationPrivilegeEnabledImpl(long nativeHandle);
}
