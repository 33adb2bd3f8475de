/*
 * An outgoing file: cancel sending it, or see who receives it.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKSendFile extends ZoomVideoSDKFileTransferBaseInfo {
    int cancelSend();

    ZoomVideoSDKUser getReceiver();
}
