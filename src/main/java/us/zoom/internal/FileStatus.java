package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKFileTransferProgress;

/**
 * A file transfer's status as the native core reports it; transStatus is mapped with
 * JNIMappingHelper.mappingFileTransferStatus.
 */
public class FileStatus {
    public int transStatus;
    public ZoomVideoSDKFileTransferProgress transProgress;
}
