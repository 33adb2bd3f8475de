/*
 * Holds a native file-transfer handle and answers every getter by passing it to
 * ZoomVideoSDKFileTransferBaseInfoJNI. The static track and clean helpers manage a list the caller
 * supplies, under that list's own lock. track appends one object, while clean zeroes each handle
 * and empties the list, so later getters pass 0 to native code. getStatus converts the native
 * FileStatus into the public status type.
 */
package us.zoom.internal;

import java.util.List;

import us.zoom.sdk.ZoomVideoSDKFileStatus;
import us.zoom.sdk.ZoomVideoSDKFileTransferBaseInfo;
import us.zoom.sdk.ZoomVideoSDKFileTransferProgress;

public class ZoomVideoSDKFileTransferBaseInfoImpl implements ZoomVideoSDKFileTransferBaseInfo {
    protected long nativeHandle;
    public ZoomVideoSDKFileTransferBaseInfoImpl(long handle) {
        this.nativeHandle = handle;
    }

    /**
     * Synchronizes on the list object, the same monitor clean uses, so an add cannot land partway
     * through a clean.
     */
    protected static <T extends ZoomVideoSDKFileTransferBaseInfoImpl> void track(List<T> files, T file) {
        synchronized (files) {
            files.add(file);
        }
    }

    /** The session's transfers end with it: their native handles are no longer used. */
    protected static void clean(List<? extends ZoomVideoSDKFileTransferBaseInfoImpl> files) {
        synchronized (files) {
            for (ZoomVideoSDKFileTransferBaseInfoImpl file : files) {
                file.nativeHandle = 0;
            }
            // Clearing after zeroing drops the list's references, and objects still held elsewhere
            // keep handle 0.
            files.clear();
        }
    }
    @Override
    public String getFileName() {
        return ZoomVideoSDKFileTransferBaseInfoJNI.getFileName(this.nativeHandle);
    }

    @Override
    public long getFileSize() {
        return ZoomVideoSDKFileTransferBaseInfoJNI.getFileSize(this.nativeHandle);
    }

    @Override
    public ZoomVideoSDKFileStatus getStatus() {
        // The result and its progress object are always created. So for a null native status the
        // caller still gets a non-null status and progress, with transStatus left as the
        // ZoomVideoSDKFileStatus constructor set it.
        ZoomVideoSDKFileStatus ret = new ZoomVideoSDKFileStatus();
        ret.transProgress = new ZoomVideoSDKFileTransferProgress();
        FileStatus tmpStatus = ZoomVideoSDKFileTransferBaseInfoJNI.getStatus(this.nativeHandle);
        if(tmpStatus == null) {
            return ret;
        }
        ret.transStatus = JNIMappingHelper.mappingFileTransferStatus(tmpStatus.transStatus);
        // Only ratio, bitPerSecond and completeSize are copied, and a null native progress leaves
        // the new progress at its initial values.
        if(tmpStatus.transProgress != null) {
            ret.transProgress.ratio = tmpStatus.transProgress.ratio;
            ret.transProgress.bitPerSecond = tmpStatus.transProgress.bitPerSecond;
            ret.transProgress.completeSize = tmpStatus.transProgress.completeSize;
        }
        return ret;
    }

    @Override
    public long getTimeStamp() {
        return ZoomVideoSDKFileTransferBaseInfoJNI.getTimeStamp(this.nativeHandle);
    }

    @Override
    public boolean isSendToAll() {
        return ZoomVideoSDKFileTransferBaseInfoJNI.isSendToAll(this.nativeHandle);
    }
}
