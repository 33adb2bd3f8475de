/*
 * Holds one live transcription language as an ID and name pair, which its getters return
 * unchanged.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKLiveTranscriptionHelper;

public class LiveTranscriptionLanguageImpl implements ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage {
    private int languageID = 0;
    private String languageName;

    /**
     * The no-argument form leaves the ID at 0 and the name null.
     */
    public LiveTranscriptionLanguageImpl() {

    }

    public LiveTranscriptionLanguageImpl(int languageID, String languageName) {
        this.languageID = languageID;
        this.languageName = languageName;
    }
    @Override
    public int getLTTLanguageID() {
        return languageID;
    }

    @Override
    public String getLTTLanguageName() {
        return languageName;
    }
}
