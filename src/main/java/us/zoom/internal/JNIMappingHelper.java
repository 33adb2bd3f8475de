/*
 * Links native handles from the JNI layer to Java SDK objects, and converts native integer codes
 * into SDK enums. Static maps hold one Java wrapper per native handle, so repeated callbacks with
 * the same handle yield the same object. The cached objects are users, sub-session kits, managers,
 * participants and users, share and audio senders, and annotation helpers with their video views.
 * Each raw data pipe delegate is wrapped with the native listener it owns. Listeners dropped by
 * user leave, pipe removal or teardown are queued in a set and released in onCleanUp or
 * onSessionLeave, which zero every cached user's handle before emptying the caches. Most mapping
 * methods treat the native int as an index into the enum's values() order.
 */
package us.zoom.internal;

import android.os.Message;
import android.util.ArrayMap;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import us.zoom.internal.enums.SDKVideoSubscribeFailReason;
import us.zoom.internal.video.SDKVideoUnitMgr;
import us.zoom.sdk.RealTimeMediaStreamsFailReason;
import us.zoom.sdk.RealTimeMediaStreamsStatus;
import us.zoom.sdk.SubSessionKit;
import us.zoom.sdk.SubSessionUser;
import us.zoom.sdk.ZoomVideoSDKAnnotationHelper;
import us.zoom.sdk.ZoomVideoSDKAudioStatus;
import us.zoom.sdk.ZoomVideoSDKBroadcastControlStatus;
import us.zoom.sdk.ZoomVideoSDKCRCCallStatus;
import us.zoom.sdk.ZoomVideoSDKCameraControlRequestType;
import us.zoom.sdk.ZoomVideoSDKChatMessageDeleteType;
import us.zoom.sdk.ZoomVideoSDKChatPrivilegeType;
import us.zoom.sdk.ZoomVideoSDKDataType;
import us.zoom.sdk.ZoomVideoSDKDialInNumberType;
import us.zoom.sdk.ZoomVideoSDKFileTransferStatus;
import us.zoom.sdk.ZoomVideoSDKLiveStreamStatus;
import us.zoom.sdk.ZoomVideoSDKLiveTranscriptionHelper;
import us.zoom.sdk.ZoomVideoSDKMultiCameraStreamStatus;
import us.zoom.sdk.ZoomVideoSDKNetworkStatus;
import us.zoom.sdk.ZoomVideoSDKPhoneFailedReason;
import us.zoom.sdk.ZoomVideoSDKPhoneStatus;
import us.zoom.sdk.ZoomVideoSDKRawDataPipeDelegate;
import us.zoom.sdk.ZoomVideoSDKRecordingConsentHandler;
import us.zoom.sdk.ZoomVideoSDKRecordingStatus;
import us.zoom.sdk.ZoomVideoSDKSessionLeaveReason;
import us.zoom.sdk.ZoomVideoSDKShareAudioSource;
import us.zoom.sdk.ZoomVideoSDKShareSetting;
import us.zoom.sdk.ZoomVideoSDKShareSource;
import us.zoom.sdk.ZoomVideoSDKShareStatus;
import us.zoom.sdk.ZoomVideoSDKStreamingJoinStatus;
import us.zoom.sdk.ZoomVideoSDKSubSessionManager;
import us.zoom.sdk.ZoomVideoSDKSubSessionParticipant;
import us.zoom.sdk.ZoomVideoSDKSubSessionStatus;
import us.zoom.sdk.ZoomVideoSDKTestMicStatus;
import us.zoom.sdk.ZoomVideoSDKUserHelpRequestResult;
import us.zoom.sdk.ZoomVideoSDKVideoSubscribeFailReason;
import us.zoom.sdk.ZoomVideoSDKVideoView;
import us.zoom.sdk.ZoomVideoSDKVirtualBackgroundDataType;
import us.zoom.sdk.ZoomVideoSDKWhiteboardStatus;

public class JNIMappingHelper {
    private static final String TAG = "JNIMappingHelper";
    /**
     * Cache of user wrappers keyed by native user handle; getUserByHandle fills it lazily, and it
     * is emptied on user leave, session leave and cleanup.
     */
    private static Map<Long, ZoomVideoSDKUserImpl> userMap = new HashMap<>();
    /**
     * Maps each raw data delegate to the native pipe, native listener and user handle it was
     * attached with; it is a ConcurrentHashMap, while the other maps here are plain HashMap or
     * ArrayMap.
     */
    private static Map<ZoomVideoSDKRawDataPipeDelegate, PipeDelegateWrap> rawdataDelegateMap = new ConcurrentHashMap<>();
    /**
     * Share source to sender; createShareSender adds entries and removeShareSender removes and
     * releases them.
     */
    private static Map<ZoomVideoSDKShareSource, ZoomVideoSDKShareSenderImpl> shareSourceMap = new HashMap<>();
    /**
     * Audio share source to sender, managed by createAudioSender and removeAudioSender the same
     * way as share senders.
     */
    private static Map<ZoomVideoSDKShareAudioSource, ZoomVideoSDKShareAudioSenderImpl> audioSourceMap = new HashMap<>();

    /**
     * Public annotation helpers keyed by native helper handle; updateNativeHandleKey moves a
     * helper to a new key.
     */
    public static Map<Long, ZoomVideoSDKAnnotationHelper> annotationHelperMap = new ArrayMap<>();
    /**
     * Video view to annotation native handle; lookups by handle scan every entry linearly.
     */
    private static Map<ZoomVideoSDKVideoView, Long> annotationViewNativeHandleMap = new ArrayMap<>();

    /**
     * Sub-session wrapper caches, each keyed by its native handle and filled lazily by the
     * matching getter; all four are cleared on cleanup and session leave.
     */
    private static Map<Long, SubSessionKit> subSessionKitMap = new HashMap<>();
    private static Map<Long, ZoomVideoSDKSubSessionManager> subSessionManagerMap = new HashMap<>();
    private static Map<Long, ZoomVideoSDKSubSessionParticipant> subSessionParticipantMap = new HashMap<>();
    private static Map<Long, SubSessionUser> subSessionUserMap = new HashMap<>();

    /**
     * Native listener handles waiting for RawDataPipeDelegateJNI.release; being a set, a handle
     * queued twice is released once.
     */
    private static Set<Long> releasePipeList = new HashSet<>();

    /**
     * Stored and returned as is, never interpreted in this class; starts at 0.
     */
    private static int rotateMyVideoAction = 0;

    /**
     * Wrapper fields are set from createRawDataPipeDelegate: its pipe argument becomes videoPipe
     * (the constructor's userPipe parameter) and its userPipe argument becomes userHandle, which
     * is what onUserLeave matches against leaving users.
     */
    public static class PipeDelegateWrap {
        public long videoPipe;
        public long jniListener;
        public long userHandle;
        public PipeDelegateWrap(long userPipe, long jniListener, long userHandle) {
            this.videoPipe = userPipe;
            this.jniListener = jniListener;
            this.userHandle = userHandle;
        }
    }
    public static void setRotateMyVideoAction(int action) {
        rotateMyVideoAction = action;
    }

    public static int getRotateMyVideoAction() {
        return rotateMyVideoAction;
    }

    /**
     * Native lookups; callers go through getPipeUserID and getInternalUserID, which answer 0 for a
     * zero handle without calling into native code.
     */
    public static native int getPipeUserIDImpl(long pipe);

    public static native int getInternalUserIDImpl(long userHandle);

    // Queues the raw data listeners for release, forgets their delegates and zeroes the users' handles.
    private static void detachRawdataDelegatesAndUsers() {
        for (PipeDelegateWrap wrap : rawdataDelegateMap.values()) {
            if (wrap != null && wrap.jniListener != 0) {
                releasePipeList.add(wrap.jniListener);
            }
        }
        rawdataDelegateMap.clear();
        for (ZoomVideoSDKUserImpl user : userMap.values()) {
            user.setNativeHandle(0);
        }
    }

    /**
     * Full teardown. Detaching first puts every remaining delegate's listener into
     * releasePipeList, so the loop below frees those together with any listeners queued earlier by
     * onUserLeave or removeRawDataPipe. Unlike onSessionLeave, it also clears the annotation maps
     * and the send and receive file state.
     */
    public static void onCleanUp() {
        detachRawdataDelegatesAndUsers();

        for (Long nativeHandle : releasePipeList) {
            RawDataPipeDelegateJNI.release(nativeHandle);
        }
        releasePipeList.clear();
        // The user cache is emptied only after detach zeroed each user's handle, so user objects
        // still held elsewhere report -1 from getUserId.
        userMap.clear();
        shareSourceMap.clear();
        clearAnnotationMap();
        ZoomVideoSDKSendFileImpl.onClean();
        ZoomVideoSDKReceiveFileImpl.onClean();
        subSessionKitMap.clear();
        subSessionManagerMap.clear();
        subSessionParticipantMap.clear();
        subSessionUserMap.clear();
    }

    /**
     * Session-level teardown with the same detach-then-release order as onCleanUp; it also clears
     * the share action proxy but leaves the annotation maps in place.
     */
    public static void onSessionLeave() {
        detachRawdataDelegatesAndUsers();
        userMap.clear();
        shareSourceMap.clear();
        for (Long nativeHandle : releasePipeList) {
            RawDataPipeDelegateJNI.release(nativeHandle);
        }
        releasePipeList.clear();
        ZoomVideoSDKShareActionProxy.clear();
        subSessionKitMap.clear();
        subSessionManagerMap.clear();
        subSessionParticipantMap.clear();
        subSessionUserMap.clear();
    }

    /**
     * Runs in two passes: it first collects delegates whose userHandle is in leaveUser, then
     * removes each one and queues its nonzero listener. Listeners are only queued here and are
     * released at the next cleanup or session leave. Example: with leaveUser [7, 9] and delegates
     * A (userHandle 7) and B (userHandle 8), only A is removed.
     */
    public static void onUserLeave(List<Long> leaveUser) {
        ArrayList<ZoomVideoSDKRawDataPipeDelegate> needdel = new ArrayList<>(leaveUser.size());
        Iterator<Map.Entry<ZoomVideoSDKRawDataPipeDelegate, PipeDelegateWrap>> iterator = rawdataDelegateMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZoomVideoSDKRawDataPipeDelegate, PipeDelegateWrap> entry = iterator.next();
            // The long userHandle is autoboxed to Long, and List.contains compares with equals, so
            // handles match by value.
            if (leaveUser.contains(entry.getValue().userHandle)) {
                needdel.add(entry.getKey());
            }
        }
        for (ZoomVideoSDKRawDataPipeDelegate del : needdel) {
            PipeDelegateWrap wrap = rawdataDelegateMap.remove(del);
            if (wrap != null && wrap.jniListener != 0) {
                releasePipeList.add(wrap.jniListener);
            }
        }

        // Each leaving user is dropped from the cache and passed to the multi-stream pipe proxy,
        // then its handle is zeroed so later getUserId calls on it return -1.
        for (Long userHandle : leaveUser) {
            ZoomVideoSDKUserImpl user = userMap.remove(userHandle);
            if (user != null) {
                ZoomVideoSDKMultiSteamPipeProxy.onUserLeave(user);
                user.setNativeHandle(0);
            }
        }
    }

    /**
     * A detached user gives -1, which differs from the 0 that getInternalUserID returns for a zero
     * handle. So isMyself on a detached user is false even when getMyself returns 0.
     */
    public static int getUserId(ZoomVideoSDKUserImpl user) {
        if (user.getNativeHandle() == 0) {
            return -1;
        }
        return getInternalUserID(user.getNativeHandle());
    }

    /**
     * A zero pipe gives 0 without a native call.
     */
    public static int getPipeUserID(long pipe) {
        if (pipe == 0) {
            return 0;
        }
        return getPipeUserIDImpl(pipe);
    }

    /**
     * A zero handle gives 0 without a native call; getUserId and getMyself rely on this.
     */
    public static int getInternalUserID(long userHandle) {
        if (userHandle == 0) {
            return 0;
        }
        return getInternalUserIDImpl(userHandle);
    }

    public static int getMyself() {
        // Resolves the local user's native handle from the current session info; 0 means there is
        // no local user, and that is reported as id 0.
        long myself = IZoomVideoSDKSession.getMyself(IZoomVideoSDK.getSessionInfo());
        if (myself == 0) {
            return 0;
        }
        return getInternalUserID(myself);
    }

    public static boolean isMyself(ZoomVideoSDKUserImpl user) {
        if (user == null) {
            return false;
        }
        // Compares internal ids rather than object identity, so a different wrapper for the same
        // native user still matches.
        return getMyself() == getUserId(user);
    }

    public static boolean isMyself(int userId) {

        // Compares an already resolved id; when there is no local user getMyself is 0, so a userId
        // of 0 matches.
        return getMyself() == userId;
    }

    public static void addAnnotateionNativeHandle(ZoomVideoSDKVideoView renderView, long nativeHandle) {
        // Adds or replaces the annotation handle for a render view; updateViewView goes through
        // here as well.
        annotationViewNativeHandleMap.put(renderView, nativeHandle);
    }

    public static ZoomVideoSDKVideoView getVideoViewFromNativeHandle(long nativeHandle) {
        // Reverse lookup that scans every view and returns the first whose handle equals
        // nativeHandle, or null when none does.
        Set<ZoomVideoSDKVideoView> renderViewKey = annotationViewNativeHandleMap.keySet();
        if (renderViewKey == null) {
            return null;
        }
        for (ZoomVideoSDKVideoView key : renderViewKey) {
            if (annotationViewNativeHandleMap.get(key) == nativeHandle) {
                return key;
            }
        }
        return null;
    }

    /**
     * 根据nativehandle获取user对象
     */
    public static ZoomVideoSDKUserImpl getUserByHandle(long userHandle) {
        // Creates and caches one wrapper per handle, so the same native handle yields the same
        // object until the user leaves or the session ends. The cache is checked first, and a zero
        // handle that is not cached gives null without being stored.
        ZoomVideoSDKUserImpl user = userMap.get(userHandle);
        if (user == null) {
            if(userHandle == 0) {
                return null;
            }
            user = new ZoomVideoSDKUserImpl(userHandle);
            userMap.put(userHandle, user);
        }
        return user;
    }

    // Drops cached kits whose handles are not in the given list; an empty list clears the cache.
    public static void adjustSubSessionKitMap(List<Long> subSessionKitHandles) {
        // A null list is handled like an empty one and clears everything. Example: a cache holding
        // handles 1, 2 and 3 with the list [2] keeps only 2.
        if (subSessionKitHandles != null && !subSessionKitHandles.isEmpty()) {
            Iterator<Map.Entry<Long, SubSessionKit>> iterator = subSessionKitMap.entrySet().iterator();
            while (iterator.hasNext()) {
                if (!subSessionKitHandles.contains(iterator.next().getKey())) {
                    iterator.remove();
                }
            }
            return;
        }
        subSessionKitMap.clear();
    }

    public static SubSessionKit getSubSessionKit(long subSessionKitHandle) {
        // The zero check comes before the lookup, so handle 0 never reaches the map and always
        // gives null; otherwise the kit is created once and reused.
        if (subSessionKitHandle == 0) {
            return null;
        }
        SubSessionKit subSessionKit = subSessionKitMap.get(subSessionKitHandle);
        if (subSessionKit == null) {
            subSessionKit = new SubSessionKitImpl(subSessionKitHandle);
            subSessionKitMap.put(subSessionKitHandle, subSessionKit);
        }
        return subSessionKit;
    }

    public static ZoomVideoSDKSubSessionManager getSubSessionManager(long subSessionManagerHandle) {
        // Same zero check and lazy creation as getSubSessionKit, keyed by the manager handle.
        if (subSessionManagerHandle == 0) {
            return null;
        }
        ZoomVideoSDKSubSessionManager subSessionManager = subSessionManagerMap.get(subSessionManagerHandle);
        if (subSessionManager == null) {
            subSessionManager = new ZoomVideoSDKSubSessionManagerImpl(subSessionManagerHandle);
            subSessionManagerMap.put(subSessionManagerHandle, subSessionManager);
        }
        return subSessionManager;
    }

    public static ZoomVideoSDKSubSessionParticipant getSubSessionParticipant(long subSessionParticipantHandle) {
        // Same pattern for participants: null for 0, otherwise one cached wrapper per handle.
        if (subSessionParticipantHandle == 0) {
            return null;
        }
        ZoomVideoSDKSubSessionParticipant subSessionParticipant = subSessionParticipantMap.get(subSessionParticipantHandle);
        if (subSessionParticipant == null) {
            subSessionParticipant = new ZoomVideoSDKSubSessionParticipantImpl(subSessionParticipantHandle);
            subSessionParticipantMap.put(subSessionParticipantHandle, subSessionParticipant);
        }
        return subSessionParticipant;
    }

    public static SubSessionUser getSubSessionUser(long subSessionUserHandle) {
        // Same pattern for sub-session users: null for 0, otherwise one cached wrapper per handle.
        if (subSessionUserHandle == 0) {
            return null;
        }
        SubSessionUser subSessionUser = subSessionUserMap.get(subSessionUserHandle);
        if (subSessionUser == null) {
            subSessionUser = new SubSessionUserImpl(subSessionUserHandle);
            subSessionUserMap.put(subSessionUserHandle, subSessionUser);
        }
        return subSessionUser;
    }

    public static ZoomVideoSDKShareSenderImpl createShareSender(ZoomVideoSDKShareSource shareSource, long shareHandler) {
        // Wraps the native share handle and maps the source to the new sender, replacing any
        // earlier mapping for that source; removeShareSender later finds it by the same source
        // object.
        ZoomVideoSDKShareSenderImpl shareSender = new ZoomVideoSDKShareSenderImpl(shareHandler);
        shareSourceMap.put(shareSource, shareSender);
        return shareSender;
    }

    public static void removeShareSender(ZoomVideoSDKShareSource shareSource) {
        // The sender is taken out of the map before release, so a released sender is never left
        // mapped; an unknown source does nothing.
        ZoomVideoSDKShareSenderImpl sendr = shareSourceMap.remove(shareSource);
        if (sendr != null) {
            sendr.release();
        }
    }

    public static ZoomVideoSDKAnnotationHelper removeAnnotationHelp(long annotationHelpHandle) {
        // Returns the helper that was removed, or null when the handle was not mapped.
        ZoomVideoSDKAnnotationHelper helper = annotationHelperMap.get(annotationHelpHandle);
        if(helper != null) {
            annotationHelperMap.remove(annotationHelpHandle);
        }
        return helper;
    }

    public static void addAnnotationHelp(ZoomVideoSDKAnnotationHelper helper, long annotationHelpHandle) {
        annotationHelperMap.put(annotationHelpHandle, helper);
    }

    public static ZoomVideoSDKAnnotationHelper removeAnnotationHelpByRenderView(long renderViewHandle) {
        // Two-step lookup: find the view whose share render info from SDKVideoUnitMgr equals
        // renderViewHandle, take that view's annotation handle, then remove the helper stored
        // under that handle.
        Set<ZoomVideoSDKVideoView> renderViewKey = annotationViewNativeHandleMap.keySet();
        if (renderViewKey == null) {
            return null;
        }
        Long annotationHelpHandle = null;

        for (ZoomVideoSDKVideoView key : renderViewKey) {
            if(SDKVideoUnitMgr.getInstance().getShareRenderInfo(key) == renderViewHandle){
                annotationHelpHandle = annotationViewNativeHandleMap.get(key);
                if (annotationHelpHandle == null) {
                    return null;
                }
                // The removal is followed at once by break, so the key-set iteration does not
                // continue after the map changed.
                annotationViewNativeHandleMap.remove(key);
                break;
            }
        }
        if (annotationHelpHandle != null) {
            return removeAnnotationHelp(annotationHelpHandle);
        }
        return null;
    }
    public static void clearAnnotationMap() {
        // Clears both annotation maps together so no view is left pointing at a removed helper;
        // onCleanUp calls this.
        annotationViewNativeHandleMap.clear();
        annotationHelperMap.clear();
    }

    public static ZoomVideoSDKShareAudioSenderImpl createAudioSender(ZoomVideoSDKShareAudioSource audioSource, long audioShareHandler) {
        // Mirrors createShareSender for audio: wraps the native handle and maps the source to it,
        // replacing any earlier sender for that source.
        ZoomVideoSDKShareAudioSenderImpl audioSender = new ZoomVideoSDKShareAudioSenderImpl(audioShareHandler);
        audioSourceMap.put(audioSource, audioSender);
        return audioSender;
    }
    public static void removeAudioSender(ZoomVideoSDKShareAudioSource audioSource) {
        // Removes before releasing, the same as removeShareSender; an unknown source does nothing.
        ZoomVideoSDKShareAudioSenderImpl sendr = audioSourceMap.remove(audioSource);
        if (sendr != null) {
            sendr.release();
        }
    }

    public static long createRawDataPipeDelegate(ZoomVideoSDKRawDataPipeDelegate delegate, long pipe, long userPipe) {
        // Keeps one wrapper per delegate. When the delegate is already mapped, its existing
        // listener is returned and the new pipe and userPipe values are not stored. Otherwise a
        // new native listener is created and kept with pipe as videoPipe and userPipe as
        // userHandle.
        PipeDelegateWrap wrap = rawdataDelegateMap.get(delegate);
        if (wrap == null) {
            RawDataPipeDelegateJNI jni = new RawDataPipeDelegateJNI(delegate);
            long jniListener = jni.createRawdataDelegateImpl();
            wrap = new PipeDelegateWrap(pipe, jniListener, userPipe);
            rawdataDelegateMap.put(delegate, wrap);
        }
        return wrap.jniListener;
    }

    public static PipeDelegateWrap getRawDataPipeDelegate(ZoomVideoSDKRawDataPipeDelegate delegate) {
        return rawdataDelegateMap.get(delegate);
    }

    public static void removeRawDataPipeDelegate(ZoomVideoSDKRawDataPipeDelegate delegate) {
        // Unlike removeRawDataPipe, this drops the mapping without adding the listener to
        // releasePipeList.
        rawdataDelegateMap.remove(delegate);
    }

    public static void removeRawDataPipe(long pipe) {
        // Finds the first delegate whose videoPipe equals pipe. entry is reset to null after each
        // mismatch, so after the loop a non-null entry is a match; that delegate's listener is
        // queued for release at the next teardown.
        Iterator<Map.Entry<ZoomVideoSDKRawDataPipeDelegate, PipeDelegateWrap>> iterator = rawdataDelegateMap.entrySet().iterator();
        Map.Entry<ZoomVideoSDKRawDataPipeDelegate, PipeDelegateWrap> entry = null;
        while (iterator.hasNext()) {
            entry = iterator.next();
            if(entry.getValue().videoPipe == pipe) {
                break;
            }
            entry = null;
        }
        if(entry != null) {
            rawdataDelegateMap.remove(entry.getKey());
            releasePipeList.add(entry.getValue().jniListener);
        }
    }

    public static ZoomVideoSDKShareStatus mappingShareStatus(int shareStatus) {
        // The native code is an ordinal into values(); codes below 0 or at or past the count give
        // None. Example: with n constants, 0 to n-1 map directly, while n and -1 give None.
        if(ZoomVideoSDKShareStatus.values().length <= shareStatus || shareStatus < 0) {
            return ZoomVideoSDKShareStatus.ZoomVideoSDKShareStatus_None;
        }
        return ZoomVideoSDKShareStatus.values()[shareStatus];
    }

    public static ZoomVideoSDKCRCCallStatus mappingCRCDeviceStatusChanged(int status) {
        // Codes at or past the count give null, so callers receive null rather than a fallback
        // constant.
        if(ZoomVideoSDKCRCCallStatus.values().length <= status) {
            return null;
        }
        return ZoomVideoSDKCRCCallStatus.values()[status];
    }

    public static ZoomVideoSDKChatPrivilegeType mappingChatPrivilegeType(int status) {
        // Ordinal mapping; codes at or past the count give null.
        if(ZoomVideoSDKChatPrivilegeType.values().length <= status) {
            return null;
        }
        return ZoomVideoSDKChatPrivilegeType.values()[status];
    }

    public static ZoomVideoSDKRecordingStatus mappingCloudRecordingStatus(int status) {
        // Ordinal mapping; codes at or past the count give null.
        if(ZoomVideoSDKRecordingStatus.values().length <= status) {
            return null;
        }
        return ZoomVideoSDKRecordingStatus.values()[status];
    }

    public static ZoomVideoSDKLiveStreamStatus mappingLiveStreamStatus(int status) {
        // Codes at or past the count give None rather than null.
        if(ZoomVideoSDKLiveStreamStatus.values().length <= status) {
            return ZoomVideoSDKLiveStreamStatus.ZoomVideoSDKLiveStreamStatus_None;
        }
        return ZoomVideoSDKLiveStreamStatus.values()[status];
    }

    public static ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionStatus mappingLiveTranscriptionStatus(int status) {
        // Ordinal mapping into the transcription status enum; codes at or past the count give
        // null.
        if(ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionStatus.values().length <= status) {
            return null;
        }
        return ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionStatus.values()[status];
    }

    public static ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionOperationType mappingLiveTranscriptionOperationType(int status) {
        // Codes at or past the count give the None operation type.
        if(ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionOperationType.values().length <= status) {
            return ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionOperationType.ZoomVideoSDKLiveTranscription_OperationType_None;
        }
        return ZoomVideoSDKLiveTranscriptionHelper.ZoomVideoSDKLiveTranscriptionOperationType.values()[status];

    }

    public static ZoomVideoSDKRecordingConsentHandler.ConsentType mappingConsentType(int status) {
        // Ordinal mapping; codes at or past the count give null.
        if(ZoomVideoSDKRecordingConsentHandler.ConsentType.values().length <= status) {
            return null;
        }
        return ZoomVideoSDKRecordingConsentHandler.ConsentType.values()[status];
    }

    public static ZoomVideoSDKFileTransferStatus mappingFileTransferStatus(int status) {
        // Both bounds are checked, so negative and too-large codes give None.
        if(status < 0 || ZoomVideoSDKFileTransferStatus.values().length <= status) {
            return ZoomVideoSDKFileTransferStatus.FileTransferState_None;
        }
        return ZoomVideoSDKFileTransferStatus.values()[status];
    }

    public static ZoomVideoSDKNetworkStatus mappingNetworkStatus(int status) {
        // Ordinal mapping; codes at or past the count give null.
        if(ZoomVideoSDKNetworkStatus.values().length <= status) {
            return null;
        }
        return ZoomVideoSDKNetworkStatus.values()[status];
    }

    public static ZoomVideoSDKWhiteboardStatus mappingWhiteboardStatus(int status) {
        // Only the native Started constant maps to Started; every other code, unknown ones
        // included, is reported as Stopped.
        if(status == IZoomVideoSDKWhiteboardStatus.WhiteboardStatus_Started) {
            return ZoomVideoSDKWhiteboardStatus.WhiteboardStatus_Started;
        }
        return ZoomVideoSDKWhiteboardStatus.WhiteboardStatus_Stopped;
    }

    public static ZoomVideoSDKBroadcastControlStatus mappingBroadcastControlStatus(int status) {
        // Both bounds are checked; out-of-range codes give None.
        if(status < 0 || ZoomVideoSDKBroadcastControlStatus.values().length <= status) {
            return ZoomVideoSDKBroadcastControlStatus.ZoomVideoSDKBroadcastControlStatus_None;
        }
        return ZoomVideoSDKBroadcastControlStatus.values()[status];
    }

    public static ZoomVideoSDKStreamingJoinStatus mappingStreamingJoinStatus(int status) {
        // Both bounds are checked; out-of-range codes give None.
        if(status < 0 || ZoomVideoSDKStreamingJoinStatus.values().length <= status) {
            return ZoomVideoSDKStreamingJoinStatus.ZoomVideoSDKStreamingJoinStatus_None;
        }
        return ZoomVideoSDKStreamingJoinStatus.values()[status];
    }

    public static ZoomVideoSDKMultiCameraStreamStatus mappingMultiCameraStreamStatus(int status) {
        // Ordinal mapping; codes at or past the count give null.
        if(ZoomVideoSDKMultiCameraStreamStatus.values().length <= status) {
            return null;
        }
        return ZoomVideoSDKMultiCameraStreamStatus.values()[status];
    }

    public static ZoomVideoSDKCameraControlRequestType mappingCameraControlRequestType(int status) {
        // Ordinal mapping; codes at or past the count give null.
        if(ZoomVideoSDKCameraControlRequestType.values().length <= status) {
            return null;
        }
        return ZoomVideoSDKCameraControlRequestType.values()[status];
    }

    public static ZoomVideoSDKVideoSubscribeFailReason mappingZoomVideoSDKVideoSubscribeFailReason(int status) {
        // Maps by native constant value rather than by ordinal. Three native reasons (desktop
        // 1080p or 720p, mobile 720p video, mobile 720p share) collapse into
        // HasSubscribe1080POr720P, and any code not listed stays None.
        ZoomVideoSDKVideoSubscribeFailReason result = ZoomVideoSDKVideoSubscribeFailReason.ZoomVideoSDKSubscribeFailReason_None;
        switch (status) {
            case SDKVideoSubscribeFailReason.SDKVideoSubscribe_Fail_TooFrequentCall:
                result = ZoomVideoSDKVideoSubscribeFailReason.ZoomVideoSDKSubscribeFailReason_TooFrequentCall;
                break;
            case SDKVideoSubscribeFailReason.SDKVideoSubscribe_Fail_Mobile_HasSubscribeExceededLimit:
                result = ZoomVideoSDKVideoSubscribeFailReason.ZoomVideoSDKSubscribeFailReason_HasSubscribeExceededLimit;
                break;
            case SDKVideoSubscribeFailReason.SDKVideoSubscribe_Fail_Desktop_HasSubscribe1080POr720:
            case SDKVideoSubscribeFailReason.SDKVideoSubscribe_Fail_Mobile_HasSubscribe720P:
            case SDKVideoSubscribeFailReason.SDKShareSubscribe_Fail_Mobile_HasSubscribe720P:
                result = ZoomVideoSDKVideoSubscribeFailReason.ZoomVideoSDKSubscribeFailReason_HasSubscribe1080POr720P;
                break;
            case SDKVideoSubscribeFailReason.SDKVideoSubscribe_Fail_Mobile_HasSubscribeShare:
                result = ZoomVideoSDKVideoSubscribeFailReason.ZoomVideoSDKSubscribeFailReason_HasSubscribeShare;
                break;
            case SDKVideoSubscribeFailReason.SDKShareSubscribe_Fail_Mobile_HasSubscribeOneShare:
                result = ZoomVideoSDKVideoSubscribeFailReason.ZoomVideoSDKSubscribeFailReason_HasSubscribeOneShare;
                break;
            case SDKVideoSubscribeFailReason.SDKVideoSubscribe_Fail_Mobile_NotSupport1080P:
                result = ZoomVideoSDKVideoSubscribeFailReason.ZoomVideoSDKSubscribeFailReason_NotSupport1080P;
                break;
        }
        return result;
    }

    public static ZoomVideoSDKShareSetting mappingSDKShareSetting(int status) {
        // Both bounds are checked; out-of-range codes give None.
        if(status < 0 || ZoomVideoSDKShareSetting.values().length <= status) {
            return ZoomVideoSDKShareSetting.ZoomVideoSDKShareSetting_None;
        }
        return ZoomVideoSDKShareSetting.values()[status];
    }

    public static int mappingDataTypeToInt(ZoomVideoSDKDataType type) {
        // Inverse of mappingDataType for in-range values: passing type.ordinal() back through
        // mappingDataType gives the same constant. A null type is sent as 0.
        if (type == null) {
            return 0;
        }
        return type.ordinal();
    }

    public static ZoomVideoSDKDataType mappingDataType(int type) {
        // Codes at or past the count give Unknown.
        if(ZoomVideoSDKDataType.values().length <= type) {
            return ZoomVideoSDKDataType.ZoomVideoSDKDataType_Unknown;
        }
        return ZoomVideoSDKDataType.values()[type];
    }

    public static ZoomVideoSDKAudioStatus.ZoomVideoSDKAudioType mappingAudioType(int type) {
        // Codes at or past the count give None.
        if(ZoomVideoSDKAudioStatus.ZoomVideoSDKAudioType.values().length <= type) {
            return ZoomVideoSDKAudioStatus.ZoomVideoSDKAudioType.ZoomVideoSDKAudioType_None;
        }
        return ZoomVideoSDKAudioStatus.ZoomVideoSDKAudioType.values()[type];
    }

    public static ZoomVideoSDKChatMessageDeleteType mappingChatMessageDeleteType(int type) {
        // Ordinal mapping; codes at or past the count give null.
        if(ZoomVideoSDKChatMessageDeleteType.values().length <= type) {
            return null;
        }
        return ZoomVideoSDKChatMessageDeleteType.values()[type];
    }

    public static ZoomVideoSDKDialInNumberType mappingDialType(int type) {
        // Both bounds are checked; out-of-range codes give None.
        if(ZoomVideoSDKDialInNumberType.values().length <= type || type < 0) {
            return ZoomVideoSDKDialInNumberType.ZoomVideoSDKDialInNumType_None;
        }
        return ZoomVideoSDKDialInNumberType.values()[type];
    }

    public static ZoomVideoSDKPhoneStatus mappingPhoneStatus(int type) {
        // Codes at or past the count give None.
        if(ZoomVideoSDKPhoneStatus.values().length <= type) {
            return ZoomVideoSDKPhoneStatus.PhoneStatus_None;
        }
        return ZoomVideoSDKPhoneStatus.values()[type];
    }

    public static ZoomVideoSDKPhoneFailedReason mappingPhoneFailReason(int type) {
        // Codes at or past the count give None.
        if(ZoomVideoSDKPhoneFailedReason.values().length <= type) {
            return ZoomVideoSDKPhoneFailedReason.PhoneFailedReason_None;
        }
        return ZoomVideoSDKPhoneFailedReason.values()[type];
    }

    public static ZoomVideoSDKTestMicStatus mappingZoomVideoSDKTestMicStatus(int type) {
        // Explicit codes rather than ordinals: 1 gives Recording, 2 gives CanPlay, and anything
        // else, including 0 and negatives, gives CanTest.
        if(type == 1) {
            return ZoomVideoSDKTestMicStatus.ZoomVideoSDKMic_Recording;
        }
        if(type == 2) {
            return ZoomVideoSDKTestMicStatus.ZoomVideoSDKMic_CanPlay;
        }
        return ZoomVideoSDKTestMicStatus.ZoomVideoSDKMic_CanTest;
    }

    public static ZoomVideoSDKRawDataPipeDelegate.RawDataStatus mappingRawDataStatus(int type) {
        // Out-of-range codes on either side give RawData_Off.
        if(ZoomVideoSDKRawDataPipeDelegate.RawDataStatus.values().length <= type || type < 0) {
            return ZoomVideoSDKRawDataPipeDelegate.RawDataStatus.RawData_Off;
        }
        return ZoomVideoSDKRawDataPipeDelegate.RawDataStatus.values()[type];
    }

    public static ZoomVideoSDKUserHelpRequestResult mappingHelpRequestResult(int type) {
        // Out-of-range codes on either side give Idle.
        if(type < 0 || ZoomVideoSDKUserHelpRequestResult.values().length <= type) {
            return ZoomVideoSDKUserHelpRequestResult.ZoomVideoSDKUserHelpRequestResult_Idle;
        }
        return ZoomVideoSDKUserHelpRequestResult.values()[type];
    }


    public static RealTimeMediaStreamsStatus mappingRealTimeMediaStreamsStatus(int type) {
        // Out-of-range codes on either side give None.
        if(type < 0 || RealTimeMediaStreamsStatus.values().length <= type) {
            return RealTimeMediaStreamsStatus.RealTimeMediaStreams_None;
        }
        return RealTimeMediaStreamsStatus.values()[type];
    }

    public static RealTimeMediaStreamsFailReason mappingRealTimeMediaStreamsFailReason(int type) {
        // Out-of-range codes on either side give None.
        if(type < 0 || RealTimeMediaStreamsFailReason.values().length <= type) {
            return RealTimeMediaStreamsFailReason.RealTimeMediaStreamsFailReason_None;
        }
        return RealTimeMediaStreamsFailReason.values()[type];
    }

    public static ZoomVideoSDKSessionLeaveReason mappingZoomVideoSDKSessionLeaveReason(int type) {
        // Codes at or past the count give Unknown.
        if(ZoomVideoSDKSessionLeaveReason.values().length <= type) {
            return ZoomVideoSDKSessionLeaveReason.ZoomVideoSDKSessionLeaveReason_Unknown;
        }
        return ZoomVideoSDKSessionLeaveReason.values()[type];
    }

    public static ZoomVideoSDKSubSessionStatus mappingSubSessionStatus(int type) {
        // Out-of-range codes on either side give None.
        if(type < 0 || ZoomVideoSDKSubSessionStatus.values().length <= type) {
            return ZoomVideoSDKSubSessionStatus.ZoomVideoSDKSubSessionStatus_None;
        }
        return ZoomVideoSDKSubSessionStatus.values()[type];
    }

    public static ZoomVideoSDKVirtualBackgroundDataType mappingVbType(int type) {
        // Out-of-range codes on either side give None.
        if(type < 0 || ZoomVideoSDKVirtualBackgroundDataType.values().length <= type) {
            return ZoomVideoSDKVirtualBackgroundDataType.ZoomVideoSDKVirtualBackgroundDataType_None;
        }
        return ZoomVideoSDKVirtualBackgroundDataType.values()[type];
    }


    /**
     * 更新句柄逻辑
     */
    public static void updateNativeHandleKey(ZoomVideoSDKAnnotationHelper pair, long updatenativeHandle){
        long nativeHandle = 0;
        // Finds the helper's current key by reference comparison, then removes that entry and adds
        // the helper again under the new handle.
        for (Map.Entry<Long, ZoomVideoSDKAnnotationHelper> entry : annotationHelperMap.entrySet()) {
            if (entry.getValue() == pair) {
                nativeHandle = entry.getKey();
                break;
            }
        }

        annotationHelperMap.remove(nativeHandle);
        addAnnotationHelp(pair, updatenativeHandle);

        // When an annotate interface is registered, it receives a Message with what set to 4 that
        // carries the helper and the new handle as a Pair; when none is registered, only the map
        // changes.
        AnnotateIPCHelper.AnnotateInterface tmpAnnotateInterface = AnnotateIPCHelper.getInstance().getAnnotateInterface();
        if(tmpAnnotateInterface != null) {
            Message msg = new Message();
            msg.obj = new Pair<ZoomVideoSDKAnnotationHelper, Long>(pair, updatenativeHandle);
            msg.what = 4;
            tmpAnnotateInterface.sendMessage(msg);
        }

    }

    public static void updateViewView(ZoomVideoSDKVideoView videoView, long shareViewHandle){
        // Records the share view handle for the video view, replacing any earlier one, so
        // getVideoViewFromNativeHandle and removeAnnotationHelpByRenderView can find it.
        addAnnotateionNativeHandle(videoView, shareViewHandle);
    }

}
