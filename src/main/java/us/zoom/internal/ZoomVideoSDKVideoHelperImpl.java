/*
 * Implements the public video helper on top of the native helper handle from
 * IZoomVideoSDK.getVideoHelper(), and most methods forward one call and return its result
 * unchanged. Camera, flashlight, rotation and preview calls first find the selected camera through
 * getSelectDevice, which rebuilds the camera list from native handles each time. A listener
 * registered at construction keeps my own video rotation in step with the display: it re-applies
 * the screen rotation when my video turns on, and it resets the stored rotate action to 0 when the
 * session is left. Camera switches are bracketed by calls to the share camera helper so the shared
 * camera follows the newly selected device.
 */
package us.zoom.internal;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.belrozo.nydus.camera.ZMCameraMgr;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.video.SDKVideoUnitMgr;
import us.zoom.internal.video.VideoSessionMgr;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKCameraDevice;
import us.zoom.sdk.ZoomVideoSDKCameraFacingType;
import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKRawDataPipe;
import us.zoom.sdk.ZoomVideoSDKRawDataPipeDelegate;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKVideoAspect;
import us.zoom.sdk.ZoomVideoSDKVideoCanvas;
import us.zoom.sdk.ZoomVideoSDKVideoHelper;
import us.zoom.sdk.ZoomVideoSDKVideoPreferenceSetting;
import us.zoom.sdk.ZoomVideoSDKVideoResolution;
import us.zoom.sdk.ZoomVideoSDKVideoView;
import us.zoom.video_sdk.RotationHelper;
import us.zoom.video_sdk.StringUtil;

public class ZoomVideoSDKVideoHelperImpl implements ZoomVideoSDKVideoHelper {

    private static final String TAG = "ZoomVideoSDKVideoHelperImpl";


    private Handler handler = new Handler();
    /**
     * Registering here works even though delegate is declared below, because Java runs field
     * initializers before the constructor body, so delegate is already set when addListener runs.
     */
    public ZoomVideoSDKVideoHelperImpl() {
        ZoomVideoSDK.getInstance().addListener(delegate);
    }
    private SimpleZoomVideoSDKDelegate delegate = new SimpleZoomVideoSDKDelegate() {

        @Override
        public void onSessionLeave() {
            // Resets the stored rotate action to 0 when the session ends, the same value
            // rotateMyVideo stores when no camera is selected.
            JNIMappingHelper.setRotateMyVideoAction(0);
        }

        @Override
        public void onUserVideoStatusChanged(ZoomVideoSDKVideoHelper helper, List<ZoomVideoSDKUser> userList) {
            // Only my own user is acted on, and only when its video is on; other users and video
            // turning off are ignored. Every user in the list must be a ZoomVideoSDKUserImpl or
            // the cast throws.
            for (ZoomVideoSDKUser zoomVideoSDKUser : userList) {
                if (JNIMappingHelper.isMyself((ZoomVideoSDKUserImpl) zoomVideoSDKUser)) {
                    boolean isOn = zoomVideoSDKUser.getVideoPipe().getVideoStatus().isOn();
                    if(isOn) {
                        checkRotate();
                    }
                }
            }
        }
    };

    private void checkRotate() {
        // Display.getRotation gives one of the Surface.ROTATION_* constants, 0 to 3 for 0, 90, 180
        // and 270 degrees, and rotateMyVideo turns it into a camera-specific action.
        WindowManager wm = (WindowManager) SDKApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        rotateMyVideo(rotation);
    }

    @Override
    public boolean canEnableAlphaChannelMode() {
        return IZoomVideoSDKVideoHelper.canEnableAlphaChannelMode(IZoomVideoSDK.getVideoHelper());
    }

    @Override
    public boolean disableMultiStreamVideo(String cameraDeviceID) {
        return IZoomVideoSDKVideoHelper.disableMultiStreamVideo(IZoomVideoSDK.getVideoHelper(), cameraDeviceID);
    }

    @Override
    public int enableAlphaChannelMode(boolean enable) {
        return IZoomVideoSDKVideoHelper.enableAlphaChannelMode(IZoomVideoSDK.getVideoHelper(), enable);
    }

    @Override
    public boolean enableOriginalAspectRatio(boolean benable) {
        return IZoomVideoSDKVideoHelper.enableOriginalAspectRatio(IZoomVideoSDK.getVideoHelper(),benable);
    }

    @Override
    public List<ZoomVideoSDKCameraDevice> getCameraList() {
        // Each native camera handle yields one device in the same order as the native list. Its
        // facing type comes from ZMCameraMgr by device ID, and its selected and multi-camera flags
        // are read from the handle.
        List<Long> cameraHandles = IZoomVideoSDKVideoHelper.getCameraList(IZoomVideoSDK.getVideoHelper());
        List<ZoomVideoSDKCameraDevice> cameraDeviceList = new ArrayList<>();
        for (Long cameraHandle : cameraHandles) {
            String deviceId = IZoomVideoSDKCameraDevice.getDeviceId(cameraHandle);
            ZoomVideoSDKCameraFacingType facingType = getCameraFacingType(deviceId);
            String deviceName = IZoomVideoSDKCameraDevice.getDeviceName(cameraHandle);
            /**
             * 设备名含USB路径时视为外接摄像头, 修正facingType, 并取逗号后的部分作为设备名
             */
            if (deviceName != null && deviceName.contains("/dev/bus/usb")) {
                facingType = ZoomVideoSDKCameraFacingType.ZoomVideoSDKCameraFacingType_External;
                String[] nameResult = deviceName.split(",");
                if (nameResult.length > 1) {
                    deviceName = nameResult[1];
                }
            }
            ZoomVideoSDKCameraDevice zoomVideoSDKCameraDevice = new ZoomVideoSDKCameraDeviceImpl(deviceId,
                    deviceName,
                    IZoomVideoSDKCameraDevice.isSelectedDevice(cameraHandle),
                    facingType,
                    IZoomVideoSDKCameraDevice.isSelectedAsMultiCamera(cameraHandle),
                    IZoomVideoSDKCameraDevice.isRunningAsMultiCamera(cameraHandle)
            );

            cameraDeviceList.add(zoomVideoSDKCameraDevice);
        }

        return cameraDeviceList;
    }

    @Override
    public String getDeviceIDByMyCanvas(ZoomVideoSDKVideoCanvas viewCanvas) {
        // Only a VideoCanvasProxy with a nonzero multi-stream pipe maps to a device ID; any other
        // canvas, or pipe 0, gives the empty string.
        if (viewCanvas instanceof VideoCanvasProxy) {
            VideoCanvasProxy videoCanvasProxy = (VideoCanvasProxy) viewCanvas;
            if (videoCanvasProxy.getMultiStreamPipe() != 0) {
                return IZoomVideoSDKVideoHelper.getDeviceIDByMyPipe(IZoomVideoSDK.getVideoHelper(), videoCanvasProxy.getMultiStreamPipe());
            }
        }

        return "";
    }

    @Override
    public String getDeviceIDByMyPipe(ZoomVideoSDKRawDataPipe pipe) {
        // Only a multi-stream pipe proxy carries a native pipe to look up; any other pipe type
        // gives the empty string.
        if (pipe instanceof ZoomVideoSDKMultiSteamPipeProxy) {
            ZoomVideoSDKMultiSteamPipeProxy zoomVideoSDKMultiSteamPipeProxy = (ZoomVideoSDKMultiSteamPipeProxy) pipe;
            return IZoomVideoSDKVideoHelper.getDeviceIDByMyPipe(IZoomVideoSDK.getVideoHelper(), zoomVideoSDKMultiSteamPipeProxy.getPipe());
        }

        return "";
    }

    @Override
    public int getNumberOfCameras() {
        return IZoomVideoSDKVideoHelper.getNumberOfCameras(IZoomVideoSDK.getVideoHelper());
    }

    /**
     * Rebuilds the whole camera list through native calls on every call and returns the first
     * device flagged as selected, or null if none is. Callers treat null as no camera and fall
     * back to false, action 0 or an empty camera ID.
     */
    public ZoomVideoSDKCameraDevice getSelectDevice() {
        ZoomVideoSDKCameraDevice selectDevice = null;
        List<ZoomVideoSDKCameraDevice> zoomVideoSDKCameraDevices = getCameraList();
        for (ZoomVideoSDKCameraDevice zoomVideoSDKCameraDevice : zoomVideoSDKCameraDevices) {
            if (zoomVideoSDKCameraDevice.isSelectedDevice()) {
                selectDevice = zoomVideoSDKCameraDevice;
                break;
            }
        }

        if (null != selectDevice) {
            ZMLog.d(TAG, "selectDevice: " + selectDevice.getDeviceId() + ": " + selectDevice.getDeviceName());
        }

        return selectDevice;
    }

    @Override
    public List<ZoomVideoSDKUser> getSpotlightedVideoUserList() {
        List<Long> userHandles = IZoomVideoSDKVideoHelper.getSpotlightedVideoUserList(IZoomVideoSDK.getVideoHelper());
        List<ZoomVideoSDKUser> userList = new ArrayList<>();
        // Never returns null: a null or empty handle list gives an empty list, and each handle is
        // mapped to its user object.
        if (userHandles != null && !userHandles.isEmpty()) {
            for (Long userHandle : userHandles) {
                userList.add(JNIMappingHelper.getUserByHandle(userHandle));
            }
        }

        return userList;
    }

    @Override
    public boolean isAlphaChannelModeEnabled() {
        return IZoomVideoSDKVideoHelper.isAlphaChannelModeEnabled(IZoomVideoSDK.getVideoHelper());
    }

    @Override
    public boolean isDeviceSupportAlphaChannelMode() {
        return IZoomVideoSDKVideoHelper.isDeviceSupportAlphaChannelMode(IZoomVideoSDK.getVideoHelper());
    }

    @Override
    public boolean isFlashlightOn() {
        // With no selected camera the flashlight is reported off without asking ZMCameraMgr.
        ZoomVideoSDKCameraDevice zoomVideoSDKCameraDevice = getSelectDevice();
        if (null == zoomVideoSDKCameraDevice) {
            return false;
        }

        return ZMCameraMgr.isFlashlightOn(zoomVideoSDKCameraDevice.getDeviceId());
    }

    @Override
    public boolean isMyVideoMirrored() {
        return IZoomVideoSDKVideoHelper.isMyVideoMirrored(IZoomVideoSDK.getVideoHelper());
    }

    @Override
    public boolean isOriginalAspectRatioEnabled() {
        return IZoomVideoSDKVideoHelper.isOriginalAspectRatioEnabled(IZoomVideoSDK.getVideoHelper());
    }

    @Override
    public boolean isSupportFlashlight() {
        // No selected camera is reported as no flashlight support.
        ZoomVideoSDKCameraDevice zoomVideoSDKCameraDevice = getSelectDevice();
        if (null == zoomVideoSDKCameraDevice) {
            return false;
        }

        return ZMCameraMgr.isSupportFlashlight(zoomVideoSDKCameraDevice.getDeviceId());
    }

    @Override
    public int mirrorMyVideo(boolean bMirror) {
        return IZoomVideoSDKVideoHelper.mirrorMyVideo(IZoomVideoSDK.getVideoHelper(), bMirror);
    }

    @Override
    public boolean muteMultiStreamVideo(String cameraDeviceID) {
        return IZoomVideoSDKVideoHelper.muteMultiStreamVideo(IZoomVideoSDK.getVideoHelper(), cameraDeviceID);
    }

    @Override
    public boolean rotateMyVideo(int surfaceRation) {

        // The action stays 0 when no camera is selected, so the native rotate then receives 0.
        int action = 0;
        ZoomVideoSDKCameraDevice zoomVideoSDKCameraDevice = getSelectDevice();
        if (zoomVideoSDKCameraDevice != null) {
            // The action is derived from the display rotation together with the selected camera's
            // device ID.
            action = RotationHelper.getRotationAction(surfaceRation, zoomVideoSDKCameraDevice.getDeviceId());
            ZMLog.e(TAG, StringUtil.appendInt("rotateMyVideo: action: ", action));
        }

        // The action is stored before any rotate attempt, so it is kept even when every rotate
        // path below fails.
        JNIMappingHelper.setRotateMyVideoAction(action);

        // Three paths are tried in order. First comes the native video helper. If that fails
        // outside a session, the session manager rotates the preview device using the preview
        // render info. If the result is still false, the share camera is rotated, but its result
        // is only logged and never changes the returned value.
        boolean rotateNyVideoResult = IZoomVideoSDKVideoHelper.rotateMyVideo(IZoomVideoSDK.getVideoHelper(), action);
        long renderInfo = SDKVideoUnitMgr.getInstance().getPreviewRenderInfo();
        if (!rotateNyVideoResult && !ZoomVideoSDK.getInstance().isInSession()) {
            rotateNyVideoResult = VideoSessionMgr.getInstance().rotateDevice(action, renderInfo);
        }
        if (!rotateNyVideoResult) {
            int result = ZoomVideoSDKShareCameraHelper.getInstance().rotateShareCamera(action);
            ZMLog.e(TAG, StringUtil.appendInt("rotateMyVideo for share camera: result: ", result));
        }

        return rotateNyVideoResult;
    }


    @Override
    public int setVideoQualityPreference(ZoomVideoSDKVideoPreferenceSetting preference) {
        // A null preference is rejected with Errors_Invalid_Parameter before reaching native code.
        if (preference == null) {
            return ZoomVideoSDKErrors.Errors_Invalid_Parameter;
        }
        return IZoomVideoSDKVideoHelper.setVideoQualityPreference(IZoomVideoSDK.getVideoHelper(), preference);
    }

    @Override
    public int spotLightVideo(ZoomVideoSDKUser user) {
        // The user must be a ZoomVideoSDKUserImpl, because the native call takes its native
        // handle; any other implementation fails the cast.
        return IZoomVideoSDKVideoHelper.spotLightVideo(IZoomVideoSDK.getVideoHelper(), ((ZoomVideoSDKUserImpl) user).getNativeHandle());
    }

    @Override
    public int startVideo() {
        return IZoomVideoSDKVideoHelper.startVideo(IZoomVideoSDK.getVideoHelper());
    }

    @Override
    public int startVideoCanvasPreview(ZoomVideoSDKVideoView canvas, ZoomVideoSDKVideoAspect videoAspect) {
        // Checks run in order: a null canvas gives Errors_Wrong_Usage, no local user gives
        // Errors_SessionModule_Not_Found, and a canvas that is not a VideoCanvasProxy gives
        // Errors_Internal_Error. Only the proxy can subscribe a preview view.
        if (canvas == null) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }

        ZoomVideoSDKUser mySelf = ZoomVideoSDK.getInstance().getSession().getMySelf();
        if (mySelf == null) {
            return ZoomVideoSDKErrors.Errors_SessionModule_Not_Found;
        }

        ZoomVideoSDKVideoCanvas videoCanvas = mySelf.getVideoCanvas();
        if (videoCanvas instanceof VideoCanvasProxy) {
            VideoCanvasProxy videoCanvasProxy = (VideoCanvasProxy) videoCanvas;
            return videoCanvasProxy.subscribePreview(canvas, videoAspect);
        }

        return ZoomVideoSDKErrors.Errors_Internal_Error;
    }

    @Override
    public int startVideoPreview(ZoomVideoSDKRawDataPipeDelegate listener) {
        // Defaults the preview resolution to 1080P.
        return startVideoPreview(listener, ZoomVideoSDKVideoResolution.VideoResolution_1080P);
    }

    @Override
    public int stopVideo() {
        return IZoomVideoSDKVideoHelper.stopVideo(IZoomVideoSDK.getVideoHelper());
    }

    @Override
    public int stopVideoCanvasPreview(ZoomVideoSDKVideoView canvas) {
        if (canvas == null) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        ZoomVideoSDKUser mySelf = ZoomVideoSDK.getInstance().getSession().getMySelf();
        if (mySelf == null) {
            return ZoomVideoSDKErrors.Errors_SessionModule_Not_Found;
        }
        ZoomVideoSDKVideoCanvas videoCanvas = mySelf.getVideoCanvas();
        // Unsubscribes the view from my own video canvas and returns that canvas's result code.
        return videoCanvas.unSubscribe(canvas);
    }

    @Override
    public int stopVideoPreview(ZoomVideoSDKRawDataPipeDelegate listener) {
        if (listener == null) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        ZoomVideoSDKUser mySelf = ZoomVideoSDK.getInstance().getSession().getMySelf();
        if (mySelf == null) {
            return ZoomVideoSDKErrors.Errors_SessionModule_Not_Found;
        }

        // The wrapper is the one registered by createRawDataPipeDelegate in startVideoPreview. A
        // listener that was never started returns 0 without any native call.
        JNIMappingHelper.PipeDelegateWrap wrap = JNIMappingHelper.getRawDataPipeDelegate(listener);
        if (wrap != null) {
            return IZoomVideoSDKVideoHelper.stopVideoPreview(IZoomVideoSDK.getVideoHelper(), wrap.jniListener);
        }

        return 0;
    }

    @Override
    public boolean switchCamera() {
        // The share camera helper is told before the switch, then given the device selected
        // afterwards. getSelectDevice runs after the native switch, so it reports the new camera.
        // The native switch result is returned whatever the helper does.
        ZoomVideoSDKShareCameraHelper.getInstance().beforeSwitchCamera();
        boolean b = IZoomVideoSDKVideoHelper.switchCamera(IZoomVideoSDK.getVideoHelper());
        ZoomVideoSDKShareCameraHelper.getInstance().switchCamera(getSelectDevice());
        return b;
    }

    @Override
    public boolean turnOnOrOffFlashlight(boolean on) {

        ZoomVideoSDKCameraDevice zoomVideoSDKCameraDevice = getSelectDevice();
        if (null == zoomVideoSDKCameraDevice) {
            return false;
        }

        return ZMCameraMgr.turnOnOrOffFlashlight(zoomVideoSDKCameraDevice.getDeviceId(), on);
    }

    @Override
    public int unSpotLightVideo(ZoomVideoSDKUser user) {
        // Same precondition as spotLightVideo: the user must be a ZoomVideoSDKUserImpl.
        return IZoomVideoSDKVideoHelper.unSpotLightVideo(IZoomVideoSDK.getVideoHelper(), ((ZoomVideoSDKUserImpl) user).getNativeHandle());
    }

    @Override
    public int unSpotlightAllVideos() {
        return IZoomVideoSDKVideoHelper.unSpotlightAllVideos(IZoomVideoSDK.getVideoHelper());
    }

    @Override
    public boolean unmuteMultiStreamVideo(String cameraDeviceID) {

        return IZoomVideoSDKVideoHelper.unmuteMultiStreamVideo(IZoomVideoSDK.getVideoHelper(), cameraDeviceID);
    }

    @Override
    public int startVideoPreview(ZoomVideoSDKRawDataPipeDelegate listener, ZoomVideoSDKVideoResolution resolution) {
        if (listener == null) {
            return ZoomVideoSDKErrors.Errors_Wrong_Usage;
        }
        ZoomVideoSDKUser mySelf = ZoomVideoSDK.getInstance().getSession().getMySelf();
        if (mySelf == null) {
            return ZoomVideoSDKErrors.Errors_SessionModule_Not_Found;
        }
        long nativeUserHandle = ((ZoomVideoSDKUserImpl) mySelf).getNativeHandle();
        long nativeHandle = IZoomVideoSDKUser.getVideoPipe(nativeUserHandle);
        // Registers the listener against my own video pipe before the camera lookup, so a wrapper
        // exists for stopVideoPreview to find.
        long jniListener = JNIMappingHelper.createRawDataPipeDelegate(listener, nativeHandle, nativeUserHandle);
        // An empty camera ID goes to native code when no camera is selected.
        String strCameraID = "";
        ZoomVideoSDKCameraDevice zoomVideoSDKCameraDevice = getSelectDevice();
        if (zoomVideoSDKCameraDevice != null) {
            strCameraID = zoomVideoSDKCameraDevice.getDeviceId();
        }
        // The resolution is passed as its integer value, so it must not be null.
        return IZoomVideoSDKVideoHelper.startVideoPreview(IZoomVideoSDK.getVideoHelper(), jniListener, strCameraID, resolution.getValue());
    }

    @Override
    public boolean switchCamera(ZoomVideoSDKCameraDevice cameradevice) {
        // A null device or an empty device ID fails with false before the share camera helper is
        // touched.
        if (cameradevice == null || TextUtils.isEmpty(cameradevice.getDeviceId())) {
            ZMLog.e(TAG, "switchCamera device fail for null camera device");
            return false;
        }
        ZoomVideoSDKShareCameraHelper.getInstance().beforeSwitchCamera();
        boolean b = IZoomVideoSDKVideoHelper.selectCamera(IZoomVideoSDK.getVideoHelper(), cameradevice.getDeviceId());
        ZoomVideoSDKShareCameraHelper.getInstance().switchCamera(cameradevice);
        // Re-applies the display rotation for the newly selected camera, since the rotation action
        // is computed from the device ID.
        checkRotate();
        return b;
    }

    @Override
    public boolean enableMultiStreamVideo(String cameraDeviceID, String deviceName) {
        // Null IDs and names become empty strings before the native call.
        if (cameraDeviceID == null) {
            cameraDeviceID = "";
        }
        if (deviceName == null) {
            deviceName = "";
        }
        return IZoomVideoSDKVideoHelper.enableMultiStreamVideo(IZoomVideoSDK.getVideoHelper(), cameraDeviceID, deviceName);
    }

    private ZoomVideoSDKCameraFacingType getCameraFacingType(String deviceId) {

        // Maps ZMCameraMgr facing codes: 0 is front, 1 is back and 2 is external. Any other value,
        // for example -1, is Unknown.
        int nFacing = ZMCameraMgr.getCameraFacing(deviceId);
        if (nFacing == 0) {
            return ZoomVideoSDKCameraFacingType.ZoomVideoSDKCameraFacingType_Front;
        }

        if (nFacing == 1) {
            return ZoomVideoSDKCameraFacingType.ZoomVideoSDKCameraFacingType_Back;
        }

        if (nFacing == 2) {
            return ZoomVideoSDKCameraFacingType.ZoomVideoSDKCameraFacingType_External;
        }

        return ZoomVideoSDKCameraFacingType.ZoomVideoSDKCameraFacingType_Unknown;
    }
}
