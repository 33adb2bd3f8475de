package us.zoom.sdk;

/**
 * An interface of Zoom video SDK sub session manager.
 */
public interface ZoomVideoSDKSubSessionManager {
    /**
     * Start the sub session
     */
    public int startSubSession();

    /**
     * Check whether subsession is started
     */
    public boolean isSubSessionStarted();

    /**
     * Broadcast the message to all subsessions
     */
    public int broadcastMessage(String message);

    /**
     * Stop the subsession
     */
    public int stopSubSession();
}
