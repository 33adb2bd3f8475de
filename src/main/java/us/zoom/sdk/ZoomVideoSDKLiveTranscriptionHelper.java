package us.zoom.sdk;

import java.util.List;

/**
 * 功能
 * 配置语言（演讲/翻译）
 * 开启/管理LTT
 * 查看字幕历史
 */
public interface ZoomVideoSDKLiveTranscriptionHelper {
    /**
     * LTT spoken language information.
     */
    public interface ILiveTranscriptionLanguage
    {
        /**
         * LTT language ID.
         */
        public int getLTTLanguageID();

        /**
         * LTT language name.
         */
        public String getLTTLanguageName();
    }

    /**
     * LTT Operation type.
     */
    public enum ZoomVideoSDKLiveTranscriptionOperationType {
        /** <LTT message Type. Reserved>*/
        ZoomVideoSDKLiveTranscription_OperationType_None,

        /** <LTT message Type. Reserved>*/
        ZoomVideoSDKLiveTranscription_OperationType_Add,

        /** <LTT message Type. Reserved>*/
        ZoomVideoSDKLiveTranscription_OperationType_Update,

        /** <LTT message Type. Reserved>*/
        ZoomVideoSDKLiveTranscription_OperationType_Delete,

        /** <LTT message Type. Reserved>*/
        ZoomVideoSDKLiveTranscription_OperationType_Complete,

        /** <LTT message Type. Reserved>*/
        ZoomVideoSDKLiveTranscription_OperationType_NotSupported;

        public static ZoomVideoSDKLiveTranscriptionOperationType[] allValues(){
            return new ZoomVideoSDKLiveTranscriptionOperationType[]{
                    ZoomVideoSDKLiveTranscription_OperationType_None,
                    ZoomVideoSDKLiveTranscription_OperationType_Add,
                    ZoomVideoSDKLiveTranscription_OperationType_Update,
                    ZoomVideoSDKLiveTranscription_OperationType_Delete,
                    ZoomVideoSDKLiveTranscription_OperationType_Complete,
                    ZoomVideoSDKLiveTranscription_OperationType_NotSupported
            };
        }
    }

    public interface ILiveTranscriptionMessageInfo {
        /**
         * The message unique ID of this transcript.
         */
        public String getMessageID();

        /**
         * The message content of this transcript.
         */
        public String getMessageContent();
        /**
         * The speaker ID of this transcript.
         */
        public String getSpeakerID();
        /**
         * The speaker name of this transcript.
         */
        public String getSpeakerName();

        /**
         * The timestamp of this transcript.
         */
        public long getTimeStamp() ;

        /**
         * The message type of this transcript.
         */
        public ZoomVideoSDKLiveTranscriptionOperationType getMessageType();

    }

    public enum ZoomVideoSDKLiveTranscriptionStatus {
        /** < LTT stopped.>*/
        ZoomVideoSDKLiveTranscription_Status_Stop,

        /** < LTT started. >*/
        ZoomVideoSDKLiveTranscription_Status_Start;

        public static ZoomVideoSDKLiveTranscriptionStatus[] allValues(){
            return new ZoomVideoSDKLiveTranscriptionStatus[]{
                    ZoomVideoSDKLiveTranscription_Status_Stop,
                    ZoomVideoSDKLiveTranscription_Status_Start
            };
        }
    }


    /**
     * @brief Checks whether the user can start or stop the Live Transcription.
     * @return true if it is possible to start or stop the Live Transcription.
     */
    public boolean canStartLiveTranscription();

    /**
     * @brief Gets Live Transcription status.
     * @return Current Live Transcription status.
     */
    public ZoomVideoSDKLiveTranscriptionStatus getLiveTranscriptionStatus();

    /**
     * @brief Starts the Live Transcription.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int startLiveTranscription();

    /*
     * @brief Stops the Live Transcription.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int stopLiveTranscription();

    /**
     * @brief Gets the available spoken languages.
     * @return The available spoken languages for Live Transcription,
     *         success return array, otherwise return empty array.
     */
    public List<ILiveTranscriptionLanguage> getAvailableSpokenLanguages();

    /**
     * @brief Gets the spoken language.
     * @return ILiveTranscriptionLanguage corresponding to the spoken language in Live Transcription,
     *         success return ILiveTranscriptionLanguage*, otherwise return nullptr.
     */
    public ILiveTranscriptionLanguage  getSpokenLanguage();

    /**
     * @brief Sets the spoken language.
     * @param spokenLanguageID Set the spoken language you expect.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int setSpokenLanguage(int spokenLanguageID);

    /**
     * @brief Checks whether it is possible to enable ReceiveSpokenLanguageContent feature.
     * @return true if it is possible to enable ReceiveSpokenLanguageContent feature. Otherwise, this function is false.
     */
    public boolean isReceiveSpokenLanguageContentEnabled();

    /**
     * @brief Enables Receive SpokenLanguage Content.
     * @param enable This function has two effects based on enable parameter.
     * If set to true, the user can receive the transcript of the selected spoken language.
     * If set to false, the user stops receiving the transcript in the selected spoken language.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int enableReceiveSpokenLanguageContent(boolean enable);

    /**
     * @brief Get History Translation Message List.
     * @return List<ILiveTranscriptionMessageInfo> corresponding to the List of History Translation Message,
     * success return List<ILiveTranscriptionMessageInfo>, otherwise return empty List.
     */
    public List<ILiveTranscriptionMessageInfo> getHistoryTranslationMessageList();

    /**
     * @brief Checks whether the user permission has been granted to view History Translation Messages.
     * @return (bool) true if the user permission has been granted to view History Translation Messages.
     */
    public boolean isAllowViewHistoryTranslationMessageEnabled();

    /**
     * @brief Gets the available translation languages.
     * @return The available translation languages for Live Transcription,
     *         success return array, otherwise return empty array.
     */
    public List<ILiveTranscriptionLanguage> getAvailableTranslationLanguages();

    /**
     * @brief Gets the translation language.
     * @return ILiveTranscriptionLanguage corresponding to the translation language in Live Transcription,
     *         success return ILiveTranscriptionLanguage*, otherwise return nullptr.
     */
    public ILiveTranscriptionLanguage  getTranslationLanguage();

    /**
     * @brief Sets the translation language.
     * @param translationLanguageID Set the translation language you expect.
     * @return If the function succeeds, the return value is SDKError_SUCCESS.
     *         Otherwise, this function fails, and the return value is one of ZoomVideoSDKError.
     */
    public int setTranslationLanguage(int translationLanguageID);
}
