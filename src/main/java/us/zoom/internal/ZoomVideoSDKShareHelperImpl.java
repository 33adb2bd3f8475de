/*
 * Implements the SDK share helper on top of the native share helper, which most methods reach
 * through IZoomVideoSDKShareHelper with IZoomVideoSDK.getShareHelper(). Screen shares run through
 * ScreenShareServer, view shares through ShareServer and camera shares through
 * ZoomVideoSDKShareCameraHelper; stopShareInternal tears all three down and clears the
 * preprocessing state. That state (flag, preprocessor, overlay bitmap) is stored only after a
 * preprocessing share starts successfully. A single annotation helper is kept in a wrap, which SDK
 * callbacks bind to a native handle later if it was created before a render was ready. The
 * delegate registered in the constructor drives that binding and stops sharing when the session is
 * left.
 */
package us.zoom.internal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.share.DesktopModeReceiver;
import us.zoom.internal.share.ScreenShareServer;
import us.zoom.internal.share.ShareServer;
import us.zoom.internal.video.SDKVideoUnitMgr;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.sdk.IZoomVideoSDKSharePreprocessor;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKAnnotationHelper;
import us.zoom.sdk.ZoomVideoSDKCameraShareView;
import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKShareAction;
import us.zoom.sdk.ZoomVideoSDKShareAudioSource;
import us.zoom.sdk.ZoomVideoSDKShareHelper;
import us.zoom.sdk.ZoomVideoSDKSharePreprocessParam;
import us.zoom.sdk.ZoomVideoSDKShareSource;
import us.zoom.sdk.ZoomVideoSDKShareStatus;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKVideoView;
import us.zoom.sdk.ZoomVideoSDKWhiteboardHelper;

public class ZoomVideoSDKShareHelperImpl implements ZoomVideoSDKShareHelper,
        DesktopModeReceiver.DesktopModeListener {
    /**
     * Pairs the Java annotation helper with its native handle; a handle of 0 marks a wrap still
     * waiting to be bound, which the delegate callbacks fill in before updating the JNI mapping.
     */
    public class ZoomVideoSDKAnnotationHelperWrap {
        private ZoomVideoSDKAnnotationHelper annotationHelper;
        private long nativeHandle;

        public ZoomVideoSDKAnnotationHelperWrap(
                ZoomVideoSDKAnnotationHelper controller, long nativeHandle) {
            this.annotationHelper = controller;
            this.nativeHandle = nativeHandle;
        }
    }

    private static final String TAG = "ZoomVideoSDKShareHelperImpl";

    /**
     * Volatile so that values written when a share starts or stops are seen by any other thread
     * that reads them through the public getters below.
     */
    private volatile boolean isShareNeedPreprocessor = false;
    private volatile IZoomVideoSDKSharePreprocessor preprocessor = null;
    private volatile Bitmap preProcessOverlayBitmap = null;


    public ZoomVideoSDKShareHelperImpl() {
        // Field initializers run before the constructor body, so delegate is already built when it
        // is registered here.
        ZoomVideoSDK.getInstance().addListener(this.delegate);
    }

    /**
     * Refuses a second share while one is already going out; callers pass a hash code as the
     * window id, and the share starts with a default ShareOption.
     */
    public int startShareSession(long windowID) {
        if (isSharingOut()) return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        ShareOption shareOption = new ShareOption();
        return IZoomVideoSDKShareHelper.startShareView(IZoomVideoSDK.getShareHelper(), windowID, shareOption);
    }

    public int stopShareSession() {
        return IZoomVideoSDKShareHelper.stopShare(IZoomVideoSDK.getShareHelper());
    }

    /**
     * SDK event listener for this helper; it binds a pending annotation wrap when a share or
     * annotation starts, drops the wrap on cleanup and stops sharing on session leave.
     */
    SimpleZoomVideoSDKDelegate delegate = new SimpleZoomVideoSDKDelegate() {
        @Override
        public void onUserShareStatusChanged(ZoomVideoSDKShareHelper helper, ZoomVideoSDKUser userInfo,
                                             ZoomVideoSDKShareStatus status) {
            ZoomVideoSDKSession session = ZoomVideoSDK.getInstance().getSession();
            if (null != session) {
                if (userInfo == session.getMySelf()) {
                    if (status == ZoomVideoSDKShareStatus.ZoomVideoSDKShareStatus_Start) {
                        // own share started: bind the pending annotation helper to the default render
                        if (null != wrap && wrap.nativeHandle == 0) {
                            wrap.nativeHandle = IZoomVideoSDKShareHelper.createAnnotationHelper(IZoomVideoSDK.getShareHelper(), 0);
                            JNIMappingHelper.updateNativeHandleKey(wrap.annotationHelper, wrap.nativeHandle);
                        }
                    }
                }
            }
        }

        @Override
        public void annotateStartedUp(boolean isMyself, long renderHandle) {
            // Binds a pending wrap to the render handle reported here; the zero check leaves an
            // already bound helper untouched.
            if (null != wrap && wrap.nativeHandle == 0) {
                wrap.nativeHandle = IZoomVideoSDKShareHelper.createAnnotationHelper(IZoomVideoSDK.getShareHelper(), renderHandle);
                JNIMappingHelper.updateNativeHandleKey(wrap.annotationHelper, wrap.nativeHandle);
            }
        }


        @Override
        public void onAnnotateAttendeeStartDraw() {
            ZoomVideoSDKShareCameraHelper.getInstance().pauseCameraShareForAnnotation();
        }

        @Override
        public void onAnnotationHelperCleanUp(ZoomVideoSDKAnnotationHelper controller) {
            // Forgetting the wrap lets the next createAnnotationHelper call build a fresh helper.
            wrap = null;
        }

        @Override
        public void onAnnotationPrivilegeChange(ZoomVideoSDKUser userInfo, ZoomVideoSDKShareAction enable) {
            if (enable.isAnnotationPrivilegeEnabled()) {
                if (null != wrap && wrap.nativeHandle == 0) {
                    long viewHandle = wrap.nativeHandle;
                    ZoomVideoSDKVideoView view = JNIMappingHelper.getVideoViewFromNativeHandle(viewHandle);
                    if (null != view) {
                        SDKVideoUnitMgr manager = SDKVideoUnitMgr.getInstance();
                        // A render handle of 0 means no share render was found for the view, so
                        // binding is skipped and the wrap stays pending.
                        long renderHandle = manager.getShareRenderInfo(view);
                        if (renderHandle != 0) {
                            wrap.nativeHandle = IZoomVideoSDKShareHelper.createAnnotationHelper(IZoomVideoSDK.getShareHelper(), renderHandle);
                            JNIMappingHelper.updateNativeHandleKey(wrap.annotationHelper, wrap.nativeHandle);
                        }
                    }

                }
            }
        }

        @Override
        public void onSessionLeave() {
            // Goes straight to the teardown, without the sharing check in stopShare, then drops
            // the camera share helper instance.
            stopShareInternal();
            ZoomVideoSDKShareCameraHelper.clearInstance();
        }
    };

    /**
     * Posts message code 3 carrying the controller to the annotate interface; nothing is sent when
     * no interface is registered.
     */
    private void destroyAnnotationHelperInternal(ZoomVideoSDKAnnotationHelper controller) {
        AnnotateIPCHelper.AnnotateInterface aInterface = AnnotateIPCHelper.getInstance().getAnnotateInterface();
        if (null != aInterface) {
            android.os.Message msg = new android.os.Message();
            msg.what = 3;
            msg.obj = controller;
            aInterface.sendMessage(msg);
        }
    }

    /**
     * Sends message code 5 only while a screen share is active and annotation is not under manual
     * control; it reads ScreenShareServer's sharing state, so stopShareInternal calls it before
     * that server is stopped.
     */
    private void resetAnnotationForStopShareScreen() {
        if (ScreenShareServer.getInstance().isSharing() && !manualScreenShareAnnotationControl) {
            AnnotateIPCHelper.AnnotateInterface aInterface = AnnotateIPCHelper.getInstance().getAnnotateInterface();
            if (null != aInterface) {
                android.os.Message msg = new android.os.Message();
                msg.what = 5;
                aInterface.sendMessage(msg);
            }
        }
    }

    /**
     * Needs an OS version that passes ZmOsUtils.isAtLeastL() and a non-null projection intent;
     * this helper's own hash code serves as the window id.
     */
    private int startShareScreenInternal(Intent intent, boolean isShareNeedPreprocessor, IZoomVideoSDKSharePreprocessor preprocessor) {
        if (!ZmOsUtils.isAtLeastL()) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        if (null == intent) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        // Marked as sharing before the session starts and set back to false on any nonzero result,
        // so a failed start does not leave the server flagged.
        ScreenShareServer.getInstance().setIsSharing(true);
        int ret = startShareSession(this.hashCode());
        if (ret == 0) {
            this.isShareNeedPreprocessor = isShareNeedPreprocessor;
            this.preprocessor = preprocessor;
            // Preprocessing settings are stored before prepare so they are already in place when
            // the screen share server sets up.
            ScreenShareServer.getInstance().prepare(intent, ZoomVideoSDKShareHelperImpl.this);
        } else {
            ScreenShareServer.getInstance().setIsSharing(false);
        }
        return ret;
    }

    private int startShareViewInternal(View view, boolean isShareNeedPreprocessor, IZoomVideoSDKSharePreprocessor preprocessor) {
        if (null == view) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        // The view's hash code is the window id; ShareServer receives the view only after the
        // native start returns 0.
        int ret = startShareSession(view.hashCode());
        if (ret == 0) {
            this.isShareNeedPreprocessor = isShareNeedPreprocessor;
            this.preprocessor = preprocessor;
            ShareServer.getInstance().setShareView(view);
        }
        return ret;
    }


    /**
     * Stops the view share, resets screen annotation, stops the screen and camera shares, clears
     * preprocessing state, and returns the native stop result.
     */
    private int stopShareInternal() {
        ShareServer.getInstance().endShare();
        resetAnnotationForStopShareScreen();
        ScreenShareServer.getInstance().stopShare();
        ZoomVideoSDKShareCameraHelper.getInstance().stopShare();
        preprocessor = null;
        isShareNeedPreprocessor = false;
        preProcessOverlayBitmap = null;
        return stopShareSession();
    }

    @Override
    public int enableShareDeviceAudio(boolean isSharingSpeakerSounds) {
        // Device audio sharing needs Android Q (API 29) or later and the RECORD_AUDIO permission;
        // either failure returns Errors_Wrong_Usage without calling native code.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ZMLog.d(TAG, "enableShareDeviceAudio SDK_INT:" + Build.VERSION.SDK_INT);
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        if (SDKApplication.getInstance().checkSelfPermission(
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ZMLog.d(TAG, "enableShareDeviceAudio not RECORD_AUDIO permission");
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        return IZoomVideoSDKShareHelper.enableShareDeviceAudio(IZoomVideoSDK.getShareHelper(), isSharingSpeakerSounds);
    }

    @Override
    public boolean isShareDeviceAudioEnabled() {
        // Below Android Q this reports false without asking the native helper.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        return IZoomVideoSDKShareHelper.isShareDeviceAudioEnabled(IZoomVideoSDK.getShareHelper());
    }

    @Override
    public int startShareScreen(Intent intent) {
        return startShareScreenInternal(intent, false, null);
    }

    @Override
    public int startShareWithPreprocessing(ZoomVideoSDKSharePreprocessParam info,
            IZoomVideoSDKSharePreprocessor processor) {
        // Dispatches on the preprocess type: screen uses info.data as the projection intent, view
        // uses info.view, none is rejected, and any other value returns Errors_Unknown.
        if (null == processor || null == info) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        switch (info.type) {
            case ZoomVideoSDKSharePreprocessType_none: {
                return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
            }
            case ZoomVideoSDKSharePreprocessType_screen: {
                return startShareScreenInternal(info.data, true, processor);
            }
            case ZoomVideoSDKSharePreprocessType_view: {
                return startShareViewInternal(info.view, true, processor);
            }
        }
        return ZoomVideoSDKErrors.Errors_Unknown;
    }

    @Override
    public int startShareView(View shareView) {
        return startShareViewInternal(shareView, false, null);
    }


    @Override
    public int stopShare() {
        // Returns Errors_Wrong_Usage when nothing is going out; otherwise runs the full teardown.
        if (!isSharingOut())
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        return stopShareInternal();
    }

    @Override
    public int startShareCamera(ZoomVideoSDKCameraShareView view) {
        return ZoomVideoSDKShareCameraHelper.getInstance().startShareCamera(view);
    }

    @Override
    public int pauseShare() {
        // An active camera share takes priority: it is paused through the camera helper and the
        // native pause is skipped.
        if (ZoomVideoSDKShareCameraHelper.getInstance().isInCameraSharing())
            return ZoomVideoSDKShareCameraHelper.getInstance().pauseCameraShareForAnnotation();
        return IZoomVideoSDKShareHelper.pauseShare(IZoomVideoSDK.getShareHelper());
    }

    @Override
    public int resumeShare() {
        if (ZoomVideoSDKShareCameraHelper.getInstance().isInCameraSharing())
            return ZoomVideoSDKShareCameraHelper.getInstance().resumeCameraShareForAnnotation();
        return IZoomVideoSDKShareHelper.resumeShare(IZoomVideoSDK.getShareHelper());
    }

    @Override
    public int lockShare(boolean isLocked) {
        return IZoomVideoSDKShareHelper.lockShare(IZoomVideoSDK.getShareHelper(), isLocked);
    }

    @Override
    public boolean isShareLocked() {
        return IZoomVideoSDKShareHelper.isShareLocked(IZoomVideoSDK.getShareHelper());
    }

    @Override
    public int startSharingExternalSource(ZoomVideoSDKShareSource shareSource,
            ZoomVideoSDKShareAudioSource audioSource, boolean lowFps) {
        if (isSharingOut()) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        // The share source is wrapped in a JNI bridge whose native handle is passed on; the audio
        // handle stays 0 when no audio source is given.
        long shareSourceHandle = new ZoomVideoSDKShareSourceJNI(shareSource).getNativeHandle();
        long audioSourceHandle = 0;
        if (null != audioSource) {
            audioSourceHandle = new ZoomVideoSDKAudioSourceJNI(audioSource).getNativeHandle();
        }
        return IZoomVideoSDKShareHelper.startSharingExternalSource(IZoomVideoSDK.getShareHelper(),
                shareSourceHandle, audioSourceHandle, lowFps);
    }

    @Override
    public boolean isMultiShareEnabled() {
        return IZoomVideoSDKShareHelper.isMultiShareEnabled(IZoomVideoSDK.getShareHelper());
    }

    @Override
    public int enableMultiShare(boolean enable) {
        return IZoomVideoSDKShareHelper.enableMultiShare(IZoomVideoSDK.getShareHelper(), enable);
    }

    @Override
    public int applyPreprocessingOverlayImage(Bitmap drawBitmap) {
        // Needs a bitmap and a share started with preprocessing; before any such share has
        // started, isShareNeedPreprocessor is false and this returns Errors_Wrong_Usage.
        if (null == drawBitmap) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        if (!isShareNeedPreprocessor) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        // Stored for later reads through getPreprocessingOverlayImage; if a share is going out,
        // the frame is also sent at once to the screen server or, otherwise, to the view server.
        preProcessOverlayBitmap = drawBitmap;
        ZMLog.e(TAG, "applyPreprocessingOverlayImage success");
        if (this.isSharingOut()) {
            if (isScreenSharingOut()) {
                ScreenShareServer.getInstance().sendOverLayFrame(drawBitmap);
            } else {
                ShareServer.getInstance().sendOverLayFrame(drawBitmap);
            }
        }
        return 0;
    }

    @Override
    public void removePreprocessingOverlayImage() {
        // Only clears the stored bitmap; no frame is sent to either share server.
        preProcessOverlayBitmap = null;
    }

    @Override
    public boolean isSharingOut() {
        return IZoomVideoSDKShareHelper.isSharingOut(IZoomVideoSDK.getShareHelper());
    }

    @Override
    public boolean isOtherSharing() {
        return IZoomVideoSDKShareHelper.isOtherSharing(IZoomVideoSDK.getShareHelper());
    }

    @Override
    public boolean isScreenSharingOut() {
        // True only when the native helper reports sharing and the screen share server is flagged
        // as sharing; a view share therefore returns false.
        if (!isSharingOut()) {
            return false;
        }
        if (ScreenShareServer.getInstance().isSharing()) {
            return true;
        }
        return false;
    }

    @Override
    public int enablePlaySharingAudioRawdata(boolean enable) {
        return IZoomVideoSDKShareHelper.enablePlaySharingAudioRawdata(IZoomVideoSDK.getShareHelper(), enable);
    }

    @Override
    public boolean isAnnotationFeatureSupport() {
        return IZoomVideoSDKShareHelper.isAnnotationFeatureSupport(IZoomVideoSDK.getShareHelper());
    }

    @Override
    public boolean isViewerAnnotationDisabled() {
        return IZoomVideoSDKShareHelper.isViewerAnnotationDisabled(IZoomVideoSDK.getShareHelper());
    }

    @Override
    public int disableViewerAnnotation(boolean disable) {
        return IZoomVideoSDKShareHelper.disableViewerAnnotation(IZoomVideoSDK.getShareHelper(), disable);
    }

    @Override
    public int getAnnotationVanishingToolDisplayTime() {
        // Each getter fetches both times in one native call and returns -1 when that call gives a
        // nonzero result.
        int[] displaTime = new int[1];
        int[] vanishingTime = new int[1];
        if (0 == IZoomVideoSDKShareHelper.getAnnotationVanishingToolTime(IZoomVideoSDK.getShareHelper(), displaTime, vanishingTime)) {
            return displaTime[0];
        }
        return -1;
    }

    @Override
    public int getAnnotationVanishingToolVanishingTime() {
        int[] displaTime = new int[1];
        int[] vanishingTime = new int[1];
        if (0 == IZoomVideoSDKShareHelper.getAnnotationVanishingToolTime(IZoomVideoSDK.getShareHelper(), displaTime, vanishingTime)) {
            return vanishingTime[0];
        }
        return -1;
    }

    @Override
    public int setAnnotationVanishingToolTime(int displayTime, int vanishingTime) {
        return IZoomVideoSDKShareHelper.setAnnotationVanishingToolTime(IZoomVideoSDK.getShareHelper(), displayTime, vanishingTime);
    }

    private ZoomVideoSDKWhiteboardHelper whiteboardHelper;
    private ZoomVideoSDKAnnotationHelperWrap wrap;
    /**
     * When true, resetAnnotationForStopShareScreen sends nothing on stop.
     */
    private boolean manualScreenShareAnnotationControl = false;


    @Override
    public ZoomVideoSDKAnnotationHelper createAnnotationHelper(ZoomVideoSDKVideoView renderView) {
        // Accepted cases: when only sharing out, renderView must be null; when only another user
        // shares, renderView must be non-null; when both are true, either is allowed; with no
        // share at all the result is null.
        if (!isSharingOut() && !isOtherSharing())
            return null;
        if (!isSharingOut() && null == renderView) {
            return null;
        }

        if (!isOtherSharing() && null != renderView) {
            return null;
        }
        SDKVideoUnitMgr manager = SDKVideoUnitMgr.getInstance();
        long handle = manager.getShareRenderInfo(renderView);
        // A native helper is created on every accepted call, but when a wrap already exists its
        // annotation helper is returned unchanged.
        long nativeHandle = IZoomVideoSDKShareHelper.createAnnotationHelper(IZoomVideoSDK.getShareHelper(), handle);

        if (null == wrap) {
            ZoomVideoSDKAnnotationHelper controller = RTCConfVBHelper.createAnnotationHelperImpl(renderView, nativeHandle);
            ZMLog.i(TAG, "renderView " + (null == renderView ? "null" : renderView)
                    + "annotationHelper: " + (null != controller ? controller : "null"));
            wrap = new ZoomVideoSDKAnnotationHelperWrap(controller, nativeHandle);
        }
        return wrap.annotationHelper;
    }

    @Override
    public int destroyAnnotationHelper(ZoomVideoSDKAnnotationHelper controller) {
        if (null == controller)
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        // Only the helper currently held in the wrap can be destroyed; any other controller gets
        // Errors_Invalid_Parameter.
        if (null == wrap || controller != wrap.annotationHelper) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        // The native error is only logged; the method returns 0 once the wrap is cleared and the
        // destroy message is posted.
        int error = IZoomVideoSDKShareHelper.destroyAnnotationHelper(IZoomVideoSDK.getShareHelper(), wrap.nativeHandle);
        ZMLog.i(TAG, "destroyAnnotationHelper: error: " + error);
        wrap = null;
        destroyAnnotationHelperInternal(controller);
        return 0;
    }

    public boolean isValidHandle(long nativeHandle) {
        // True only for the wrap's current handle; while the wrap is still pending, a handle of 0
        // matches.
        if (null == wrap)
            return false;
        if (wrap.nativeHandle == nativeHandle)
            return true;
        return false;
    }

    public ZoomVideoSDKAnnotationHelper getInternalAnnotateHelper() {
        if (null != wrap) {
            return wrap.annotationHelper;
        }
        return null;
    }

    @Override
    public ZoomVideoSDKWhiteboardHelper getWhiteboardHelper() {
        // Created once and cached; if the factory returns null, a default whiteboard helper is
        // used, so the result is never null.
        if (null == whiteboardHelper) {
            whiteboardHelper = RTCConfVBHelper.createWhiteboardHelperImpl();
            if (whiteboardHelper == null) {
                whiteboardHelper = new DefaultZoomVideoSDKWhiteboardHelperImpl();
            }
        }
        return whiteboardHelper;
    }

    public Bitmap getPreprocessingOverlayImage() {
        return preProcessOverlayBitmap;
    }

    public boolean isShareNeedPreprocessor() {
        return isShareNeedPreprocessor;
    }

    public IZoomVideoSDKSharePreprocessor getSharePreprocessor() {
        return preprocessor;
    }

    @Override
    public void onDesktopModeChange(boolean enable) {

    }

    public boolean isManualScreenShareAnnotationControl() {
        return manualScreenShareAnnotationControl;
    }

    public void setManualScreenShareAnnotationControl(
            boolean manualScreenShareAnnotationControl) {
        this.manualScreenShareAnnotationControl = manualScreenShareAnnotationControl;
    }
}
