/*
 * Gives Java access to a session's properties and actions through JNI. Users come back as long
 * values from getMyself, getSessionHost and getRemoteUsers, the same long form that isValidUser
 * takes. Statistics are written into caller-supplied JNIOutPut objects while the int return
 * carries the native status. File transfer is exposed through an enable flag, a size limit, an
 * allowed-type string and a send call. Each public method only forwards to a private native twin,
 * so no state lives in Java.
 */
package us.zoom.internal;

import java.util.List;

public class IZoomVideoSDKSession {
    /**
     * The limit comes back as a long and is passed through untouched; transferFile does not
     * consult it, isFileTransferEnable or the allowed-type string, so a caller that wants these
     * checks must make them before sending.
     */
    public static long getMaxTransferFileSize(long nativeHandle) {
        return getMaxTransferFileSizeImpl(nativeHandle);
    }

    public static long getMyself(long nativeHandle) {
        return getMyselfImpl(nativeHandle);
    }

    /**
     * The list is produced by native code and returned as-is; each element is a boxed long in the
     * same form getMyself returns, and this wrapper neither copies nor filters it.
     */
    public static List<Long> getRemoteUsers(long nativeHandle) {
        return getRemoteUsersImpl(nativeHandle);
    }

    /**
     * send_info is the caller's own object passed by reference, so anything the native side writes
     * into it is visible after return; the share and video statistics calls below follow the same
     * pattern.
     */
    public static int getSessionAudioStatisticInfo(long nativeHandle, JNIOutPut send_info) {
        return getSessionAudioStatisticInfoImpl(nativeHandle, send_info);
    }

    public static long getSessionHost(long nativeHandle) {
        return getSessionHostImpl(nativeHandle);
    }

    public static String getSessionHostName(long nativeHandle) {
        return getSessionHostNameImpl(nativeHandle);
    }

    public static String getSessionID(long nativeHandle) {
        return getSessionIDImpl(nativeHandle);
    }

    public static String getSessionName(long nativeHandle) {
        return getSessionNameImpl(nativeHandle);
    }

    public static long getSessionNumber(long nativeHandle) {
        return getSessionNumberImpl(nativeHandle);
    }

    public static String getSessionPassword(long nativeHandle) {
        return getSessionPasswordImpl(nativeHandle);
    }

    public static String getSessionPhonePasscode(long nativeHandle) {
        return getSessionPhonePasscodeImpl(nativeHandle);
    }

    public static int getSessionShareStatisticInfo(long nativeHandle, JNIOutPut send_info) {
        return getSessionShareStatisticInfoImpl(nativeHandle, send_info);
    }

    public static int getSessionType(long nativeHandle) {
        return getSessionTypeImpl(nativeHandle);
    }

    public static int getSessionVideoStatisticInfo(long nativeHandle, JNIOutPut send_info) {
        return getSessionVideoStatisticInfoImpl(nativeHandle, send_info);
    }

    public static String getTransferFileTypeWhiteList(long nativeHandle) {
        return getTransferFileTypeWhiteListImpl(nativeHandle);
    }

    public static boolean isFileTransferEnable(long nativeHandle) {
        return isFileTransferEnableImpl(nativeHandle);
    }

    /**
     * Takes the session handle and a user value such as those from getMyself or getRemoteUsers,
     * and returns the native verdict unchanged.
     */
    public static boolean isValidUser(long nativeHandle, long pUser) {
        return isValidUserImpl(nativeHandle, pUser);
    }

    /**
     * filePath goes to native code as given; no existence, size or type check happens in Java
     * before the send.
     */
    public static int transferFile(long nativeHandle, String filePath) {
        return transferFileImpl(nativeHandle, filePath);
    }

    private static native long getMaxTransferFileSizeImpl(long nativeHandle);

    private static native long getMyselfImpl(long nativeHandle);

    private static native List<Long> getRemoteUsersImpl(long nativeHandle);

    private static native int getSessionAudioStatisticInfoImpl(long nativeHandle, JNIOutPut send_info);

    private static native long getSessionHostImpl(long nativeHandle);

    private static native String getSessionHostNameImpl(long nativeHandle);

    private static native String getSessionIDImpl(long nativeHandle);

    private static native String getSessionNameImpl(long nativeHandle);

    private static native long getSessionNumberImpl(long nativeHandle);

    private static native String getSessionPasswordImpl(long nativeHandle);

    private static native String getSessionPhonePasscodeImpl(long nativeHandle);

    private static native int getSessionShareStatisticInfoImpl(long nativeHandle, JNIOutPut send_info);

    private static native int getSessionTypeImpl(long nativeHandle);

    private static native int getSessionVideoStatisticInfoImpl(long nativeHandle, JNIOutPut send_info);

    private static native String getTransferFileTypeWhiteListImpl(long nativeHandle);

    private static native boolean isFileTransferEnableImpl(long nativeHandle);

    private static native boolean isValidUserImpl(long nativeHandle, long pUser);

    private static native int transferFileImpl(long nativeHandle, String filePath);
}
