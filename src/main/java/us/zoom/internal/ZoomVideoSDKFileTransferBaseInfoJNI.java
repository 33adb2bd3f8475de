/*
 * Static pass-throughs from each public getter to a private native method of matching name, each
 * taking the raw transfer handle. The handle is not checked, so a handle of 0, as set by clean,
 * reaches native code unchanged.
 */
package us.zoom.internal;

public class ZoomVideoSDKFileTransferBaseInfoJNI {
    public static String getFileName(long fileTransferHandle) {
        return getFileNameImpl(fileTransferHandle);
    }
    public static long getFileSize(long fileTransferHandle) {
        return getFileSizeImpl(fileTransferHandle);
    }
    public static FileStatus getStatus(long fileTransferHandle) {
        return getStatusImpl(fileTransferHandle);
    }
    public static long getTimeStamp(long fileTransferHandle) {
        return getTimeStampImpl(fileTransferHandle);
    }
    public static boolean isSendToAll(long fileTransferHandle) {
        return isSendToAllImpl(fileTransferHandle);
    }
    private native static String getFileNameImpl(long fileTransferHandle);
    private native static long getFileSizeImpl(long fileTransferHandle);
    /**
     * getStatus in the base info class handles a null result from this call by returning a status
     * with default fields.
     */
    private native static FileStatus getStatusImpl(long fileTransferHandle);
    private native static long getTimeStampImpl(long fileTransferHandle);
    private native static boolean isSendToAllImpl(long fileTransferHandle);
}
