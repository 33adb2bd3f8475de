/*
 * Pairs a file transfer's status with its progress; both are null until set.
 */
package us.zoom.sdk;

public class ZoomVideoSDKFileStatus {
    public ZoomVideoSDKFileTransferStatus transStatus;
    public ZoomVideoSDKFileTransferProgress transProgress;
}
