package us.zoom.sdk;

/**
 * Implemented by a caller that processes camera frames before they are sent (ZoomVideoSDKSessionContext.preProcessor).
 */
public interface ZoomVideoSDKVideoSourcePreProcessor {
    void onPreProcessRawData(ZoomVideoSDKPreProcessRawData rawData);
}
