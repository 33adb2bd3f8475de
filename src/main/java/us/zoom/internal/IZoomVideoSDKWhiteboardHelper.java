/*
 * Starts, stops and checks whiteboard sharing, and exports a whiteboard, by passing a helper
 * handle to native methods. The can-start and can-stop queries report whether each action is
 * allowed, and the int-returning calls pass native status codes back unchanged.
 */
package us.zoom.internal;

public class IZoomVideoSDKWhiteboardHelper {

    public static int startShareWhiteboard(long handle) {
        return startShareWhiteboardImpl(handle);
    }

    public static int stopShareWhiteboard(long handle) {
        return stopShareWhiteboardImpl(handle);
    }

    public static boolean isOtherSharingWhiteboard(long handle) {
        return isOtherSharingWhiteboardImpl(handle);
    }

    public static boolean canStartShareWhiteboard(long handle) {
        return canStartShareWhiteboardImpl(handle);
    }

    public static boolean canStopShareWhiteboard(long handle) {
        return canStopShareWhiteboardImpl(handle);
    }

    /**
     * The format comes before the handle, unlike the other methods. Both are forwarded in that
     * order to exportWhiteboardFileImpl, whose parameter calls the format saveType.
     */
    public static int exportWhiteboard(int format, long handle) {
        return exportWhiteboardFileImpl(format, handle);
    }

    private static native int startShareWhiteboardImpl(long handle);

    public static native int stopShareWhiteboardImpl(long handle);

    public static native boolean isOtherSharingWhiteboardImpl(long handle);

    private static native boolean canStartShareWhiteboardImpl(long handle);

    public static native boolean canStopShareWhiteboardImpl(long handle);

    public static native int exportWhiteboardFileImpl(int saveType, long handle);
}
