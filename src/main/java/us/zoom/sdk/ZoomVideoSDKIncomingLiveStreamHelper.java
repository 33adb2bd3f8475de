/*
 * Binds, unbinds, starts and stops incoming live streams by stream key, and asks for their status.
 */
package us.zoom.sdk;

/**
 * Results arrive through ZoomVideoSDKDelegate's on...IncomingLiveStream...Response callbacks.
 */
public interface ZoomVideoSDKIncomingLiveStreamHelper {
    int bindIncomingLiveStream(String streamKeyID);

    int unbindIncomingLiveStream(String streamKeyID);

    /**
     * The only call here that takes no stream key.
     */
    int getIncomingLiveStreamStatus();

    int startIncomingLiveStream(String streamKeyID);

    int stopIncomingLiveStream(String streamKeyID);
}
