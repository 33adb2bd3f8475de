/*
 * Reads a transcription language's name and numeric id from native code, passing the handle
 * through unchanged.
 */
package us.zoom.internal;

public class ILiveTranscriptionLanguage {
    public static String getLTTLanguageName(long handle) {
        return getLTTLanguageNameImpl(handle);
    }

    public static int getLTTLanguageID(long handle) {
        return getLTTLanguageIDImpl(handle);
    }

    private static native String getLTTLanguageNameImpl(long handle);

    private static native int getLTTLanguageIDImpl(long handle);
}
