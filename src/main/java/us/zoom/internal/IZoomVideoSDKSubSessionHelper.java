/*
 * Manages a list of sub-sessions through JNI: commitSubSessionList sends names as a List<String>,
 * getCommittedSubSessionList returns committed entries as long values, and withdrawSubSessionList
 * takes the list back.
 */
package us.zoom.internal;

import java.util.List;

public class IZoomVideoSDKSubSessionHelper {
    /**
     * The list reference is passed as is; Java checks for no null, empty or duplicate names before
     * the native call.
     */
    public static int commitSubSessionList(long nativeHandle, List<String> subSessionNames) {
        return commitSubSessionListImpl(nativeHandle, subSessionNames);
    }

    public static List<Long> getCommittedSubSessionList(long nativeHandle) {
        return getCommittedSubSessionListImpl(nativeHandle);
    }

    public static int withdrawSubSessionList(long nativeHandle) {
        return withdrawSubSessionListImpl(nativeHandle);
    }

    private static native int commitSubSessionListImpl(long nativeHandle, List<String> subSessionNames);

    private static native List<Long> getCommittedSubSessionListImpl(long nativeHandle);

    private static native int withdrawSubSessionListImpl(long nativeHandle);
}
