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
 * A user's video or share, a multi-camera stream or one share action, drawn into the
 * ZoomVideoSDKVideoViews subscribed to it through each view's SDKVideoRender.
 */
public class VideoCanvasProxy implements ZoomVideoSDKVideoCanvas {
    private final boolean isShare;
    private ZoomVideoSDKUserImpl user;
    private int userId;
    private long multiStreamPipe;
    private long nativeShareAction;

    public VideoCanvasProxy(boolean isShare, ZoomVideoSDKUserImpl user) {
        this.isShare = isShare;
        this.user = user;
    }

    public VideoCanvasProxy(boolean isShare, int userId, long multiStreamPipe) {
        this(isShare, userId, multiStreamPipe, 0);
    }

    public VideoCanvasProxy(boolean isShare, int userId, long multiStreamPipe, long nativeShareAction) {
        this.isShare = isShare;
        this.userId = userId;
        this.multiStreamPipe = multiStreamPipe;
        this.nativeShareAction = nativeShareAction;
    }

    public long getMultiStreamPipe() {
        return multiStreamPipe;
    }

    public void setNativeShareAction(long nativeShareAction) {
        this.nativeShareAction = nativeShareAction;
    }

    /**
     * The stream is gone: the canvas no longer subscribes anything.
     */
    public void onRemovePipe() {
        user = null;
        userId = 0;
        multiStreamPipe = 0;
        nativeShareAction = 0;
    }

    private static SDKVideoRender renderOf(ZoomVideoSDKVideoView view) {
        if (view == null) {
            return null;
        }
        Object render = view.getTag(SDKVideoRender.KEY_TAG);
        return render instanceof SDKVideoRender ? (SDKVideoRender) render : null;
    }

    /**
     * The id a render subscribes: a share source id, the user's internal id (0 for myself), or the
     * stream's own user id. Negative when there is nothing to subscribe.
     */
    private int subscribeId() {
        if (nativeShareAction != 0) {
            return IZoomVideoSDKShareAction.getShareSourceId(nativeShareAction);
        }
        if (user != null) {
            if (!isShare && JNIMappingHelper.isMyself(user)) {
                return 0;
            }
            return JNIMappingHelper.getUserId(user);
        }
        return multiStreamPipe != 0 ? userId : -1;
    }

    public int subscribePreview(ZoomVideoSDKVideoView view, ZoomVideoSDKVideoAspect aspect) {
        SDKVideoRender render = renderOf(view);
        if (render == null) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        if (aspect != null) {
            render.setVideoAspectMode(aspect.ordinal());
        }
        return render.subscribePreview() ? ZoomVideoSDKErrors.Errors_Success : ZoomVideoSDKErrors.Errors_Internal_Error;
    }

    @Override
    public int setAspectMode(ZoomVideoSDKVideoView view, ZoomVideoSDKVideoAspect aspect) {
        SDKVideoRender render = renderOf(view);
        if (render == null || aspect == null) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        render.setVideoAspectMode(aspect.ordinal());
        return ZoomVideoSDKErrors.Errors_Success;
    }

    @Override
    @Deprecated
    public int subscribe(ZoomVideoSDKVideoView view, ZoomVideoSDKVideoAspect aspect) {
        return subscribe(view, aspect, null);
    }

    @Override
    public int subscribe(ZoomVideoSDKVideoView view, ZoomVideoSDKVideoAspect aspect, ZoomVideoSDKVideoResolution resolution) {
        SDKVideoRender render = renderOf(view);
        if (render == null) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        int id = subscribeId();
        if (id < 0) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        if (aspect != null) {
            render.setVideoAspectMode(aspect.ordinal());
        }
        if (resolution != null) {
            render.setResolution(resolution, false);
        }
        boolean ok = isShare ? render.subscribeShare(id, SDKVideoRender.VIDEO_TYPE_SHARE)
                : render.subscribeVideo(id, SDKVideoRender.VIDEO_TYPE_VIDEO);
        return ok ? ZoomVideoSDKErrors.Errors_Success : ZoomVideoSDKErrors.Errors_Internal_Error;
    }

    @Override
    public int unSubscribe(ZoomVideoSDKVideoView view) {
        SDKVideoRender render = renderOf(view);
        if (render == null) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        return render.unSubscribeVideo() ? ZoomVideoSDKErrors.Errors_Success : ZoomVideoSDKErrors.Errors_Internal_Error;
    }

    @Override
    public ZoomVideoSDKVideoStatus getVideoStatus() {
        if (multiStreamPipe != 0) {
            JNIOutPut status = IZoomVideoSDKRawDataPipe.getVideoStatus(multiStreamPipe);
            return status == null ? null : new ZoomVideoSDKVideoStatusImpl(status.isHasVideoDevice, status.isOn);
        }
        if (user != null && !isShare) {
            return user.getVideoPipe().getVideoStatus();
        }
        return null;
    }

    @Override
    public ZoomVideoSDKCanvasType getCanvasType() {
        return isShare ? ZoomVideoSDKCanvasType.ZoomVideoSDKCanvasType_ShareData : ZoomVideoSDKCanvasType.ZoomVideoSDKCanvasType_VideoData;
    }

    @Override
    public ZoomVideoSDKShareStatus getShareStatus() {
        if (!isShare) {
            return null;
        }
        if (nativeShareAction != 0) {
            return JNIMappingHelper.mappingShareStatus(IZoomVideoSDKShareAction.getShareStatus(nativeShareAction));
        }
        return ZoomVideoSDKShareStatus.ZoomVideoSDKShareStatus_None;
    }

    @Override
    public int setResolution(ZoomVideoSDKVideoView view, ZoomVideoSDKVideoResolution resolution) {
        SDKVideoRender render = renderOf(view);
        if (render == null || resolution == null) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        render.setResolution(resolution, true);
        return ZoomVideoSDKErrors.Errors_Success;
    }
}
