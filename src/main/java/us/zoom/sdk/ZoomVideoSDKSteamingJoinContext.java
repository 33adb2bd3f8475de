package us.zoom.sdk;

/**
 * A class defining the attributes of a Zoom Video SDK Streaming Join Context.
 */
public class ZoomVideoSDKSteamingJoinContext {
    public String token;

    public String channelID;
}
