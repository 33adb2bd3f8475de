/*
 * Manages native-backed renderer units for each SDKVideoRender and keeps them in line with what
 * the video session is doing. Every render gets a key unit first. After that it can get one
 * content unit: a preview, a user video, a share, or its own share-camera feed. The public create,
 * update and destroy methods work through a per-render SDKVideoViewUnitsInfo record held in a
 * concurrent map. A listener registered in the constructor handles session events. On join it
 * swaps preview units for attendee units, and on leave it tears down every unit. Share-size and
 * video-status changes are routed to the units they affect. A static counter of pending GL tasks
 * is guarded by the class lock.
 */
package us.zoom.internal.video;

import android.graphics.Color;

import com.belrozo.nydus.VideoSize;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.JNIMappingHelper;
import us.zoom.internal.SimpleZoomVideoSDKDelegate;
import us.zoom.internal.ZoomVideoSDKUserImpl;
import us.zoom.internal.share.ShareSessionMgr;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKShareAction;
import us.zoom.sdk.ZoomVideoSDKShareHelper;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKVideoHelper;
import us.zoom.sdk.ZoomVideoSDKVideoResolution;
import us.zoom.sdk.ZoomVideoSDKVideoView;
import us.zoom.sdk.ZoomVideoSDKVirtualBackgroundDataType;
import us.zoom.sdk.ZoomVideoSDKVirtualBackgroundHelper;
import us.zoom.sdk.ZoomVideoSDKVirtualBackgroundItem;

public class SDKVideoUnitMgr {
    private static final String TAG = "SDKVideoUnitMgr";
    /**
     * Lazily created by getInstance under the class lock, so only one manager, and one registered
     * listener, exists per class loader.
     */
    private static SDKVideoUnitMgr instance = null;
    /**
     * ConcurrentHashMap iterators are weakly consistent, so the many loops below can run while
     * other threads add or remove renders without ConcurrentModificationException; null keys and
     * null values are rejected by put.
     */
    private Map<SDKVideoRender, SDKVideoViewUnitsInfo> mVideoUnitHashMap = new ConcurrentHashMap<>();

    private SDKVideoUnitMgr() {
        // The delegate field is declared further down, but instance field initializers run before
        // the constructor body, so it is already non-null when registered here.
        ZoomVideoSDK.getInstance().addListener(delegate);
    }

    /**
     * Refreshes every user-video unit that has a nonzero subUserId by reporting a status change
     * and then binding the unit to that sub-user again; units with subUserId 0 are left alone.
     */
    private void checkShowSubUserVideos() {
        Iterator<Entry<SDKVideoRender, SDKVideoViewUnitsInfo>> iterator = mVideoUnitHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<SDKVideoRender, SDKVideoViewUnitsInfo> entry = iterator.next();
            SDKVideoViewUnitsInfo info = entry.getValue();
            if (info != null && info.mUnitUserVideo != null && info.mUnitUserVideo.subUserId != 0) {
                info.mUnitUserVideo.onUserVideoStatus();
                info.mUnitUserVideo.setUser(info.mUnitUserVideo.subUserId);
            }
        }
    }

    /**
     * For one user, finds every user-video unit showing that user, either because the unit is
     * bound to the internal id or because the render itself carries that id, and either rebinds it
     * or clears its renderer depending on whether the user's video is now on.
     */
    private void checkShowUserVideos(ZoomVideoSDKUser user) {
        // The cast requires the SDK user to be the internal implementation; the native handle is
        // mapped to the internal integer id that the units compare against.
        int userID = JNIMappingHelper.getInternalUserID(((ZoomVideoSDKUserImpl)user).getNativeHandle());
        boolean isVideoOn = user.getVideoPipe().getVideoStatus().isOn();
        Iterator<Entry<SDKVideoRender, SDKVideoViewUnitsInfo>> iterator = mVideoUnitHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            SDKVideoViewUnitsInfo info = null;
            Entry<SDKVideoRender, SDKVideoViewUnitsInfo> entry = iterator.next();
            info = entry.getValue();
            // Matching on the render's own user id as well catches a render whose unit is not
            // currently bound to the user, such as one cleared while the video was off, so it can
            // be rebound when video comes back on.
            if (info != null && info.mUnitUserVideo != null && (info.mUnitUserVideo.getUser() == userID || entry.getKey().getUserId() == userID)) {
                info.mUnitUserVideo.onUserVideoStatus();
                if (isVideoOn) {
                    info.mUnitUserVideo.setUser(userID);
                } else {
                    info.mUnitUserVideo.clearRenderer();
                }
            }
        }
    }

    /**
     * Ensures the render has a key unit and a map entry; returns true at once if one already
     * exists, so every public create method can call it unconditionally before adding its content
     * unit.
     */
    private boolean createKeyVideoUnit(int renderWidth, int renderHeight, SDKVideoRender videoRender) {
        if (hasKeyVideoUnit(videoRender)) {
            return true;
        }
        VideoSessionMgr sessionMgr = VideoSessionMgr.getInstance();
        if (sessionMgr == null) {
            return false;
        }
        // The key unit is created with a fixed 1 by 1 unit info and the first argument true,
        // unlike content units which pass false and the full render size.
        RendererUnitInfo unitInfo = new RendererUnitInfo(0, 0, 1, 1);
        SDKVideoUnit unit = sessionMgr.createVideoUnit(true, renderWidth, renderHeight, unitInfo, videoRender.getGroupIndex());
        // A null result is logged with the group index and view hash and the same creation is
        // attempted exactly once more; a second null makes the method return false.
        if (null == unit) {
            ZMLog.d(TAG, "createKeyVideoUnit:".concat(videoRender.getGroupIndex() + ":" + videoRender.mSDKVideoView.hashCode()));
            unit = sessionMgr.createVideoUnit(true, renderWidth, renderHeight, unitInfo, videoRender.getGroupIndex());
        }
        if (null != unit) {
            SDKVideoViewUnitsInfo info = new SDKVideoViewUnitsInfo();
            // An existing record is reused so that content units already stored for this render
            // are kept when only the key unit is replaced.
            if (mVideoUnitHashMap.containsKey(videoRender) && mVideoUnitHashMap.get(videoRender) != null) {
                info = mVideoUnitHashMap.get(videoRender);
            }
            info.mKeyVideoUnit = unit;
            mVideoUnitHashMap.put(videoRender, info);

            return true;
        }
        return false;
    }

    /**
     * Creates the local camera preview for a render; returns false if the key unit cannot be made,
     * the session manager is missing, or the render already holds any content unit.
     */
    private boolean createPreviewVideoUnit(int aspect_mode, int renderWidth, int renderHeight, SDKVideoRender videoRender) {
        if (!createKeyVideoUnit(renderWidth, renderHeight, videoRender)) {
            return false;
        }
        VideoSessionMgr sessionMgr = VideoSessionMgr.getInstance();
        if (sessionMgr == null) {
            return false;
        }
        if (hasVideoUnit(videoRender)) {
            return false;
        }
        // Content units cover the whole render, from the origin to renderWidth by renderHeight.
        RendererUnitInfo unitInfo = new RendererUnitInfo(0, 0, renderWidth, renderHeight);
        SDKVideoUnit unit = createVideoUnit(unitInfo, renderWidth, renderHeight, videoRender);
        if (null != unit) {
            unit.setUnitName("MyPreview_".concat(String.valueOf(videoRender.getGroupIndex())));
            // The aspect mode is pushed to the session manager through the renderer info before
            // onCreate and set on the unit afterwards; the preview is started only after both.
            sessionMgr.setAspectMode(unit.getRendererInfo(), aspect_mode);
            unit.onCreate();
            unit.setAspectMode(aspect_mode);
            unit.startPreview("");

            // The map entry is guaranteed to exist here because createKeyVideoUnit put it earlier
            // in this method.
            mVideoUnitHashMap.get(videoRender).mUnitPreview = unit;
            // Reapplies the currently selected virtual background so a newly started preview shows
            // it.
            enableVB();
            return true;
        }
        return false;
    }

    /**
     * Builds the unit for the local share-camera feed with a non-key flag and applies the aspect
     * mode straight away; the caller owns calling onCreate.
     */
    private SDKMyShareCameraUnit createShareCameraUnit(int aspect_mode, RendererUnitInfo unitInfo, int renderWidth, int renderHeight, SDKVideoRender videoRender) {
        VideoSessionMgr sessionMgr = VideoSessionMgr.getInstance();
        SDKMyShareCameraUnit unit = sessionMgr.createShareCameraUnit(false, renderWidth, renderHeight, unitInfo, videoRender.getGroupIndex());
        if (null != unit) {
            unit.setAspectMode(aspect_mode);
        }
        return unit;
    }

    /**
     * Returns null when the share session manager is absent; otherwise delegates creation with the
     * render's group index.
     */
    private SDKShareUnit createShareUnit(RendererUnitInfo unitInfo, int renderWidth, int renderHeight, SDKVideoRender videoRender) {
        ShareSessionMgr sessionMgr = ShareSessionMgr.getInstance();
        if (sessionMgr == null) {
            return null;
        }
        return sessionMgr.createSDKShareUnit(renderWidth, renderHeight, unitInfo, videoRender.getGroupIndex());
    }

    /**
     * Looks up the source resolution of a share and fits it into the render area; a missing source
     * or one with a zero width or height is treated as 16 by 9, so the nested call never sees a
     * zero size.
     */
    private RendererUnitInfo createShareUnitInfo(int renderWidth, int renderHeight, int shareId) {
        ShareSessionMgr shareMgr = ShareSessionMgr.getInstance();
        if (shareMgr == null) {
            return null;
        }
        VideoSize share_src = shareMgr.getShareDataResolution(shareId);
        if (share_src == null || (share_src.width == 0 || share_src.height == 0)) {
            share_src = new VideoSize(16, 9);
        }
        return createShareUnitInfo(share_src, renderWidth, renderHeight);
    }

    /**
     * Creates a non-key video unit and copies the render's requested SDK resolution onto it;
     * returns null without a session manager.
     */
    private SDKVideoUnit createVideoUnit(RendererUnitInfo unitInfo, int renderWidth, int renderHeight, SDKVideoRender videoRender) {
        VideoSessionMgr sessionMgr = VideoSessionMgr.getInstance();
        if (sessionMgr == null) {
            return null;
        }
        SDKVideoUnit unit = sessionMgr.createVideoUnit(false, renderWidth, renderHeight, unitInfo, videoRender.getGroupIndex());
        if (unit != null) {
            unit.setResolution(videoRender.getSdkVideoResolution());
        }
        return unit;
    }

    /**
     * All four GL task counter methods are static synchronized, so they share the class lock with
     * getInstance and their updates are serialized.
     */
    public static synchronized void decrementGLRunTaskCount() {
        needWaitGLRunTaskCount--;
    }

    /**
     * Tears down every render's units and releases each render, then empties the map; used when
     * the session is left.
     */
    private void destroyAllUnits() {
        Iterator<Entry<SDKVideoRender, SDKVideoViewUnitsInfo>> iterator = mVideoUnitHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<SDKVideoRender, SDKVideoViewUnitsInfo> entry = iterator.next();
            SDKVideoRender videoRenderInfo = entry.getKey();
            // Each render is released even when its record is null, so no render object outlives
            // the session.
            SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRenderInfo);
            if (info != null) {
                destroyPreviewVideoUnit(videoRenderInfo);
                destroyAttendeeVideoUnit(videoRenderInfo);
                destroyShareVideoUnit(videoRenderInfo);
                destroyMyShareCameraVideoUnit(videoRenderInfo);
                // The key unit is destroyed last, after every content unit of the same render.
                destroyKeyVideoUnit(videoRenderInfo);
            }
            videoRenderInfo.release();
        }
        // The map is cleared only after the loop, so the per-render destroy helpers can still find
        // their records while it runs.
        mVideoUnitHashMap.clear();
    }

    /**
     * Destroys the key unit through the session manager and clears the reference; if the session
     * manager is unavailable the reference is left set.
     */
    private void destroyKeyVideoUnit(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null) {
            if (info.mKeyVideoUnit == null) {
                return;
            } else {
                VideoSessionMgr sessionMgr = VideoSessionMgr.getInstance();
                if (sessionMgr == null) {
                    return;
                }
                sessionMgr.destroyVideoUnit(info.mKeyVideoUnit);
                info.mKeyVideoUnit = null;
            }
        }
    }

    /**
     * Content-unit teardown order is removeUser, clearRendererRes, clearRenderer, onDestroy, then
     * null the field; the preview and user-video helpers use the same order, while the share unit
     * only removes its user and destroys.
     */
    private void destroyMyShareCameraVideoUnit(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null && info.mUnitMyShareCamera != null) {
            info.mUnitMyShareCamera.removeUser();
            info.mUnitMyShareCamera.clearRendererRes();
            info.mUnitMyShareCamera.clearRenderer();
            info.mUnitMyShareCamera.onDestroy();
            info.mUnitMyShareCamera = null;
        }
    }

    private void destroyPreviewVideoUnit(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null && info.mUnitPreview != null) {
            info.mUnitPreview.removeUser();
            info.mUnitPreview.clearRendererRes();
            info.mUnitPreview.clearRenderer();
            info.mUnitPreview.onDestroy();
            info.mUnitPreview = null;
        }
    }

    private void destroyShareVideoUnit(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null && info.mUnitShareVideo != null) {
            info.mUnitShareVideo.removeUser();
            info.mUnitShareVideo.onDestroy();
            info.mUnitShareVideo = null;
        }
    }

    /**
     * Reapplies the selected virtual background item, but only when one is selected and its type
     * is not None.
     */
    private void enableVB() {
        ZoomVideoSDKVirtualBackgroundHelper vbHelper = ZoomVideoSDK.getInstance().getVirtualBackgroundHelper();
        if (vbHelper == null) {
            return;
        }
        ZoomVideoSDKVirtualBackgroundItem item = vbHelper.getSelectedVirtualBackgroundItem();
        if (item != null) {
            if (item.getType() != ZoomVideoSDKVirtualBackgroundDataType.ZoomVideoSDKVirtualBackgroundDataType_None) {
                ZoomVideoSDK.getInstance().getVirtualBackgroundHelper().setVirtualBackgroundItem(item);
            }
        }
    }

    /**
     * Lazy singleton; synchronized so concurrent first calls cannot build two managers and
     * register two listeners.
     */
    public static synchronized SDKVideoUnitMgr getInstance() {
        if (instance == null) {
            instance = new SDKVideoUnitMgr();
        }
        return instance;
    }

    public static synchronized int getWaitGLRunTaskCount() {
        return needWaitGLRunTaskCount;
    }

    private boolean hasKeyVideoUnit(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null && info.mKeyVideoUnit != null) {
            return true;
        }
        return false;
    }

    private boolean hasMyCameraVideoUnit(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info == null || info.mUnitMyShareCamera == null) {
            return false;
        }
        return true;
    }

    private boolean hasPreviewVideoUnit(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info == null || info.mUnitPreview == null) {
            return false;
        }
        return true;
    }

    private boolean hasShareVideoUnit(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info == null || info.mUnitShareVideo == null) {
            return false;
        }
        return true;
    }

    private boolean hasUserVideoUnit(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info == null || info.mUnitUserVideo == null) {
            return false;
        }
        return true;
    }

    /**
     * True when the render holds any of the four content units; the create methods use this to
     * keep at most one content unit per render.
     */
    private boolean hasVideoUnit(SDKVideoRender videoRender) {
        if (hasPreviewVideoUnit(videoRender)
            || hasUserVideoUnit(videoRender)
            || hasShareVideoUnit(videoRender)
            || hasMyCameraVideoUnit(videoRender)) {
            return true;
        }
        return false;
    }

    public static synchronized void incrementGLRunTaskCount() {
        needWaitGLRunTaskCount++;
    }

    /**
     * Forwards a share size change only to share units showing that share source; the sender id is
     * fetched only for logging.
     */
    private void onShareDataSizeChanged(int share_source_id) {
        ShareSessionMgr shareMgr = ShareSessionMgr.getInstance();
        long userId = shareMgr.getShareSenderUserID(share_source_id);
        ZMLog.d(TAG, "onShareDataSizeChanged share_source_id:" + share_source_id + " userId:" + userId);
        Iterator<Entry<SDKVideoRender, SDKVideoViewUnitsInfo>> iterator = mVideoUnitHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<SDKVideoRender, SDKVideoViewUnitsInfo> entry = iterator.next();
            SDKVideoViewUnitsInfo info = entry.getValue();
            if (info != null && info.mUnitShareVideo != null && info.mUnitShareVideo.getSourceId() == share_source_id) {
                info.mUnitShareVideo.onShareDataSizeChanged(share_source_id);
            }
        }
    }

    /**
     * Sets the pending GL task count back to zero regardless of outstanding increments.
     */
    public static synchronized void resetWaitGLRunTaskCount() {
        needWaitGLRunTaskCount = 0;
    }

    /**
     * Resizes the share-camera unit to the full render area, resets its background to black on
     * every update, and reapplies the aspect mode.
     */
    private void updateMyShareVideoUnit(int aspect_mode, int width, int height, SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null && info.mUnitMyShareCamera != null) {
            info.mUnitMyShareCamera.setBackgroundColor(Color.BLACK);
            RendererUnitInfo unitInfo = new RendererUnitInfo(0, 0, width, height);
            info.mUnitMyShareCamera.updateUnit(width, height, unitInfo);
            info.mUnitMyShareCamera.setAspectMode(aspect_mode);
        }
    }

    /**
     * Resizes the preview unit to the full render area and reapplies the aspect mode; does nothing
     * without a session manager or preview unit.
     */
    private void updatePreviewVideoUnit(int aspect_mode, int width, int height, SDKVideoRender videoRender) {
        VideoSessionMgr sessionMgr = VideoSessionMgr.getInstance();
        if (sessionMgr == null) {
            return;
        }
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null && info.mUnitPreview != null) {
            RendererUnitInfo unitInfo = new RendererUnitInfo(0, 0, width, height);
            info.mUnitPreview.updateUnitInfo(width, height, unitInfo);
            info.mUnitPreview.setAspectMode(aspect_mode);
        }
    }

    /**
     * The share unit's update takes no size, so width and height are not used here; it recomputes
     * its layout itself.
     */
    private void updateShareVideoUnit(int width, int height, SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null && info.mUnitShareVideo != null) {
            info.mUnitShareVideo.updateUnit();
        }
    }

    /**
     * Restarts video on every user-video unit bound to the local user; pairs with
     * beforeSwitchCamera, which stops those units before the camera changes.
     */
    public void afterSwitchCamera() {
        Iterator<Entry<SDKVideoRender, SDKVideoViewUnitsInfo>> iterator = mVideoUnitHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<SDKVideoRender, SDKVideoViewUnitsInfo> entry = iterator.next();
            SDKVideoViewUnitsInfo info = entry.getValue();
            if (info != null && info.mUnitUserVideo != null && (info.mUnitUserVideo.getUser() == JNIMappingHelper.getMyself())) {
                info.mUnitUserVideo.startVideo();
            }
        }
    }

    /**
     * stopVideo(false) is applied only to units showing the local user, so other participants'
     * units keep rendering during the switch.
     */
    public void beforeSwitchCamera() {
        Iterator<Entry<SDKVideoRender, SDKVideoViewUnitsInfo>> iterator = mVideoUnitHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<SDKVideoRender, SDKVideoViewUnitsInfo> entry = iterator.next();
            SDKVideoViewUnitsInfo info = entry.getValue();
            if (info != null && info.mUnitUserVideo != null && (info.mUnitUserVideo.getUser() == JNIMappingHelper.getMyself())) {
                info.mUnitUserVideo.stopVideo(false);
            }
        }
    }

    /**
     * Creates a user-video unit bound to userId; like the other create methods it makes the key
     * unit first and refuses if the render already has a content unit.
     */
    public boolean createAttendeeVideoUnit(int aspect_mode, int renderWidth, int renderHeight, SDKVideoRender videoRender, int userId) {
        if (!createKeyVideoUnit(renderWidth, renderHeight, videoRender)) {
            return false;
        }
        VideoSessionMgr sessionMgr = VideoSessionMgr.getInstance();
        if (sessionMgr == null) {
            return false;
        }
        if (hasVideoUnit(videoRender)) {
            return false;
        }
        RendererUnitInfo unitInfo = new RendererUnitInfo(0, 0, renderWidth, renderHeight);
        SDKVideoUnit unit = createVideoUnit(unitInfo, renderWidth, renderHeight, videoRender);
        if (null != unit) {
            // The unit is typed active and named from the group index and user id, for example
            // group 2 and user 16778240 give Video_2_16778240.
            unit.setType(SDKVideoUnit.TYPE_ACTIVE);
            unit.setUnitName("Video_" + videoRender.getGroupIndex() + "_" + userId);
            unit.setAspectMode(aspect_mode);
            unit.onCreate();
            unit.setUser(userId);

            // The entry exists because createKeyVideoUnit put it at the top of this method.
            mVideoUnitHashMap.get(videoRender).mUnitUserVideo = unit;
            return true;
        }
        return false;
    }

    /**
     * Creates the local share-camera unit and assigns the given camera id; returns false if the
     * key unit fails, a content unit already exists, or creation returns null.
     */
    public boolean createMyCameraVideoUnit(int aspect_mode, int renderWidth, int renderHeight, SDKVideoRender videoRender, String sCameraId) {
        if (!createKeyVideoUnit(renderWidth, renderHeight, videoRender)) {
            return false;
        }
        if (hasVideoUnit(videoRender)) {
            return false;
        }
        RendererUnitInfo unitInfo = new RendererUnitInfo(0, 0, renderWidth, renderHeight);
        SDKMyShareCameraUnit unit = createShareCameraUnit(aspect_mode, unitInfo, renderWidth, renderHeight, videoRender);
        if (null != unit) {
            SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
            // The unit is registered and set up only when the render's record is present;
            // otherwise false is returned.
            if (info != null) {
                unit.onCreate();
                unit.setCameraID(sCameraId);
                info.mUnitMyShareCamera = unit;
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Chooses between an attendee unit and a preview for the local user. In a session with preview
     * false and a positive own id, the attendee path is taken; any other case, such as preview
     * true during a session or an own id of 0, builds a preview.
     */
    public boolean createMyselfVideoUnit(int aspect_mode, int renderWidth, int renderHeight, SDKVideoRender videoRender, boolean preview) {
        if (ZoomVideoSDK.getInstance().isInSession() && !preview) {
            int userId = JNIMappingHelper.getMyself();
            if (userId > 0) {
                return createAttendeeVideoUnit(aspect_mode, renderWidth, renderHeight, videoRender, userId);
            }
        }
        return createPreviewVideoUnit(aspect_mode, renderWidth, renderHeight, videoRender);
    }

    /**
     * Creates the share unit for shareId on a render, with the same key-unit and
     * single-content-unit checks as the other create methods.
     */
    public boolean createShareVideoUnit(int renderWidth, int renderHeight, SDKVideoRender videoRender, int shareId) {
        if (!createKeyVideoUnit(renderWidth, renderHeight, videoRender)) {
            return false;
        }
        VideoSessionMgr sessionMgr = VideoSessionMgr.getInstance();
        if (sessionMgr == null) {
            return false;
        }
        if (hasVideoUnit(videoRender)) {
            return false;
        }
        // The fitted rectangle only gates creation here: it is null only when the share session
        // manager is absent, and in that case the method returns false.
        RendererUnitInfo unitInfo = createShareUnitInfo(renderWidth, renderHeight, shareId);
        if (unitInfo == null) {
            return false;
        } else {
            // The unit itself is created over the full render area; its source id is set after
            // onCreate so it matches later share size change events.
            SDKShareUnit unit = createShareUnit(new RendererUnitInfo(0, 0, renderWidth, renderHeight), renderWidth, renderHeight, videoRender);
            if (null != unit) {
                unit.onCreate();
                unit.setSourceId(shareId);

                mVideoUnitHashMap.get(videoRender).mUnitShareVideo = unit;
                return true;
            }
            return false;
        }
    }

    /**
     * Public so callers can drop just the user-video unit and keep the key unit and map entry.
     */
    public void destroyAttendeeVideoUnit(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null && info.mUnitUserVideo != null) {
            info.mUnitUserVideo.removeUser();
            info.mUnitUserVideo.clearRendererRes();
            info.mUnitUserVideo.clearRenderer();
            info.mUnitUserVideo.onDestroy();
            info.mUnitUserVideo = null;
        }
    }

    /**
     * Destroys only the key unit and then removes the render's entry; content units are not
     * touched, which destroyUnitsWithoutKeyByGroupIndex handles while leaving the entry and key
     * unit in place.
     */
    public void destroyKeyUnitsByGroupIndex(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null && null != info.mKeyVideoUnit) {
            destroyKeyVideoUnit(videoRender);
        }
        mVideoUnitHashMap.remove(videoRender);
    }

    /**
     * Full per-render teardown: all content units, then the key unit, then the map entry; the
     * entry is removed even when no record existed.
     */
    public void destroyUnitsByGroupIndex(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null) {
            destroyPreviewVideoUnit(videoRender);
            destroyAttendeeVideoUnit(videoRender);
            destroyShareVideoUnit(videoRender);
            destroyMyShareCameraVideoUnit(videoRender);

            destroyKeyVideoUnit(videoRender);
        }
        mVideoUnitHashMap.remove(videoRender);
    }

    /**
     * Destroys content units but keeps the key unit and the map entry, so a new content unit can
     * be created for the render without recreating the key unit.
     */
    public void destroyUnitsWithoutKeyByGroupIndex(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null) {
            destroyPreviewVideoUnit(videoRender);
            destroyAttendeeVideoUnit(videoRender);
            destroyShareVideoUnit(videoRender);
            destroyMyShareCameraVideoUnit(videoRender);
        }
    }

    /**
     * Returns the share-camera unit's renderer info, or 0 when the render has no record or no such
     * unit.
     */
    public long getMyShareCameraRenderInfo(SDKVideoRender videoRender) {
        long rendererInfo = 0;
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null && info.mUnitMyShareCamera != null) {
            rendererInfo = info.mUnitMyShareCamera.getRendererInfo();
        }
        return rendererInfo;
    }

    /**
     * Returns the renderer info of the first preview unit found with a nonzero value, or 0 if
     * none; with several previews the map's iteration order decides which is returned.
     */
    public long getPreviewRenderInfo() {
        long ret = 0;
        Iterator<Entry<SDKVideoRender, SDKVideoViewUnitsInfo>> iterator = mVideoUnitHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<SDKVideoRender, SDKVideoViewUnitsInfo> entry = iterator.next();
            SDKVideoRender videoRenderInfo = entry.getKey();
            SDKVideoViewUnitsInfo info = entry.getValue();
            if (info != null && info.mUnitPreview != null && info.mUnitPreview.getRendererInfo() != 0) {
                ret = info.mUnitPreview.getRendererInfo();
                break;
            }
        }
        return ret;
    }

    /**
     * Returns the share unit's renderer info for this render, or 0 when it has no share unit.
     */
    public long getShareRenderInfo(SDKVideoRender videoRender) {
        long rendererInfo = 0;
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null && info.mUnitShareVideo != null) {
            rendererInfo = info.mUnitShareVideo.getRendererInfo();
        }
        return rendererInfo;
    }

    /**
     * @param handle renderer info of one of the units
     * @return the render owning a unit with this handle, or null
     */
    public SDKVideoRender getVideoRenderByHandle(long handle) {
        // The search compares the handle with the key, preview, user-video and share units of each
        // entry, in that order; share-camera units are not compared.
        SDKVideoRender videoRenderInfo = null;
        SDKVideoViewUnitsInfo info = null;
        Iterator<Entry<SDKVideoRender, SDKVideoViewUnitsInfo>> iterator = mVideoUnitHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<SDKVideoRender, SDKVideoViewUnitsInfo> entry = iterator.next();
            videoRenderInfo = entry.getKey();
            info = entry.getValue();

            // A match stops the loop with videoRenderInfo still set to the current key.
            if (info.mKeyVideoUnit != null && info.mKeyVideoUnit.getRendererInfo() == handle) {
                break;
            }
            if (info.mUnitPreview != null && info.mUnitPreview.getRendererInfo() == handle) {
                break;
            }
            if (info.mUnitUserVideo != null && info.mUnitUserVideo.getRendererInfo() == handle) {
                break;
            }
            if (info.mUnitShareVideo != null && info.mUnitShareVideo.getRendererInfo() == handle) {
                break;
            }
            // no unit of this entry matches
            videoRenderInfo = null;
        }
        // After a full pass with no match, videoRenderInfo was reset to null, so null is returned.
        if (videoRenderInfo != null) {
            return videoRenderInfo;
        }
        return null;
    }

    /**
     * Forwards a GL surface size change to every unit the render holds, including the key unit.
     */
    public void onGLViewSizeChanged(int width, int height, SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo videoViewInfo = mVideoUnitHashMap.get(videoRender);
        if (videoViewInfo != null) {
            if (videoViewInfo.mKeyVideoUnit != null) {
                videoViewInfo.mKeyVideoUnit.onGLViewSizeChanged(width, height);
            }
            if (videoViewInfo.mUnitPreview != null) {
                videoViewInfo.mUnitPreview.onGLViewSizeChanged(width, height);
            }
            if (videoViewInfo.mUnitUserVideo != null) {
                videoViewInfo.mUnitUserVideo.onGLViewSizeChanged(width, height);
            }
            if (videoViewInfo.mUnitShareVideo != null) {
                videoViewInfo.mUnitShareVideo.onGLViewSizeChanged(width, height);
            }
            if (videoViewInfo.mUnitMyShareCamera != null) {
                videoViewInfo.mUnitMyShareCamera.onGLViewSizeChanged(width, height);
            }
        }
    }

    /**
     * Gives an idle tick to the user-video, share and share-camera units; the key and preview
     * units are not ticked here.
     */
    public void onIdle(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo videoViewInfo = mVideoUnitHashMap.get(videoRender);
        if (videoViewInfo != null) {
            if (videoViewInfo.mUnitUserVideo != null) {
                videoViewInfo.mUnitUserVideo.onIdle();
            }
            if (videoViewInfo.mUnitShareVideo != null) {
                videoViewInfo.mUnitShareVideo.onIdle();
            }
            if (videoViewInfo.mUnitMyShareCamera != null) {
                videoViewInfo.mUnitMyShareCamera.onIdle();
            }
        }
    }

    /**
     * Turns every preview into an attendee unit for the joined user, keeping the preview's aspect
     * mode, width and height.
     */
    public void onMyselfJoinConf(int userId) {
        Iterator<Entry<SDKVideoRender, SDKVideoViewUnitsInfo>> iterator = mVideoUnitHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<SDKVideoRender, SDKVideoViewUnitsInfo> entry = iterator.next();
            SDKVideoViewUnitsInfo info = entry.getValue();
            if (info != null && info.mUnitPreview != null) {
                int aspectMode = info.mUnitPreview.getAspectMode();
                int width = info.mUnitPreview.getWidth();
                int height = info.mUnitPreview.getHeight();
                // The preview must be destroyed first because createAttendeeVideoUnit refuses when
                // the render still holds any content unit; the key unit and entry stay, so only
                // the content unit is replaced.
                destroyPreviewVideoUnit(entry.getKey());
                createAttendeeVideoUnit(aspectMode, width, height, entry.getKey(), userId);
            }
        }
    }

    /**
     * Applies per-user updates for each user in the list; a null or empty list skips that step.
     */
    public void onUserVideoStatusChanged(List<ZoomVideoSDKUser> list) {
        if (list != null && !list.isEmpty()) {
            for (ZoomVideoSDKUser user : list) {
                checkShowUserVideos(user);
            }
        }
        // Sub-user units are refreshed on every call, even when the list is null or empty.
        checkShowSubUserVideos();
    }

    /**
     * Applies the same zoom level and scale factors to every share unit across all renders.
     */
    public void switchToLevel(float scaler, float xScale, float yScale) {
        Iterator<Entry<SDKVideoRender, SDKVideoViewUnitsInfo>> iterator = mVideoUnitHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<SDKVideoRender, SDKVideoViewUnitsInfo> entry = iterator.next();
            SDKVideoViewUnitsInfo info = entry.getValue();
            if (info != null && info.mUnitShareVideo != null) {
                info.mUnitShareVideo.switchToLevel(scaler, xScale, yScale);
            }
        }
    }

    /**
     * Releases the key unit's render resources through the session manager but keeps the unit
     * reference and map entry.
     */
    public void unitKeyRenderGLResource(SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null && info.mKeyVideoUnit != null) {
            VideoSessionMgr sessionMgr = VideoSessionMgr.getInstance();
            sessionMgr.clearVideoUnitRes(info.mKeyVideoUnit);
        }
    }

    /**
     * Resizes the user-video unit to the full render area and reapplies the aspect mode; does
     * nothing without a session manager or user-video unit.
     */
    public void updateAttendeeVideoUnit(int aspect_mode, int renderWidth, int renderHeight, SDKVideoRender videoRender) {
        VideoSessionMgr sessionMgr = VideoSessionMgr.getInstance();
        if (sessionMgr == null) {
            return;
        }
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null && info.mUnitUserVideo != null) {
            RendererUnitInfo unitInfo = new RendererUnitInfo(0, 0, renderWidth, renderHeight);
            info.mUnitUserVideo.updateUnitInfo(renderWidth, renderHeight, unitInfo);
            info.mUnitUserVideo.setAspectMode(aspect_mode);
        }
    }

    /**
     * Applies a new render size and aspect mode to whichever units the render holds; each helper
     * skips a unit that is absent.
     */
    public void updateUnitsByGroupIndex(int aspect_mode, int renderWidth, int renderHeight, SDKVideoRender videoRender) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRender);
        if (info != null) {
            updatePreviewVideoUnit(aspect_mode, renderWidth, renderHeight, videoRender);
            updateAttendeeVideoUnit(aspect_mode, renderWidth, renderHeight, videoRender);
            updateShareVideoUnit(renderWidth, renderHeight, videoRender);
            updateMyShareVideoUnit(aspect_mode, renderWidth, renderHeight, videoRender);
        }
    }

    /**
     * Only user-video and preview units take a resolution; share and share-camera units are left
     * unchanged.
     */
    public void updateUnitsResolutionByGroupIndex(SDKVideoRender videoRenderInfo, ZoomVideoSDKVideoResolution sdkVideoResolution, boolean setUser) {
        SDKVideoViewUnitsInfo info = mVideoUnitHashMap.get(videoRenderInfo);
        if (info != null) {
            if (info.mUnitUserVideo != null) {
                info.mUnitUserVideo.setResolution(sdkVideoResolution, setUser);
            }
            if (info.mUnitPreview != null) {
                info.mUnitPreview.setResolution(sdkVideoResolution, setUser);
            }
        }
    }

    /**
     * Per-render record of unit slots: a key unit and one field for each kind of content unit. It
     * is an inner, non-static class, so each instance holds a reference to the manager.
     */
    public class SDKVideoViewUnitsInfo {
        SDKVideoUnit mKeyVideoUnit;
        SDKVideoUnit mUnitPreview;
        SDKVideoUnit mUnitUserVideo;
        SDKShareUnit mUnitShareVideo;
        SDKMyShareCameraUnit mUnitMyShareCamera;
    }

    /**
     * Finds the render whose view is this exact view object, compared by reference, and returns
     * its share renderer info; it returns 0 for a null view or no match.
     */
    public long getShareRenderInfo(ZoomVideoSDKVideoView videoView) {
        long rendererInfo = 0;
        if (videoView == null) {
            return rendererInfo;
        }
        Iterator<SDKVideoRender> iterator = mVideoUnitHashMap.keySet().iterator();
        SDKVideoRender videoRender = null;
        while (iterator.hasNext()) {
            videoRender = iterator.next();
            if (videoRender.getSDKVideoView() == videoView) {
                break;
            }
            // not the render of this view
            videoRender = null;
        }
        if (videoRender != null) {
            rendererInfo = getShareRenderInfo(videoRender);
        }
        return rendererInfo;
    }

    /**
     * Count of GL run tasks that still need waiting for; read and changed only through the
     * synchronized static methods above.
     */
    private static int needWaitGLRunTaskCount = 0;

    /**
     * Session listener registered in the constructor; each callback forwards to a manager method
     * on the calling thread.
     */
    private SimpleZoomVideoSDKDelegate delegate = new SimpleZoomVideoSDKDelegate() {
        @Override
        public void onSessionJoin() {
            // Uses the local user's internal id so existing previews become attendee units for
            // that user.
            onMyselfJoinConf(JNIMappingHelper.getMyself());
        }

        @Override
        public void onSessionLeave() {
            // Leaving destroys every unit and releases every render, so nothing from the old
            // session is reused.
            destroyAllUnits();
        }

        @Override
        public void onShareContentSizeChanged(ZoomVideoSDKShareHelper helper, ZoomVideoSDKUser user, ZoomVideoSDKShareAction action) {
            // Only the share source id is forwarded; the helper and user arguments are ignored.
            onShareDataSizeChanged(action.getShareSourceId());
        }

        @Override
        public void onUserVideoStatusChanged(ZoomVideoSDKVideoHelper helper, List<ZoomVideoSDKUser> list) {
            SDKVideoUnitMgr.this.onUserVideoStatusChanged(list);
        }

        @Override
        public boolean enableCache() {
            return true;
        }
    };

    /**
     * Fits the source aspect ratio inside the render area, keeping full height when the render is
     * wider and full width otherwise. Example: render 1280x720, source 1024x768. 1280*768 = 983040
     * > 720*1024 = 737280, so width = 720*1024/768 = 960, left = 160, top = 0. The result is
     * RendererUnitInfo(1440, 720, 960, 720).
     */
    private RendererUnitInfo createShareUnitInfo(VideoSize share_src,int renderWidth, int renderHeight) {
        int withWidth = share_src.width;
        int withHeight = share_src.height;
        // A zero source dimension returns null because the division below would otherwise be by
        // zero.
        if (withWidth == 0 || withHeight == 0) {
            return null;
        }
        int left = 0;
        int top = 0;
        int width = renderWidth;
        int height = renderHeight;

        // Cross-multiplying compares the two aspect ratios without floating point. With the 16:9
        // fallback and a 1280x720 render both products are 11520, so the else branch keeps height
        // 1280*9/16 = 720 and top 0.
        if (renderWidth * withHeight > renderHeight * withWidth) {
            width = renderHeight * withWidth / withHeight;
            left = (renderWidth - width) / 2;
            top = 0;
        } else {
            height = renderWidth * withHeight / withWidth;
            top = (renderHeight - height) / 2;
            left = 0;
        }

        // The first two arguments are the render size plus the centering offsets, not the offsets
        // alone; integer division in the branches truncates any odd remainder.
        return new RendererUnitInfo(renderWidth + left, renderHeight + top, width, height);
    }
}
