package us.zoom.sdk;

/**
 * Statistics of the session's sent and received share or video streams.
 */
public interface ZoomVideoSDKSessionASVStatisticInfo {
    int getSendFrameWidth();

    int getSendFrameHeight();

    int getSendFps();

    int getRecvFrameWidth();

    int getRecvFrameHeight();

    int getRecvFps();
}
