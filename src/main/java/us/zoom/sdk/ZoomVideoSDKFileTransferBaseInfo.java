/*
 * Facts shared by sent and received files: name, size, status, time, audience.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKFileTransferBaseInfo {
    String getFileName();

    long getFileSize();

    ZoomVideoSDKFileStatus getStatus();

    long getTimeStamp();

    boolean isSendToAll();
}
