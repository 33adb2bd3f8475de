/*
 * Shares the local user's own camera feed as a screen share, and can freeze it into a still image
 * so the still can be annotated. A lazily built singleton tracks a three-value status.
 * startShareCamera opens a share session and subscribes the view's renderer to the selected camera
 * (STOP or PAUSE to START). pauseCameraShareForAnnotation asks the camera for a picture; the
 * capture callback scales and rotates it, stops the camera feed and shares the still through the
 * view's image view (START to PAUSE). resumeCameraShareForAnnotation ends that share and starts
 * camera sharing again (PAUSE to START), and stopShare returns to STOP from either state.
 */
package us.zoom.internal;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;

import com.belrozo.nydus.VideoCapturer;
import com.belrozo.nydus.camera.AbsCameraCapture;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.share.ShareServer;
import us.zoom.internal.share.ShareSessionMgr;
import us.zoom.internal.video.SDKVideoRender;
import us.zoom.internal.video.SDKVideoUnitMgr;
import us.zoom.internal.video.VideoSessionMgr;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.libtools.utils.ZmUIUtils;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKCameraDevice;
import us.zoom.sdk.ZoomVideoSDKCameraShareView;
import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKShareHelper;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKVideoHelper;
import us.zoom.sdk.ZoomVideoSDKVideoStatus;
import us.zoom.video_sdk.i0;

public class ZoomVideoSDKShareCameraHelper {
    /**
     * The square of this value, divided by the square of 1.2999999523162842, caps the target pixel
     * count in convertBitmapToShare: 4096 squared is 16,777,216, which gives a cap of about 9.93
     * million pixels.
     */
    private static final int MEM_BITMAP_THRESHOLD = 4096;
    private static final String TAG = "ZoomVideoSDKShareCameraHelper";
    /**
     * Built by getInstance on first use and dropped by clearInstance, so the next getInstance
     * builds a fresh helper with a newly fetched share helper.
     */
    private static ZoomVideoSDKShareCameraHelper instance;
    /**
     * Registered on the camera only in the pause path, just before takePicture. It turns the
     * captured picture into the shared still image.
     */
    private final i0 cameraCaptureCallbak = new i0() {
        public void onPictureTaken(Bitmap bitmap, int previewWidth, int previewHeight) {
            VideoCapturer videoCapturer = ZoomVideoSDKShareCameraHelper.this.getCurrentVideoCapturer();
            if (videoCapturer != null) {
                AbsCameraCapture camera = videoCapturer.getCamera();
                if (camera != null) {
                    // The callback unregisters itself first, so each pause request handles exactly
                    // one picture. The callback stays registered if no capturer is found.
                    camera.removeCameraCaptureCallback(ZoomVideoSDKShareCameraHelper.this.cameraCaptureCallbak);
                }
                if (!(ZoomVideoSDKShareCameraHelper.this.zoomVideoSDKShareHelper instanceof ZoomVideoSDKShareHelperImpl)) {
                    ZMLog.e(ZoomVideoSDKShareCameraHelper.TAG, "onPictureTaken zoomVideoSDKShareHelper is null");
                } else if (ZoomVideoSDKShareCameraHelper.this.myShareCameraVideoView == null) {
                    ZMLog.e(ZoomVideoSDKShareCameraHelper.TAG, "onPictureTaken myShareCameraVideoView is null");
                } else {
                    Bitmap shareBitmap = ZoomVideoSDKShareCameraHelper.this.convertBitmapToShare(bitmap, previewWidth, previewHeight);
                    // If the bitmap conversion fails, only an error is logged. If the camera feed
                    // cannot be stopped (stopShareCamera returns nonzero, for example because the
                    // status is no longer START) or the capture object cannot be switched, the
                    // whole share session is stopped and the status is left unchanged.
                    if (shareBitmap == null) {
                        ZMLog.e(ZoomVideoSDKShareCameraHelper.TAG, "onPictureTaken fail for null shareBitmap");
                    } else if (ZoomVideoSDKShareCameraHelper.this.stopShareCamera() != 0) {
                        ((ZoomVideoSDKShareHelperImpl) ZoomVideoSDKShareCameraHelper.this.zoomVideoSDKShareHelper).stopShareSession();
                    } else if (ShareSessionMgr.getInstance().setCaptureObject(false, false)) {
                        // The status moves to PAUSE, the image view replaces the video view and
                        // receives the bitmap, and only then is that image view handed to
                        // ShareServer as the view to share.
                        ZoomVideoSDKShareCameraHelper.this.updateShareStatus(ShareCameraStatus.SHARE_CAMERA_PAUSE);
                        ZoomVideoSDKShareCameraHelper.this.myShareCameraVideoView.showImageView();
                        ZoomVideoSDKShareCameraHelper.this.myShareCameraVideoView.getImageView().setImageBitmap(shareBitmap);
                        ShareServer.getInstance().setShareView(ZoomVideoSDKShareCameraHelper.this.myShareCameraVideoView.getImageView());
                    } else {
                        ((ZoomVideoSDKShareHelperImpl) ZoomVideoSDKShareCameraHelper.this.zoomVideoSDKShareHelper).stopShareSession();
                    }
                }
            }
        }
    };
    /**
     * The view from the last successful startShareCamera. Only stopShare clears it, and its video
     * view carries the SDKVideoRender tag used by the render lookups.
     */
    private ZoomVideoSDKCameraShareView myShareCameraVideoView;
    /**
     * Fetched once when the singleton is built. The instanceof checks below also reject null, so
     * if this is not an Impl, the start, resume and capture paths keep failing until clearInstance
     * is called.
     */
    private final ZoomVideoSDKShareHelper zoomVideoSDKShareHelper = ZoomVideoSDK.getInstance().getShareHelper();
    /**
     * START while the live feed is shared, PAUSE while the frozen still is shared, STOP otherwise.
     */
    private ShareCameraStatus shareCameraStatus = ShareCameraStatus.Share_CAMERA_STOP;

    public enum ShareCameraStatus {
        Share_CAMERA_STOP,
        Share_CAMERA_START,
        SHARE_CAMERA_PAUSE
    }

    private ZoomVideoSDKShareCameraHelper() {
    }

    public static void clearInstance() {
        instance = null;
    }

    private Bitmap convertBitmapToShare(Bitmap bitmap, int previewWidth, int previewHeight) {
        // Converts the current rotate action for my video into degrees so the still matches the
        // live orientation.
        int rotation = convertMcVideoActionToRotation(JNIMappingHelper.getRotateMyVideoAction());
        Point basePoint = getBasePoint(previewWidth, previewHeight);
        // Target pixel count, capped so the scaled bitmap stays within the memory limit
        int targetPixelCount = (int) Math.min(basePoint.x * basePoint.y, Math.pow(MEM_BITMAP_THRESHOLD, 2.0d) / Math.pow(1.2999999523162842d, 2.0d));
        // ratio is the linear factor by which the picture exceeds the target. For example, a
        // 4000x3000 picture against a 1920x1080 target (2,073,600 pixels) gives sqrt(12,000,000 /
        // 2,073,600), about 2.41, so getBitmap scales by about 0.42 to roughly 1663x1247.
        return getBitmap(bitmap, rotation, (float) Math.sqrt(bitmap.getHeight() * bitmap.getWidth() * 1.0f / targetPixelCount));
    }

    // Picks the reference size for the shared bitmap from the screen and preview dimensions
    private static Point getBasePoint(int previewWidth, int previewHeight) {
        SDKApplication application = SDKApplication.getInstance();
        // With no preview size or no application instance, a fixed 1920x1080 reference is used.
        if (previewWidth == 0 || previewHeight == 0 || application == null) {
            return new Point(1920, 1080);
        }
        Point displayInfo = ZmUIUtils.getDisplayInfo(application);
        if (displayInfo != null) {
            ZMLog.d(TAG, "getBasePoint  screenPoint screenWidth=%d screenHeight=%d", displayInfo.x, displayInfo.y);
        }
        // Without usable display metrics, each preview side is doubled; for example, 1280x720
        // becomes 2560x1440.
        if (displayInfo == null || displayInfo.x == 0 || displayInfo.y == 0) {
            return new Point(previewWidth * 2, previewHeight * 2);
        }
        // Compares screen area to preview area. For example, a 1080x2400 screen over a 1280x720
        // preview gives 2,592,000 / 921,600, about 2.81, which takes the middle branch: a side of
        // 2400 * 5 / 2 = 6000, or 36 million pixels, which convertBitmapToShare then cuts to its
        // cap.
        float areaRatio = displayInfo.x * displayInfo.y * 1.0f / (previewHeight * previewWidth);
        // A preview larger than the screen yields a square whose side is twice the preview width.
        if (areaRatio < 1.0f) {
            int side = previewWidth * 2;
            return new Point(side, side);
        }
        if (areaRatio >= 1.0f && areaRatio < 4.0f) {
            int side = Math.max(displayInfo.x, displayInfo.y) * 5 / 2;
            return new Point(side, side);
        }
        // A ratio of 4 or more yields a square whose side is the display's longer side.
        return new Point(Math.max(displayInfo.x, displayInfo.y), Math.max(displayInfo.x, displayInfo.y));
    }

    private Bitmap getBitmap(Bitmap bitmap, int rotation, float ratio) {
        float overRatio = ratio - 1.0f;
        // With no rotation and a ratio of at most 1.3, the same bitmap comes back untouched. A
        // ratio below 1 gives a negative overRatio, so small pictures are never scaled up.
        if (rotation == 0 && overRatio <= 0.3f) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        if (rotation != 0) {
            // Rotation is posted before scaling, so the scale factor applies to the rotated image.
            matrix.postRotate(rotation);
        }
        if (overRatio > 0.3f) {
            float scale = 1.0f / ratio;
            matrix.postScale(scale, scale);
        }
        try {
            // A bitmap that is already recycled yields null, which onPictureTaken treats as a
            // failed capture.
            if (bitmap.isRecycled()) {
                return null;
            }
            Bitmap transformedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The source is recycled only after the transformed copy exists, and the caller owns
            // the returned bitmap. On the untouched path nothing is recycled.
            bitmap.recycle();
            return transformedBitmap;
        } catch (Exception e) {
            ZMLog.e(TAG, "[getBitmap] error:" + e);
            return null;
        }
    }

    private VideoCapturer getCurrentVideoCapturer() {
        // Returns null when there is no video helper or no selected device; otherwise the capturer
        // is looked up by the selected device's id.
        ZoomVideoSDKVideoHelperImpl zoomVideoSDKVideoHelperImpl = (ZoomVideoSDKVideoHelperImpl) ZoomVideoSDK.getInstance().getVideoHelper();
        if (zoomVideoSDKVideoHelperImpl == null) {
            return null;
        }
        if (zoomVideoSDKVideoHelperImpl.getSelectDevice() == null) {
            return null;
        }
        return VideoCapturer.getInstance(zoomVideoSDKVideoHelperImpl.getSelectDevice().getDeviceId());
    }

    public static ZoomVideoSDKShareCameraHelper getInstance() {
        if (instance == null) {
            instance = new ZoomVideoSDKShareCameraHelper();
        }
        return instance;
    }

    private int stopShareBeforeResume(ZoomVideoSDKShareHelperImpl zoomVideoSDKShareHelperImpl) {
        // The resume path can continue only while a share is actually going out; otherwise
        // Wrong_Usage aborts the resume.
        if (!zoomVideoSDKShareHelperImpl.isSharingOut()) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        // The ShareServer share ends before the session stops. The session stop's result is
        // returned, and 0 lets resume start camera sharing again.
        ShareServer.getInstance().endShare();
        return zoomVideoSDKShareHelperImpl.stopShareSession();
    }

    private void updateShareStatus(ShareCameraStatus newStatus) {
        this.shareCameraStatus = newStatus;
        // Logs every status transition at error level.
        ZMLog.e(TAG, "updateShareStatus: " + newStatus);
    }

    public void beforeSwitchCamera() {
        // Acts only in START. In PAUSE the renderer was already unsubscribed by stopShareCamera.
        if (this.shareCameraStatus == ShareCameraStatus.Share_CAMERA_START && this.myShareCameraVideoView != null) {
            SDKVideoRender videoRender = (SDKVideoRender) this.myShareCameraVideoView.getVideoView().getTag(SDKVideoRender.KEY_TAG);
            if (videoRender != null) {
                videoRender.unSubscribeVideo();
            }
        }
    }

    public boolean isInCameraSharing() {
        // True in both START and PAUSE.
        return this.shareCameraStatus != ShareCameraStatus.Share_CAMERA_STOP;
    }

    public int pauseCameraShareForAnnotation() {
        if (this.myShareCameraVideoView == null) {
            ZMLog.e(TAG, "pauseCameraShareForAnnotation null share camera video view");
            return ZoomVideoSDKErrors.Errors_Internal_Error;
        }
        SDKVideoRender videoRender = (SDKVideoRender) this.myShareCameraVideoView.getVideoView().getTag(SDKVideoRender.KEY_TAG);
        if (videoRender == null) {
            ZMLog.e(TAG, "pauseCameraShareForAnnotation null share camera video render");
            return ZoomVideoSDKErrors.Errors_Internal_Error;
        }
        // The capture is deferred until the renderer is initialised. This method returns 0 once
        // the request is queued, so 0 does not mean the share is already paused; the switch
        // happens later in onPictureTaken.
        videoRender.runOnRendererInited(new Runnable() {
            public void run() {
                // The status is checked again when the task runs, because it can change between
                // this call and renderer initialisation.
                if (ZoomVideoSDKShareCameraHelper.this.shareCameraStatus != ShareCameraStatus.Share_CAMERA_START) {
                    ZMLog.e(ZoomVideoSDKShareCameraHelper.TAG, "pauseCameraShareForAnnotation fail for wrong status");
                    return;
                }
                VideoCapturer videoCapturer = ZoomVideoSDKShareCameraHelper.this.getCurrentVideoCapturer();
                // With no current capturer, nothing happens and no error reaches the caller.
                if (videoCapturer != null) {
                    AbsCameraCapture camera = videoCapturer.getCamera();
                    if (camera == null) {
                        ZMLog.e(ZoomVideoSDKShareCameraHelper.TAG, "pauseCameraShareForAnnotation null camera");
                        return;
                    }
                    // The callback is added before takePicture so that the resulting picture
                    // reaches it.
                    camera.addCameraCaptureCallback(ZoomVideoSDKShareCameraHelper.this.cameraCaptureCallbak);
                    videoCapturer.takePicture();
                }
            }
        });
        return 0;
    }

    public int resumeCameraShareForAnnotation() {
        // Resume is valid only from PAUSE.
        if (this.shareCameraStatus != ShareCameraStatus.SHARE_CAMERA_PAUSE) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        if (!(this.zoomVideoSDKShareHelper instanceof ZoomVideoSDKShareHelperImpl)) {
            return ZoomVideoSDKErrors.Errors_Uninitialize;
        }
        int ret = stopShareBeforeResume((ZoomVideoSDKShareHelperImpl) this.zoomVideoSDKShareHelper);
        // Restarts with the stored view; startShareCamera accepts PAUSE and sets START on success.
        return ret == 0 ? startShareCamera(this.myShareCameraVideoView) : ret;
    }

    public int rotateShareCamera(int action) {
        if (this.shareCameraStatus != ShareCameraStatus.Share_CAMERA_START) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        if (this.myShareCameraVideoView != null) {
            SDKVideoRender videoRender = (SDKVideoRender) this.myShareCameraVideoView.getVideoView().getTag(SDKVideoRender.KEY_TAG);
            if (videoRender == null) {
                return ZoomVideoSDKErrors.Errors_Internal_Error;
            }
            // A zero value means no render info was found for this renderer.
            long myShareCameraRenderInfo = SDKVideoUnitMgr.getInstance().getMyShareCameraRenderInfo(videoRender);
            if (myShareCameraRenderInfo == 0) {
                return ZoomVideoSDKErrors.Errors_Internal_Error;
            }
            // The boolean result of rotateDevice becomes 0 or Internal_Error.
            if (VideoSessionMgr.getInstance().rotateDevice(action, myShareCameraRenderInfo)) {
                return 0;
            }
            return ZoomVideoSDKErrors.Errors_Internal_Error;
        }
        // Reached in START when no view is stored.
        return ZoomVideoSDKErrors.Errors_Wrong_Usage;
    }

    public int startShareCamera(ZoomVideoSDKCameraShareView zoomVideoSDKCameraShareView) {
        ZoomVideoSDKVideoStatus videoStatus;
        if (!(this.zoomVideoSDKShareHelper instanceof ZoomVideoSDKShareHelperImpl)) {
            ZMLog.e(TAG, "startShareCamera zoomVideoSDKShareHelper is null");
            return ZoomVideoSDKErrors.Errors_Internal_Error;
        } else if (this.shareCameraStatus == ShareCameraStatus.Share_CAMERA_START) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        } else {
            if (zoomVideoSDKCameraShareView == null) {
                return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
            }
            ZoomVideoSDKSession zoomVideoSDKSession = ZoomVideoSDK.getInstance().getSession();
            if (zoomVideoSDKSession == null) {
                return ZoomVideoSDKErrors.Errors_Uninitialize;
            }
            ZoomVideoSDKUser zoomVideoSDKUser = zoomVideoSDKSession.getMySelf();
            // Camera sharing needs my own video to be on, and it cannot run together with video
            // effects.
            if (zoomVideoSDKUser == null || (videoStatus = zoomVideoSDKUser.getVideoCanvas().getVideoStatus()) == null) {
                return ZoomVideoSDKErrors.Errors_Uninitialize;
            }
            if (!videoStatus.isOn()) {
                return ZoomVideoSDKErrors.Errors_Session_Share_Camera_Video_Not_Start;
            }
            if (IZoomVideoSDKInternalHelper.isVideoEffectsInUse(IZoomVideoSDK.getInternalHelper())) {
                return ZoomVideoSDKErrors.Errors_Session_Share_Camera_Conflict_With_Video_Effects;
            }
            ZoomVideoSDKVideoHelper zoomVideoSDKVideoHelper = ZoomVideoSDK.getInstance().getVideoHelper();
            if (zoomVideoSDKVideoHelper == null) {
                return ZoomVideoSDKErrors.Errors_Uninitialize;
            }
            List<ZoomVideoSDKCameraDevice> cameraList = zoomVideoSDKVideoHelper.getCameraList();
            if (cameraList == null) {
                return ZoomVideoSDKErrors.Errors_Wrong_Usage;
            }
            String deviceId = "";
            // If several devices report as selected, the last one in the list wins. An empty id
            // means none is selected and yields Wrong_Usage.
            for (ZoomVideoSDKCameraDevice zoomVideoSDKCameraDevice : cameraList) {
                if (zoomVideoSDKCameraDevice != null && zoomVideoSDKCameraDevice.isSelectedDevice()) {
                    deviceId = zoomVideoSDKCameraDevice.getDeviceId();
                }
            }
            if (ZmStringUtils.isEmptyOrNull(deviceId)) {
                return ZoomVideoSDKErrors.Errors_Wrong_Usage;
            }
            // The share session is keyed by the view's hashCode. From this step on, each failure
            // calls stopShareSession to undo the session.
            int ret = ((ZoomVideoSDKShareHelperImpl) this.zoomVideoSDKShareHelper).startShareSession(zoomVideoSDKCameraShareView.hashCode());
            if (ret != 0) {
                return ret;
            }
            // Switches the capture object with a second argument of true, the same call
            // switchCamera makes; the pause path passes false.
            if (!ShareSessionMgr.getInstance().setCaptureObject(false, true)) {
                ((ZoomVideoSDKShareHelperImpl) this.zoomVideoSDKShareHelper).stopShareSession();
                return ZoomVideoSDKErrors.Errors_Internal_Error;
            }
            SDKVideoRender videoRender = (SDKVideoRender) zoomVideoSDKCameraShareView.getVideoView().getTag(SDKVideoRender.KEY_TAG);
            if (videoRender == null) {
                ((ZoomVideoSDKShareHelperImpl) this.zoomVideoSDKShareHelper).stopShareSession();
                return ZoomVideoSDKErrors.Errors_Internal_Error;
            }
            if (!videoRender.subscribeMyShareCamera(SDKVideoRender.VIDEO_TYPE_MY_CAMERA, deviceId)) {
                ((ZoomVideoSDKShareHelperImpl) this.zoomVideoSDKShareHelper).stopShareSession();
                return ZoomVideoSDKErrors.Errors_Internal_Error;
            }
            // Status and stored view change only after every step has succeeded. Any earlier
            // failure leaves both as they were.
            updateShareStatus(ShareCameraStatus.Share_CAMERA_START);
            this.myShareCameraVideoView = zoomVideoSDKCameraShareView;
            zoomVideoSDKCameraShareView.showVideoView();
            this.myShareCameraVideoView.hideImageView();
            return 0;
        }
    }

    public void stopShare() {
        // Does nothing in STOP.
        if (this.shareCameraStatus != ShareCameraStatus.Share_CAMERA_STOP) {
            // The result is ignored. In PAUSE this returns Wrong_Usage and only the image view is
            // hidden; the status becomes STOP either way.
            stopShareCamera();
            if (this.myShareCameraVideoView != null) {
                this.myShareCameraVideoView.hideImageView();
            }
            this.myShareCameraVideoView = null;
            updateShareStatus(ShareCameraStatus.Share_CAMERA_STOP);
        }
    }

    public int stopShareCamera() {
        // Valid only in START. The status is left unchanged here; callers set PAUSE or STOP
        // themselves.
        if (this.shareCameraStatus != ShareCameraStatus.Share_CAMERA_START) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        if (this.myShareCameraVideoView == null) {
            return ZoomVideoSDKErrors.Errors_Internal_Error;
        }
        SDKVideoRender videoRender = (SDKVideoRender) this.myShareCameraVideoView.getVideoView().getTag(SDKVideoRender.KEY_TAG);
        if (videoRender == null) {
            return ZoomVideoSDKErrors.Errors_Internal_Error;
        }
        if (!videoRender.unSubscribeVideo()) {
            return ZoomVideoSDKErrors.Errors_Internal_Error;
        }
        // The video view is hidden only after the renderer has unsubscribed successfully.
        this.myShareCameraVideoView.hideVideoView();
        return 0;
    }

    public void switchCamera(ZoomVideoSDKCameraDevice zoomVideoSDKCameraDevice) {
        // Ignored unless START with a stored view. This resubscribes the renderer to the new
        // device after beforeSwitchCamera dropped it, and the results of both calls are ignored.
        if (zoomVideoSDKCameraDevice != null && this.shareCameraStatus == ShareCameraStatus.Share_CAMERA_START && this.myShareCameraVideoView != null) {
            ShareSessionMgr.getInstance().setCaptureObject(false, true);
            SDKVideoRender videoRender = (SDKVideoRender) this.myShareCameraVideoView.getVideoView().getTag(SDKVideoRender.KEY_TAG);
            if (videoRender != null) {
                videoRender.subscribeMyShareCamera(SDKVideoRender.VIDEO_TYPE_MY_CAMERA, zoomVideoSDKCameraDevice.getDeviceId());
            }
        }
    }

    public int convertMcVideoActionToRotation(int action) {
        // Maps the four rotate actions to 0, 90, 180 and 270 degrees, and any unknown action to 0.
        if (action == VideoSessionMgr.SSB_MC_VIDEO_ROTATION_ACTION_0) {
            return 0;
        }
        if (action != VideoSessionMgr.SSB_MC_VIDEO_ROTATION_ACTION_CLOCK90) {
            return action != VideoSessionMgr.SSB_MC_VIDEO_ROTATION_ACTION_CLOCK180 ? action != VideoSessionMgr.SSB_MC_VIDEO_ROTATION_ACTION_ANTI_CLOCK90 ? 0 : 270 : 180;
        }
        return 90;
    }
}
