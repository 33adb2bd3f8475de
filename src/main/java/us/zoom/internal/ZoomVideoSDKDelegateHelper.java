/*
 * Relays session callbacks from native code to every delegate the app has registered. The
 * anonymous delegate receives events through the two JNI wrapper objects that init creates, and
 * each override loops over sdkDelegates. Some loops are posted to the main looper and others run
 * directly on the thread that delivered the event. Session join and leave also set the voice
 * engine's in-meeting flag and start or destroy the USB monitor. The monitor's device listener
 * turns camera attach, cancel and detach into onUVCCameraStatusChange calls. init must run before
 * native events can arrive, and unInit unregisters the wrappers, releases them on the main thread
 * and drops all listeners.
 */
package us.zoom.internal;

import android.os.Handler;
import android.os.Looper;

import com.belrozo.nydus.UVCDevice;
import com.belrozo.uvc.USBMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.voiceengine.VoiceEngineCompat;

import us.zoom.core.helper.ZMLog;
import us.zoom.sdk.IncomingLiveStreamStatus;
import us.zoom.sdk.RealTimeMediaStreamsFailReason;
import us.zoom.sdk.RealTimeMediaStreamsStatus;
import us.zoom.sdk.SubSessionKit;
import us.zoom.sdk.SubSessionUserHelpRequestHandler;
import us.zoom.sdk.UVCCameraStatus;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKAnnotationHelper;
import us.zoom.sdk.ZoomVideoSDKAudioHelper;
import us.zoom.sdk.ZoomVideoSDKAudioRawData;
import us.zoom.sdk.ZoomVideoSDKBroadcastControlStatus;
import us.zoom.sdk.ZoomVideoSDKCRCCallStatus;
import us.zoom.sdk.ZoomVideoSDKCameraControlRequestHandler;
import us.zoom.sdk.ZoomVideoSDKCameraControlRequestType;
import us.zoom.sdk.ZoomVideoSDKCameraDevice;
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

public class ZoomVideoSDKDelegateHelper {
    /**
     * Log tag used by the USB device listener when a camera is attached, cancelled or detached.
     */
    private static final String TAG = "ZoomVideoSDKDelegateHelper";
    /**
     * Wraps the shared delegate for the internal-event channel; init registers its native handle
     * through setInternalEvent. It stays null before init and after unInit, so init can tell
     * whether a fresh wrapper is needed.
     */
    private IZoomInternalEventJNI internalEventJNI;
    /**
     * Bound to the main looper, so every posted runnable here runs on the main thread in the order
     * it was posted. Events dispatched directly on the calling thread skip this queue, so they can
     * reach listeners before a posted event that arrived earlier.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A copy-on-write list lets the native thread and the main thread iterate while addListener or
     * removeListener change it. Each loop works on a snapshot, so a listener removed in the middle
     * of a dispatch still receives that one event.
     */
    private List<ZoomVideoSDKDelegate> sdkDelegates = new CopyOnWriteArrayList<>();
    /**
     * Wraps the shared delegate for the main callback channel; init passes its native handle to
     * IZoomVideoSDK.addListener, and unInit clears it before releasing it.
     */
    private ZoomVideoSDKDelegateJNI sdkDelegateJNI;
    // Forwards native callbacks to the registered delegates, some of them on the main thread.
    private SimpleZoomVideoSDKDelegate delegate = new SimpleZoomVideoSDKDelegate() {
        // Sets the in-meeting flag right away on the calling thread, before any listener hears of
        // the join. Listener notification and USB monitor startup are both deferred to the main
        // thread.
        @Override
        public void onSessionJoin() {
            VoiceEngineCompat.setIsInMeeting(true);
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onSessionJoin();
                }
                // Runs after every listener has returned from onSessionJoin, on the main thread.
                // The monitor's own listener therefore cannot report a camera before the app has
                // heard of the join.
                startUSBMonitor();
            });
        }

        // Runs the inherited handling first, then clears the in-meeting flag. Nothing in this
        // override forwards the event to sdkDelegates.
        @Override
        public void onSessionLeave() {
            super.onSessionLeave();
            VoiceEngineCompat.setIsInMeeting(false);
        }

        @Override
        public void onSessionLeave(ZoomVideoSDKSessionLeaveReason reason) {
            // For each listener in turn, the variant with a reason is delivered first and the
            // variant without arguments second. The mapping cleanup and the USB monitor teardown
            // run only after the whole loop, still on the main thread.
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onSessionLeave(reason);
                    listener.onSessionLeave();
                }
                JNIMappingHelper.onSessionLeave();
                // Counterpart of the start call in startUSBMonitor; both use the same application
                // instance.
                USBMonitor.getInstance().destroy(SDKApplication.getInstance());
            });
        }

        @Override
        public void onError(int errorCode) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onError(errorCode);
                }
            });
        }

        @Override
        public void onUserJoin(ZoomVideoSDKUserHelper userHelper, List<ZoomVideoSDKUser> userList) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onUserJoin(userHelper, userList);
                }
            });
        }

        @Override
        public void onUserLeave(ZoomVideoSDKUserHelper userHelper, List<ZoomVideoSDKUser> userList) {
            // Runs on the calling thread with no main-thread hop, so listeners see the leave
            // before the native handles are collected below.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onUserLeave(userHelper, userList);
            }
            // A null userList yields an empty handle list, but JNIMappingHelper.onUserLeave is
            // still called. Every element must be a ZoomVideoSDKUserImpl, or the cast throws
            // ClassCastException partway through the collection.
            ArrayList<Long> handleList = new ArrayList<>();
            if (userList != null) {
                for (ZoomVideoSDKUser user : userList) {
                    handleList.add(((ZoomVideoSDKUserImpl) user).getNativeHandle());
                }
            }
            JNIMappingHelper.onUserLeave(handleList);
        }

        @Override
        public void onUserActiveAudioChanged(ZoomVideoSDKAudioHelper audioHelper, List<ZoomVideoSDKUser> list) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onUserActiveAudioChanged(audioHelper, list);
                }
            });
        }

        @Override
        public void onSessionNeedPassword(ZoomVideoSDKPasswordHandler hand) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onSessionNeedPassword(hand);
                }
            });
        }

        @Override
        public void onSessionPasswordWrong(ZoomVideoSDKPasswordHandler hand) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onSessionPasswordWrong(hand);
                }
            });
        }

        @Override
        public void onUserVideoStatusChanged(ZoomVideoSDKVideoHelper videoHelper, List<ZoomVideoSDKUser> userList) {
            // Runs on the thread that delivered the event; only the posted callbacks are moved to
            // the main thread.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onUserVideoStatusChanged(videoHelper, userList);
            }
        }

        @Override
        public void onUserNameChanged(ZoomVideoSDKUser user) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onUserNameChanged(user);
                }
            });
        }

        @Override
        public void onUserManagerChanged(ZoomVideoSDKUser user) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onUserManagerChanged(user);
                }
            });
        }

        @Override
        public void onSpotlightVideoChanged(ZoomVideoSDKVideoHelper videoHelper, List<ZoomVideoSDKUser> userList) {
            // Runs directly on the delivering thread, like the video status change above.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onSpotlightVideoChanged(videoHelper, userList);
            }
        }

        @Override
        public void onUserVideoNetworkStatusChanged(ZoomVideoSDKNetworkStatus status, ZoomVideoSDKUser user) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onUserVideoNetworkStatusChanged(status, user);
                }
            });
        }

        @Override
        public void onUserAudioStatusChanged(ZoomVideoSDKAudioHelper audioHelper, List<ZoomVideoSDKUser> userList) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onUserAudioStatusChanged(audioHelper, userList);
                }
            });
        }

        @Override
        public void onUserShareStatusChanged(ZoomVideoSDKShareHelper shareHelper, ZoomVideoSDKUser userInfo, ZoomVideoSDKShareAction shareAction) {
            // Two full passes are made. Every listener gets the action-based variant before any
            // listener gets the status-based variant derived from the same action.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onUserShareStatusChanged(shareHelper, userInfo, shareAction);
            }
            // The status comes from the action itself. For example, an action whose status is Stop
            // delivers ZoomVideoSDKShareStatus_Stop in the second pass and then triggers the
            // cleanup below.
            ZoomVideoSDKShareStatus status = shareAction.getShareStatus();
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onUserShareStatusChanged(shareHelper, userInfo, status);
            }
            // Runs only after both passes have finished, so listeners can read the action during
            // their callbacks. When the status is Stop, the action is destroyed as soon as the
            // last listener returns.
            if (shareAction.getShareStatus() == ZoomVideoSDKShareStatus.ZoomVideoSDKShareStatus_Stop) {
                ((ZoomVideoSDKShareActionImpl)shareAction).onDestroy();
            }
        }

        // The empty body drops calls that arrive in this status form. Listeners receive the status
        // form only through the action-based overload above.
        @Override
        public void onUserShareStatusChanged(ZoomVideoSDKShareHelper shareHelper, ZoomVideoSDKUser userInfo, ZoomVideoSDKShareStatus status) {
        }

        @Override
        public void onHostAskUnmute() {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onHostAskUnmute();
                }
            });
        }

        @Override
        public void onUserHostChanged(ZoomVideoSDKUserHelper userHelper, ZoomVideoSDKUser userInfo) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onUserHostChanged(userHelper, userInfo);
                }
            });
        }

        @Override
        public void onMixedAudioRawDataReceived(ZoomVideoSDKAudioRawData rawData) {
            // Raw audio is delivered synchronously on the thread that produced it. A slow listener
            // delays the listeners after it and the native thread itself.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onMixedAudioRawDataReceived(rawData);
            }
        }

        @Override
        public void onOneWayAudioRawDataReceived(ZoomVideoSDKAudioRawData rawData, ZoomVideoSDKUser pUser) {
            // Same synchronous delivery as the mixed stream, with the speaking user passed along.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onOneWayAudioRawDataReceived(rawData, pUser);
            }
        }

        @Override
        public void onShareAudioRawDataReceived(ZoomVideoSDKAudioRawData rawData) {
            // Same synchronous delivery for audio that is part of a share.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onShareAudioRawDataReceived(rawData);
            }
        }

        @Override
        public void onUserRecordingConsent(ZoomVideoSDKUser user) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onUserRecordingConsent(user);
                }
            });
        }

        @Override
        public void onCloudRecordingStatus(ZoomVideoSDKRecordingStatus status, ZoomVideoSDKRecordingConsentHandler hand) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onCloudRecordingStatus(status, hand);
                }
            });
        }

        @Override
        public void onCommandReceived(ZoomVideoSDKUser sender, String strCmd) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onCommandReceived(sender, strCmd);
                }
            });
        }

        @Override
        public void onCommandChannelConnectResult(boolean isSuccess) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onCommandChannelConnectResult(isSuccess);
                }
            });
        }

        @Override
        public void onVideoCanvasSubscribeFail(ZoomVideoSDKVideoSubscribeFailReason fail_reason, ZoomVideoSDKUser pUser, ZoomVideoSDKVideoView view) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onVideoCanvasSubscribeFail(fail_reason, pUser, view);
                }
            });
        }

        @Override
        public void onShareCanvasSubscribeFail(ZoomVideoSDKVideoSubscribeFailReason fail_reason, ZoomVideoSDKUser pUser, ZoomVideoSDKVideoView view) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onShareCanvasSubscribeFail(fail_reason, pUser, view);
                }
            });
        }

        // Overload keyed by share action instead of fail reason; both variants are posted to the
        // main thread.
        @Override
        public void onShareCanvasSubscribeFail(ZoomVideoSDKUser pUser, ZoomVideoSDKVideoView view, ZoomVideoSDKShareAction shareAction) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onShareCanvasSubscribeFail(pUser, view, shareAction);
                }
            });
        }

        @Override
        public void onVideoAlphaChannelStatusChanged(boolean isAlphaModeOn) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onVideoAlphaChannelStatusChanged(isAlphaModeOn);
                }
            });
        }

        @Override
        public void onMicSpeakerVolumeChanged(int micVolume, int speakerVolume) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onMicSpeakerVolumeChanged(micVolume, speakerVolume);
                }
            });
        }

        @Override
        public void onAudioLevelChanged(int level, boolean bAudioSharing, ZoomVideoSDKUser pUser) {
            // Delivered on the calling thread, unlike the mic and speaker volume change above,
            // which is posted.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onAudioLevelChanged(level, bAudioSharing, pUser);
            }
        }

        @Override
        public void onShareContentChanged(ZoomVideoSDKShareHelper shareHelper, ZoomVideoSDKUser userInfo, ZoomVideoSDKShareAction shareAction) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onShareContentChanged(shareHelper, userInfo, shareAction);
                }
            });
        }

        @Override
        public void onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus status, ZoomVideoSDKUser user, ZoomVideoSDKRawDataPipe pipe) {
            // Listeners are notified before the pipe is torn down, so they can still use it during
            // the Left callback.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onMultiCameraStreamStatusChanged(status, user, pipe);
            }
            // Cleanup happens only for Status_Left with a non-null pipe. The pipe must be a
            // ZoomVideoSDKRawDataPipeProxy, and its mapping is removed before the proxy is told it
            // was removed.
            if (status == ZoomVideoSDKMultiCameraStreamStatus.Status_Left && pipe != null) {
                ZoomVideoSDKRawDataPipeProxy pipeProxy = ((ZoomVideoSDKRawDataPipeProxy)pipe);
                JNIMappingHelper.removeRawDataPipe(pipeProxy.getPipe());
                pipeProxy.onRemovePipe();
            }
        }

        // The canvas form only forwards the event; unlike the pipe form, it does no cleanup on
        // Left.
        @Override
        public void onMultiCameraStreamStatusChanged(ZoomVideoSDKMultiCameraStreamStatus status, ZoomVideoSDKUser user, ZoomVideoSDKVideoCanvas pipe) {
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onMultiCameraStreamStatusChanged(status, user, pipe);
            }
        }

        @Override
        public void onUserOverallNetworkStatusChanged(ZoomVideoSDKNetworkStatus level, ZoomVideoSDKUser user) {
            // Network status for the overall connection and for each data type is delivered
            // synchronously, without the main-thread hop used for video network status.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onUserOverallNetworkStatusChanged(level, user);
            }
        }

        @Override
        public void onUserNetworkStatusChanged(ZoomVideoSDKDataType type, ZoomVideoSDKNetworkStatus level, ZoomVideoSDKUser user) {
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onUserNetworkStatusChanged(type, level, user);
            }
        }

        @Override
        public void onCameraControlRequestResult(ZoomVideoSDKUser user, boolean isApproved) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onCameraControlRequestResult(user, isApproved);
                }
            });
        }

        @Override
        public void onCameraControlRequestReceived(ZoomVideoSDKUser user, ZoomVideoSDKCameraControlRequestType requestType, ZoomVideoSDKCameraControlRequestHandler requestHandler) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onCameraControlRequestReceived(user, requestType, requestHandler);
                }
            });
        }

        @Override
        public void onMyAudioSourceTypeChanged(ZoomVideoSDKAudioHelper.ZoomVideoSDKAudioDevice device) {
            // Synchronous; the public onMyAudioSourceTypeChanged entry point below routes here as
            // well.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onMyAudioSourceTypeChanged(device);
            }
        }

        @Override
        public void onChatNewMessageNotify(ZoomVideoSDKChatHelper chatHelper, ZoomVideoSDKChatMessage messageItem) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onChatNewMessageNotify(chatHelper, messageItem);
                }
            });
        }

        @Override
        public void onChatDeleteMessageNotify(ZoomVideoSDKChatHelper chatHelper, String msgID, ZoomVideoSDKChatMessageDeleteType deleteBy) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onChatDeleteMessageNotify(chatHelper, msgID, deleteBy);
                }
            });
        }

        @Override
        public void onChatPrivilegeChanged(ZoomVideoSDKChatHelper chatHelper, ZoomVideoSDKChatPrivilegeType currentPrivilege) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onChatPrivilegeChanged(chatHelper, currentPrivilege);
                }
            });
        }

        @Override
        public void onShareContentSizeChanged(ZoomVideoSDKShareHelper shareHelper, ZoomVideoSDKUser user, ZoomVideoSDKShareAction shareAction) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onShareContentSizeChanged(shareHelper, user, shareAction);
                }
            });
        }

        @Override
        public void onShareSettingChanged(ZoomVideoSDKShareSetting setting) {
            // Share settings reach listeners on the delivering thread.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onShareSettingChanged(setting);
            }
        }

        @Override
        public void onLiveStreamStatusChanged(ZoomVideoSDKLiveStreamHelper liveStreamHelper, ZoomVideoSDKLiveStreamStatus status) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onLiveStreamStatusChanged(liveStreamHelper, status);
                }
            });
        }

        @Override
        public void onRealTimeMediaStreamsStatus(RealTimeMediaStreamsStatus status) {
            // Real-time media stream status and failure are both delivered synchronously.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onRealTimeMediaStreamsStatus(status);
            }
        }

        @Override
        public void onRealTimeMediaStreamsFail(RealTimeMediaStreamsFailReason failReason) {
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onRealTimeMediaStreamsFail(failReason);
            }
        }

        @Override
        public void onUserWhiteboardShareStatusChanged(ZoomVideoSDKUser user, ZoomVideoSDKWhiteboardHelper helper) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onUserWhiteboardShareStatusChanged(user, helper);
                }
            });
        }

        @Override
        public void onWhiteboardExported(ZoomVideoSDKExportFormat format, byte[] data) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onWhiteboardExported(format, data);
                }
            });
        }

        @Override
        public void notifyWebWBStateChanged(int newState, String webWbUrl, long currentUserID) {
            // Only listeners that extend SimpleZoomVideoSDKDelegate get this event; any other
            // ZoomVideoSDKDelegate is skipped, because the method is not part of that interface.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                if (listener instanceof SimpleZoomVideoSDKDelegate) {
                    ((SimpleZoomVideoSDKDelegate)listener).notifyWebWBStateChanged(newState, webWbUrl, currentUserID);
                }
            }
        }

        @Override
        public void onAnnotationPrivilegeChange(ZoomVideoSDKUser pUser, ZoomVideoSDKShareAction shareAction) {
            // An anonymous Runnable instead of a lambda; the posting and main-thread delivery are
            // the same as in the other posted callbacks.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                        listener.onAnnotationPrivilegeChange(pUser, shareAction);
                    }
                }
            });
        }

        @Override
        public void onAnnotateShutDown(long render) {
            // Same instanceof filter as the whiteboard state change, and delivered synchronously.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                if (listener instanceof SimpleZoomVideoSDKDelegate) {
                    ((SimpleZoomVideoSDKDelegate)listener).onAnnotateShutDown(render);
                }
            }
        }

        @Override
        public void annotateStartedUp(boolean app, long render) {
            // Only SimpleZoomVideoSDKDelegate listeners receive the start-up notice, on the
            // calling thread.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                if (listener instanceof SimpleZoomVideoSDKDelegate) {
                    ((SimpleZoomVideoSDKDelegate)listener).annotateStartedUp(app, render);
                }
            }
        }

        @Override
        public void onAnnotateAttendeeStartDraw(){
            // Filtered by the same instanceof check, with no main-thread hop.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                if (listener instanceof SimpleZoomVideoSDKDelegate) {
                    ((SimpleZoomVideoSDKDelegate)listener).onAnnotateAttendeeStartDraw();
                }
            }

        }

        @Override
        public void onAnnotationHelperCleanUp(ZoomVideoSDKAnnotationHelper helper) {
            // Synchronous; the public onAnnotationHelperCleanUp method of the outer class forwards
            // here.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onAnnotationHelperCleanUp(helper);
            }
        }

        @Override
        public void onBroadcastMessageFromMainSession(String content, String fromuse) {
            // Sub-session events from here to the help-request result are all delivered on the
            // calling thread.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onBroadcastMessageFromMainSession(content, fromuse);
            }
        }

        @Override
        public void onSubSessionStatusChanged(ZoomVideoSDKSubSessionStatus status, List<SubSessionKit> kitList) {
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onSubSessionStatusChanged(status, kitList);
            }
        }

        @Override
        public void onSubSessionUsersUpdate(SubSessionKit kit) {
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onSubSessionUsersUpdate(kit);
            }
        }

        // The parameter named handler hides the main-thread Handler field inside this method. Code
        // added here that needs to post must use ZoomVideoSDKDelegateHelper.this.handler.
        @Override
        public void onSubSessionUserHelpRequest(SubSessionUserHelpRequestHandler handler) {
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onSubSessionUserHelpRequest(handler);
            }
        }

        @Override
        public void onSubSessionUserHelpRequestResult(ZoomVideoSDKUserHelpRequestResult result) {
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onSubSessionUserHelpRequestResult(result);
            }
        }

        @Override
        public void onSpokenLanguageChanged(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage iActiveSpokenLanguage) {
            // Live transcription callbacks, from the spoken-language change through to the error,
            // are all posted to the main thread.
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onSpokenLanguageChanged(iActiveSpokenLanguage);
                }
            });
        }

        @Override
        public void onLiveTranscriptionStatus(ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionStatus iStatus) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onLiveTranscriptionStatus(iStatus);
                }
            });
        }

        @Override
        public void onLiveTranscriptionMsgInfoReceived(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionMessageInfo messageInfo) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onLiveTranscriptionMsgInfoReceived(messageInfo);
                }
            });
        }

        @Override
        public void onOriginalLanguageMsgReceived(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionMessageInfo messageInfo) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onOriginalLanguageMsgReceived(messageInfo);
                }
            });
        }

        @Override
        public void onLiveTranscriptionMsgError(ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage spokenLanguage, ZoomVideoSDKLiveTranscriptionHelper.ILiveTranscriptionLanguage transcriptionLanguage) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onLiveTranscriptionMsgError(spokenLanguage, transcriptionLanguage);
                }
            });
        }

        @Override
        public void onShareDataSizeChanged(int receiveDataSize) {
            // Posted and also filtered: only SimpleZoomVideoSDKDelegate listeners see the share
            // data size.
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    if (listener instanceof SimpleZoomVideoSDKDelegate) {
                        ((SimpleZoomVideoSDKDelegate)listener).onShareDataSizeChanged(receiveDataSize);
                    }
                }
            });
        }

        @Override
        public void onShareNetworkStatusChanged(ZoomVideoSDKNetworkStatus status, boolean isSent) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onShareNetworkStatusChanged(status, isSent);
                }
            });
        }

        @Override
        public void onGetBroadcastControlStatus(boolean isSuccess, ZoomVideoSDKBroadcastControlStatus broadcastControlStatus) {
            // Broadcast control responses reach listeners on the calling thread.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onGetBroadcastControlStatus(isSuccess, broadcastControlStatus);
            }
        }

        @Override
        public void onStartBroadcastResponse(boolean isSuccess, String strChannelName) {
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onStartBroadcastResponse(isSuccess, strChannelName);
            }
        }

        @Override
        public void onStopBroadcastResponse(boolean isSuccess) {
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onStopBroadcastResponse(isSuccess);
            }
        }

        @Override
        public void onStartIncomingLiveStreamResponse(boolean success, String streamURL) {
            // Incoming live stream responses for start, stop, bind, unbind and status are each
            // posted to the main thread.
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onStartIncomingLiveStreamResponse(success, streamURL);
                }
            });
        }

        @Override
        public void onStopIncomingLiveStreamResponse(boolean success, String streamURL) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onStopIncomingLiveStreamResponse(success, streamURL);
                }
            });
        }

        @Override
        public void onBindIncomingLiveStreamResponse(boolean success, String streamURL) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onBindIncomingLiveStreamResponse(success, streamURL);
                }
            });
        }

        @Override
        public void onUnbindIncomingLiveStreamResponse(boolean success, String streamURL) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onUnbindIncomingLiveStreamResponse(success, streamURL);
                }
            });
        }

        @Override
        public void onIncomingLiveStreamStatusResponse(boolean success, List<IncomingLiveStreamStatus> streamStatusList) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onIncomingLiveStreamStatusResponse(success, streamStatusList);
                }
            });
        }

        @Override
        public void onSubSessionParticipantHandle(ZoomVideoSDKSubSessionParticipant participant) {
            // Sub-session participant and manager handles are passed on synchronously.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onSubSessionParticipantHandle(participant);
            }
        }

        @Override
        public void onSubSessionManagerHandle(ZoomVideoSDKSubSessionManager manager) {
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onSubSessionManagerHandle(manager);
            }
        }

        @Override
        public void onProxySettingNotification(ZoomVideoSDKProxySettingHandler hand) {
            // Proxy and certificate notifications are posted, so listeners run on the main thread.
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onProxySettingNotification(hand);
                }
            });
        }

        @Override
        public void onSSLCertVerifiedFailNotification(ZoomVideoSDKSSLCertificateInfo info) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onSSLCertVerifiedFailNotification(info);
                }
            });
        }

        @Override
        public void onTestMicStatusChanged(ZoomVideoSDKTestMicStatus status) {
            // Mic test and device call status changes are posted to the main thread.
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onTestMicStatusChanged(status);
                }
            });
        }

        @Override
        public void onCallCRCDeviceStatusChanged(ZoomVideoSDKCRCCallStatus status) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onCallCRCDeviceStatusChanged(status);
                }
            });
        }

        @Override
        public void onStreamingJoinStatusChanged(ZoomVideoSDKStreamingJoinStatus status) {
            // Streaming join status is the only callback in this stretch delivered on the calling
            // thread.
            for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                listener.onStreamingJoinStatusChanged(status);
            }
        }

        @Override
        public void onInviteByPhoneStatus(ZoomVideoSDKPhoneStatus status, ZoomVideoSDKPhoneFailedReason reason) {
            // Phone invitation and file transfer status changes are all posted to the main thread.
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onInviteByPhoneStatus(status, reason);
                }
            });
        }

        @Override
        public void onSendFileStatus(ZoomVideoSDKSendFile file, ZoomVideoSDKFileTransferStatus status) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onSendFileStatus(file, status);
                }
            });
        }

        @Override
        public void onReceiveFileStatus(ZoomVideoSDKReceiveFile file, ZoomVideoSDKFileTransferStatus status) {
            handler.post(() -> {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onReceiveFileStatus(file, status);
                }
            });
        }
    };

    /**
     * Posts to the main thread, so USB monitor callbacks reach listeners there whatever thread
     * reported them. The listener receives the camera id first and the status second, the reverse
     * of this method's parameter order.
     */
    private void sinkUVCCameraStatusChanged(UVCCameraStatus status, String cameraId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (ZoomVideoSDKDelegate listener : sdkDelegates) {
                    listener.onUVCCameraStatusChange(cameraId, status);
                }
            }
        });
    }

    /**
     * Registered by startUSBMonitor; each handler ignores a null controller or null device info
     * before doing anything else.
     */
    private USBMonitor.DeviceListener mOnDeviceStatusListener = new USBMonitor.DeviceListener() {

        @Override
        public void onAttach(USBMonitor.UsbDeviceController controller) {
            if (controller == null) {
                return;
            }
            // Logs before the null check below, so a missing device info is still logged, as
            // "null", through string concatenation.
            ZMLog.i(TAG, "onConnect deviceInfo: " + controller.getInfo());
            USBMonitor.DeviceInfo deviceInfo = controller.getInfo();
            if (deviceInfo == null) {
                return;
            }
            // The device layer is told the camera is attached before the app's listeners are
            // scheduled, so it already knows the device by the time they run.
            UVCDevice.getInstance().notifyDeviceAttach(deviceInfo.uniqueId, true);
            sinkUVCCameraStatusChanged(UVCCameraStatus.ATTACHED, deviceInfo.uniqueId);
        }

        @Override
        public void onCancel(USBMonitor.UsbDeviceController controller) {
            if (controller == null) {
                return;
            }
            ZMLog.i(TAG, "onCancel deviceInfo: " + controller.getInfo());
            USBMonitor.DeviceInfo deviceInfo = controller.getInfo();
            if (deviceInfo == null) {
                return;
            }
            // A cancel only informs the listeners; unlike attach and detach, the device layer's
            // attach state is left unchanged.
            sinkUVCCameraStatusChanged(UVCCameraStatus.CANCELED, deviceInfo.uniqueId);
        }

        @Override
        public void onDetach(USBMonitor.UsbDeviceController controller) {
            if (controller == null) {
                return;
            }
            ZMLog.i(TAG, "onDetach deviceInfo: " + controller.getInfo());
            USBMonitor.DeviceInfo deviceInfo = controller.getInfo();
            if (deviceInfo == null) {
                return;
            }
            // If there is no video helper, the stop check is skipped, but the detach is still
            // reported below.
            ZoomVideoSDKVideoHelper zoomVideoSDKVideoHelper = ZoomVideoSDK.getInstance().getVideoHelper();
            if (zoomVideoSDKVideoHelper != null) {
                // The cast requires the helper to be a ZoomVideoSDKVideoHelperImpl, since
                // getSelectDevice is not on the public interface. A null selected device makes the
                // comparison below fail, so video is not stopped.
                ZoomVideoSDKCameraDevice device = ((ZoomVideoSDKVideoHelperImpl)zoomVideoSDKVideoHelper).getSelectDevice();
                String deviceId = device != null ? device.getDeviceId() : "";
                // Stop the video if the detached camera is the one in use
                if (deviceInfo.uniqueId != null && deviceInfo.uniqueId.equals(deviceId)) {
                    zoomVideoSDKVideoHelper.stopVideo();
                }
            }
            // Runs after any stopVideo call, so the active camera is stopped before the device
            // layer marks it detached.
            UVCDevice.getInstance().notifyDeviceAttach(deviceInfo.uniqueId, false);
            sinkUVCCameraStatusChanged(UVCCameraStatus.DETACHED, deviceInfo.uniqueId);
        }

    };

    /**
     * Removing before adding keeps the listener registered once, even when several session joins
     * each start the monitor.
     */
    private void startUSBMonitor() {
        USBMonitor.getInstance().removeListener(mOnDeviceStatusListener);
        USBMonitor.getInstance().addListener(mOnDeviceStatusListener);
        USBMonitor.getInstance().start(SDKApplication.getInstance());
    }

    /**
     * Null is ignored. Removing first prevents duplicates, so re-adding an existing listener moves
     * it to the end and changes the order of later dispatches.
     */
    public void addListener(ZoomVideoSDKDelegate listener) {
        if (listener == null) {
            return;
        }
        sdkDelegates.remove(listener);
        sdkDelegates.add(listener);
    }

    /**
     * Wrappers are created only when missing, so after unInit a new pair is built. Both wrappers
     * share the single delegate, so events from either channel take the same dispatch paths.
     */
    public void init() {
        if (sdkDelegateJNI == null) {
            sdkDelegateJNI = new ZoomVideoSDKDelegateJNI(delegate);
        }
        if (internalEventJNI == null) {
            internalEventJNI = new IZoomInternalEventJNI(delegate);
        }
        // The two native registrations run on every call, even when the wrappers already existed.
        IZoomVideoSDK.addListener(this.sdkDelegateJNI.getNativeHandle());
        IZoomVideoSDK.setInternalEvent(this.internalEventJNI.getNativeHandle());
    }

    /**
     * Routes into the delegate, so it takes the same synchronous path as a native cleanup event.
     */
    public void onAnnotationHelperCleanUp(ZoomVideoSDKAnnotationHelper helper) {
        if (delegate != null) {
            delegate.onAnnotationHelperCleanUp(helper);
        }
    }

    /**
     * Sends only the no-argument leave, synchronously on the caller's thread. It neither clears
     * the in-meeting flag nor tears down the USB monitor or the JNI mapping.
     */
    public void onClean() {
        for (ZoomVideoSDKDelegate listener : sdkDelegates) {
            listener.onSessionLeave();
        }
    }

    /**
     * Routes through the delegate, so listeners get the error on the main thread instead of on the
     * caller's thread.
     */
    public void onError(int errorCode) {
        if (delegate != null) {
            delegate.onError(errorCode);
        }
    }

    /**
     * Delivered synchronously through the delegate, on the caller's thread.
     */
    public void onMyAudioSourceTypeChanged(ZoomVideoSDKAudioHelper.ZoomVideoSDKAudioDevice device) {
        if (delegate != null) {
            delegate.onMyAudioSourceTypeChanged(device);
        }
    }

    /**
     * Null is ignored, and removing a listener that was never added leaves the list unchanged.
     */
    public void removeListener(ZoomVideoSDKDelegate listener) {
        if (listener == null) {
            return;
        }
        sdkDelegates.remove(listener);
    }

    /**
     * Each field is cleared at once, so a later init builds new wrappers. The old wrapper is
     * released on the main thread, after every runnable posted before this call.
     */
    public void unInit() {
        if (sdkDelegateJNI != null) {
            final ZoomVideoSDKDelegateJNI oldDelegateJNI = sdkDelegateJNI;
            sdkDelegateJNI = null;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    oldDelegateJNI.release();
                }
            });
        }
        if (internalEventJNI != null) {
            final IZoomInternalEventJNI oldInternalEventJNI = internalEventJNI;
            internalEventJNI = null;
            // The internal-event wrapper is handed off the same way: cleared now and released
            // later on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    oldInternalEventJNI.release();
                }
            });
        }
        // The list is cleared immediately. Posted callbacks still in the queue read the list only
        // when they run, so they find it empty unless listeners are added again first.
        sdkDelegates.clear();
    }
}
