/*
 * One raw data source: its type, share and video status and device name; a delegate subscribes at
 * a chosen resolution and unsubscribes again.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKRawDataPipe {
    ZoomVideoSDKRawDataType getRawdataType();

    ZoomVideoSDKShareStatus getShareStatus();

    String getVideoDeviceName();

    ZoomVideoSDKVideoStatus getVideoStatus();

    int subscribe(ZoomVideoSDKVideoResolution resolution, ZoomVideoSDKRawDataPipeDelegate delegate);

    int unSubscribe(ZoomVideoSDKRawDataPipeDelegate delegate);
}
