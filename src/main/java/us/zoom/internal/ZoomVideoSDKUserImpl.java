/*
 * Wraps one native user handle and exposes that user's state and per-user actions. Most methods
 * return a fixed default when the handle is zero: false, 0, null, an empty string or list, None or
 * Stopped. Otherwise they call static IZoomVideoSDKUser natives and convert int codes through
 * JNIMappingHelper. Id and name are snapshotted at construction, so they stay readable after
 * setNativeHandle clears the handle. Canvases, raw data pipes and the remote camera helper are
 * built lazily and reused, and the multi-camera lists come from ZoomVideoSDKDelegateJNI maps keyed
 * by this user, which relies on handle-based equals and hashCode.
 */
package us.zoom.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import us.zoom.internal.video.VideoSessionMgr;
import us.zoom.sdk.ZoomVideoSDKAudioStatus;
import us.zoom.sdk.ZoomVideoSDKDataType;
import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKNetworkStatus;
import us.zoom.sdk.ZoomVideoSDKRawDataPipe;
import us.zoom.sdk.ZoomVideoSDKRemoteCameraControlHelper;
import us.zoom.sdk.ZoomVideoSDKShareAction;
import us.zoom.sdk.ZoomVideoSDKShareStatisticInfo;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKVideoCanvas;
import us.zoom.sdk.ZoomVideoSDKVideoStatisticInfo;
import us.zoom.sdk.ZoomVideoSDKWhiteboardStatus;

public class ZoomVideoSDKUserImpl implements ZoomVideoSDKUser {
    private static final String TAG = "ZoomVideoSDKUserImpl";
    /**
     * This field can be changed through setNativeHandle; zero marks a user with no native object,
     * and most methods then return a fixed default instead of calling native code.
     */
    private long nativeHandle;
    /**
     * This is a snapshot taken in the constructor; getUserID and getUserName return it only while
     * the handle is zero, and setNativeHandle never refreshes it.
     */
    private String userId = "";
    private String userName = "";


    public ZoomVideoSDKUserImpl(long nativeHandle) {
        this.nativeHandle = nativeHandle;
        // With a zero handle the id and name stay empty, so a user built from 0 reports empty
        // values for both.
        if (nativeHandle != 0) {
            this.userId = IZoomVideoSDKUser.getUserID(nativeHandle);
            this.userName = IZoomVideoSDKUser.getUserName(nativeHandle);
        }
    }

    @Override
    public boolean canSetUserPlaybackVolume(boolean bIsShareAudio) {
        if (nativeHandle == 0) {
            return false;
        }
        return IZoomVideoSDKUser.canSetUserPlaybackVolume(nativeHandle, bIsShareAudio);
    }

    @Override
    @Deprecated
    public boolean canSetUserVolume(boolean bIsShareAudio) {
        if (nativeHandle == 0) {
            return false;
        }
        return IZoomVideoSDKUser.canSetUserVolume(nativeHandle, bIsShareAudio);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZoomVideoSDKUserImpl that = (ZoomVideoSDKUserImpl) o;
        return nativeHandle == that.getNativeHandle();
    }


    @Override
    public int getAudioLevel() {
        if (nativeHandle == 0) {
            return 0;
        }
        return IZoomVideoSDKUser.getAudioLevel(nativeHandle);
    }

    @Override
    public ZoomVideoSDKAudioStatus getAudioStatus() {
        if (nativeHandle == 0) {
            return null;
        }
        JNIOutPut audioStatus = IZoomVideoSDKUser.getAudioStatus(nativeHandle);
        // The native audio type code is mapped to the SDK enum, while the mute and talking flags
        // are copied straight from the output object.
        return new ZoomVideoSDKAudioStatusImpl(JNIMappingHelper.mappingAudioType(audioStatus.audioType),
                audioStatus.isMuted, audioStatus.isTalking);
    }

    @Override
    public String getCustomIdentity() {
        if (nativeHandle == 0) {
            return "";
        }
        return IZoomVideoSDKUser.getCustomIdentity(nativeHandle);
    }

    @Override
    public List<ZoomVideoSDKVideoCanvas> getMultiCameraCanvasList() {
        if (nativeHandle == 0) {
            // A zero handle returns null rather than an empty list, whereas a user with no entry
            // in the map gets an empty list.
            return null;
        }
        List<ZoomVideoSDKVideoCanvas> videoCanvases = new ArrayList<>();
        // The shared map is looked up with this user as key, which works through the handle-based
        // equals and hashCode; the returned list is a fresh copy, so callers can change it without
        // touching the map's list.
        List<VideoCanvasProxy> list = ZoomVideoSDKDelegateJNI.userMultiStreamCanvas.get(this);
        if (list != null) {
            videoCanvases.addAll(list);
        }
        return videoCanvases;
    }

    @Override
    public List<ZoomVideoSDKRawDataPipe> getMultiCameraStreamList() {
        if (nativeHandle == 0) {
            return null;
        }
        List<ZoomVideoSDKRawDataPipe> videoPipes = new ArrayList<>();
        List<ZoomVideoSDKMultiSteamPipeProxy> list = ZoomVideoSDKDelegateJNI.userMultiStreamPipes.get(this);
        if (list != null) {
            videoPipes.addAll(list);
        }
        return videoPipes;
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    public ZoomVideoSDKNetworkStatus getNetworkLevel(ZoomVideoSDKDataType dataType) {
        if (nativeHandle == 0) {
            return ZoomVideoSDKNetworkStatus.ZoomVideoSDKNetwork_None;
        }
        // The SDK data type is converted to the native int code, the level is queried, and the int
        // is then mapped back to a network status enum.
        int mappingDataType = JNIMappingHelper.mappingDataTypeToInt(dataType);
        int level = IZoomVideoSDKUser.getNetworkLevel(nativeHandle, mappingDataType);
        return JNIMappingHelper.mappingNetworkStatus(level);
    }

    @Override
    public ZoomVideoSDKNetworkStatus getOverallNetworkLevel() {
        if (nativeHandle == 0) {
            return ZoomVideoSDKNetworkStatus.ZoomVideoSDKNetwork_None;
        }
        int level = IZoomVideoSDKUser.getOverallNetworkLevel(nativeHandle);
        return JNIMappingHelper.mappingNetworkStatus(level);
    }

    private ZoomVideoSDKRemoteCameraControlHelper cameraControlHelper;

    @Override
    public ZoomVideoSDKRemoteCameraControlHelper getRemoteCameraControlHelper() {
        if (nativeHandle == 0) {
            return null;
        }

        // The helper is created once and cached, but a zero helper handle is not cached, so a
        // later call queries native code again. The cached helper is kept even if setNativeHandle
        // later changes this user's handle.
        if (cameraControlHelper == null) {
            long cameraControlHelperHandle = IZoomVideoSDKUser.getRemoteCameraControlHelper(nativeHandle);
            if (cameraControlHelperHandle == 0) {
                return null;
            }
            cameraControlHelper = new ZoomVideoSDKRemoteCameraControlHelperImpl(cameraControlHelperHandle);
        }
        return cameraControlHelper;
    }

    @Override
    public List<ZoomVideoSDKShareAction> getShareActionList() {
        if (nativeHandle == 0) {
            return Collections.emptyList();
        }
        List<Long> shareActionList = IZoomVideoSDKUser.getShareActionList(nativeHandle);
        // Both a zero user handle and a null native list yield an immutable empty list; otherwise
        // the native action handles are wrapped with this user passed as owner.
        if (shareActionList == null) {
            return Collections.emptyList();
        }
        return ZoomVideoSDKShareActionProxy.getShareAction(shareActionList, this);
    }

    private ZoomVideoSDKVideoCanvas shareCanvas;

    public ZoomVideoSDKVideoCanvas getShareCanvas() {
        // The canvas is created on first call, with no handle check, and reused afterwards; the
        // true flag marks it as the share canvas, against false in getVideoCanvas.
        if (shareCanvas == null) {
            shareCanvas = new VideoCanvasProxy(true, this);
        }
        return shareCanvas;
    }

    private ZoomVideoSDKRawDataPipe sharePipe;

    public ZoomVideoSDKRawDataPipe getSharePipe() {
        // This follows the same lazy, reused pattern as the share canvas, and the proxy is built
        // from this user rather than from a handle.
        if (sharePipe == null) {
            sharePipe = new ZoomVideoSDKSharePipeProxy(this);
        }
        return sharePipe;
    }

    @Override
    public ZoomVideoSDKShareStatisticInfo getShareStatisticInfo() {
        if (nativeHandle == 0) {
            return null;
        }
        JNIOutPut shareStatisticInfo = IZoomVideoSDKUser.getShareStatisticInfo(nativeHandle);
        // The network status arrives as an int and is mapped to the enum before the statistics
        // object is built.
        ZoomVideoSDKNetworkStatus status = JNIMappingHelper.mappingNetworkStatus(shareStatisticInfo.videoNetworkStatus);
        return new ZoomVideoSDKShareStatisticInfoImpl(shareStatisticInfo.width,
                shareStatisticInfo.height,
                shareStatisticInfo.fps,
                shareStatisticInfo.bpf,
                status);
    }

    @Override
    public String getUserGUID() {
        if (nativeHandle == 0) {
            return "";
        }
        // The GUID is read through the native user reference call.
        return IZoomVideoSDKUser.getUserReference(nativeHandle);
    }

    @Override
    public String getUserID() {
        // Once the handle is cleared, this falls back to the id cached at construction, which is
        // empty if the handle was already zero then.
        if (nativeHandle == 0) {
            return userId;
        }
        return IZoomVideoSDKUser.getUserID(nativeHandle);
    }

    @Override
    public String getUserName() {
        if (nativeHandle == 0) {
            return userName;
        }
        return IZoomVideoSDKUser.getUserName(nativeHandle);
    }

    @Override
    public float getUserPlaybackVolume(boolean bIsShareAudio) {
        if (nativeHandle == 0) {
            return 0f;
        }
        // The result starts at 0f and is overwritten only when the native call reports success, so
        // a failed read returns 0f, the same as a zero handle.
        float[] outResult = {0f};
        JNIOutPut jniOutPut = new JNIOutPut();
        boolean result = IZoomVideoSDKUser.getUserPlaybackVolume(nativeHandle, jniOutPut, bIsShareAudio);
        if (result) {
            outResult[0] = jniOutPut.volume;
        }
        return outResult[0];
    }

    @Override
    @Deprecated
    public float getUserVolume(boolean bIsShareAudio) {
        if (nativeHandle == 0) {
            return 0f;
        }
        JNIOutPut jniOutPut = new JNIOutPut();
        // The native boolean result is ignored, and whatever volume the output object holds is
        // returned.
        IZoomVideoSDKUser.getUserVolume(nativeHandle, jniOutPut, bIsShareAudio);
        return jniOutPut.volume;
    }

    private ZoomVideoSDKVideoCanvas videoCanvas;

    @Override
    public ZoomVideoSDKVideoCanvas getVideoCanvas() {
        if (videoCanvas == null) {
            videoCanvas = new VideoCanvasProxy(false, this);
        }
        return videoCanvas;
    }

    private ZoomVideoSDKRawDataPipe videoPipe;

    @Override
    public ZoomVideoSDKRawDataPipe getVideoPipe() {
        if (videoPipe == null) {
            videoPipe = new ZoomVideoSDKRawDataPipeProxy(this);
        }
        return videoPipe;
    }

    @Override
    public ZoomVideoSDKVideoStatisticInfo getVideoStatisticInfo() {
        if (nativeHandle == 0) {
            return null;
        }
        JNIOutPut videoStatisticInfo = IZoomVideoSDKUser.getVideoStatisticInfo(nativeHandle);
        int width = videoStatisticInfo.width;
        int height = videoStatisticInfo.height;
        // For the local user rotated a quarter turn either way, width and height are swapped, so a
        // 640x360 native report becomes 360x640; other rotations and other users keep the native
        // values.
        if (JNIMappingHelper.isMyself(this)) {
            int action = JNIMappingHelper.getRotateMyVideoAction();
            if (action == VideoSessionMgr.SSB_MC_VIDEO_ROTATION_ACTION_CLOCK90 || action == VideoSessionMgr.SSB_MC_VIDEO_ROTATION_ACTION_ANTI_CLOCK90) {
                width = videoStatisticInfo.height;
                height = videoStatisticInfo.width;
            }
        }
        ZoomVideoSDKNetworkStatus status = JNIMappingHelper.mappingNetworkStatus(videoStatisticInfo.videoNetworkStatus);
        return new ZoomVideoSDKVideoStatisticInfoImpl(width,
                height,
                videoStatisticInfo.fps,
                videoStatisticInfo.bpf,
                status);
    }

    @Override
    public ZoomVideoSDKWhiteboardStatus getWhiteboardStatus() {
        if (nativeHandle == 0) {
            // A zero handle reports the whiteboard as stopped.
            return ZoomVideoSDKWhiteboardStatus.WhiteboardStatus_Stopped;
        }
        int status = IZoomVideoSDKUser.getWhiteboardStatus(nativeHandle);
        return JNIMappingHelper.mappingWhiteboardStatus(status);
    }

    @Override
    public boolean hasIndividualRecordingConsent() {
        if (nativeHandle == 0) {
            return false;
        }
        return IZoomVideoSDKUser.hasIndividualRecordingConsent(nativeHandle);
    }

    @Override
    public int hashCode() {
        // Only the handle is hashed, matching equals; because setNativeHandle changes the handle,
        // a user's hash changes along with it.
        return Objects.hash(nativeHandle);
    }

    @Override
    public boolean isHost() {
        if (nativeHandle == 0) {
            return false;
        }
        return IZoomVideoSDKUser.isHost(nativeHandle);
    }

    @Override
    public boolean isInSubSession() {
        // There is no zero-handle guard here, so the handle is passed to native code as is.
        return IZoomVideoSDKUser.isInSubSession(nativeHandle);
    }

    @Override
    public boolean isIncomingLiveStreamUser() {
        return IZoomVideoSDKUser.isIncomingLiveStreamUser(nativeHandle);
    }

    @Override
    public boolean isManager() {
        if (nativeHandle == 0) {
            return false;
        }
        return IZoomVideoSDKUser.isManager(nativeHandle);
    }

    @Override
    public boolean isVideoSpotLighted() {
        return IZoomVideoSDKUser.isVideoSpotLighted(nativeHandle);
    }

    public void setNativeHandle(long nativeHandle) {
        // Replacing the handle changes equality and hash, leaves the cached id and name as they
        // were, and does not reset the lazily created canvases, pipes or camera helper.
        this.nativeHandle = nativeHandle;
    }

    @Override
    public boolean setUserPlaybackVolume(float volume, boolean bIsShareAudio) {
        if (nativeHandle == 0) {
            return false;
        }
        // A zero handle skips native code and reports failure.
        return IZoomVideoSDKUser.setUserPlaybackVolume(nativeHandle, volume, bIsShareAudio);
    }

    @Override
    @Deprecated
    public boolean setUserVolume(float volume, boolean bIsShareAudio) {
        if (nativeHandle == 0) {
            return false;
        }
        return IZoomVideoSDKUser.setUserVolume(nativeHandle, volume, bIsShareAudio);
    }

    @Override
    public int transferFile(String filePath) {
        if (nativeHandle == 0) {
            // error code returned when the user has no native handle
            return ZoomVideoSDKErrors.Errors_Unknown;
        }
        // The native int result code for the transfer is returned unchanged.
        return IZoomVideoSDKUser.transferFile(nativeHandle, filePath);
    }


}
