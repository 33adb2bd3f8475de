/*
 * Process-wide singleton that forwards live transcription calls to the native helper and turns the
 * native handles it returns into Java objects. Language handles become
 * LiveTranscriptionLanguageImpl objects through language and languages, with id and name read at
 * once. History message handles become LiveTranscriptionMessageInfoImpl objects in the same way.
 * The status getter passes a JNIOutPut and maps its intValue only when the native call succeeds.
 */
package us.zoom.internal;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKLiveTranscriptionHelper;

public class ZoomVideoSDKLiveTranscriptionHelperImpl implements ZoomVideoSDKLiveTranscriptionHelper {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ZoomVideoSDKLiveTranscriptionHelperImpl instance = null;

    private ZoomVideoSDKLiveTranscriptionHelperImpl() {
    }

    public static ZoomVideoSDKLiveTranscriptionHelperImpl getInstance() {
        if (instance == null) {
            synchronized (ZoomVideoSDKLiveTranscriptionHelperImpl.class) {
                // The second check inside the lock keeps racing threads from creating two
                // instances.
                if (instance == null) {
                    instance = new ZoomVideoSDKLiveTranscriptionHelperImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Fetched on every call, so each call uses the native helper that IZoomVideoSDK holds at that
     * moment.
     */
    private static long helper() {
        return IZoomVideoSDK.getLiveTranscriptionHelper();
    }

    private static ILiveTranscriptionLanguage language(long handle) {
        // A zero handle means no language, and the caller gets null instead of an object.
        if (handle == 0) {
            return null;
        }
        // The fully qualified name picks the native bridge class in us.zoom.internal; the simple
        // name here would resolve to the nested type inherited from the SDK interface.
        return new LiveTranscriptionLanguageImpl(us.zoom.internal.ILiveTranscriptionLanguage.getLTTLanguageID(handle),
                us.zoom.internal.ILiveTranscriptionLanguage.getLTTLanguageName(handle));
    }

    private static List<ILiveTranscriptionLanguage> languages(List<Long> handles) {
        List<ILiveTranscriptionLanguage> list = new ArrayList<>();
        // A null list from the native side gives an empty list; a zero handle inside it becomes a
        // null element, so handles [5, 0] give [language, null].
        if (handles != null) {
            for (Long handle : handles) {
                list.add(language(handle));
            }
        }
        return list;
    }

    @Override
    public boolean canStartLiveTranscription() {
        return IZoomVideoSDKLiveTranscriptionHelper.canStartLiveTranscription(helper());
    }

    /**
     * Null when the native core gives no status.
     */
    @Override
    public ZoomVideoSDKLiveTranscriptionStatus getLiveTranscriptionStatus() {
        JNIOutPut out = new JNIOutPut();
        // Any non-success code hides the status, and out.intValue is read only after success.
        if (IZoomVideoSDKLiveTranscriptionHelper.getLiveTranscriptionStatus(helper(), out) != ZoomVideoSDKErrors.Errors_Success) {
            return null;
        }
        return JNIMappingHelper.mappingLiveTranscriptionStatus(out.intValue);
    }

    @Override
    public int startLiveTranscription() {
        return IZoomVideoSDKLiveTranscriptionHelper.startLiveTranscription(helper());
    }

    @Override
    public int stopLiveTranscription() {
        return IZoomVideoSDKLiveTranscriptionHelper.stopLiveTranscription(helper());
    }

    @Override
    public List<ILiveTranscriptionLanguage> getAvailableSpokenLanguages() {
        return languages(IZoomVideoSDKLiveTranscriptionHelper.getAvailableSpokenLanguages(helper()));
    }

    @Override
    public ILiveTranscriptionLanguage getSpokenLanguage() {
        return language(IZoomVideoSDKLiveTranscriptionHelper.getSpokenLanguage(helper()));
    }

    @Override
    public int setSpokenLanguage(int spokenLanguageID) {
        // The id is passed straight through, with no check here against the available languages.
        return IZoomVideoSDKLiveTranscriptionHelper.setSpokenLanguage(helper(), spokenLanguageID);
    }

    @Override
    public boolean isReceiveSpokenLanguageContentEnabled() {
        return IZoomVideoSDKLiveTranscriptionHelper.isReceiveSpokenLanguageContentEnabled(helper());
    }

    @Override
    public int enableReceiveSpokenLanguageContent(boolean enable) {
        return IZoomVideoSDKLiveTranscriptionHelper.enableReceiveSpokenLanguageContent(helper(), enable);
    }

    @Override
    public List<ILiveTranscriptionMessageInfo> getHistoryTranslationMessageList() {
        List<ILiveTranscriptionMessageInfo> list = new ArrayList<>();
        // A null list gives an empty result; each handle is read field by field right away.
        List<Long> handles = IZoomVideoSDKLiveTranscriptionHelper.getHistoryTranslationMessageList(helper());
        if (handles != null) {
            for (Long msg : handles) {
                // Qualified names pick the native bridge for message fields, not the inherited SDK
                // type of the same simple name.
                list.add(new LiveTranscriptionMessageInfoImpl(
                        us.zoom.internal.ILiveTranscriptionMessageInfo.getMessageID(msg),
                        us.zoom.internal.ILiveTranscriptionMessageInfo.getSpeakerID(msg),
                        us.zoom.internal.ILiveTranscriptionMessageInfo.getSpeakerName(msg),
                        us.zoom.internal.ILiveTranscriptionMessageInfo.getMessageContent(msg),
                        us.zoom.internal.ILiveTranscriptionMessageInfo.getTimeStamp(msg),
                        us.zoom.internal.ILiveTranscriptionMessageInfo.getMessageType(msg)));
            }
        }
        return list;
    }

    @Override
    public boolean isAllowViewHistoryTranslationMessageEnabled() {
        return IZoomVideoSDKLiveTranscriptionHelper.isAllowViewHistoryTranslationMessageEnabled(helper());
    }

    @Override
    public List<ILiveTranscriptionLanguage> getAvailableTranslationLanguages() {
        return languages(IZoomVideoSDKLiveTranscriptionHelper.getAvailableTranslationLanguages(helper()));
    }

    @Override
    public ILiveTranscriptionLanguage getTranslationLanguage() {
        return language(IZoomVideoSDKLiveTranscriptionHelper.getTranslationLanguage(helper()));
    }

    @Override
    public int setTranslationLanguage(int translationLanguageID) {
        return IZoomVideoSDKLiveTranscriptionHelper.setTranslationLanguage(helper(), translationLanguageID);
    }
}
