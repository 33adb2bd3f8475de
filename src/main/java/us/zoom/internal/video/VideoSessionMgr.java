package us.zoom.internal.video;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import com.belrozo.nydus.camera.ZMCameraMgr;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.IZoomVideoSDK;
import us.zoom.internal.IZoomVideoSDKVideoHelper;
import us.zoom.internal.JNIMappingHelper;
import us.zoom.internal.SDKApplication;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKVideoHelper;
import us.zoom.video_sdk.RotationHelper;

/**
 * Video session manager
 */
public class VideoSessionMgr {
    private final static String TAG = VideoSessionMgr.class.getSimpleName();
    private static VideoSessionMgr videoSessionMgr = null;

    // MyVideoAction
    public final static int SSB_MC_VIDEO_ROTATION_ACTION_0 = 0;
    public final static int SSB_MC_VIDEO_ROTATION_ACTION_CLOCK90 = 1;
    public final static int SSB_MC_VIDEO_ROTATION_ACTION_CLOCK180 = 2;
    public final static int SSB_MC_VIDEO_ROTATION_ACTION_ANTI_CLOCK90 = 3;

    private boolean mIsPreviewing = false;

    // Used to retry failed JNI calls once on the main thread
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Tokens of the pending retries, per renderInfo
    private final Map<Long, Object> mRetryTokens = new HashMap<>();

    public static VideoSessionMgr getInstance() {
        if (null == videoSessionMgr) {
            videoSessionMgr = new VideoSessionMgr();
        }
        return videoSessionMgr;
    }

    private Object getRetryToken(long renderInfo) {
        Object token = mRetryTokens.get(renderInfo);
        if (token == null) {
            token = new Object();
            mRetryTokens.put(renderInfo, token);
        }
        return token;
    }

    private void cancelRetries(long renderInfo) {
        Object token = mRetryTokens.remove(renderInfo);
        if (token != null) {
            handler.removeCallbacksAndMessages(token);
        }
    }

    /**
     * Add a bitmap as watermark
     * @param renderInfo renderInfo
     * @param z_order index of the picture
     * @param bmp the bitmap to add
     * @param watermark_alpha The transparent value of the watermark.
     * @param adjusting_mode adjusting mode
     * @param rect_left left of the target rect
     * @param rect_top top of the target rect
     * @param rect_right right of the target rect
     * @param rect_bottom bottom of the target rect
     * @return handle returned by the native layer, 0 on failure
     */
    public long addPic(long renderInfo, int z_order, Bitmap bmp, int watermark_alpha, int adjusting_mode, int rect_left, int rect_top, int rect_right, int rect_bottom) {
        ZMLog.i(TAG, "addPic");
        long time_start = System.currentTimeMillis();

        if (renderInfo == 0) {
            ZMLog.e(TAG, "addPic: invalid renderInfo");
            return 0;
        }
        if (bmp == null) {
            ZMLog.e(TAG, "addPic: bmp is null");
            return 0;
        }
        if (rect_right < rect_left || rect_bottom < rect_top) {
            ZMLog.e(TAG, "addPic: invalid rect: [%d, %d, %d, %d]", rect_left, rect_top, rect_right, rect_bottom);
            return 0;
        }
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        int totalSize = bmpWidth * bmpHeight;
        int[] pixelsRGBA = null;
        try {
            pixelsRGBA = new int[totalSize];
        } catch (OutOfMemoryError e) {
            ZMLog.e(TAG, e, "");
        }
        if (pixelsRGBA == null) {
            return 0;
        }
        bmp.getPixels(pixelsRGBA, 0, bmpWidth, 0, 0, bmpWidth, bmpHeight);
        long handle = addPicImpl(renderInfo, z_order, pixelsRGBA, bmpWidth, bmpHeight, watermark_alpha, adjusting_mode, rect_left, rect_top, rect_right, rect_bottom);
        ZMLog.d(TAG, "addPic, timeUsed=%d", (System.currentTimeMillis() - time_start));
        return handle;
    }

    /**
     * Move a picture added by addPic to a new rect.
     * @param renderInfo renderInfo
     * @param z_order index of the picture, same as used in addPic
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @return result of the native layer, 0 on failure
     */
    public long movePic2(long renderInfo, int z_order, int left, int top, int right, int bottom) {
        if (renderInfo == 0) {
            ZMLog.e(TAG, "movePic2: invalid renderInfo");
            return 0;
        }
        if (right < left || bottom < top) {
            ZMLog.e(TAG, "movePic2: invalid rect: [%d, %d, %d, %d]", left, top, right, bottom);
            return 0;
        }
        return movePic2Impl(renderInfo, z_order, left, top, right, bottom);
    }

    public boolean removePic(long renderInfo, int z_order) {
        if (renderInfo == 0) {
            ZMLog.e(TAG, "removePic: invalid renderInfo");
            return false;
        }
        return removePicImpl(renderInfo, z_order);
    }

    /**
     * set Aspect Mode
     * @return true if success, otherwise false
     */
    public boolean setAspectMode(long renderInfo, int aspectMode) {
        ZMLog.i(TAG, "setAspectMode, renderInfo=0x%08x, aspectMode=%d", renderInfo, aspectMode);
        return setAspectModeImpl(renderInfo, aspectMode);
    }

    /**
     * change User video,show user video not active user video.
     * Retries once after a short delay on failure.
     * @param renderInfo
     * @param userId
     * @param height
     * @return true if success, otherwise false
     */
    public boolean showAttendeeVideo(long renderInfo, long userId, int height, boolean isFloating) {
        ZMLog.i(TAG, "showAttendeeVideo: renderInfo=0x%08x", renderInfo);
        if (renderInfo == 0) {
            return false;
        }
        boolean ret = showAttendeeVideoImpl(renderInfo, userId, height, isFloating);
        if (!ret) {
            ZMLog.w(TAG, "showAttendeeVideoImpl: failed");
            final long finalRenderInfo = renderInfo;
            final long finalUserId = userId;
            final int finalHeight = height;
            final boolean finalIsFloating = isFloating;
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    if (!showAttendeeVideoImpl(finalRenderInfo, finalUserId, finalHeight, finalIsFloating)) {
                        ZMLog.w(TAG, "showAttendeeVideoImpl: failed twice");
                    }
                }
            }, getRetryToken(finalRenderInfo), SystemClock.uptimeMillis() + 30);
        }
        return ret;
    }

    /**
     * change active video,show active video.
     * Retries once after a short delay on failure.
     * @param renderInfo
     * @param userId
     * @param height
     * @return true if success, otherwise false
     */
    public boolean showActiveVideo(long renderInfo, long userId, int height) {
        ZMLog.i(TAG, "showActiveVideo: renderInfo=0x%08x, userId=%d, height=%d,isDeviceSupportHDVideo=%s", renderInfo, userId, height, isDeviceSupportHDVideo());
        boolean ret = showActiveVideoImpl(renderInfo, userId, height);
        if (!ret) {
            ZMLog.w(TAG, "showActiveVideoImpl: failed");
            final long finalRenderInfo = renderInfo;
            final long finalUserId = userId;
            final int finalHeight = height;
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    if (!showActiveVideoImpl(finalRenderInfo, finalUserId, finalHeight)) {
                        ZMLog.w(TAG, "showActiveVideoImpl: failed twice");
                    }
                }
            }, getRetryToken(finalRenderInfo), SystemClock.uptimeMillis() + 30);
        }
        return ret;
    }

    /**
     * stop show video.
     * Retries once after a short delay on failure.
     * @param renderInfo
     * @return true if success, otherwise false
     */
    public boolean stopShowVideo(long renderInfo) {
        ZMLog.i(TAG, "stopShowVideo: renderInfo=0x%08x", renderInfo);
        if (renderInfo == 0) {
            return false;
        }
        cancelRetries(renderInfo);
        boolean ret = stopShowVideoImpl(renderInfo, false);
        if (!ret) {
            ZMLog.w(TAG, "stopShowVideo: failed");
            final long finalRenderInfo = renderInfo;
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    if (!stopShowVideoImpl(finalRenderInfo, false)) {
                        ZMLog.w(TAG, "stopShowVideo: failed twice");
                    }
                }
            }, getRetryToken(finalRenderInfo), SystemClock.uptimeMillis() + 30);
        }
        return ret;
    }

    /**
     * query subscription status.
     * @param userId
     */
    public boolean querySubStatus(long userId) {
        return querySubStatusImpl(userId);
    }

    public void clearRendererRes(long renderInfo) {
        ZMLog.i(TAG, "clearRendererRes: renderInfo=0x%08x", renderInfo);
        if (renderInfo == 0) {
            ZMLog.e(TAG, "clearRendererRes: invalid renderInfo");
            return;
        }
        clearRendererResImpl(renderInfo);
    }

    public void clearVideoUnitRes(ISDKVideoUnit unit) {
        if (unit == null) {
            ZMLog.w(TAG, "destroyVideoUnit: unit is null");
            return;
        }
        long renderInfo = unit.getRendererInfo();
        ZMLog.i(TAG, "clearVideoUnitRes: renderInfo=0x%08x", renderInfo);
        clearRendererRes(renderInfo);
    }

    /**
     * clear renderer.
     * @param renderInfo
     */
    public void clearRenderer(long renderInfo) {
        ZMLog.i(TAG, "clearRenderer: renderInfo=0x%08x", renderInfo);
        if (renderInfo == 0) {
            ZMLog.e(TAG, "clearRenderer: invalid renderInfo");
            return;
        }
        clearRendererImpl(renderInfo);
    }

    public boolean enable180p(boolean enable) {
        return enable180pImpl(enable);
    }

    /**
     * set the front camera as default device, keeping the current mirror setting.
     */
    public void setDefaultFrontCamera() {
        String deviceId = ZMCameraMgr.getFrontCameraId();
        if (!TextUtils.isEmpty(deviceId)) {
            ZoomVideoSDKVideoHelper helper = ZoomVideoSDK.getInstance().getVideoHelper();
            boolean isFrontSelfRendererMirrored = false;
            if (helper != null) {
                isFrontSelfRendererMirrored = helper.isMyVideoMirrored();
            }
            setDefaultDeviceImpl(deviceId, isFrontSelfRendererMirrored);
            if (helper != null) {
                helper.mirrorMyVideo(isFrontSelfRendererMirrored);
            }
        }
    }

    public boolean isDeviceSupportHDVideo() {
        return isDeviceSupportHDVideoImpl();
    }

    public boolean isSendingVideo() {
        return isSendingVideoImpl();
    }

    public boolean isVideoStarted() {
        return isSendingVideo();
    }

    public boolean isSelectedUser(long senderId) {
        return isSelectedUserImpl(senderId);
    }

    /**
     * start share Camera device.
     * @param renderInfo
     * @param deviceId camera id
     * @return true if success, otherwise false
     */
    public boolean startShareDevice(long renderInfo, String deviceId) {
        boolean ret = startShareDeviceImpl(renderInfo, deviceId);
        if (ret) {
            int action = RotationHelper.getRotationAction(ZmDeviceUtils.getDisplayRotation(SDKApplication.getInstance()), deviceId);
            rotateDevice(action, renderInfo);
        }
        return ret;
    }

    /**
     * stop share Camera device.
     * @param renderInfo
     * @return true if success, otherwise false
     */
    public boolean stopShareDevice(long renderInfo) {
        return stopShareDeviceImpl(renderInfo);
    }

    /**
     * start preview Camera device.
     * @param renderInfo
     * @param deviceId camera id, empty uses the default device
     * @return true if success, otherwise false
     */
    public boolean startPreviewDefaultDevice(long renderInfo, String deviceId) {
        ZMLog.i(TAG, "startPreviewDefaultDevice: renderInfo=0x%08x, cameraID=%s", renderInfo, deviceId);
        if (renderInfo == 0) {
            return false;
        }
        if (ZmStringUtils.isEmptyOrNull(deviceId)) {
            deviceId = getDefaultDeviceImpl();
            if (ZmStringUtils.isEmptyOrNull(deviceId)) {
                ZMLog.i(TAG, "startPreviewDefaultDevice: fail for empty cameraID");
                return false;
            }
        }
        if (mIsPreviewing) {
            ZMLog.w(TAG, "startPreviewDefaultDevice: is previewing, cannot start again");
            return false;
        }
        IZoomVideoSDKVideoHelper.selectCamera(IZoomVideoSDK.getVideoHelper(), deviceId);
        mIsPreviewing = startPreviewDefaultDeviceImpl(renderInfo);
        if (!mIsPreviewing) {
            ZMLog.w(TAG, "startPreviewDefaultDevice: failed");
        } else {
            rotateDevice(JNIMappingHelper.getRotateMyVideoAction(), renderInfo);
        }
        return mIsPreviewing;
    }

    /**
     * stop preview Camera device.
     * @param renderInfo
     * @return true if success, otherwise false
     */
    public boolean stopPreviewDevice(long renderInfo) {
        ZMLog.i(TAG, "stopPreviewDevice: renderInfo=0x%08x", renderInfo);

        if (!mIsPreviewing) {
            ZMLog.w(TAG, "stopPreviewDevice: is not previewing, call stopShowVideo instead");
            return stopShowVideo(renderInfo);
        }
        boolean result = stopPreviewDeviceImpl(renderInfo);
        if (!result) {
            ZMLog.w(TAG, "stopPreviewDeviceImpl: failed");
        }
        mIsPreviewing = false;
        return result;
    }

    public boolean isPreviewing() {
        return mIsPreviewing;
    }

    /**
     * rotate My Video action.
     * @param nAction see {@link #SSB_MC_VIDEO_ROTATION_ACTION_0}
     *                {@link #SSB_MC_VIDEO_ROTATION_ACTION_CLOCK90}
     *                {@link #SSB_MC_VIDEO_ROTATION_ACTION_CLOCK180}
     *                {@link #SSB_MC_VIDEO_ROTATION_ACTION_ANTI_CLOCK90}
     * @return true if success, otherwise false
     */
    public boolean rotateDevice(int nAction, long renderInfo) {
        boolean ret = rotateDeviceImpl(nAction, renderInfo);
        ZMLog.e(TAG, "rotateDevice: " + ret + ", action: " + nAction + ", renderInfo:" + renderInfo);
        return ret;
    }

    /**
     * set the renderer background color
     * @param renderInfo
     * @param color
     */
    public void setRendererBackgroudColor(long renderInfo, int color) {
        if (renderInfo == 0) {
            ZMLog.e(TAG, "setRendererBackgroudColor: invalid renderInfo");
            return;
        }
        setRendererBackgroudColorImpl(renderInfo, color);
    }

    public void drawFrame(long keyRenderInfo) {
        drawFrameImpl(keyRenderInfo);
    }

    public int getVideoTypeByID(long userId) {
        return getVideoTypeByIDImpl(userId);
    }

    public void glViewSizeChanged(long renderInfo, int width, int height) {
        ZMLog.i(TAG, "glViewSizeChanged: renderInfo=0x%08x, width=%d, height=%d", renderInfo, width, height);
        if (renderInfo == 0) {
            ZMLog.e(TAG, "glViewSizeChanged: invalid renderInfo");
            return;
        }
        glViewSizeChangedImpl(renderInfo, width, height);
    }

    public boolean isSameVideo(long userId, long subGroupId) {
        return isSameVideoImpl(userId, subGroupId);
    }

    public SDKMyShareCameraUnit createShareCameraUnit(boolean isKeyUnit,
                                                      int viewWidth,
                                                      int viewHeight,
                                                      RendererUnitInfo unitInfo,
                                                      int groupIndex) {

        long renderInfo = createRendererInfo(isKeyUnit, groupIndex, viewWidth, viewHeight, unitInfo.left,  unitInfo.top, unitInfo.width, unitInfo.height);
        ZMLog.i(TAG, "createVideoUnit: renderInfo=0x%08x, viewWidth=%d, viewHeight=%d, unitInfo=[%d, %d, %d, %d], groupIndex=%d isKeyUnit:" + isKeyUnit
                , renderInfo, viewWidth, viewHeight, unitInfo.left,  unitInfo.top, unitInfo.width, unitInfo.height, groupIndex);
        if (renderInfo != 0) {
            boolean ret = prepareRenderer(renderInfo);
            if (!ret) {
                ZMLog.e(TAG, "createVideoUnit: prepareRenderer ret=%b isKeyUnit:" + isKeyUnit, ret);
                destroyRendererInfo(renderInfo);
                return null;
            }
            return new SDKMyShareCameraUnit(isKeyUnit, renderInfo, unitInfo);
        }
        return null;
    }

    /**
     * create video unit.
     * @param isKeyUnit whether this is the key unit.
     * @param viewWidth is unit view's width.
     * @param viewHeight is unit view's height.
     * @param unitInfo see other class: RendererUnitInfo.
     * @param groupIndex group index of the renderer.
     * @return unit's object reference, or null on failure
     */
    public SDKVideoUnit createVideoUnit(boolean isKeyUnit,
                                        int viewWidth,
                                        int viewHeight,
                                        RendererUnitInfo unitInfo,
                                        int groupIndex) {

        long renderInfo = createRendererInfo(isKeyUnit, groupIndex, viewWidth, viewHeight, unitInfo.left, unitInfo.top, unitInfo.width, unitInfo.height);
        ZMLog.i(TAG, "createVideoUnit: renderInfo=0x%08x, viewWidth=%d, viewHeight=%d, unitInfo=[%d, %d, %d, %d], groupIndex=%d isKeyUnit:" + isKeyUnit
                , renderInfo, viewWidth, viewHeight, unitInfo.left,  unitInfo.top, unitInfo.width, unitInfo.height, groupIndex);
        if (renderInfo != 0) {
            boolean ret = prepareRenderer(renderInfo);
            if (!ret) {
                ZMLog.e(TAG, "createVideoUnit: prepareRenderer ret=%b isKeyUnit:" + isKeyUnit, ret);
                destroyRendererInfo(renderInfo);
                return null;
            }
            return new SDKVideoUnit(isKeyUnit, renderInfo, unitInfo);
        }
        return null;
    }

    /**
     * destroy video unit.
     * @param unit is return by createVideoUnit
     */
    public void destroyVideoUnit(SDKVideoUnit unit) {
        if (unit == null) {
            ZMLog.w(TAG, "destroyVideoUnit: unit is null");
            return;
        }
        long renderInfo = unit.getRendererInfo();
        ZMLog.i(TAG, "destroyVideoUnit: renderInfo=0x%08x", renderInfo);
        cancelRetries(renderInfo);
        destroyRenderer(renderInfo);
        destroyRendererInfo(renderInfo);
    }

    public void destroyVideoUnit(long renderInfo) {
        cancelRetries(renderInfo);
        destroyRenderer(renderInfo);
        destroyRendererInfo(renderInfo);
    }

    /**
     * update video unit.
     * @param renderInfo is unit view's renderInfo.
     * @param width is unit view's width.
     * @param height is unit view's height.
     * @param unit see other class: RendererUnitInfo.
     */
    public void updateUnitLayout(long renderInfo, int width,int height ,RendererUnitInfo unit) {
        ZMLog.i(TAG, "updateUnitLayout");
        if (unit == null) {
            ZMLog.w(TAG, "updateUnitLayout: unit is null.");
            return;
        }
        updateRendererInfo(renderInfo, width, height, unit.left, unit.top, unit.width, unit.height);
    }

    private native long createRendererInfo(boolean isKeyUnit, int groupIndex, int viewWidth, int viewHeight, int view_x, int view_y, int view_width, int view_height);
    private native boolean prepareRenderer(long renderInfo);
    private native boolean updateRendererInfo(long renderInfo, int width, int height, int view_x, int view_y, int view_width, int view_height);
    private native boolean destroyRenderer(long renderInfo);
    private native boolean destroyRendererInfo(long renderInfo);

    private native void glViewSizeChangedImpl(long renderInfo, int width, int height);

    private native void setDefaultDeviceImpl(String deviceId, boolean isFrontSelfRendererMirrored);

    private native boolean isDeviceSupportHDVideoImpl();

    private native boolean isSendingVideoImpl();

    private native boolean isSelectedUserImpl(long senderId);

    private native boolean isSameVideoImpl(long userId, long subGroupId);

    private native boolean startShareDeviceImpl(long renderInfo, String cameraID);

    private native boolean stopShareDeviceImpl(long renderInfo);

    private native boolean startPreviewDefaultDeviceImpl(long renderInfo);

    private native String getDefaultDeviceImpl();

    private native boolean stopPreviewDeviceImpl(long renderInfo);

    private native boolean rotateDeviceImpl(int rotation, long renderInfo);

    private native void setRendererBackgroudColorImpl(long renderInfo, int color);

    private native boolean drawFrameImpl(long renderInfo);

    private native int getVideoTypeByIDImpl(long userId);

    private native boolean showAttendeeVideoImpl(long renderInfo, long userId, int height, boolean isFloating);

    private native boolean showActiveVideoImpl(long renderInfo, long userId, int height);

    private native boolean stopShowVideoImpl(long renderInfo, boolean stop);

    private native boolean querySubStatusImpl(long userId);

    private native void clearRendererResImpl(long renderInfo);

    private native void clearRendererImpl(long renderInfo);

    private native boolean enable180pImpl(boolean enable);

    private native boolean setAspectModeImpl(long renderInfo, int aspectMode);

    private native boolean removePicImpl(long renderInfo, int z_order);

    private native long movePic2Impl(long renderInfo, int z_order, int left, int top, int right, int bottom);

    private native long movePicImpl(long renderInfo, int z_order, long srcRenderInfo, int src_left, int src_top, int src_right, int src_bottom, int dst_left, int dst_top, int dst_right, int dst_bottom);

    private native long addPicImpl(long renderInfo, int z_order, int[] pixelsRGBA, int width, int height, int watermark_alpha, int adjusting_mode, int rect_left, int rect_top, int rect_right, int rect_bottom);
}
