/*
 * Lets a sub-session participant ask for help or go back to the main session: both methods forward
 * the long handle to a native method and return its int result unchanged.
 */
package us.zoom.internal;

public class IZoomVideoSDKSubSessionParticipant {
    public static int requestForHelp(long nativeHandle) {
        return requestForHelpImpl(nativeHandle);
    }

    public static int returnToMainSession(long nativeHandle) {
        return returnToMainSessionImpl(nativeHandle);
    }

    private static native int requestForHelpImpl(long nativeHandle);

    private static native int returnToMainSessionImpl(long nativeHandle);
}
