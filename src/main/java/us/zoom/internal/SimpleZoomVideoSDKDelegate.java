/*
 * Gives a ZoomVideoSDKDelegate whose void callbacks all do nothing, so a listener can extend it
 * and override only the events it needs instead of writing every interface method. The class has
 * no fields, and no method reads or stores its arguments, so calls may arrive in any order and any
 * number of times with no effect. The one method with a result, enableCache, answers false.
 * Handlers passed in for password, consent, proxy, camera control and sub-session help requests
 * are dropped untouched, so answering them is left to an overriding subclass.
 */
package us.zoom.internal;

import java.util.List;

import us.zoom.sdk.IncomingLiveStreamStatus;
import us.zoom.sdk.RealTimeMediaStreamsFailReason;
import us.zoom.sdk.RealTimeMediaStreamsStatus;
import us.zoom.sdk.SubSessionKit;
import us.zoom.sdk.SubSessionUserHelpRequestHandler;
import us.zoom.sdk.UVCCameraStatus;
import us.zoom.sdk.ZoomVideoSDKAnnotationHelper;
import us.zoom.sdk.ZoomVideoSDKAudioHelper;
import us.zoom.sdk.ZoomVideoSDKAudioRawData;
import us.zoom.sdk.ZoomVideoSDKBroadcastControlStatus;
import us.zoom.sdk.ZoomVideoSDKCRCCallStatus;
import us.zoom.sdk.ZoomVideoSDKCameraControlRequestHandler;
import us.zoom.sdk.ZoomVideoSDKCameraControlRequestType;
import us.zoom.sdk.ZoomVideoSDKChatHelper;
import us.zoom.sdk.ZoomVideoSDKChatMessage;
import us.zoom.sdk.ZoomVideoSDKChatMessageDeleteType;
import us.zoom.sdk.ZoomVideoSDKChatPrivilegeType;
import us.zoom.sdk.ZoomVideoSDKDataType;
import us.zoom.sdk.ZoomVideoSDKDelegate;
import us.zoom.sdk.ZoomVideoSDKExportFormat;
import us.zoom.sdk.ZoomVideoSDKFileTransferStatus;
import us.zoom.sdk.ZoomVideoSDKLiveStreamHelper;
import us.zoom.sdk.ZoomVideoSDKLiveStreamStatus;
import us.zoom.sdk.ZoomVideoSDKLiveTranscriptionHelper;
import us.zoom.sdk.ZoomVideoSDKMultiCameraStreamStatus;
import us.zoom.sdk.ZoomVideoSDKNetworkStatus;
import us.zoom.sdk.ZoomVideoSDKPasswordHandler;
import us.zoom.sdk.ZoomVideoSDKPhoneFailedReason;
import us.zoom.sdk.ZoomVideoSDKPhoneStatus;
import us.zoom.sdk.ZoomVideoSDKProxySettingHandler;
import us.zoom.sdk.ZoomVideoSDKRawDataPipe;
import us.zoom.sdk.ZoomVideoSDKReceiveFile;
import us.zoom.sdk.ZoomVideoSDKRecordingConsentHandler;
import us.zoom.sdk.ZoomVideoSDKRecordingStatus;
import us.zoom.sdk.ZoomVideoSDKSSLCertificateInfo;
import us.zoom.sdk.ZoomVideoSDKSendFile;
import us.zoom.sdk.ZoomVideoSDKSessionLeaveReason;
import us.zoom.sdk.ZoomVideoSDKShareAction;
import us.zoom.sdk.ZoomVideoSDKShareHelper;
import us.zoom.sdk.ZoomVideoSDKShareSetting;
import us.zoom.sdk.ZoomVideoSDKShareStatus;
import us.zoom.sdk.ZoomVideoSDKStreamingJoinStatus;
import us.zoom.sdk.ZoomVideoSDKSubSessionManager;
import us.zoom.sdk.ZoomVideoSDKSubSessionParticipant;
import us.zoom.sdk.ZoomVideoSDKSubSessionStatus;
import us.zoom.sdk.ZoomVideoSDKTestMicStatus;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKUserHelpRequestResult;
import us.zoom.sdk.ZoomVideoSDKUserHelper;
import us.zoom.sdk.ZoomVideoSDKVideoCanvas;
import us.zoom.sdk.ZoomVideoSDKVideoHelper;
import us.zoom.sdk.ZoomVideoSDKVideoSubscribeFailReason;
import us.zoom.sdk.ZoomVideoSDKVideoView;
import us.zoom.sdk.ZoomVideoSDKWhiteboardHelper;

/**
 * Neither abstract nor final, so it can be registered as a do-nothing listener as it is, or
 * subclassed.
 */
public class SimpleZoomVideoSDKDelegate implements ZoomVideoSDKDelegate {
    public void onAnnotateShutDown(long renderView) {
    }

    public void annotateStartedUp(boolean isMyself, long renderView) {
    }

    public void onAnnotateAttendeeStartDraw() {
    }

    /**
     * Both the user and the approval flag are discarded; a subclass has to override this to act on
     * isApproved.
     */
    @Override
    public void onCameraControlRequestResult(ZoomVideoSDKUser zoomVideoSDKUser, boolean isApproved) {
    }

    /**
     * Status and failure reason arrive together and are both ignored here.
     */
    @Override
    public void onInviteByPhoneStatus(ZoomVideoSDKPhoneStatus zoomVideoSDKPhoneStatus, ZoomVideoSDKPhoneFailedReason zoomVideoSDKPhoneFailedReason) {
    }

    @Override // us.zoom.sdk.ZoomVideoSDKDelegate
    public void onStreamingJoinStatusChanged(ZoomVideoSDKStreamingJoinStatus zoomVideoSDKStreamingJoinStatus) {
    }

    /**
     * The only non-void method in the class, fixed at false; a subclass must override it to give
     * any other answer.
     */
    public boolean enableCache() {
        return false;
    }

    /**
     * The error code is dropped, so with this default an error delivered here leaves no trace.
     */
    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onVideoAlphaChannelStatusChanged(boolean isAlphaModeOn) {
    }

    public void onShareDataSizeChanged(int shareSourceId) {
    }

    /**
     * The list of SubSessionKit objects is not read, so a null or empty list causes no error here;
     * an override can query each kit, and a SubSessionKitImpl sends each query to the native
     * handle it wraps.
     */
    @Override
    public void onSubSessionStatusChanged(ZoomVideoSDKSubSessionStatus zoomVideoSDKSubSessionStatus, List<SubSessionKit> list) {
    }

    @Override
    public void onSubSessionUserHelpRequestResult(ZoomVideoSDKUserHelpRequestResult zoomVideoSDKUserHelpRequestResult) {
    }

    /**
     * An override can call getSubSessionUserList on the kit; with SubSessionKitImpl that returns a
     * new list, which is empty rather than null when the native side gives none.
     */
    @Override
    public void onSubSessionUsersUpdate(SubSessionKit subSessionKit) {
    }

    /**
     * The subscribe failure reason, user and view are all discarded, so a failed video
     * subscription is not surfaced by this default.
     */
    @Override
    public void onVideoCanvasSubscribeFail(ZoomVideoSDKVideoSubscribeFailReason zoomVideoSDKVideoSubscribeFailReason, ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKVideoView zoomVideoSDKVideoView) {
    }

    public void notifyWebWBStateChanged(int state, String id, long userId) {
    }

    @Override
    public void onHostAskUnmute() {
    }

    @Override
    public void onUserManagerChanged(ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    /**
     * The sub-session manager here and the participant object below are handed over and dropped;
     * an override has to keep a reference to use them later.
     */
    @Override
    public void onSubSessionManagerHandle(ZoomVideoSDKSubSessionManager zoomVideoSDKSubSessionManager) {
    }

    @Override
    public void onSubSessionParticipantHandle(ZoomVideoSDKSubSessionParticipant zoomVideoSDKSubSessionParticipant) {
    }

    /**
     * Neither the recording status nor the consent handler is used, so this default gives no
     * consent answer.
     */
    @Override
    public void onCloudRecordingStatus(ZoomVideoSDKRecordingStatus zoomVideoSDKRecordingStatus, ZoomVideoSDKRecordingConsentHandler zoomVideoSDKRecordingConsentHandler) {
    }

    @Override
    public void onLiveStreamStatusChanged(ZoomVideoSDKLiveStreamHelper zoomVideoSDKLiveStreamHelper, ZoomVideoSDKLiveStreamStatus zoomVideoSDKLiveStreamStatus) {
    }

    /**
     * This and the three following live transcription callbacks ignore the language and message
     * info objects they receive.
     */
    @Override
    public void onLiveTranscriptionMsgError(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage spokenLanguage, ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage transcriptLanguage) {
    }

    @Override
    public void onLiveTranscriptionMsgInfoReceived(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionMessageInfo iLiveTranscriptionMessageInfo) {
    }

    @Override
    public void onLiveTranscriptionStatus(ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionStatus zoomVideoSDKLiveTranscriptionStatus) {
    }

    @Override
    public void onOriginalLanguageMsgReceived(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionMessageInfo iLiveTranscriptionMessageInfo) {
    }

    @Override
    public void onSSLCertVerifiedFailNotification(ZoomVideoSDKSSLCertificateInfo zoomVideoSDKSSLCertificateInfo) {
    }

    @Override
    public void onSpokenLanguageChanged(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage iLiveTranscriptionLanguage) {
    }

    /**
     * The help request is left unanswered: if the handler is a
     * SubSessionUserHelpRequestHandlerImpl, neither ignore nor joinSubSessionByUserRequest runs,
     * so its native handle stays non-zero and its getters still return the names.
     */
    @Override
    public void onSubSessionUserHelpRequest(SubSessionUserHelpRequestHandler subSessionUserHelpRequestHandler) {
    }

    /**
     * The success flag and broadcast control status are both dropped; onStartBroadcastResponse and
     * onStopBroadcastResponse below likewise ignore their results.
     */
    @Override
    public void onGetBroadcastControlStatus(boolean bSuccess, ZoomVideoSDKBroadcastControlStatus zoomVideoSDKBroadcastControlStatus) {
    }

    /**
     * The password handler is dropped, so no password is supplied from this default;
     * onSessionPasswordWrong below does the same with its handler.
     */
    @Override
    public void onSessionNeedPassword(ZoomVideoSDKPasswordHandler zoomVideoSDKPasswordHandler) {
    }

    @Override
    public void onSessionPasswordWrong(ZoomVideoSDKPasswordHandler zoomVideoSDKPasswordHandler) {
    }

    /**
     * The bind, start, stop and unbind responses for incoming live streams each pass bSuccess and
     * a stream key ID, and all four ignore both.
     */
    @Override
    public void onBindIncomingLiveStreamResponse(boolean bSuccess, String streamKeyID) {
    }

    @Override
    public void onIncomingLiveStreamStatusResponse(boolean bSuccess, List<IncomingLiveStreamStatus> streamsStatusList) {
    }

    @Override
    public void onStartIncomingLiveStreamResponse(boolean bSuccess, String streamKeyID) {
    }

    @Override
    public void onStopIncomingLiveStreamResponse(boolean bSuccess, String streamKeyID) {
    }

    /**
     * The proxy setting handler is ignored, so no proxy answer is given from this default.
     */
    @Override
    public void onProxySettingNotification(ZoomVideoSDKProxySettingHandler zoomVideoSDKProxySettingHandler) {
    }

    @Override
    public void onSpotlightVideoChanged(ZoomVideoSDKVideoHelper zoomVideoSDKVideoHelper, List<ZoomVideoSDKUser> list) {
    }

    @Override
    public void onStartBroadcastResponse(boolean bSuccess, String channelID) {
    }

    @Override
    public void onStopBroadcastResponse(boolean bSuccess) {
    }

    @Override
    public void onUnbindIncomingLiveStreamResponse(boolean bSuccess, String streamKeyID) {
    }

    /**
     * One of two onUserShareStatusChanged overloads, this one taking a ZoomVideoSDKShareStatus;
     * the ZoomVideoSDKShareAction overload further down is also empty, so a subclass has to
     * override whichever one is invoked, or both.
     */
    @Override
    public void onUserShareStatusChanged(ZoomVideoSDKShareHelper zoomVideoSDKShareHelper, ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKShareStatus zoomVideoSDKShareStatus) {
    }

    @Override
    public void onCallCRCDeviceStatusChanged(ZoomVideoSDKCRCCallStatus zoomVideoSDKCRCCallStatus) {
    }

    @Override
    public void onCameraControlRequestReceived(ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKCameraControlRequestType zoomVideoSDKCameraControlRequestType, ZoomVideoSDKCameraControlRequestHandler zoomVideoSDKCameraControlRequestHandler) {
    }

    @Override
    public void onChatDeleteMessageNotify(ZoomVideoSDKChatHelper zoomVideoSDKChatHelper, String msgID, ZoomVideoSDKChatMessageDeleteType zoomVideoSDKChatMessageDeleteType) {
    }

    @Override
    public void onChatNewMessageNotify(ZoomVideoSDKChatHelper zoomVideoSDKChatHelper, ZoomVideoSDKChatMessage zoomVideoSDKChatMessage) {
    }

    @Override
    public void onChatPrivilegeChanged(ZoomVideoSDKChatHelper zoomVideoSDKChatHelper, ZoomVideoSDKChatPrivilegeType zoomVideoSDKChatPrivilegeType) {
    }

    /**
     * The two onMultiCameraStreamStatusChanged overloads differ only in their last argument, a
     * ZoomVideoSDKRawDataPipe here and a ZoomVideoSDKVideoCanvas in the next; both are empty.
     */
    @Override
    public void onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus zoomVideoSDKMultiCameraStreamStatus, ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKRawDataPipe zoomVideoSDKRawDataPipe) {
    }

    @Override
    public void onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus zoomVideoSDKMultiCameraStreamStatus, ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKVideoCanvas zoomVideoSDKVideoCanvas) {
    }

    @Override
    public void onRealTimeMediaStreamsFail(RealTimeMediaStreamsFailReason realTimeMediaStreamsFailReason) {
    }

    @Override
    public void onRealTimeMediaStreamsStatus(RealTimeMediaStreamsStatus realTimeMediaStreamsStatus) {
    }

    /**
     * A failure to start sharing for the given user is not reported anywhere by this default.
     */
    @Override
    public void onFailedToStartShare(ZoomVideoSDKShareHelper zoomVideoSDKShareHelper, ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    /**
     * Raw share audio is dropped without being read; onMixedAudioRawDataReceived and
     * onOneWayAudioRawDataReceived below treat their raw data the same way.
     */
    @Override
    public void onShareAudioRawDataReceived(ZoomVideoSDKAudioRawData zoomVideoSDKAudioRawData) {
    }

    /**
     * This overload takes user, view and share action, while the next takes a failure reason
     * first; both are empty.
     */
    @Override
    public void onShareCanvasSubscribeFail(ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKVideoView zoomVideoSDKVideoView, ZoomVideoSDKShareAction zoomVideoSDKShareAction) {
    }

    @Override
    public void onShareCanvasSubscribeFail(ZoomVideoSDKVideoSubscribeFailReason zoomVideoSDKVideoSubscribeFailReason, ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKVideoView zoomVideoSDKVideoView) {
    }

    @Override
    public void onShareContentChanged(ZoomVideoSDKShareHelper zoomVideoSDKShareHelper, ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKShareAction zoomVideoSDKShareAction) {
    }

    @Override
    public void onShareContentSizeChanged(ZoomVideoSDKShareHelper zoomVideoSDKShareHelper, ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKShareAction zoomVideoSDKShareAction) {
    }

    @Override
    public void onShareNetworkStatusChanged(ZoomVideoSDKNetworkStatus zoomVideoSDKNetworkStatus, boolean isSendingShare) {
    }

    @Override
    public void onShareSettingChanged(ZoomVideoSDKShareSetting zoomVideoSDKShareSetting) {
    }

    /**
     * The user lists for active audio, audio status, join, leave and video changes come with their
     * helpers and are never iterated, so a null list causes no error in any of them.
     */
    @Override
    public void onUserActiveAudioChanged(ZoomVideoSDKAudioHelper zoomVideoSDKAudioHelper, List<ZoomVideoSDKUser> list) {
    }

    @Override
    public void onUserAudioStatusChanged(ZoomVideoSDKAudioHelper zoomVideoSDKAudioHelper, List<ZoomVideoSDKUser> list) {
    }

    @Override
    public void onUserHostChanged(ZoomVideoSDKUserHelper zoomVideoSDKUserHelper, ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    @Override
    public void onUserJoin(ZoomVideoSDKUserHelper zoomVideoSDKUserHelper, List<ZoomVideoSDKUser> list) {
    }

    @Override
    public void onUserLeave(ZoomVideoSDKUserHelper zoomVideoSDKUserHelper, List<ZoomVideoSDKUser> list) {
    }

    @Override
    public void onUserNameChanged(ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    /**
     * Network status arrives per data type here, and overall or video only in
     * onUserOverallNetworkStatusChanged and onUserVideoNetworkStatusChanged; all three ignore it.
     */
    @Override
    public void onUserNetworkStatusChanged(ZoomVideoSDKDataType zoomVideoSDKDataType, ZoomVideoSDKNetworkStatus zoomVideoSDKNetworkStatus, ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    @Override
    public void onUserOverallNetworkStatusChanged(ZoomVideoSDKNetworkStatus zoomVideoSDKNetworkStatus, ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    /**
     * The ZoomVideoSDKShareAction overload of onUserShareStatusChanged, empty like the
     * ZoomVideoSDKShareStatus one above.
     */
    @Override
    public void onUserShareStatusChanged(ZoomVideoSDKShareHelper zoomVideoSDKShareHelper, ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKShareAction zoomVideoSDKShareAction) {
    }

    @Override
    public void onUserVideoNetworkStatusChanged(ZoomVideoSDKNetworkStatus zoomVideoSDKNetworkStatus, ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    @Override
    public void onUserVideoStatusChanged(ZoomVideoSDKVideoHelper zoomVideoSDKVideoHelper, List<ZoomVideoSDKUser> list) {
    }

    @Override
    public void onUserWhiteboardShareStatusChanged(ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKWhiteboardHelper zoomVideoSDKWhiteboardHelper) {
    }

    @Override
    public void onAnnotationHelperCleanUp(ZoomVideoSDKAnnotationHelper zoomVideoSDKAnnotationHelper) {
    }

    @Override
    public void onAnnotationPrivilegeChange(ZoomVideoSDKUser zoomVideoSDKUser, ZoomVideoSDKShareAction zoomVideoSDKShareAction) {
    }

    /**
     * The exported whiteboard bytes are neither read nor stored, so the export is lost unless an
     * override keeps it.
     */
    @Override
    public void onWhiteboardExported(ZoomVideoSDKExportFormat zoomVideoSDKExportFormat, byte[] data) {
    }

    @Override
    public void onAudioLevelChanged(int level, boolean bAudioSharing, ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    @Override
    public void onBroadcastMessageFromMainSession(String message, String userName) {
    }

    @Override
    public void onCalloutJoinSuccess(ZoomVideoSDKUser zoomVideoSDKUser, String phoneNumber) {
    }

    @Override
    public void onCommandChannelConnectResult(boolean isSuccess) {
    }

    /**
     * The sender and the command string are discarded.
     */
    @Override
    public void onCommandReceived(ZoomVideoSDKUser zoomVideoSDKUser, String strCmd) {
    }

    @Override
    public void onMicSpeakerVolumeChanged(int micVolume, int speakerVolume) {
    }

    @Override
    public void onMixedAudioRawDataReceived(ZoomVideoSDKAudioRawData zoomVideoSDKAudioRawData) {
    }

    @Override
    public void onMyAudioSourceTypeChanged(ZoomVideoSDKAudioHelper.ZoomVideoSDKAudioDevice zoomVideoSDKAudioDevice) {
    }

    @Override
    public void onOneWayAudioRawDataReceived(ZoomVideoSDKAudioRawData zoomVideoSDKAudioRawData, ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    /**
     * File transfer status for receiving here and for sending below is dropped, so a subclass that
     * tracks transfers has to override both.
     */
    @Override
    public void onReceiveFileStatus(ZoomVideoSDKReceiveFile zoomVideoSDKReceiveFile, ZoomVideoSDKFileTransferStatus zoomVideoSDKFileTransferStatus) {
    }

    @Override
    public void onSendFileStatus(ZoomVideoSDKSendFile zoomVideoSDKSendFile, ZoomVideoSDKFileTransferStatus zoomVideoSDKFileTransferStatus) {
    }

    @Override
    public void onSessionJoin() {
    }

    /**
     * onSessionLeave exists with and without a ZoomVideoSDKSessionLeaveReason; both are empty, so
     * an override that needs the reason must target the second one.
     */
    @Override
    public void onSessionLeave() {
    }

    @Override
    public void onSessionLeave(ZoomVideoSDKSessionLeaveReason zoomVideoSDKSessionLeaveReason) {
    }

    @Override
    public void onTestMicStatusChanged(ZoomVideoSDKTestMicStatus zoomVideoSDKTestMicStatus) {
    }

    @Override
    public void onUserRecordingConsent(ZoomVideoSDKUser zoomVideoSDKUser) {
    }

    @Override
    public void onUVCCameraStatusChange(String cameraId, UVCCameraStatus status) {
    }
}
