package us.zoom.sdk;

/**
 * An interface of Zoom video SDK sub session participant.
 */
public interface ZoomVideoSDKSubSessionParticipant {
    /**
     * Participant asks for help
     */
    public int requestForHelp();

    /**
     * Participant returns to the main session
     */
    public int returnToMainSession();

}
