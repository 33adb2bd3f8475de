package us.zoom.sdk;

/**
 * One incoming live stream as the native core reports it, keyed like the helper's bind calls.
 */
public class IncomingLiveStreamStatus {
    public String streamKeyID;
    public boolean isStreamPushed;
}
