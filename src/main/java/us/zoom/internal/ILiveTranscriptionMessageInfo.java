/*
 * Reads the fields of one live transcription message from native code through a long handle: the
 * message and speaker ids, speaker name, content, an int type code and a long timestamp. Each
 * public method forwards its handle to a private native method and returns the result unchanged,
 * and the class keeps no state.
 */
package us.zoom.internal;

public class ILiveTranscriptionMessageInfo {
    public static String getMessageID(long handle) {
        return getMessageIDImpl(handle);
    }

    public static String getSpeakerID(long handle) {
        return getSpeakerIDImpl(handle);
    }

    public static String getSpeakerName(long handle) {
        return getSpeakerNameImpl(handle);
    }

    public static String getMessageContent(long handle) {
        return getMessageContentImpl(handle);
    }

    /**
     * The type code is passed through as a raw int; nothing here maps it to an enum.
     */
    public static int getMessageType(long handle) {
        return getMessageTypeImpl(handle);
    }

    public static long getTimeStamp(long handle) {
        return getTimeStampImpl(handle);
    }

    private static native String getMessageIDImpl(long handle);

    private static native String getSpeakerIDImpl(long handle);

    private static native String getSpeakerNameImpl(long handle);

    private static native String getMessageContentImpl(long handle);

    private static native int getMessageTypeImpl(long handle);

    private static native long getTimeStampImpl(long handle);
}
