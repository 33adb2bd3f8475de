/*
 * Declares the callbacks an application implements to learn about session events: users joining,
 * leaving or changing media state, session join and leave, errors, raw audio, chat, commands,
 * recording, file transfer, live streaming, sub-sessions and more. Many callbacks pass the
 * relevant helper (user, audio, video, share or chat), so a handler can act on the event right
 * away. Some pass a handler object that the application uses to answer a request, such as a
 * password, recording consent or camera control. Several names are overloaded, so the parameter
 * types decide which version runs.
 */
package us.zoom.sdk;

import java.util.List;

/**
 * No method has a default body, so an implementing class must define every callback, the
 * deprecated ones included, even if most of them stay empty.
 */
public interface ZoomVideoSDKDelegate {
    // event callback
    //callback user join event
    void onUserJoin(ZoomVideoSDKUserHelper userHelper, List<ZoomVideoSDKUser> userList);

    //callback user leave event
    void onUserLeave(ZoomVideoSDKUserHelper userHelper, List<ZoomVideoSDKUser> userList);

    //callback user video status changed
    void onUserVideoStatusChanged(ZoomVideoSDKVideoHelper videoHelper, List<ZoomVideoSDKUser> userList);

    //callback user audio status changed
    void onUserAudioStatusChanged(ZoomVideoSDKAudioHelper audioHelper, List<ZoomVideoSDKUser> userList);

    //callback user share status changed
    void onUserShareStatusChanged(ZoomVideoSDKShareHelper shareHelper, ZoomVideoSDKUser user, ZoomVideoSDKShareStatus status);

    //callback the failed display user's video
    void onVideoCanvasSubscribeFail(ZoomVideoSDKVideoSubscribeFailReason fail_reason, ZoomVideoSDKUser pUser, ZoomVideoSDKVideoView view_in_use);

    //callback the failed display user's share content
    void onShareCanvasSubscribeFail(ZoomVideoSDKUser pUser, ZoomVideoSDKVideoView view_in_use, ZoomVideoSDKShareAction shareAction);

    //callback the failed display user's share content
    void onShareCanvasSubscribeFail(ZoomVideoSDKVideoSubscribeFailReason fail_reason, ZoomVideoSDKUser pUser, ZoomVideoSDKVideoView view_in_use);

    //callback user host changed
    void onUserHostChanged(ZoomVideoSDKUserHelper userHelper, ZoomVideoSDKUser pUser);

    //callback user manager changed
    void onUserManagerChanged(ZoomVideoSDKUser pUser);

    //callback user name changed
    void onUserNameChanged(ZoomVideoSDKUser pUser);

    //callback recording consent
    void onUserRecordingConsent(ZoomVideoSDKUser pUser);

    //callback when host asks self to unmute
    void onHostAskUnmute();

    /**
     * Passes the list of users whose audio is active, together with the audio helper for follow-up
     * calls.
     */
    void onUserActiveAudioChanged(ZoomVideoSDKAudioHelper audioHelper, List<ZoomVideoSDKUser> userList);

    void onSessionJoin();//callback this event when session join.

    /**
     * This form is deprecated but still abstract, so implementers must define it alongside the
     * overload that takes a reason.
     */
    @Deprecated
    void onSessionLeave();//callback this event when session leave.

    /**
     * The only leave callback that says why the session ended, through a
     * ZoomVideoSDKSessionLeaveReason.
     */
    void onSessionLeave(ZoomVideoSDKSessionLeaveReason reason);//callback this event when session leave.

    //callback error from session.
    void onError(int errorCode);

    /**
     * Gives one overall status per user, while onUserNetworkStatusChanged splits status by
     * ZoomVideoSDKDataType.
     */
    void onUserOverallNetworkStatusChanged(ZoomVideoSDKNetworkStatus status, ZoomVideoSDKUser pUser);

    //callback when share fails to start.
    void onFailedToStartShare(ZoomVideoSDKShareHelper shareHelper, ZoomVideoSDKUser pUser);

    //callback when session needs password.
    void onSessionNeedPassword(ZoomVideoSDKPasswordHandler handler);

    //callback passowrd wrong.
    void onSessionPasswordWrong(ZoomVideoSDKPasswordHandler handler);

    /**
     * Mixed audio for the whole session with no user attached; the one-way variant below names the
     * user the stream belongs to.
     */
    void onMixedAudioRawDataReceived(ZoomVideoSDKAudioRawData rawData);

    void onOneWayAudioRawDataReceived(ZoomVideoSDKAudioRawData rawData, ZoomVideoSDKUser pUser);

    /**
     * Share audio arrives here, apart from the two voice audio callbacks.
     */
    void onShareAudioRawDataReceived(ZoomVideoSDKAudioRawData rawData);

    /**
     * Gives the sender and the command string, the same pair of values that
     * ZoomVideoSDKCmdChannel.sendCommand takes on the sending side.
     */
    void onCommandReceived(ZoomVideoSDKUser sender, String strCmd);

    /**
     * Reports only a success flag for connecting the command channel.
     */
    void onCommandChannelConnectResult(boolean bSuccess);

    //callback share setting type changed.
    void onShareSettingChanged(ZoomVideoSDKShareSetting setting);

    /**
     * Also passes a consent handler, so the application can respond to the recording from inside
     * this callback.
     */
    void onCloudRecordingStatus(ZoomVideoSDKRecordingStatus status, ZoomVideoSDKRecordingConsentHandler handler);

    /**
     * Passes the message text together with its own ID.
     */
    void onBroadcastMessageFromMainSession(String message, String messageID);

    /**
     * This overload and the next differ only in their third parameter: a raw data pipe here, a
     * video canvas below.
     */
    void onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus status, ZoomVideoSDKUser pUser, ZoomVideoSDKRawDataPipe pipe);

    void onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus status, ZoomVideoSDKUser pUser, ZoomVideoSDKVideoCanvas canvas);

    void onMicSpeakerVolumeChanged(int micVolume, int speakerVolume);

    /**
     * Reports a level for one user, along with a flag marking it as an enhanced audio level.
     */
    void onAudioLevelChanged(int level, boolean isEnhancedAudioLevel, ZoomVideoSDKUser pUser);

    //callback when receive file status.
    void onReceiveFileStatus(ZoomVideoSDKReceiveFile receiveFile, ZoomVideoSDKFileTransferStatus receiveFileStatus);

    //callback when send file status.
    void onSendFileStatus(ZoomVideoSDKSendFile sendFile, ZoomVideoSDKFileTransferStatus sendFileStatus);

    //callback when user share status changed.
    void onUserShareStatusChanged(ZoomVideoSDKShareHelper shareHelper, ZoomVideoSDKUser user, ZoomVideoSDKShareAction shareAction);

    //callback SSL certificate verify fail notification.
    void onSSLCertVerifiedFailNotification(ZoomVideoSDKSSLCertificateInfo info);

    void onTestMicStatusChanged(ZoomVideoSDKTestMicStatus status);

    /**
     * Deprecated but still abstract; onUserNetworkStatusChanged takes a ZoomVideoSDKDataType whose
     * Video and Share values cover the media of this callback and the next.
     */
    @Deprecated
    void onUserVideoNetworkStatusChanged(ZoomVideoSDKNetworkStatus status, ZoomVideoSDKUser pUser);

    @Deprecated
    void onShareNetworkStatusChanged(ZoomVideoSDKNetworkStatus status, boolean isSendingShare);

    /**
     * The source type is nested inside ZoomVideoSDKAudioHelper.
     */
    void onMyAudioSourceTypeChanged(ZoomVideoSDKAudioHelper.ZoomVideoSDKAudioDevice type);

    /**
     * The transcription callbacks use types nested inside ZoomVideoSDKLiveTranscriptionHelper.
     */
    void onLiveTranscriptionStatus(ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionStatus status);

    void onOriginalLanguageMsgReceived(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionMessageInfo messageInfo);

    void onLiveTranscriptionMsgInfoReceived(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionMessageInfo messageInfo);

    /**
     * Passes the pair of spoken and transcript languages involved in the error, not an error code.
     */
    void onLiveTranscriptionMsgError(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage spokenLanguage, ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage transcriptLanguage);

    //callback when chat privilege change.
    void onChatPrivilegeChanged(ZoomVideoSDKChatHelper chatHelper,ZoomVideoSDKChatPrivilegeType currentPrivilege);

    //callback user chat message
    void onChatNewMessageNotify(ZoomVideoSDKChatHelper chatHelper,ZoomVideoSDKChatMessage messageItem);

    //callback when chat message delete
    void onChatDeleteMessageNotify(ZoomVideoSDKChatHelper chatHelper,String messageID,ZoomVideoSDKChatMessageDeleteType deleteBy);

    void onCallCRCDeviceStatusChanged(ZoomVideoSDKCRCCallStatus status);

    /**
     * Content changes and content size changes are separate callbacks with the same three
     * parameters.
     */
    void onShareContentChanged(ZoomVideoSDKShareHelper shareHelper,ZoomVideoSDKUser sharer, ZoomVideoSDKShareAction shareAction);

    /**
     * Passes a handler for answering the request; onCameraControlRequestResult reports whether a
     * request was approved.
     */
    void onCameraControlRequestReceived(ZoomVideoSDKUser requestUser, ZoomVideoSDKCameraControlRequestType requestType, ZoomVideoSDKCameraControlRequestHandler handler);

    void onCameraControlRequestResult(ZoomVideoSDKUser user, boolean isApproved);

    void onShareContentSizeChanged(ZoomVideoSDKShareHelper shareHelper, ZoomVideoSDKUser sharer, ZoomVideoSDKShareAction shareAction);

    void onAnnotationHelperCleanUp(ZoomVideoSDKAnnotationHelper helper);

    void onAnnotationPrivilegeChange(ZoomVideoSDKUser sharer, ZoomVideoSDKShareAction shareAction);

    void onUserWhiteboardShareStatusChanged(ZoomVideoSDKUser sharer, ZoomVideoSDKWhiteboardHelper whiteboardHelper);

    /**
     * The byte array holds the exported whiteboard content in the given format;
     * ZoomVideoSDKExportFormat offers only PDF.
     */
    void onWhiteboardExported(ZoomVideoSDKExportFormat format, byte[] wbExportContent);

    /**
     * The media kind is one of Unknown, Audio, Video or Share from ZoomVideoSDKDataType.
     */
    void onUserNetworkStatusChanged(ZoomVideoSDKDataType type, ZoomVideoSDKNetworkStatus status, ZoomVideoSDKUser pUser);

    /**
     * The start response also carries an error message string, while the stop response below
     * carries only a flag.
     */
    void onStartBroadcastResponse(boolean bSuccess, String errorMsg);

    void onStopBroadcastResponse(boolean bSuccess);

    void onGetBroadcastControlStatus(boolean canSelfControl, ZoomVideoSDKBroadcastControlStatus status);

    /**
     * Each incoming live stream response pairs a success flag with an extra info string, except
     * the status response, which carries a list of IncomingLiveStreamStatus.
     */
    void onStartIncomingLiveStreamResponse(boolean bSuccess, String strExtendInfo);

    void onStopIncomingLiveStreamResponse(boolean bSuccess, String strExtendInfo);

    void onIncomingLiveStreamStatusResponse(boolean bSuccess, List<IncomingLiveStreamStatus> list);

    void onBindIncomingLiveStreamResponse(boolean bSuccess, String strExtendInfo);

    void onUnbindIncomingLiveStreamResponse(boolean bSuccess, String strExtendInfo);

    /**
     * A status change arrives with the SubSessionKit entries it concerns; the manager and
     * participant objects come through the next two callbacks.
     */
    void onSubSessionStatusChanged(ZoomVideoSDKSubSessionStatus status, List<SubSessionKit> subSessionKitList);

    void onSubSessionManagerHandle(ZoomVideoSDKSubSessionManager subSessionManager);

    void onSubSessionParticipantHandle(ZoomVideoSDKSubSessionParticipant subSessionParticipant);

    /**
     * Passes the user who joined and the phone number used.
     */
    void onCalloutJoinSuccess(ZoomVideoSDKUser user, String phoneNumber);

    void onVideoAlphaChannelStatusChanged(boolean isUnfold);

    // Callback for spotlight video update.
    void onSpotlightVideoChanged(ZoomVideoSDKVideoHelper videoHelper, List<ZoomVideoSDKUser> spotlightedUserList);

    // callback for LiveStream Status Changed.
    void onLiveStreamStatusChanged(ZoomVideoSDKLiveStreamHelper helper, ZoomVideoSDKLiveStreamStatus status);

    ///callback real-time media streams status.
    void onRealTimeMediaStreamsStatus(RealTimeMediaStreamsStatus realTimeMediaStreamsStatus);

    ///callback invite by phone status.
    void onInviteByPhoneStatus(ZoomVideoSDKPhoneStatus status, ZoomVideoSDKPhoneFailedReason reason);

    /**
     * Identifies the camera by its USB ID string.
     */
    void onUVCCameraStatusChange(String usbId, UVCCameraStatus status);

    void onSubSessionUsersUpdate(SubSessionKit subSessionKit);

    /**
     * An incoming help request comes with a handler; the outcome of the local user's own request
     * arrives through onSubSessionUserHelpRequestResult.
     */
    void onSubSessionUserHelpRequest(SubSessionUserHelpRequestHandler handler);

    void onSubSessionUserHelpRequestResult(ZoomVideoSDKUserHelpRequestResult result);

    void onRealTimeMediaStreamsFail(RealTimeMediaStreamsFailReason realTimeMediaStreamsFailReason);

    void onStreamingJoinStatusChanged(ZoomVideoSDKStreamingJoinStatus status);

    /**
     * Passes a handler so the application can answer the proxy settings.
     */
    void onProxySettingNotification(ZoomVideoSDKProxySettingHandler handler);

    void onSpokenLanguageChanged(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage currentLanguage);
}
