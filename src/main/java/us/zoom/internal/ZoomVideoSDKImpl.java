/*
 * Implements the SDK entry point on top of the native IZoomVideoSDK layer. initialize sets the
 * isInitialize flag from the native result, and nearly every getter checks that flag first,
 * returning null, "", false or 0 when it is clear and otherwise building a helper on first use and
 * caching it in a field. Listeners are registered with a per-instance delegate helper. Listeners
 * whose enableCache() is true are also kept in a static set that outlives cleanup and is
 * registered again on each joinSession. cleanup tears down native, message-loop and share state,
 * then resets ZoomVideoSDK.instance, which drops most cached helpers and replaces the delegate
 * helper.
 */
package us.zoom.internal;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import org.webrtc.voiceengine.VoiceEngineCompat;

import us.zoom.core.helper.ZMContext;
import us.zoom.core.helper.ZMLog;
import us.zoom.internal.share.ShareServer;
import us.zoom.internal.video.VideoSessionMgr;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKAnnotationHelper;
import us.zoom.sdk.ZoomVideoSDKAudioHelper;
import us.zoom.sdk.ZoomVideoSDKAudioSettingHelper;
import us.zoom.sdk.ZoomVideoSDKBroadcastStreamingController;
import us.zoom.sdk.ZoomVideoSDKBroadcastStreamingViewer;
import us.zoom.sdk.ZoomVideoSDKCRCHelper;
import us.zoom.sdk.ZoomVideoSDKChatHelper;
import us.zoom.sdk.ZoomVideoSDKCmdChannel;
import us.zoom.sdk.ZoomVideoSDKDelegate;
import us.zoom.sdk.ZoomVideoSDKExtendParams;
import us.zoom.sdk.ZoomVideoSDKIncomingLiveStreamHelper;
import us.zoom.sdk.ZoomVideoSDKInitParams;
import us.zoom.sdk.ZoomVideoSDKLiveStreamHelper;
import us.zoom.sdk.ZoomVideoSDKLiveTranscriptionHelper;
import us.zoom.sdk.ZoomVideoSDKMaskHelper;
import us.zoom.sdk.ZoomVideoSDKPhoneHelper;
import us.zoom.sdk.ZoomVideoSDKRTMSHelper;
import us.zoom.sdk.ZoomVideoSDKRecordingHelper;
import us.zoom.sdk.ZoomVideoSDKSession;
import us.zoom.sdk.ZoomVideoSDKSessionContext;
import us.zoom.sdk.ZoomVideoSDKShareHelper;
import us.zoom.sdk.ZoomVideoSDKSubSessionHelper;
import us.zoom.sdk.ZoomVideoSDKTestAudioDeviceHelper;
import us.zoom.sdk.ZoomVideoSDKUserHelper;
import us.zoom.sdk.ZoomVideoSDKVideoHelper;
import us.zoom.sdk.ZoomVideoSDKVirtualBackgroundHelper;

public class ZoomVideoSDKImpl extends ZoomVideoSDK {
    private static final String TAG = "ZoomVideoSDK";

    /**
     * Static, so it survives cleanup and reset, which only replace delegateHelper. It holds
     * cache-enabled listeners so joinSession can register them again with whatever delegate helper
     * is current.
     */
    private static Set<ZoomVideoSDKDelegate> cacheList = new HashSet<>();

    private ZoomVideoSDKSessionImpl session;
    private ZoomVideoSDKUserHelper userHelper;
    private ZoomVideoSDKAudioHelperImpl audioHelper;
    private ZoomVideoSDKAudioSettingHelperImpl audioSettingHelper;
    private ZoomVideoSDKVideoHelper videoHelper;
    private ZoomVideoSDKShareHelper shareHelper;
    private ZoomVideoSDKLiveStreamHelper liveStreamHelper;
    private ZoomVideoSDKChatHelper chatHelper;
    private ZoomVideoSDKPhoneHelper phoneHelper;
    private ZoomVideoSDKVirtualBackgroundHelper vbHelper;
    private ZoomVideoSDKMaskHelper maskHelper;
    private ZoomVideoSDKCmdChannelImpl cmdChannelHelper;
    private ZoomVideoSDKRecordingHelperImpl recordingHelper;
    private ZoomVideoSDKTestAudioDeviceHelper audioDeviceHelper;
    private ZoomVideoSDKSubSessionHelperImpl subSessionHelper;
    private ZoomVideoSDKCRCHelper crcHelper;

    /**
     * The gate checked by the getters. initialize sets it true first and then overwrites it with
     * whether the native call returned 0. cleanup and reset set it false.
     */
    private boolean isInitialize = false;
    private ZoomVideoSDKBroadcastStreamingController broadcastStreamingController;
    private ZoomVideoSDKBroadcastStreamingViewer broadcastStreamingViewer;

    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced by a fresh instance in reset, so listeners added before a cleanup are lost unless
     * they are also held in cacheList.
     */
    private ZoomVideoSDKDelegateHelper delegateHelper = new ZoomVideoSDKDelegateHelper();

    /**
     * Clears the cached helpers and the flag so that, after the next initialize, each getter
     * builds a new helper bound to the new native state. cleanup reaches it through
     * ZoomVideoSDK.instance.
     */
    private void reset() {
        session = null;
        userHelper = null;
        audioHelper = null;
        audioSettingHelper = null;
        videoHelper = null;
        shareHelper = null;
        liveStreamHelper = null;
        chatHelper = null;
        phoneHelper = null;
        vbHelper = null;
        cmdChannelHelper = null;
        recordingHelper = null;
        audioDeviceHelper = null;
        crcHelper = null;
        isInitialize = false;
        this.delegateHelper = new ZoomVideoSDKDelegateHelper();
    }


    @Override
    public void addListener(ZoomVideoSDKDelegate listener) {
        if (listener == null) {
            return;
        }
        // A null listener is ignored. Every non-null listener goes to the delegate helper, but
        // only a SimpleZoomVideoSDKDelegate that returns true from enableCache() is also kept in
        // cacheList.
        this.delegateHelper.addListener(listener);
        //add to cache if enable cache
        if (listener instanceof SimpleZoomVideoSDKDelegate && ((SimpleZoomVideoSDKDelegate) listener).enableCache()) {
            //make it in last
            cacheList.remove(listener);
            cacheList.add(listener);
        }
    }

    @Override
    public int cleanAllExportedLogs() {
        return IZoomVideoSDK.cleanAllExportedLogs();
    }

    @Override
    public int cleanup() {
        // When the SDK was never initialized, or is already cleaned up, nothing is torn down and 0
        // is returned.
        if (!isInitialize()) {
            return 0;
        }
        // onClean is delivered to listeners only while a session is active. isInSession itself
        // returns false when the flag is clear.
        if (isInSession()) {
            this.delegateHelper.onClean();
        }
        JNIMappingHelper.onCleanUp();
        if (SDKApplication.getInstance() != null) {
            SDKApplication.getInstance().stopMessageLoop();
        }
        ShareServer.getInstance().endShare();
        // This native result is the method's return value. The Java-side teardown that follows
        // runs whatever the native call returns.
        int ret = IZoomVideoSDK.cleanup();
        RTCConfVBHelper.destroyZoomVideoSDKObj();
        isInitialize = false;
        delegateHelper.unInit();

        // Resets the shared instance's helpers, flag and delegate helper. getInstance is then
        // called and its result is discarded.
        ZoomVideoSDK.instance.reset();
        ZoomVideoSDK.getInstance();
        return ret;
    }

    @Override
    public String exportLog() {
        if (!isInitialize()) {
            return "";
        }
        return IZoomVideoSDK.exportLog();
    }

    @Override
    public ZoomVideoSDKAudioHelper getAudioHelper() {
        if (!isInitialize()) {
            return null;
        }
        // Created lazily on the first call after initialize and reused until reset clears the
        // field. Most getters below follow the same pattern.
        if (audioHelper == null) {
            audioHelper = new ZoomVideoSDKAudioHelperImpl();
        }
        return audioHelper;
    }

    @Override
    public ZoomVideoSDKAudioSettingHelper getAudioSettingHelper() {
        if (!isInitialize()) {
            return null;
        }
        if (audioSettingHelper == null) {
            audioSettingHelper = new ZoomVideoSDKAudioSettingHelperImpl();
        }
        return audioSettingHelper;
    }

    @Override
    public ZoomVideoSDKBroadcastStreamingController getBroadcastStreamingController() {
        if (!isInitialize()) {
            return null;
        }
        if (broadcastStreamingController == null) {
            // The implementation is loaded by class name. When it cannot be loaded or built, the
            // exception is logged and null is returned. The field stays null, so the next call
            // tries again.
            try {
                Class<?> clazz = Class.forName("us.zoom.internal.ZoomVideoSDKBroadcastStreamingControllerImpl");
                Object object = clazz.getDeclaredConstructor().newInstance();
                broadcastStreamingController = (ZoomVideoSDKBroadcastStreamingController) object;
            } catch (Exception e) {
                ZMLog.e(TAG, "Not found ZoomVideoSDKBroadcastStreamingController interface impl: "+e);
            }
        }
        return broadcastStreamingController;
    }

    @Override
    public ZoomVideoSDKBroadcastStreamingViewer getBroadcastStreamingViewer() {
        if (!isInitialize()) {
            return null;
        }
        if (broadcastStreamingViewer == null) {
            try {
                // Same reflective lookup as the controller: a failure is logged, null is returned,
                // and the lookup is retried on the next call.
                Class<?> clazz = Class.forName("us.zoom.internal.ZoomVideoSDKBroadcastStreamingViewerImpl");
                Object object = clazz.getDeclaredConstructor().newInstance();
                broadcastStreamingViewer = (ZoomVideoSDKBroadcastStreamingViewer) object;
            } catch (Exception e) {
                ZMLog.e(TAG, "Not found ZoomVideoSDKBroadcastStreamingViewer interface impl: "+e);
            }
        }
        return broadcastStreamingViewer;
    }

    @Override
    public ZoomVideoSDKCRCHelper getCRCHelper() {
        if (!isInitialize()) {
            return null;
        }
        if (crcHelper == null) {
            crcHelper = new ZoomVideoSDKCRCHelperImpl();
        }
        return crcHelper;
    }

    @Override
    public ZoomVideoSDKChatHelper getChatHelper() {
        if (!isInitialize()) {
            return null;
        }
        if (chatHelper == null) {
            chatHelper = new ZoomVideoSDKChatHelperImpl();
        }
        return chatHelper;
    }

    @Override
    public ZoomVideoSDKCmdChannel getCmdChannel() {
        if (!isInitialize()) {
            return null;
        }
        if (cmdChannelHelper == null) {
            cmdChannelHelper = new ZoomVideoSDKCmdChannelImpl();
        }
        return cmdChannelHelper;
    }

    public ZoomVideoSDKDelegateHelper getDelegateHelper() {
        return delegateHelper;
    }

    @Override
    public ZoomVideoSDKIncomingLiveStreamHelper getIncomingLiveStreamHelper() {
        if (!isInitialize()) {
            return null;
        }
        // Taken from the implementation's own singleton rather than cached in a field here, so
        // reset does not affect it.
        return ZoomVideoSDKIncomingLiveStreamHelperImpl.getInstance();
    }

    @Override
    public ZoomVideoSDKLiveStreamHelper getLiveStreamHelper() {
        if (!isInitialize()) {
            return null;
        }
        if (liveStreamHelper == null) {
            liveStreamHelper = new ZoomVideoSDKLiveStreamHelperImpl();
        }
        return liveStreamHelper;
    }

    @Override
    public ZoomVideoSDKLiveTranscriptionHelper getLiveTranscriptionHelper() {
        if (!isInitialize()) {
            return null;
        }
        return ZoomVideoSDKLiveTranscriptionHelperImpl.getInstance();
    }

    @Override
    public ZoomVideoSDKMaskHelper getMaskHelper() {
        if (!isInitialize()) {
            return null;
        }
        if (maskHelper == null) {
            // Prefers the implementation from RTCConfVBHelper and falls back to the default
            // implementation when that returns null. The result is cached either way.
            maskHelper = RTCConfVBHelper.createMaskHelperImpl();
            if (maskHelper == null) {
                this.maskHelper = new DefaultZoomVideoSDKMaskHelperImpl();
            }
        }
        return maskHelper;
    }

    @Override
    public ZoomVideoSDKPhoneHelper getPhoneHelper() {
        if (!isInitialize()) {
            return null;
        }
        if (phoneHelper == null) {
            phoneHelper = new ZoomVideoSDKPhoneHelperImpl();
        }
        return phoneHelper;
    }

    @Override
    public ZoomVideoSDKRTMSHelper getRealTimeMediaStreamsHelper() {
        if (!isInitialize()) {
            return null;
        }
        return ZoomVideoSDKRTMSHelperImpl.getInstance();
    }

    @Override
    public ZoomVideoSDKRecordingHelper getRecordingHelper() {
        if (!isInitialize()) {
            return null;
        }
        if (this.recordingHelper == null) {
            this.recordingHelper = new ZoomVideoSDKRecordingHelperImpl();
        }
        return this.recordingHelper;
    }

    @Override
    public String getSDKVersion() {
        if (!isInitialize()) {
            return "";
        }
        return IZoomVideoSDK.getSDKVersion();
    }


    @Override
    public ZoomVideoSDKSession getSession() {
        if (!isInitialize()) {
            return null;
        }
        if (session == null) {
            session = new ZoomVideoSDKSessionImpl();
        }
        return session;
    }

    @Override
    public ZoomVideoSDKShareHelper getShareHelper() {
        if (!isInitialize()) {
            return null;
        }
        if (shareHelper == null) {
            shareHelper = new ZoomVideoSDKShareHelperImpl();
        }
        return shareHelper;
    }

    @Override
    public ZoomVideoSDKSubSessionHelper getSubSessionHelper() {
        if (!isInitialize()) {
            return null;
        }
        // The native handle is checked on every call, even when a wrapper is already cached, so
        // this returns null whenever the native side reports 0.
        if (IZoomVideoSDK.getSubSessionHelper() == 0) {
            return null;
        }
        if (subSessionHelper == null) {
            subSessionHelper = new ZoomVideoSDKSubSessionHelperImpl();
        }
        return subSessionHelper;
    }


    @Override
    public ZoomVideoSDKTestAudioDeviceHelper getTestAudioDeviceHelper() {
        if (!isInitialize()) {
            return null;
        }
        if (audioDeviceHelper == null) {
            audioDeviceHelper = new ZoomVideoSDKTestAudioDeviceHelperImpl();
        }
        return audioDeviceHelper;
    }

    @Override
    public ZoomVideoSDKUserHelper getUserHelper() {
        if (!isInitialize()) {
            return null;
        }
        if (userHelper == null) {
            userHelper = new ZoomVideoSDKUserHelperImpl();
        }
        return userHelper;
    }

    @Override
    public ZoomVideoSDKVideoHelper getVideoHelper() {
        if (!isInitialize()) {
            return null;
        }
        if (videoHelper == null) {
            videoHelper = new ZoomVideoSDKVideoHelperImpl();
        }
        return videoHelper;
    }

    @Override
    public ZoomVideoSDKVirtualBackgroundHelper getVirtualBackgroundHelper() {
        if (!isInitialize()) {
            return null;
        }
        if (vbHelper == null) {
            // Same fallback as the mask helper: RTCConfVBHelper's implementation if it returns
            // one, otherwise the default implementation.
            vbHelper = RTCConfVBHelper.createHelperImpl();
            if (vbHelper == null) {
                this.vbHelper = new DefaultZoomVideoSDKVirtualBackgroundHelperImpl();
            }
        }
        return vbHelper;
    }

    @Override
    public int initialize(Context context, ZoomVideoSDKInitParams params) {
        // Set provisionally before any setup. It is replaced by the native result once
        // IZoomVideoSDK.initialize returns.
        isInitialize = true;
        try {
            // Any exception here is swallowed and initialization continues. That includes a
            // ClassCastException when the application context is not an Application.
            ZMContext.init((Application) context.getApplicationContext());
        } catch (Exception e) {
        }
        SDKApplication.initializeForSDK(context);

        if (!params.domain.startsWith("https://") && !params.domain.startsWith("http://")) {
            params.domain = "https://" + params.domain;
        }
        int ret = IZoomVideoSDK.initialize(params);
        isInitialize = ret == 0;
        // Runs whether or not the native call succeeded.
        delegateHelper.init();
        if (ret == 0) {
            //init camera
            VideoSessionMgr.getInstance().setDefaultFrontCamera();
            RTCConfVBHelper.checkWhiteboardSupport();

            //create helper
            ZoomVideoSDKShareHelper ShareHelper = getShareHelper();
            if (ShareHelper != null) {
                ShareHelper.getWhiteboardHelper();
            }
            if (ShareHelper instanceof ZoomVideoSDKShareHelperImpl) {
                ZoomVideoSDKExtendParams extendParam = params.extendParam;
                if (extendParam != null) {
                    ((ZoomVideoSDKShareHelperImpl) ShareHelper).setManualScreenShareAnnotationControl(extendParam.manualHandleScreenShareAnnotation);
                }
            }
        }
        return ret;
    }

    @Override
    public boolean isInSession() {
        if (!isInitialize()) {
            return false;
        }
        return IZoomVideoSDK.isInSession();
    }

    public boolean isInitialize() {
        return isInitialize;
    }

    @Override
    public ZoomVideoSDKSession joinSession(ZoomVideoSDKSessionContext params) {
        //for cache delegate,we clone it for no change cache
        for (ZoomVideoSDKDelegate delegate : new HashSet<>(cacheList)) {
            addListener(delegate);
        }
        VideoSessionMgr.getInstance().setDefaultFrontCamera();

        ZoomVideoSDKSessionContextWrap sessionContext = new ZoomVideoSDKSessionContextWrap(params);
        // The native call returns a long in which 0 means failure. Success marks the voice engine
        // as in a meeting, clears the share-camera helper, and rebuilds the whiteboard sink by
        // uninit then init. It then returns getSession(), which is null if the flag is clear.
        long ret = IZoomVideoSDK.joinSession(sessionContext);
        if (ret != 0) {
            VoiceEngineCompat.setIsInMeeting(true);
            ZoomVideoSDKShareCameraHelper.clearInstance();
            RTCConfVBHelper.unInitWhiteboardSink();
            RTCConfVBHelper.initWhiteboardSink();
            return getSession();
        } else {
            return null;
        }
    }

    @Override
    public int leaveSession(boolean end) {
        // Forwarded straight to native code, with no check of the initialize flag.
        return IZoomVideoSDK.leaveSession(end);
    }

    public void onAnnotationHelperCleanUp(ZoomVideoSDKAnnotationHelper helper) {
        if (this.delegateHelper != null) {
            this.delegateHelper.onAnnotationHelperCleanUp(helper);
        }
    }

    @Override
    public void removeListener(ZoomVideoSDKDelegate listener) {
        if (listener == null) {
            return;
        }
        // The listener is also dropped from cacheList so it is not re-registered on the next
        // joinSession.
        this.delegateHelper.removeListener(listener);
        cacheList.remove(listener);
    }


}
