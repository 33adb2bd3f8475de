/*
 * An incoming file: receive it into a path, cancel it, or see its sender.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKReceiveFile extends ZoomVideoSDKFileTransferBaseInfo {
    int startReceive(String path);

    int cancelReceive();

    ZoomVideoSDKUser getSender();
}
