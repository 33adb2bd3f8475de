package us.zoom.sdk;

/**
 * Enum-like class indicating the status of the zoom video sdk live streaming device.
 */
public enum ZoomVideoSDKStreamingJoinStatus {
    /**
     * None indicates the user has not joined.
     */
    ZoomVideoSDKStreamingJoinStatus_None,
    /**
     * After the user calls join function to join session, the status becomes Connecting which means we are trying to connect to server.
     */
    ZoomVideoSDKStreamingJoinStatus_Connecting,
    /**
     * The user has successfully joined a zoom video sdk live streaming channel.
     */
    ZoomVideoSDKStreamingJoinStatus_Joined,
    /**
     * The device is disconnecting.
     */
    ZoomVideoSDKStreamingJoinStatus_Disconnecting,
    /**
     * The device has disconnected and is reconnecting.
     */
    ZoomVideoSDKStreamingJoinStatus_Reconnecting,
    /**
     * Joining has failed.
     */
    ZoomVideoSDKStreamingJoinStatus_Failed,
    /**
     * The user has left.
     */
    ZoomVideoSDKStreamingJoinStatus_Left;

    public static ZoomVideoSDKStreamingJoinStatus[] getAllValues() {
        return new ZoomVideoSDKStreamingJoinStatus[] {ZoomVideoSDKStreamingJoinStatus_None, ZoomVideoSDKStreamingJoinStatus_Connecting, ZoomVideoSDKStreamingJoinStatus_Joined, ZoomVideoSDKStreamingJoinStatus_Disconnecting, ZoomVideoSDKStreamingJoinStatus_Reconnecting, ZoomVideoSDKStreamingJoinStatus_Failed, ZoomVideoSDKStreamingJoinStatus_Left};
    }

}
