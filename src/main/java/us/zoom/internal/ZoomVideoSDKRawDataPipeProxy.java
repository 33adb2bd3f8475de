/*
 * Wraps a native raw-data pipe so callers can subscribe delegates to a user's video frames. A
 * proxy takes its pipe from an explicit multi-stream handle, from the user's native video pipe, or
 * from a share-action pipe. Subscribing asks JNIMappingHelper to create a native listener tied to
 * the delegate, and unsubscribing looks that listener up and removes it. onRemovePipe clears the
 * user and pipe, after which validity rests only on the share action.
 */
package us.zoom.internal;

import us.zoom.core.helper.ZMLog;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKRawDataPipe;
import us.zoom.sdk.ZoomVideoSDKRawDataPipeDelegate;
import us.zoom.sdk.ZoomVideoSDKRawDataType;
import us.zoom.sdk.ZoomVideoSDKShareStatus;
import us.zoom.sdk.ZoomVideoSDKVideoResolution;
import us.zoom.sdk.ZoomVideoSDKVideoStatus;
import us.zoom.sdk.ZoomVideoSDKVirtualBackgroundItem;
import us.zoom.video_sdk.FullHdSupport;

public class ZoomVideoSDKRawDataPipeProxy implements ZoomVideoSDKRawDataPipe {
    private static final String TAG = "ZoomVideoSDKRawDataPipe";
    /**
     * Becomes null after onRemovePipe, and the status and subscribe paths check for that.
     */
    protected ZoomVideoSDKUserImpl zoomVideoSDKUser;
    /**
     * When nonzero, getPipe returns this handle ahead of any user or share pipe.
     */
    protected long multiStreamPipe = 0;
    /**
     * Share-action handle, zero unless the three-argument constructor set it.
     */
    protected long nativeShareAction;

    public ZoomVideoSDKRawDataPipeProxy(ZoomVideoSDKUserImpl user) {
        zoomVideoSDKUser = user;
    }

    public ZoomVideoSDKRawDataPipeProxy(ZoomVideoSDKUserImpl user, long pipe) {
        multiStreamPipe = pipe;
        zoomVideoSDKUser = user;
    }

    public ZoomVideoSDKRawDataPipeProxy(ZoomVideoSDKUserImpl user, long pipe, long shareAction) {
        multiStreamPipe = pipe;
        zoomVideoSDKUser = user;
        nativeShareAction = shareAction;
    }

    /**
     * Reapplies the currently selected virtual background item after a successful subscribe, and
     * does nothing when no item is selected.
     */
    private void enableVB() {
        ZoomVideoSDKVirtualBackgroundItem selectedVirtualBackgroundItem = ZoomVideoSDK.getInstance().getVirtualBackgroundHelper().getSelectedVirtualBackgroundItem();
        if (selectedVirtualBackgroundItem != null) {
            ZoomVideoSDK.getInstance().getVirtualBackgroundHelper().setVirtualBackgroundItem(selectedVirtualBackgroundItem);
        }
    }

    /**
     * True when any of the three sources is set, so a proxy built with a share action stays valid
     * even after onRemovePipe.
     */
    private boolean isValid() {
        return zoomVideoSDKUser != null || multiStreamPipe != 0 || nativeShareAction != 0;
    }

    /**
     * Resolves the pipe in order: explicit multi-stream handle, then the video or share pipe
     * chosen by raw data type. A zero result means no pipe.
     */
    public long getPipe() {
        if (multiStreamPipe != 0) {
            return multiStreamPipe;
        }
        long pipe;
        // getRawdataType here always returns video, so the share branch runs only when a subclass
        // overrides it.
        if (getRawdataType() == ZoomVideoSDKRawDataType.RAW_DATA_TYPE_VIDEO) {
            pipe = IZoomVideoSDKUser.getVideoPipe(zoomVideoSDKUser.getNativeHandle());
        } else {
            pipe = IZoomVideoSDKShareAction.getSharePipe(nativeShareAction);
        }
        return pipe;
    }

    @Override
    public ZoomVideoSDKRawDataType getRawdataType() {
        // getPipe picks its branch from this value.
        return ZoomVideoSDKRawDataType.RAW_DATA_TYPE_VIDEO;
    }

    @Override
    public ZoomVideoSDKShareStatus getShareStatus() {
        if (!isValid())
            return null;

        // A share status exists only when a share action is attached, and every other case returns
        // null.
        if (nativeShareAction != 0) {
            return JNIMappingHelper.mappingShareStatus(IZoomVideoSDKShareAction.getShareStatus(nativeShareAction));
        }
        return null;
    }

    @Override
    public String getVideoDeviceName() {
        if (!isValid())
            return "";

        // Queries the pipe from getPipe, so a multi-stream handle takes precedence.
        return IZoomVideoSDKRawDataPipe.getVideoDeviceName(getPipe());
    }

    @Override
    public ZoomVideoSDKVideoStatus getVideoStatus() {
        // Outside a session it reports a device present and on without asking native.
        if (!ZoomVideoSDK.getInstance().isInSession()) {
            return new ZoomVideoSDKVideoStatusImpl(true, true);
        }
        if (!isValid())
            return null;

        if (zoomVideoSDKUser == null) {
            return null;
        }

        // This reads the user's own video pipe rather than calling getPipe, so a multi-stream
        // handle is ignored here. It returns null when the user has no pipe.
        long videoPipe = IZoomVideoSDKUser.getVideoPipe(zoomVideoSDKUser.getNativeHandle());
        if (videoPipe == 0) {
            return null;
        }
        JNIOutPut status = IZoomVideoSDKRawDataPipe.getVideoStatus(videoPipe);
        return new ZoomVideoSDKVideoStatusImpl(status.isHasVideoDevice, status.isOn);
    }

    /**
     * nativeShareAction is kept, so a share-based proxy still passes isValid.
     */
    public void onRemovePipe() {
        zoomVideoSDKUser = null;
        multiStreamPipe = 0;
    }

    @Override
    public int subscribe(ZoomVideoSDKVideoResolution resolution, ZoomVideoSDKRawDataPipeDelegate delegate) {
        if (!isValid())
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        // Any earlier registration of the same delegate is dropped first so it never holds two
        // native listeners. Its result is ignored, and it returns 0 when nothing was registered.
        unSubscribe(delegate);
        // Example: a 1080P request on a device without full HD support goes out as 720P.
        if (resolution == ZoomVideoSDKVideoResolution.VideoResolution_1080P && !FullHdSupport.isFullHdSupported()) {
            resolution = ZoomVideoSDKVideoResolution.VideoResolution_720P;
        }
        long pipe = getPipe();
        if (pipe == 0) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        // The listener is bound to the pipe and to the user's handle, or to 0 when no user is
        // attached.
        long listener = JNIMappingHelper.createRawDataPipeDelegate(delegate, pipe, zoomVideoSDKUser != null ? zoomVideoSDKUser.getNativeHandle() : 0);
        int ret = IZoomVideoSDKRawDataPipe.subscribe(pipe, resolution.getValue(), listener);
        // The virtual background is reapplied only when native returns 0.
        if (ret == 0) {
            enableVB();
        }
        return ret;
    }

    @Override
    public int unSubscribe(ZoomVideoSDKRawDataPipeDelegate delegate) {
        // Null is rejected before the validity check, so it reports an invalid parameter even on
        // an invalid proxy.
        if (delegate == null) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        if (!isValid())
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;

        JNIMappingHelper.PipeDelegateWrap wrap = JNIMappingHelper.getRawDataPipeDelegate(delegate);
        // A delegate that was never subscribed counts as success.
        if (wrap == null) {
            return 0;
        }
        long jniListener = wrap.jniListener;
        // The pipe recorded when the delegate subscribed is used here, not the current getPipe
        // result.
        long videoPipe = wrap.videoPipe;
        if (videoPipe == 0) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        int ret = IZoomVideoSDKRawDataPipe.unSubscribe(videoPipe, jniListener);
        ZMLog.d("JNIMappingHelper", "unSubscribe:" + videoPipe + " ret:" + ret);
        // The mapping is removed only on native success, so after a failure the delegate stays
        // registered and a later call can retry.
        if (ret == 0) {
            JNIMappingHelper.removeRawDataPipeDelegate(delegate);
        }
        return ret;
    }

}
