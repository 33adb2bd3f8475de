/*
 * Turns native callbacks into calls on a ZoomVideoSDKDelegate. Each callback receives raw ints and
 * native handles, converts them into SDK objects through JNIMappingHelper, the various Impl
 * wrappers and the SDK helper getters, then forwards them only while a delegate is set. The
 * constructor creates a native peer through initImpl, and release tears it down and drops the
 * delegate, so callbacks after release become no-ops. Multi-camera stream state lives in static
 * maps keyed by native pipe handle and by user. Those maps are filled on Joined, emptied on Left
 * and cleared on a session leave with a reason. A Joined status can be deferred on the main
 * looper, with later statuses for that pipe queued and replayed behind it.
 */
package us.zoom.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.video.SDKVideoRender;
import us.zoom.internal.video.SDKVideoUnitMgr;
import us.zoom.internal.video.VideoSessionMgr;
import us.zoom.sdk.IncomingLiveStreamStatus;
import us.zoom.sdk.RealTimeMediaStreamsFailReason;
import us.zoom.sdk.RealTimeMediaStreamsStatus;
import us.zoom.sdk.SubSessionKit;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKAnnotationHelper;
import us.zoom.sdk.ZoomVideoSDKBroadcastControlStatus;
import us.zoom.sdk.ZoomVideoSDKCameraControlRequestType;
import us.zoom.sdk.ZoomVideoSDKChatMessage;
import us.zoom.sdk.ZoomVideoSDKDelegate;
import us.zoom.sdk.ZoomVideoSDKExportFormat;
import us.zoom.sdk.ZoomVideoSDKFileTransferStatus;
import us.zoom.sdk.ZoomVideoSDKMultiCameraStreamStatus;
import us.zoom.sdk.ZoomVideoSDKShareHelper;
import us.zoom.sdk.ZoomVideoSDKShareSetting;
import us.zoom.sdk.ZoomVideoSDKStreamingJoinStatus;
import us.zoom.sdk.ZoomVideoSDKSubSessionStatus;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKUserHelpRequestResult;
import us.zoom.sdk.ZoomVideoSDKVideoView;
import us.zoom.video_sdk.StringUtil;
import us.zoom.video_sdk.RotationHelper;

/**
 * Lifecycle: construct with a delegate, let the native side invoke the on* methods, and call
 * release once to free the native peer; the multi-stream maps are static, so they are shared by
 * every instance rather than owned by one.
 */
public class ZoomVideoSDKDelegateJNI {

    private static final String TAG = "ZoomVideoSDKDelegateJNI";

    /**
     * Native peer returned by initImpl; it is passed to unitImpl in release and set to zero
     * afterwards, so a zero value means the peer is gone.
     */
    private long nativeHandle;

    /**
     * Every forwarding method checks this for null before calling it, which is what makes
     * callbacks after release harmless.
     */
    private ZoomVideoSDKDelegate delegate;

    /**
     * Bound to the main looper, so the deferred Joined delivery in
     * onMultiCameraStreamStatusChanged runs on the main thread whatever thread raised the
     * callback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * Pipe proxy per native pipe handle: added when a pipe reports Joined, looked up for every
     * later status of that pipe, removed on Left, and cleared wholesale by onSessionLeave(int).
     */
    public static final Map<Long, ZoomVideoSDKMultiSteamPipeProxy> multiStreamPipes = new HashMap<>();

    /**
     * Canvas proxy per native pipe handle, kept in step with multiStreamPipes: same keys, added
     * and removed at the same points.
     */
    private static final Map<Long, VideoCanvasProxy> multiStreamCanvas = new HashMap<>();

    /**
     * Statuses received for a pipe while its Joined notification is still delayed;
     * they are replayed after the Joined notification.
     */
    private static final Map<Long, List<ZoomVideoSDKMultiCameraStreamStatus>> multiStreamStatusBeforeJoin = new HashMap<>();

    /**
     * Pipe proxies grouped by the user object resolved from the stream's user handle; each Joined
     * appends one proxy, each Left removes it, and the user key is dropped once its list is empty.
     */
    public static Map<ZoomVideoSDKUser, List<ZoomVideoSDKMultiSteamPipeProxy>> userMultiStreamPipes = new HashMap<>();
    /**
     * Canvas proxies grouped per user, maintained exactly like userMultiStreamPipes so the two
     * stay parallel.
     */
    public static Map<ZoomVideoSDKUser, List<VideoCanvasProxy>> userMultiStreamCanvas = new HashMap<>();

    /**
     * The native peer is created immediately; a null delegate is accepted, and then every callback
     * is silently dropped.
     */
    public ZoomVideoSDKDelegateJNI(ZoomVideoSDKDelegate delegate) {
        this.delegate = delegate;

        nativeHandle = initImpl();
    }

    /**
     * Returns zero after release.
     */
    public long getNativeHandle() {
        return nativeHandle;
    }

    private native long initImpl();

    private native void unitImpl(long handle);

    public void onSessionJoin() {
        if (delegate != null) {
            delegate.onSessionJoin();
        }
    }

    /**
     * Unlike the overload taking a reason, this only forwards and resets no annotation, file or
     * multi-stream state.
     */
    public void onSessionLeave() {
        if (delegate != null) {
            delegate.onSessionLeave();
        }
    }

    /**
     * Order matters here: the camera default is reset first, then each annotation helper is
     * reported to the delegate before the leave event, and the shared session state is cleared
     * last so the next session starts empty.
     */
    public void onSessionLeave(int reason) {
        VideoSessionMgr.getInstance().setDefaultFrontCamera();
        if (delegate != null) {
            // Each registered helper handle is removed from the mapping and handed to
            // onAnnotationHelperCleanUp, so listeners can release helpers before they learn the
            // session ended.
            for (Long helperHandle : JNIMappingHelper.annotationHelperMap.keySet()) {
                if (helperHandle != null) {
                    delegate.onAnnotationHelperCleanUp(JNIMappingHelper.removeAnnotationHelp(helperHandle));
                }
            }
            // Empties the helper map once every helper has been reported, so no stale helper
            // survives into the next session.
            JNIMappingHelper.clearAnnotationMap();
            delegate.onSessionLeave(JNIMappingHelper.mappingZoomVideoSDKSessionLeaveReason(reason));
        }
        // This cleanup runs whether or not a delegate is set, so file transfer and multi-stream
        // bookkeeping are reset even for a released bridge.
        ZoomVideoSDKSendFileImpl.onClean();
        ZoomVideoSDKReceiveFileImpl.onClean();
        multiStreamPipes.clear();
        multiStreamCanvas.clear();
        multiStreamStatusBeforeJoin.clear();
        userMultiStreamCanvas.clear();
        userMultiStreamPipes.clear();
    }

    /**
     * Only errorCode is forwarded; detailErrorCode is accepted but not passed on.
     */
    public void onError(int errorCode, int detailErrorCode) {
        if (delegate != null) {
            delegate.onError(errorCode);
        }
    }

    /**
     * Returns without calling the delegate when there is no delegate or no list; otherwise each
     * handle is resolved to a user, keeping the list's order.
     */
    public void onUserVideoStatusChanged(List<Long> userList) {
        if (delegate == null || userList == null) {
            return;
        }
        List<ZoomVideoSDKUser> users = new ArrayList<>();
        for (Long userInfo : userList)
        {
            users.add(JNIMappingHelper.getUserByHandle(userInfo));
        }
        delegate.onUserVideoStatusChanged(ZoomVideoSDK.getInstance().getVideoHelper(), users);
    }

    /**
     * The int network level is translated to the SDK enum before forwarding, together with the
     * resolved user.
     */
    public void onUserVideoNetworkStatusChanged(int status, long userInfo)
    {
        if (delegate != null)
        {
            delegate.onUserVideoNetworkStatusChanged(
                    JNIMappingHelper.mappingNetworkStatus(status),
                    JNIMappingHelper.getUserByHandle(userInfo));
        }
    }

    /**
     * Same pattern as onUserVideoStatusChanged, but paired with the audio helper.
     */
    public void onUserAudioStatusChanged(List<Long> userList) {
        if (delegate == null || userList == null) {
            return;
        }
        List<ZoomVideoSDKUser> users = new ArrayList<>();
        for (Long userInfo : userList)
        {
            users.add(JNIMappingHelper.getUserByHandle(userInfo));
        }
        delegate.onUserAudioStatusChanged(ZoomVideoSDK.getInstance().getAudioHelper(), users);
    }

    /**
     * A null list means no callback at all, unlike onUserLeave.
     */
    public void onUserJoin(List<Long> userList) {
        if (delegate == null || userList == null) {
            return;
        }
        List<ZoomVideoSDKUser> users = new ArrayList<>();
        for (Long userInfo : userList)
        {
            users.add(JNIMappingHelper.getUserByHandle(userInfo));
        }
        delegate.onUserJoin(ZoomVideoSDK.getInstance().getUserHelper(), users);
    }

    /**
     * A null handle list still produces a callback, with an empty user list, so listeners are told
     * about the leave either way.
     */
    public void onUserLeave(List<Long> userList) {
        List<ZoomVideoSDKUser> users = new ArrayList<>();
        if (userList != null) {
            for (Long userInfo : userList) {
                users.add(JNIMappingHelper.getUserByHandle(userInfo));
            }
        }
        if(delegate != null) {
            delegate.onUserLeave(ZoomVideoSDK.getInstance().getUserHelper(), users);
        }
    }

    public void onUserOverallNetworkStatusChanged(int level, long userInfo) {
        if (delegate != null)
        {
            delegate.onUserOverallNetworkStatusChanged(
                    JNIMappingHelper.mappingNetworkStatus(level),
                    JNIMappingHelper.getUserByHandle(userInfo));
        }
    }

    /**
     * The int type and level are mapped separately, into a data type and a network status, before
     * forwarding.
     */
    public void onUserNetworkStatusChanged(int type, int level, long userInfo) {
        if (delegate != null) {
            delegate.onUserNetworkStatusChanged(JNIMappingHelper.mappingDataType(type),
                    JNIMappingHelper.mappingNetworkStatus(level),
                    JNIMappingHelper.getUserByHandle(userInfo));
        }
    }

    /**
     * Like onUserLeave, a null list is forwarded as an empty list rather than skipped.
     */
    public void onSpotlightVideoChanged(List<Long> userList) {
        List<ZoomVideoSDKUser> users = new ArrayList<>();
        if (userList != null) {
            for (Long userInfo : userList) {
                users.add(JNIMappingHelper.getUserByHandle(userInfo));
            }
        }
        if (delegate != null) {
            delegate.onSpotlightVideoChanged(ZoomVideoSDK.getInstance().getVideoHelper(), users);
        }
    }

    /**
     * Wraps the native raw-data handle: buffer, length, sample rate and channel count are read
     * through AudioRawData at callback time, and the handle itself is kept in the wrapper.
     */
    public void onSharedAudioRawDataReceived(long rawData) {
        if (delegate != null) {
            ZoomVideoSDKAudioRawDataImpl audioRawData =
                    new ZoomVideoSDKAudioRawDataImpl(
                            AudioRawData.getBuffer(rawData),
                            AudioRawData.getBufferLen(rawData),
                            AudioRawData.getSampleRate(rawData),
                            AudioRawData.getChannelNum(rawData),
                            rawData);

            delegate.onShareAudioRawDataReceived(audioRawData);
        }
    }

    /**
     * Built the same way as the shared-audio wrapper, but forwarded as the mixed stream.
     */
    public void onMixedAudioRawDataReceived(long rawData) {
        if (delegate != null) {
            ZoomVideoSDKAudioRawDataImpl audioRawData =
                    new ZoomVideoSDKAudioRawDataImpl(
                            AudioRawData.getBuffer(rawData),
                            AudioRawData.getBufferLen(rawData),
                            AudioRawData.getSampleRate(rawData),
                            AudioRawData.getChannelNum(rawData),
                            rawData);

            delegate.onMixedAudioRawDataReceived(audioRawData);
        }
    }

    /**
     * Per-user audio: the wrapper is built like the mixed case, and nodeId is resolved to the user
     * who produced it.
     */
    public void onOneWayAudioRawDataReceived(long rawData, long nodeId) {
        if (delegate != null) {
            ZoomVideoSDKAudioRawDataImpl audioRawData =
                    new ZoomVideoSDKAudioRawDataImpl(
                            AudioRawData.getBuffer(rawData),
                            AudioRawData.getBufferLen(rawData),
                            AudioRawData.getSampleRate(rawData),
                            AudioRawData.getChannelNum(rawData),
                            rawData);

            delegate.onOneWayAudioRawDataReceived(audioRawData,
                    JNIMappingHelper.getUserByHandle(nodeId));
        }
    }

    /**
     * Acts only on the local user's own stream. It returns false when userInfo is not the local
     * user's handle or when the pipe maps to no device ID; otherwise it asks for a rotation action
     * derived from the display rotation and that device and applies it natively.
     */
    private boolean rotateMyMultiStream(long userInfo, long pipe) {
        if (IZoomVideoSDKSession.getMyself(IZoomVideoSDK.getSessionInfo()) != userInfo) {
            return false;
        }

        String deviceID = IZoomVideoSDKVideoHelper.getDeviceIDByMyPipe(IZoomVideoSDK.getVideoHelper(), pipe);
        if (TextUtils.isEmpty(deviceID)) {
            return false;
        }

        // The window manager is taken from the application instance so the current display
        // rotation can be read.
        WindowManager windowManager = (WindowManager) SDKApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);

        int action = RotationHelper.
                getRotationAction(windowManager.getDefaultDisplay().getRotation(), deviceID);
        ZMLog.e(TAG, StringUtil.appendInt("rotateMyVideo: action: ", action));
        return IZoomVideoSDKInternalHelper.rotateMultiStreamVideo(IZoomVideoSDK.getInternalHelper(), deviceID, action);
    }

    /**
     * Drives the multi-camera stream lifecycle for one pipe. It registers proxies on Joined,
     * reuses them for later statuses, and unregisters them on Left. Each status is delivered
     * twice, once with the pipe proxy and once with the canvas proxy.
     */
    public void onMultiCameraStreamStatusChanged(int status, long userInfo, long pipe) {
        if (delegate != null) {
            ZoomVideoSDKUserImpl userImpl = JNIMappingHelper.getUserByHandle(userInfo);

            // The user ID is read from the pipe handle itself, separately from the user object
            // resolved from userInfo; this ID drives the subscription check below.
            int userId = JNIMappingHelper.getPipeUserID(pipe);
            ZMLog.i(TAG, "onMultiCameraStreamStatusChanged userId: " + userId + ", userId: " + (userImpl == null ? "" : userImpl.getUserID()));

            ZoomVideoSDKMultiCameraStreamStatus eStatus = JNIMappingHelper.mappingMultiCameraStreamStatus(status);
            // Rotation is applied on Joined and on VideoOn, before listeners are notified, so the
            // local stream matches the display orientation when it first appears;
            // rotateMyMultiStream ignores streams of other users.
            if (eStatus == ZoomVideoSDKMultiCameraStreamStatus.Status_Joined
            || eStatus == ZoomVideoSDKMultiCameraStreamStatus.Status_VideoOn) {
                rotateMyMultiStream(userInfo, pipe);
            }

            ZoomVideoSDKMultiSteamPipeProxy multiSteamPipeProxy = null;
            VideoCanvasProxy canvasProxy = null;
            // Joined always creates fresh proxies and registers them under both the pipe and the
            // user. Any other status reuses what Joined registered, which is null for a pipe never
            // seen joining.
            if (eStatus == ZoomVideoSDKMultiCameraStreamStatus.Status_Joined) {

                multiSteamPipeProxy = new ZoomVideoSDKMultiSteamPipeProxy(userImpl, pipe);
                canvasProxy = new VideoCanvasProxy(false, userId, pipe);

                multiStreamPipes.put(pipe, multiSteamPipeProxy);
                multiStreamCanvas.put(pipe, canvasProxy);

                // Gets the user's list or creates it, so a user with two camera pipes ends up with
                // two proxies in one list.
                List<ZoomVideoSDKMultiSteamPipeProxy> syncPipes = userMultiStreamPipes.get(userImpl);
                if (syncPipes == null) {
                    syncPipes = new ArrayList<>();
                    userMultiStreamPipes.put(userImpl, syncPipes);
                }
                syncPipes.add(multiSteamPipeProxy);

                List<VideoCanvasProxy> syncCanvases = userMultiStreamCanvas.get(userImpl);
                if (syncCanvases == null) {
                    syncCanvases = new ArrayList<>();
                    userMultiStreamCanvas.put(userImpl, syncCanvases);
                }
                syncCanvases.add(canvasProxy);

            } else {
                multiSteamPipeProxy = multiStreamPipes.get(pipe);
                canvasProxy = multiStreamCanvas.get(pipe);
            }
            // Final copies are needed so the anonymous Runnable below can capture the proxies.
            final ZoomVideoSDKMultiSteamPipeProxy fmultiSteamPipeProxy = multiSteamPipeProxy;
            final VideoCanvasProxy fcanvasProxy = canvasProxy;
            if (eStatus == ZoomVideoSDKMultiCameraStreamStatus.Status_Joined) {
                // When querySubStatus reports false for this user ID, Joined is held back 200 ms.
                // An empty pending list is registered under the pipe first, so any status arriving
                // during the wait is queued by the else branch below instead of reaching the
                // delegate ahead of Joined.
                if (!VideoSessionMgr.getInstance().querySubStatus(userId)) {
                    final List<ZoomVideoSDKMultiCameraStreamStatus> pendingStatusList = new ArrayList<>();
                    multiStreamStatusBeforeJoin.put(pipe, pendingStatusList);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If release ran during the wait, the delegate is gone: the pending
                            // entry is dropped and nothing is delivered.
                            if (delegate == null) {
                                multiStreamStatusBeforeJoin.remove(pipe);
                                return;
                            }
                            delegate.onMultiCameraStreamStatusChanged(eStatus, userImpl, fmultiSteamPipeProxy);
                            delegate.onMultiCameraStreamStatusChanged(eStatus, userImpl, fcanvasProxy);
                            // Replays the queued statuses in arrival order. Example: Joined is
                            // deferred and VideoOn arrives 50 ms later. After 200 ms the delegate
                            // gets Joined with the pipe and the canvas, then VideoOn with the pipe
                            // and the canvas.
                            for (ZoomVideoSDKMultiCameraStreamStatus status : pendingStatusList) {
                                delegate.onMultiCameraStreamStatusChanged(status, userImpl, fmultiSteamPipeProxy);
                                delegate.onMultiCameraStreamStatusChanged(status, userImpl, fcanvasProxy);
                            }
                            // Removing the entry ends queuing, so statuses arriving after this
                            // point are delivered directly.
                            multiStreamStatusBeforeJoin.remove(pipe);
                        }
                    }, 200);
                } else {
                    // Subscription already active: Joined goes out at once, and any pending list
                    // still registered for this pipe by an earlier deferred Joined is discarded.
                    delegate.onMultiCameraStreamStatusChanged(eStatus, userImpl, fmultiSteamPipeProxy);
                    delegate.onMultiCameraStreamStatusChanged(eStatus, userImpl, fcanvasProxy);
                    multiStreamStatusBeforeJoin.remove(pipe);
                }
            } else {
                // A pending list exists only while a deferred Joined for this pipe is waiting; in
                // that window statuses are appended rather than delivered.
                if (multiStreamStatusBeforeJoin.get(pipe) != null) {
                    multiStreamStatusBeforeJoin.get(pipe).add(eStatus);
                } else {
                    delegate.onMultiCameraStreamStatusChanged(eStatus, userImpl, fmultiSteamPipeProxy);
                    delegate.onMultiCameraStreamStatusChanged(eStatus, userImpl, fcanvasProxy);
                }
            }

            // Cleanup runs after delivery or queuing. If Left is queued during a deferral,
            // removing the map entry here does not lose it, because the Runnable keeps its own
            // reference to the list and still replays Left with the proxies it captured.
            if (eStatus == ZoomVideoSDKMultiCameraStreamStatus.Status_Left) {
                multiStreamPipes.remove(pipe);
                multiStreamCanvas.remove(pipe);
                multiStreamStatusBeforeJoin.remove(pipe);

                List<ZoomVideoSDKMultiSteamPipeProxy> syncPipes = userMultiStreamPipes.get(userImpl);
                if (syncPipes != null) {
                    // Removes the exact proxy fetched at the top of this call; if the user's list
                    // then becomes empty, the user key is removed as well.
                    syncPipes.remove(multiSteamPipeProxy);
                    if (syncPipes.isEmpty()) {
                        userMultiStreamPipes.remove(userImpl);
                    }
                }

                List<VideoCanvasProxy> syncCanvases = userMultiStreamCanvas.get(userImpl);
                if (syncCanvases != null) {
                    syncCanvases.remove(canvasProxy);
                    if (syncCanvases.isEmpty()) {
                        userMultiStreamCanvas.remove(userImpl);
                    }
                }
            }
        }
    }

    /**
     * The delegate receives the user helper along with the user resolved from the handle.
     */
    public void onUserHostChanged(long userInfo) {
        if (delegate != null) {
            if(delegate != null) {
                delegate.onUserHostChanged(ZoomVideoSDK.getInstance().getUserHelper(),
                        JNIMappingHelper.getUserByHandle(userInfo));
            }
        }
    }

    public void onUserManagerChanged(long userInfo) {

        if (delegate != null) {
            if(delegate != null) {
                delegate.onUserManagerChanged(JNIMappingHelper.getUserByHandle(userInfo));
            }
        }
    }

    public void onUserNameChanged(long userInfo) {
        if (delegate != null) {
            if(delegate != null) {
                delegate.onUserNameChanged(JNIMappingHelper.getUserByHandle(userInfo));
            }
        }
    }

    public void onUserRecordingConsent(long userInfo) {
        if (delegate != null) {
            delegate.onUserRecordingConsent(JNIMappingHelper.getUserByHandle(userInfo));
        }
    }

    /**
     * Every field is read from the native message handle through ILiveTranscriptionMessageInfo at
     * callback time and copied into a new Java object.
     */
    public void onLiveTranscriptionMsgInfoReceived(long msgInfo) {
        if (delegate != null) {
            delegate.onLiveTranscriptionMsgInfoReceived(new LiveTranscriptionMessageInfoImpl(
                    ILiveTranscriptionMessageInfo.getMessageID(msgInfo),
                    ILiveTranscriptionMessageInfo.getSpeakerID(msgInfo),
                    ILiveTranscriptionMessageInfo.getSpeakerName(msgInfo),
                    ILiveTranscriptionMessageInfo.getMessageContent(msgInfo),
                    ILiveTranscriptionMessageInfo.getTimeStamp(msgInfo),
                    ILiveTranscriptionMessageInfo.getMessageType(msgInfo)
            ));
        }
    }

    /**
     * Builds the message object exactly like onLiveTranscriptionMsgInfoReceived but reports it as
     * the original-language message.
     */
    public void onOriginalLanguageMsgReceived(long msgInfo) {
        if (delegate != null) {
            delegate.onOriginalLanguageMsgReceived(new LiveTranscriptionMessageInfoImpl(
                    ILiveTranscriptionMessageInfo.getMessageID(msgInfo),
                    ILiveTranscriptionMessageInfo.getSpeakerID(msgInfo),
                    ILiveTranscriptionMessageInfo.getSpeakerName(msgInfo),
                    ILiveTranscriptionMessageInfo.getMessageContent(msgInfo),
                    ILiveTranscriptionMessageInfo.getTimeStamp(msgInfo),
                    ILiveTranscriptionMessageInfo.getMessageType(msgInfo)
            ));
        }
    }

    public void onLiveTranscriptionStatus(int status) {
        if (delegate != null) {
            delegate.onLiveTranscriptionStatus(JNIMappingHelper.mappingLiveTranscriptionStatus(status));
        }
    }

    /**
     * Two language handles are converted, the source language first and then the target, each into
     * an ID-and-name object.
     */
    public void onLiveTranscriptionMsgError(long sLanguage, long tLanguage) {
        if (delegate != null) {
            delegate.onLiveTranscriptionMsgError(new LiveTranscriptionLanguageImpl(
                    ILiveTranscriptionLanguage.getLTTLanguageID(sLanguage),
                    ILiveTranscriptionLanguage.getLTTLanguageName(sLanguage)
            ), new LiveTranscriptionLanguageImpl(
                    ILiveTranscriptionLanguage.getLTTLanguageID(tLanguage),
                    ILiveTranscriptionLanguage.getLTTLanguageName(tLanguage)
            ));
        }
    }

    /**
     * The single language handle is converted into an ID-and-name object the same way as in
     * onLiveTranscriptionMsgError.
     */
    public void onSpokenLanguageChanged(long lang) {
        if (delegate != null) {
            delegate.onSpokenLanguageChanged(new LiveTranscriptionLanguageImpl(
                    ILiveTranscriptionLanguage.getLTTLanguageID(lang),
                    ILiveTranscriptionLanguage.getLTTLanguageName(lang)
            ));

        }
    }

    public void onLiveTranscriptionMsgReceived(String msgInfo, long user, int messageType) {
        // Not forwarded to the delegate.
    }

    /**
     * Both the sender and receiver handles are resolved to user objects, and the remaining fields
     * are copied from the native chat message handle into a new ZoomVideoSDKChatMessage.
     */
    public void onChatNewMessageNotify(long chatMessage) {
        if (delegate != null) {
            if(delegate != null) {
                ZoomVideoSDKChatMessage message = new ZoomVideoSDKChatMessage(
                        IZoomVideoSDKChatMessage.getMessageID(chatMessage),
                        JNIMappingHelper.getUserByHandle(IZoomVideoSDKChatMessage.getSendUser(chatMessage)),
                        JNIMappingHelper.getUserByHandle(IZoomVideoSDKChatMessage.getReceiveUser(chatMessage)),
                        IZoomVideoSDKChatMessage.getContent(chatMessage),
                        IZoomVideoSDKChatMessage.getTimeStamp(chatMessage),
                        IZoomVideoSDKChatMessage.isChatToAll(chatMessage),
                        IZoomVideoSDKChatMessage.isSelfSend(chatMessage)
                );

                delegate.onChatNewMessageNotify(ZoomVideoSDK.getInstance().getChatHelper(),
                        message);
            }
        }
    }

    /**
     * The int deleteBy is mapped to the SDK delete-type enum; the message ID string is passed
     * through unchanged.
     */
    public void onChatDeleteMessageNotify(String messageID, int deleteBy) {
        if (delegate != null) {
            if(delegate != null) {
                delegate.onChatDeleteMessageNotify(ZoomVideoSDK.getInstance().getChatHelper(), messageID,
                        JNIMappingHelper.mappingChatMessageDeleteType(deleteBy));
            }
        }
    }

    /**
     * The share action proxy is built from the action handle together with the already resolved
     * sharing user.
     */
    public void onShareContentChanged(long remoteShare, long action) {
        if (delegate != null) {
            ZoomVideoSDKUserImpl user = JNIMappingHelper.getUserByHandle(remoteShare);
            delegate.onShareContentChanged(ZoomVideoSDK.getInstance().getShareHelper(), user,
                    ZoomVideoSDKShareActionProxy.getShareAction(action, user));
        }
    }

    public void onAnnotationPrivilegeChange(long shareOwner, boolean enable) {
        // Not forwarded to the delegate.
        return;
    }

    /**
     * This overload takes an action handle and forwards a share action proxy, unlike the boolean
     * overload, which forwards nothing.
     */
    public void onAnnotationPrivilegeChange(long shareOwner, long action) {
        if (delegate != null) {
            ZoomVideoSDKUserImpl user = JNIMappingHelper.getUserByHandle(shareOwner);
            delegate.onAnnotationPrivilegeChange(user, ZoomVideoSDKShareActionProxy.getShareAction(action, user));
        }
    }

    /**
     * The helper is forwarded only when removeAnnotationHelp returns one, so the listener is never
     * handed a null helper.
     */
    public void onAnnotationHelperCleanUp(long annoHelper) {
        if (delegate != null) {
            ZoomVideoSDKAnnotationHelper helper = JNIMappingHelper.removeAnnotationHelp(annoHelper);
            if (helper != null) {
                delegate.onAnnotationHelperCleanUp(helper);
            }
        }
    }

    /**
     * The handle is logged before mapping, even when no delegate is set.
     */
    public void onSubSessionManagerHandle(long manager) {
        ZMLog.i(TAG, "onSubSessionManagerHandle pManager: " + manager);
        if (delegate != null) {
            delegate.onSubSessionManagerHandle(JNIMappingHelper.getSubSessionManager(manager));
        }
    }

    public void onSubSessionParticipantHandle(long participantHandle) {
        ZMLog.i(TAG, "onSubSessionParticipantHandle pParticipant: " + participantHandle);
        if (delegate != null) {
            delegate.onSubSessionParticipantHandle(JNIMappingHelper.getSubSessionParticipant(participantHandle));
        }
    }

    public void onBroadcastMessageFromMainSession(String message, String senderName) {
        if (delegate != null) {
            delegate.onBroadcastMessageFromMainSession(message, senderName);
        }
    }

    public void onShareSettingChanged(int setting) {
        ZMLog.i(TAG, StringUtil.appendInt("onShareSettingChanged setting: ", setting));
        if (delegate != null) {
            ZoomVideoSDKShareSetting sdkShareSetting = JNIMappingHelper.mappingSDKShareSetting(setting);
            delegate.onShareSettingChanged(sdkShareSetting);
        }
    }

    /**
     * The sub-session kit mapping is adjusted before the delegate check, so it stays current even
     * without a listener. A null handle list is forwarded as an empty list.
     */
    public void onSubSessionStatusChanged(int status, List<Long> manager) {
        ZMLog.i(TAG, "onSubSessionStatusChanged status: " + status +", pSubSessionKit size: " + (manager == null ? 0 : manager.size()));
        JNIMappingHelper.adjustSubSessionKitMap(manager);
        if (delegate != null) {
            ZoomVideoSDKSubSessionStatus eStatus = JNIMappingHelper.mappingSubSessionStatus(status);
            List<SubSessionKit> pSubSessionKits = new ArrayList<>();
            if (manager != null) {
                for (Long pSubSessionKit : manager) {
                    pSubSessionKits.add(JNIMappingHelper.getSubSessionKit(pSubSessionKit));
                }
            }
            delegate.onSubSessionStatusChanged(eStatus, pSubSessionKits);
        }
    }

    public void onSubSessionUsersUpdate(long subSessionKit) {
        if (delegate != null) {
            delegate.onSubSessionUsersUpdate(JNIMappingHelper.getSubSessionKit(subSessionKit));
        }
    }

    /**
     * A new handler wrapper is created around the native handle on every callback.
     */
    public void onSubSessionUserHelpRequest(long helpRequest) {
        ZMLog.i(TAG, "onSubSessionUserHelpRequest pHandler: " + helpRequest);
        if (delegate != null) {
            delegate.onSubSessionUserHelpRequest(new SubSessionUserHelpRequestHandlerImpl(helpRequest));
        }
    }

    public void onSubSessionUserHelpRequestResult(int result) {
        ZMLog.i(TAG, StringUtil.appendInt("onSubSessionUserHelpRequestResult result: ", result));
        if (delegate != null) {
            ZoomVideoSDKUserHelpRequestResult sdkResult = JNIMappingHelper.mappingHelpRequestResult(result);
            delegate.onSubSessionUserHelpRequestResult(sdkResult);
        }
    }

    public void onMicSpeakerVolumeChanged(int micVolume, int speakerVolume) {
        if (delegate != null) {
            delegate.onMicSpeakerVolumeChanged(micVolume, speakerVolume);
        }
    }

    /**
     * The int status is mapped to the SDK enum and forwarded with the live stream helper.
     */
    public void onLiveStreamStatusChanged(int status) {
        if (delegate != null) {
            delegate.onLiveStreamStatusChanged(ZoomVideoSDK.getInstance().getLiveStreamHelper()
                    , JNIMappingHelper.mappingLiveStreamStatus(status));
        }
    }

    public void onShareDataSizeChanged(int share_source_id) {
        // Not forwarded to the delegate.
    }

    /**
     * The network level goes through the same mapping as user network status, while the sending
     * flag is passed unchanged.
     */
    public void onShareNetworkStatusChanged(int shareNetworkStatus, boolean isSendingShare) {
        if (delegate != null) {
            delegate.onShareNetworkStatusChanged(
                    JNIMappingHelper.mappingNetworkStatus(shareNetworkStatus),
                    isSendingShare);

        }
    }

    public void onStartIncomingLiveStreamResponse(boolean success, String strPSKey) {
        if (delegate != null) {
            delegate.onStartIncomingLiveStreamResponse(success, strPSKey);
        }
    }

    public void onStopIncomingLiveStreamResponse(boolean success, String strPSKey) {
        if (delegate != null) {
            delegate.onStopIncomingLiveStreamResponse(success, strPSKey);
        }
    }

    /**
     * The pShareHelper handle is not used; the SDK's share helper instance is passed instead, with
     * the user and share action built as in onShareContentChanged.
     */
    public void onShareContentSizeChanged(long pShareHelper, long userInfo, long action) {
        if (delegate != null) {
            ZoomVideoSDKUserImpl user = JNIMappingHelper.getUserByHandle(userInfo);
            delegate.onShareContentSizeChanged(ZoomVideoSDK.getInstance().getShareHelper(), user,
                    ZoomVideoSDKShareActionProxy.getShareAction(action, user));
        }
    }

    /**
     * The delegate receives the SDK share helper and the user resolved from the handle.
     */
    public void onFailedToStartShare(long user) {
        if (delegate != null) {
            ZoomVideoSDKUserImpl userImpl = JNIMappingHelper.getUserByHandle(user);
            delegate.onFailedToStartShare(ZoomVideoSDK.getInstance().getShareHelper(), userImpl);
        }
    }

    /**
     * This overload carries an int status mapped to the share status enum; the overload taking a
     * long action forwards a share action proxy instead.
     */
    public void onUserShareStatusChanged(long userInfo, int status) {
        if (delegate != null) {
            delegate.onUserShareStatusChanged(ZoomVideoSDK.getInstance().getShareHelper(),
                    JNIMappingHelper.getUserByHandle(userInfo),
                    JNIMappingHelper.mappingShareStatus(status));
        }
    }

    /**
     * The render is looked up by canvas handle before the delegate check; when no render is
     * registered for that canvas, the view passed on is null.
     */
    public void onShareCanvasSubscribeFail(long user, long canvas, long shareContent) {
        ZoomVideoSDKVideoView videoView = null;
        SDKVideoRender render = SDKVideoUnitMgr.getInstance().getVideoRenderByHandle(canvas);
        if (render != null) {
            videoView = render.getSDKVideoView();
        }

        ZoomVideoSDKUserImpl userImpl = JNIMappingHelper.getUserByHandle(user);
        if (delegate == null) {
            return;
        }
        delegate.onShareCanvasSubscribeFail(userImpl,
                videoView,
                ZoomVideoSDKShareActionProxy.getShareAction(shareContent, userImpl));
    }

    /**
     * This overload carries an action handle, so it forwards a share action proxy built with the
     * resolved user.
     */
    public void onUserShareStatusChanged(long userInfo, long action) {
        if (delegate != null) {
            ZoomVideoSDKUserImpl user = JNIMappingHelper.getUserByHandle(userInfo);
            delegate.onUserShareStatusChanged(ZoomVideoSDK.getInstance().getShareHelper(), user,
                    ZoomVideoSDKShareActionProxy.getShareAction(action, user));
        }
    }

    /**
     * Like onUserJoin, nothing is sent when the list is null.
     */
    public void onUserActiveAudioChanged(List<Long> userList) {
        if (delegate == null || userList == null) {
            return;
        }
        List<ZoomVideoSDKUser> users = new ArrayList<>();
        for (Long userInfo : userList) {
            users.add(JNIMappingHelper.getUserByHandle(userInfo));
        }
        delegate.onUserActiveAudioChanged(ZoomVideoSDK.getInstance().getAudioHelper(), users);
    }

    /**
     * Each callback wraps the native handler handle in a new ZoomVideoSDKPasswordHandlerImpl.
     */
    public void onSessionNeedPassword(long handler) {
        if (delegate != null) {
            delegate.onSessionNeedPassword(new ZoomVideoSDKPasswordHandlerImpl(handler));
        }
    }

    public void onSessionPasswordWrong(long handler) {
        if (delegate != null) {
            delegate.onSessionPasswordWrong(new ZoomVideoSDKPasswordHandlerImpl(handler));
        }
    }

    public void onHostAskUnmute() {
        if (delegate != null) {
            delegate.onHostAskUnmute();
        }
    }

    public void onChatPrivilegeChanged(int privilege) {
        if (delegate != null) {
            if(delegate != null) {
                delegate.onChatPrivilegeChanged(ZoomVideoSDK.getInstance().getChatHelper(),
                        JNIMappingHelper.mappingChatPrivilegeType(privilege));
            }
        }
    }

    public void onVideoAlphaChannelStatusChanged(boolean isAlphaModeOn) {
        if (delegate != null) {
            delegate.onVideoAlphaChannelStatusChanged(isAlphaModeOn);
        }
    }

    /**
     * The level is forwarded only when the handle resolves to a non-null user.
     */
    public void onAudioLevelChanged(int level, boolean bAudioSharing, long userInfo) {
        if (delegate != null) {
            ZoomVideoSDKUserImpl userImpl = JNIMappingHelper.getUserByHandle(userInfo);
            if (userImpl != null)
                delegate.onAudioLevelChanged(level, bAudioSharing, userImpl);
        }
    }

    public void onCommandChannelConnectResult(boolean isSuccess) {
        if (delegate != null) {
            delegate.onCommandChannelConnectResult(isSuccess);
        }
    }

    public void onCommandReceived(long senderUser, String strCmd) {
        if (delegate != null) {
            delegate.onCommandReceived(JNIMappingHelper.getUserByHandle(senderUser), strCmd);
        }
    }

    /**
     * The host, port and description are read from the native handle up front, and the handle is
     * kept in the wrapper.
     */
    public void onProxySettingNotification(long handle) {
        if (delegate != null) {
            delegate.onProxySettingNotification(new ZoomVideoSDKProxySettingHandlerImpl(
                    IZoomVideoSDKProxySettingHandler.getProxyHost(handle),
                    IZoomVideoSDKProxySettingHandler.getProxyPort(handle),
                    IZoomVideoSDKProxySettingHandler.getProxyDescription(handle),
                    handle
            ));
        }
    }

    /**
     * Only the four certificate fields are copied into the handler; the info handle itself is not
     * passed in.
     */
    public void onSSLCertVerifiedFailNotification(long info) {
        if (delegate != null) {
            delegate.onSSLCertVerifiedFailNotification(new ZoomVideoSDKSSLCertVerificationHandlerImpl(
                    IZoomVideoSDKSSLCertificateInfo.getCertIssuedTo(info),
                    IZoomVideoSDKSSLCertificateInfo.getCertIssuedBy(info),
                    IZoomVideoSDKSSLCertificateInfo.getCertSerialNum(info),
                    IZoomVideoSDKSSLCertificateInfo.getCertFingerprint(info)
            ));
        }
    }

    public void onInviteByPhoneStatus(int status, int reason) {
        if (delegate != null) {
            delegate.onInviteByPhoneStatus(JNIMappingHelper.mappingPhoneStatus(status), JNIMappingHelper.mappingPhoneFailReason(reason));
        }
    }

    /**
     * A new wrapper around the native receive-file handle is created on every status change.
     */
    public void onReceiveFileStatus(long receiveFileHandle, int status) {
        if (delegate == null) {
            return;
        }
        ZoomVideoSDKReceiveFileImpl receiveFile = new ZoomVideoSDKReceiveFileImpl(receiveFileHandle);
        ZoomVideoSDKFileTransferStatus ret = JNIMappingHelper.mappingFileTransferStatus(status);
        delegate.onReceiveFileStatus(receiveFile, ret);
    }

    /**
     * Mirrors onReceiveFileStatus for the sending side.
     */
    public void onSendFileStatus(long sendFileHandle, int status) {
        if (delegate == null) {
            return;
        }
        ZoomVideoSDKSendFileImpl sendFile = new ZoomVideoSDKSendFileImpl(sendFileHandle);
        ZoomVideoSDKFileTransferStatus ret = JNIMappingHelper.mappingFileTransferStatus(status);
        delegate.onSendFileStatus(sendFile, ret);
    }

    /**
     * ret indexes ZoomVideoSDKExportFormat.values(). A negative value, or one equal to or above
     * the constant count, is logged and dropped, so with three constants ret 2 is delivered and
     * ret 3 is only logged.
     */
    public void onWhiteboardExported(int ret, byte [] data) {
        if (delegate != null) {
            if (ret >= 0 && ret < ZoomVideoSDKExportFormat.values().length) {
                delegate.onWhiteboardExported(ZoomVideoSDKExportFormat.values()[ret], data);
            } else {
                ZMLog.e(TAG, StringUtil.appendInt("onWhiteboardExported format error: ", ret));
            }
        }
    }

    /**
     * The pHelper handle is not used; the whiteboard helper comes from the SDK share helper, and
     * nothing is sent when that helper is null.
     */
    public void onUserWhiteboardShareStatusChanged(long userInfo, long pHelper) {
        if(delegate != null) {
            ZoomVideoSDKUserImpl user = JNIMappingHelper.getUserByHandle(userInfo);
            ZoomVideoSDKShareHelper shareHelper = ZoomVideoSDK.getInstance().getShareHelper();
            if (shareHelper != null) {
                delegate.onUserWhiteboardShareStatusChanged(user, shareHelper.getWhiteboardHelper());
            }
        }
    }

    public void onCalloutJoinSuccess(long userInfo, String phoneNumber) {
        if (delegate != null) {
            delegate.onCalloutJoinSuccess(JNIMappingHelper.getUserByHandle(userInfo), phoneNumber);
        }
    }

    public void onCameraControlRequestResult(long userInfo, boolean isApproved) {
        if (delegate != null) {
            ZoomVideoSDKUser user = JNIMappingHelper.getUserByHandle(userInfo);
            delegate.onCameraControlRequestResult(user, isApproved);
        }
    }

    /**
     * A request handler is created only when type equals the ordinal of RequestControl, so the
     * native int must follow the enum's declaration order. Every other type reaches the delegate
     * with a null handler.
     */
    public void onCameraControlRequestReceived(long requestUser, int type, long pControlHandle) {
        if (delegate != null) {
            ZoomVideoSDKCameraControlRequestHandlerImpl requestHandler = null;
            if (type == ZoomVideoSDKCameraControlRequestType.ZoomVideoSDKCameraControlRequestType_RequestControl.ordinal()) {
                requestHandler = new ZoomVideoSDKCameraControlRequestHandlerImpl(pControlHandle);
            }
            ZoomVideoSDKUser user = JNIMappingHelper.getUserByHandle(requestUser);
            ZoomVideoSDKCameraControlRequestType eType = JNIMappingHelper.mappingCameraControlRequestType(type);
            delegate.onCameraControlRequestReceived(user, eType, requestHandler);
        }
    }

    public void onBindIncomingLiveStreamResponse(boolean success, String strPSKey) {
        if (delegate != null) {
            delegate.onBindIncomingLiveStreamResponse(success, strPSKey);
        }
    }

    public void onUnbindIncomingLiveStreamResponse(boolean success, String strPSKey) {
        if (delegate != null) {
            delegate.onUnbindIncomingLiveStreamResponse(success, strPSKey);
        }
    }

    public void onIncomingLiveStreamStatusResponse(boolean success, List<IncomingLiveStreamStatus> streamStatusList) {
        if (delegate != null) {
            delegate.onIncomingLiveStreamStatusResponse(success, streamStatusList);
        }
    }

    public void onTestMicStatusChanged(int status) {
        if (delegate != null) {
            delegate.onTestMicStatusChanged(JNIMappingHelper.mappingZoomVideoSDKTestMicStatus(status));
        }
    }

    public void onCallCRCDeviceStatusChanged(int status) {
        if (delegate != null) {
            delegate.onCallCRCDeviceStatusChanged(JNIMappingHelper.mappingCRCDeviceStatusChanged(status));
        }
    }

    /**
     * The result and channel ID are logged whether or not a listener is set.
     */
    public void onStartBroadcastResponse(boolean bSuccess, String strChannelID) {
        ZMLog.i(TAG, "onStartBroadcastResponse bSuccess: " + bSuccess +", channelID: " + strChannelID);
        if (delegate != null) {
            delegate.onStartBroadcastResponse(bSuccess, strChannelID);
        }
    }

    public void onStopBroadcastResponse(boolean success) {
        ZMLog.i(TAG, "onStopBroadcastResponse bSuccess: " + success);
        if (delegate != null) {
            delegate.onStopBroadcastResponse(success);
        }
    }

    /**
     * A zero handler handle means no consent handler, so the delegate receives null instead of a
     * wrapper around zero.
     */
    public void	onCloudRecordingStatus(int status, long pHandler) {
        if(delegate!=null) {
            ZoomVideoSDKRecordingConsentHandlerImpl handler = null;
            if (pHandler != 0) {
                handler = new ZoomVideoSDKRecordingConsentHandlerImpl(pHandler);
            }
            delegate.onCloudRecordingStatus(JNIMappingHelper.mappingCloudRecordingStatus(status), handler);
        }
    }

    /**
     * The int status is logged, then mapped to the broadcast control enum before forwarding.
     */
    public void onGetBroadcastControlStatus(boolean bSuccess, int status) {
        ZMLog.i(TAG, "onGetBroadcastControlStatus bSuccess: " + bSuccess +", status: " + status);
        if (delegate != null) {
            ZoomVideoSDKBroadcastControlStatus eStatus = JNIMappingHelper.mappingBroadcastControlStatus(status);
            delegate.onGetBroadcastControlStatus(bSuccess, eStatus);
        }
    }

    public void onRealTimeMediaStreamsStatus(int status) {
        ZMLog.i(TAG, StringUtil.appendInt("onRealTimeMediaStreamsStatus status: ", status));
        if (delegate != null) {
            RealTimeMediaStreamsStatus eStatus = JNIMappingHelper.mappingRealTimeMediaStreamsStatus(status);
            delegate.onRealTimeMediaStreamsStatus(eStatus);
        }
    }

    public void onRealTimeMediaStreamsFail(int failReason) {
        ZMLog.i(TAG, StringUtil.appendInt("onRealTimeMediaStreamsFail failReason: ", failReason));
        if (delegate != null) {
            RealTimeMediaStreamsFailReason eFailReason = JNIMappingHelper.mappingRealTimeMediaStreamsFailReason(failReason);
            delegate.onRealTimeMediaStreamsFail(eFailReason);
        }
    }

    /**
     * The native peer is released first, then the handle is zeroed and the delegate dropped, so
     * later callbacks, including a deferred Joined still pending on the handler, deliver nothing.
     * The static multi-stream maps are not cleared here.
     */
    public void release() {
        unitImpl(nativeHandle);
        nativeHandle = 0;
        delegate = null;
    }

    /**
     * The int status is logged, then mapped to the streaming join status enum before forwarding.
     */
    public void onStreamingJoinStatusChanged(int status) {
        ZMLog.i(TAG, StringUtil.appendInt("onStreamingJoinStatusChanged status: ", status));
        if (delegate != null) {
            ZoomVideoSDKStreamingJoinStatus joinStatus = JNIMappingHelper.mappingStreamingJoinStatus(status);
            delegate.onStreamingJoinStatusChanged(joinStatus);
        }
    }
}
