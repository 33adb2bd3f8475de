/*
 * Each constructor fixes one source: a user; a user id with a pipe handle; or a user id with a
 * share source id and a share action handle. onRemovePipe later clears the user and both handles.
 * After that a video canvas resolves to subscribe id -1, and a share canvas falls back to its
 * stored source id. Every view operation first looks up the render from the view and returns
 * Errors_Wrong_Usage when it is missing. Subscribing sets the aspect mode and resolution on the
 * render before the subscribe call. The status getters read whichever handle is set and return
 * null once it is cleared.
 */
package us.zoom.internal;

import us.zoom.internal.video.SDKVideoRender;
import us.zoom.sdk.ZoomVideoSDKCanvasType;
import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKShareStatus;
import us.zoom.sdk.ZoomVideoSDKVideoAspect;
import us.zoom.sdk.ZoomVideoSDKVideoCanvas;
import us.zoom.sdk.ZoomVideoSDKVideoResolution;
import us.zoom.sdk.ZoomVideoSDKVideoStatus;
import us.zoom.sdk.ZoomVideoSDKVideoView;

/**
 * The canvas of a user's video, of one of a user's camera streams (a pipe) or of a share: it
 * subscribes a ZoomVideoSDKVideoView to that source through the SDKVideoRender the view keeps in
 * its tag SDKVideoRender.KEY_TAG. Aspect modes are passed on by their order
 * (ZoomVideoSDKVideoAspect_Original is 0).
 */
public class VideoCanvasProxy implements ZoomVideoSDKVideoCanvas {
    /**
     * Fixed at construction; it picks share or video subscription and the canvas type.
     */
    private final boolean isShare;
    /**
     * When set, it takes priority over userId and the handles, both for the subscribe id and for
     * the video status.
     */
    private ZoomVideoSDKUserImpl user;
    /**
     * Returned as the subscribe id for a non-share canvas while multiStreamPipe is nonzero.
     */
    private int userId;
    /**
     * Subscribe id of a share canvas while nativeShareAction is 0.
     */
    private int shareSourceId;
    /**
     * Zero means no pipe; onRemovePipe resets it to zero.
     */
    private long multiStreamPipe;
    /**
     * Zero means no share action, and getShareStatus then returns null.
     */
    private long nativeShareAction;

    public VideoCanvasProxy(boolean isShare, ZoomVideoSDKUserImpl user) {
        this.isShare = isShare;
        this.user = user;
    }

    /**
     * Canvas for one camera stream of a user; user stays null, so getSubscribeId uses userId while
     * the pipe is nonzero.
     */
    public VideoCanvasProxy(boolean isShare, int userId, long pipe) {
        this.isShare = isShare;
        this.userId = userId;
        this.multiStreamPipe = pipe;
    }

    /**
     * Share canvas; shareSourceId is used as the subscribe id only while the share action handle
     * is 0.
     */
    public VideoCanvasProxy(boolean isShare, int userId, int shareSourceId, long shareAction) {
        this.isShare = isShare;
        this.userId = userId;
        this.shareSourceId = shareSourceId;
        this.nativeShareAction = shareAction;
    }

    public long getMultiStreamPipe() {
        return multiStreamPipe;
    }

    /**
     * A new handle takes effect on the next getSubscribeId or getShareStatus call, since both read
     * the field on each call.
     */
    public void setNativeShareAction(long shareAction) {
        nativeShareAction = shareAction;
    }

    /** The user, pipe or share action is gone: the canvas subscribes nothing any more. */
    public void onRemovePipe() {
        // Clearing user makes getSubscribeId and getVideoStatus fall through to the handle checks.
        user = null;
        multiStreamPipe = 0;
        nativeShareAction = 0;
    }

    /** The id the render subscribes: the user's, the share source's, or the pipe's user's. */
    private int getSubscribeId() {
        // A user takes priority over everything else, whatever isShare says.
        if (user != null) {
            return JNIMappingHelper.getUserId(user);
        }
        if (!isShare) {
            // Gives -1 once the pipe is removed: userId 7 with pipe 0 subscribes id -1.
            return multiStreamPipe != 0 ? userId : -1;
        }
        // A live share action is asked for its current source id; otherwise the id given at
        // construction is used.
        return nativeShareAction != 0 ? IZoomVideoSDKShareAction.getShareSourceId(nativeShareAction) : shareSourceId;
    }

    private static SDKVideoRender getRender(ZoomVideoSDKVideoView videoView) {
        // A null view and a view with no render under SDKVideoRender.KEY_TAG both give null, which
        // every caller turns into Errors_Wrong_Usage.
        return videoView == null ? null : (SDKVideoRender) videoView.getTag(SDKVideoRender.KEY_TAG);
    }

    @Override
    public int setAspectMode(ZoomVideoSDKVideoView videoView, ZoomVideoSDKVideoAspect aspectMode) {
        SDKVideoRender render = getRender(videoView);
        if (render == null || aspectMode == null) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        // Passes the enum ordinal, so the order of ZoomVideoSDKVideoAspect must match the render's
        // mode numbers.
        render.setVideoAspectMode(aspectMode.ordinal());
        return ZoomVideoSDKErrors.Errors_Success;
    }

    @Override
    public int subscribe(ZoomVideoSDKVideoView videoView, ZoomVideoSDKVideoAspect aspectMode) {
        // Same as the three-argument form with ZoomVideoSDKResolution_Auto.
        return subscribe(videoView, aspectMode, ZoomVideoSDKVideoResolution.ZoomVideoSDKResolution_Auto);
    }

    @Override
    public int subscribe(ZoomVideoSDKVideoView videoView, ZoomVideoSDKVideoAspect aspectMode, ZoomVideoSDKVideoResolution videoResolution) {
        SDKVideoRender render = getRender(videoView);
        if (render == null || aspectMode == null) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        render.setVideoAspectMode(aspectMode.ordinal());
        // Passes false here; setResolution passes true.
        render.setResolution(videoResolution, false);
        // The id is resolved at this moment, so after onRemovePipe a video canvas subscribes -1.
        boolean subscribed = isShare
                ? render.subscribeShare(getSubscribeId(), SDKVideoRender.VIDEO_TYPE_SHARE)
                : render.subscribeVideo(getSubscribeId(), SDKVideoRender.VIDEO_TYPE_VIDEO);
        // A failed render subscribe gives Errors_Internal_Error, unlike the Errors_Wrong_Usage of
        // a missing render.
        return subscribed ? ZoomVideoSDKErrors.Errors_Success : ZoomVideoSDKErrors.Errors_Internal_Error;
    }

    /** Shows my camera's preview in the view, in or out of a session. */
    public int subscribePreview(ZoomVideoSDKVideoView videoView, ZoomVideoSDKVideoAspect aspectMode) {
        SDKVideoRender render = getRender(videoView);
        if (render == null || aspectMode == null) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        render.setVideoAspectMode(aspectMode.ordinal());
        // Uses no subscribe id, so it behaves the same whichever constructor built the canvas.
        return render.subscribePreview() ? ZoomVideoSDKErrors.Errors_Success : ZoomVideoSDKErrors.Errors_Internal_Error;
    }

    @Override
    public int unSubscribe(ZoomVideoSDKVideoView videoView) {
        SDKVideoRender render = getRender(videoView);
        if (render == null) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        // Only the render is involved, so this works whichever source the canvas holds.
        return render.unSubscribeVideo() ? ZoomVideoSDKErrors.Errors_Success : ZoomVideoSDKErrors.Errors_Internal_Error;
    }

    @Override
    public int setResolution(ZoomVideoSDKVideoView videoView, ZoomVideoSDKVideoResolution videoResolution) {
        SDKVideoRender render = getRender(videoView);
        if (render == null) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        render.setResolution(videoResolution, true);
        return ZoomVideoSDKErrors.Errors_Success;
    }

    @Override
    public ZoomVideoSDKVideoStatus getVideoStatus() {
        if (user != null) {
            // With a user, the status comes from that user's own video pipe.
            return user.getVideoPipe().getVideoStatus();
        }
        if (multiStreamPipe == 0) {
            // With neither a user nor a pipe there is no video status: a share canvas, or any
            // canvas after onRemovePipe.
            return null;
        }
        JNIOutPut status = IZoomVideoSDKRawDataPipe.getVideoStatus(multiStreamPipe);
        // Only isHasVideoDevice and isOn of the out-parameter are used.
        return status == null ? null : new ZoomVideoSDKVideoStatusImpl(status.isHasVideoDevice, status.isOn);
    }

    @Override
    public ZoomVideoSDKCanvasType getCanvasType() {
        return isShare ? ZoomVideoSDKCanvasType.ZoomVideoSDKCanvasType_ShareData : ZoomVideoSDKCanvasType.ZoomVideoSDKCanvasType_VideoData;
    }

    @Override
    public ZoomVideoSDKShareStatus getShareStatus() {
        if (nativeShareAction == 0) {
            return null;
        }
        // The native status code is mapped to the SDK enum on every call.
        return JNIMappingHelper.mappingShareStatus(IZoomVideoSDKShareAction.getShareStatus(nativeShareAction));
    }
}
