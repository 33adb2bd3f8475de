/*
 * Static wrappers for live transcription and translation. Each public method forwards the long
 * handle and any arguments to a private native method and returns the result unchanged. Lists of
 * available languages and history messages come back as List<Long>, meaning lists of long values
 * rather than Java objects. The status query is the only method here that also takes an output
 * object.
 */
package us.zoom.internal;

import java.util.List;

public class IZoomVideoSDKLiveTranscriptionHelper {
    private static native int startLiveTranscriptionImpl(long in) ;
    public static int startLiveTranscription(long in) {
        return startLiveTranscriptionImpl(in);
    }

    private static native int stopLiveTranscriptionImpl(long in) ;
    public static int stopLiveTranscription(long in) {
        return stopLiveTranscriptionImpl(in);
    }

    private static native int getLiveTranscriptionStatusImpl(long in, JNIOutPut out) ;
    /**
     * The method returns an int and also receives a JNIOutPut supplied by the caller. Anything the
     * native code writes into out reaches the caller through that object, not through the return
     * value.
     */
    public static int getLiveTranscriptionStatus(long in, JNIOutPut out) {
        return getLiveTranscriptionStatusImpl(in, out);
    }

    private static native List<Long> getAvailableSpokenLanguagesImpl(long in) ;
    public static List<Long> getAvailableSpokenLanguages(long in) {
        return getAvailableSpokenLanguagesImpl(in);
    }

    private static native long getSpokenLanguageImpl(long in) ;
    public static long getSpokenLanguage(long in) {
        return getSpokenLanguageImpl(in);
    }

    /**
     * id is an int, while getSpokenLanguage returns a long. A value read from the getter must be
     * cast down before it can be passed back here.
     */
    private static native int setSpokenLanguageImpl(long in, int id) ;
    public static int setSpokenLanguage(long in, int id) {
        return setSpokenLanguageImpl(in, id);
    }

    private static native boolean canStartLiveTranscriptionImpl(long in) ;
    public static boolean canStartLiveTranscription(long in) {
        return canStartLiveTranscriptionImpl(in);
    }

    private static native List<Long> getAvailableTranslationLanguagesImpl(long in) ;
    public static List<Long> getAvailableTranslationLanguages(long in) {
        return getAvailableTranslationLanguagesImpl(in);
    }

    private static native long getTranslationLanguageImpl(long in) ;
    public static long getTranslationLanguage(long in) {
        return getTranslationLanguageImpl(in);
    }

    /**
     * The same int-versus-long mismatch holds for translation: getTranslationLanguage returns a
     * long, but this setter takes an int id.
     */
    private static native int setTranslationLanguageImpl(long in, int id) ;
    public static int setTranslationLanguage(long in, int id) {
        return setTranslationLanguageImpl(in, id);
    }

    private static native boolean isReceiveSpokenLanguageContentEnabledImpl(long in) ;
    public static boolean isReceiveSpokenLanguageContentEnabled(long in) {
        return isReceiveSpokenLanguageContentEnabledImpl(in);
    }

    /**
     * The enable flag is passed straight through, and the int result is returned without
     * interpretation.
     */
    private static native int enableReceiveSpokenLanguageContentImpl(long in, boolean enable) ;
    public static int enableReceiveSpokenLanguageContent(long in, boolean enable) {
        return enableReceiveSpokenLanguageContentImpl(in, enable);
    }

    /**
     * Returns a List<Long> straight from native code, with no copying or filtering on the Java
     * side.
     */
    private static native List<Long> getHistoryTranslationMessageListImpl(long in) ;
    public static List<Long> getHistoryTranslationMessageList(long in) {
        return getHistoryTranslationMessageListImpl(in);
    }

    private static native boolean isAllowViewHistoryTranslationMessageEnabledImpl(long in) ;
    public static boolean isAllowViewHistoryTranslationMessageEnabled(long in) {
        return isAllowViewHistoryTranslationMessageEnabledImpl(in);
    }

}
