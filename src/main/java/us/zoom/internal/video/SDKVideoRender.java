/*
 * Binds one GL render group, identified by mGroupIndex, to a single video source: a remote user's
 * video, a share, the local preview or a local camera. It creates, resizes and tears down the
 * matching units through the SDKVideoUnitMgr singleton. Subscribe calls record the source in
 * mUserId, mShareSourceId and mVideoType and drop any existing unit. A new unit is created only
 * once the surface has a positive size; until then creation waits for the first onSurfaceChanged.
 * Surface callbacks are handed to mSDKVideoView.postRun, which stores sizes and creates or updates
 * units, and release frees units and native group resources.
 */
package us.zoom.internal.video;

import android.opengl.GLSurfaceView;
import android.os.Looper;

import com.belrozo.videobox.view.video.VideoRenderer;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.SDKMainHandler;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.sdk.ZoomVideoSDKVideoResolution;
import us.zoom.sdk.ZoomVideoSDKVideoView;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.videomeetings.R;

public class SDKVideoRender extends VideoRenderer implements SDKVideoTextureView.Listener {
    private static String TAG = "SDKVideoRender";

    public static final int VIDEO_TYPE_MY_CAMERA = 2;
    public static final int VIDEO_TYPE_MY_PREVIEW = 3;
    public static final int VIDEO_TYPE_SHARE = 1;
    public static final int VIDEO_TYPE_VIDEO = 0;

    protected BaseSDKVideoView mSDKVideoView;
    private int mWidth = 0;
    private int mHeight = 0;
    private boolean mIsGLRenderInited = false;
    /**
     * -1 means nothing is subscribed, 0 means the local user (preview or own camera) and a
     * positive value is a remote user id.
     */
    private int mUserId = -1;
    /**
     * When positive, this takes precedence over mUserId in getSubscribeId; -1 means no share.
     */
    private int mShareSourceId = -1;
    /**
     * A non-empty value marks the camera path, which onCreateUnit skips because onSurfaceChanged
     * creates it through createShareCameraUnit.
     */
    private String mCameraID;
    private int mAspectMode = 0;
    private int mVideoType = VIDEO_TYPE_VIDEO;
    private ZoomVideoSDKVideoView sdkVideoView;
    public static final int KEY_TAG = R.id.zoomsdkrender;
    private static final int RENDERER_FPS = 25;
    private static final int RENDERER_FPS_LOW_PERFORMANCE = 15;

    /**
     * Time of the last onIdle posting, used by onDrawFrame to post at most once every 500 ms.
     */
    long lastIdleTaskTime = 0;
    private ZoomVideoSDKVideoResolution sdkVideoResolution = null;

    public SDKVideoRender(BaseSDKVideoView glView, int groupIndex, ZoomVideoSDKVideoView view) {
        super(glView, groupIndex);
        this.mSDKVideoView = glView;
        this.mGroupIndex = groupIndex;
        this.sdkVideoView = view;
    }

    /**
     * Rejects negative ids and a share of user 0, then drops the current unit. Returns true
     * without creating anything while the surface is unsized; for example, subscribeVideo(5,
     * VIDEO_TYPE_VIDEO) only stores 5 until the first 1080x720 onSurfaceChanged creates the
     * attendee unit.
     */
    public boolean subscribeVideo(int userId, int videoType) {
        if (userId < 0) {
            return false;
        }

        if (userId == 0 && videoType == VIDEO_TYPE_SHARE) {
            return false;
        }

        if (getSubscribeId() >= 0) {
            destroyVideoUnit();
        }

        mUserId = userId;
        mShareSourceId = -1;
        mVideoType = videoType;
        if (mIsGLRenderInited) {
            return createVideoUnit(userId);
        } else {
            return true;
        }
    }

    /**
     * Returns true whether or not a unit existed. Clearing mCameraID matters because a non-empty
     * id would keep onCreateUnit from creating later units.
     */
    public boolean unSubscribeVideo() {
        int subscribeId = getSubscribeId();
        if (subscribeId < 0) {
            ZMLog.i(TAG, "unSubscribeVideo success " + mUserId);
            return true;
        }
        destroyVideoUnit();

        this.mCameraID = "";
        mUserId = -1;
        mShareSourceId = -1;
        return true;
    }

    /**
     * The id must be positive, since getSubscribeId only prefers mShareSourceId when it is above
     * zero; mUserId is left as it was.
     */
    public boolean subscribeShare(int userId, int videoType) {
        if (userId <= 0) {
            return false;
        }

        if (getSubscribeId() >= 0) {
            destroyVideoUnit();
        }
        mShareSourceId = userId;
        mVideoType = videoType;
        if (mIsGLRenderInited) {
            return createVideoUnit(userId);
        } else {
            return true;
        }
    }

    /**
     * Id 0 makes createVideoUnit pick the local-user unit, with the preview flag set because the
     * type is VIDEO_TYPE_MY_PREVIEW.
     */
    public boolean subscribePreview() {
        if (getSubscribeId() >= 0) {
            destroyVideoUnit();
        }

        mUserId = 0;
        mShareSourceId = -1;
        mVideoType = VIDEO_TYPE_MY_PREVIEW;
        if (mIsGLRenderInited) {
            return createVideoUnit(0);
        } else {
            return true;
        }
    }

    /**
     * An empty camera id is refused before any unit is destroyed, so the current subscription
     * survives a bad call.
     */
    public boolean subscribeMyShareCamera(int videoType, String cameraId) {
        if (ZmStringUtils.isEmptyOrNull(cameraId)) {
            return false;
        }

        if (getSubscribeId() >= 0) {
            destroyVideoUnit();
        }

        mVideoType = videoType;
        mUserId = 0;
        this.mCameraID = cameraId;
        if (mIsGLRenderInited) {
            return createShareCameraUnit(cameraId);
        } else {
            return true;
        }
    }

    /**
     * Id 0 always gives the local-user unit whatever the type; non-zero ids give an attendee unit
     * for VIDEO_TYPE_VIDEO or a share unit, which ignores aspect mode, for VIDEO_TYPE_SHARE. Any
     * other pairing leaves res false, so the renderer is not started.
     */
    private boolean createVideoUnit(int subscribeId) {
        boolean res = false;
        if (subscribeId == 0) {
            res = SDKVideoUnitMgr.getInstance().createMyselfVideoUnit(mAspectMode, mWidth, mHeight, this, mVideoType == VIDEO_TYPE_MY_PREVIEW);
        } else if (mVideoType == VIDEO_TYPE_VIDEO) {
            res = SDKVideoUnitMgr.getInstance().createAttendeeVideoUnit(mAspectMode, mWidth, mHeight, this, subscribeId);
        } else if (mVideoType == VIDEO_TYPE_SHARE) {
            res = SDKVideoUnitMgr.getInstance().createShareVideoUnit(mWidth, mHeight, this, subscribeId);
        }
        if (res) {
            float properFPS = getProperFPS();
            startRenderer(properFPS);
        }
        return res;
    }

    private boolean createShareCameraUnit(String cameraId) {
        if (ZmStringUtils.isEmptyOrNull(cameraId)) {
            return false;
        }
        // Because of this check, the createShareCameraUnit call in onSurfaceChanged does nothing
        // unless the current type is VIDEO_TYPE_MY_CAMERA.
        if (mVideoType != VIDEO_TYPE_MY_CAMERA) {
            return false;
        }
        boolean res = SDKVideoUnitMgr.getInstance().createMyCameraVideoUnit(mAspectMode, mWidth, mHeight, this, cameraId);
        if (res) {
            float properFPS = getProperFPS();
            startRenderer(properFPS);
        }
        return res;
    }

    public ZoomVideoSDKVideoView getSDKVideoView() {
        return sdkVideoView;
    }

    public ZoomVideoSDKVideoResolution getSdkVideoResolution() {
        return sdkVideoResolution;
    }

    private void destroyVideoUnit() {
        // Units for this group are destroyed before the renderer is stopped; the log records which
        // ids were dropped.
        SDKVideoUnitMgr.getInstance().destroyUnitsByGroupIndex(this);
        stopRenderer();
        ZMLog.i(TAG, "destroyVideoUnit :" + mGroupIndex + " time:" + System.currentTimeMillis()
                + " userId:" + mUserId + " mShareSourceId:" + mShareSourceId);
    }

    public float getProperFPS() {
        // Heavy load needs both conditions: fewer than two cores and a frequency below the fixed
        // threshold. It then returns 15 fps, otherwise 25.
        boolean heavyLoad = ZmDeviceUtils.getCPUKernalNumbers() < 2 && ZmDeviceUtils.getCPUKernelFrequency(0, 2) < 1400000;
        return heavyLoad ? RENDERER_FPS_LOW_PERFORMANCE : RENDERER_FPS;
    }

    private void onCreateUnit() {
        // Nothing to create without a subscription, and the camera case is handled separately by
        // createShareCameraUnit.
        if (getSubscribeId() < 0) {
            return;
        }
        if (!ZmStringUtils.isEmptyOrNull(mCameraID)) {
            return;
        }
        createVideoUnit(getSubscribeId());
    }

    private void onUpdateUnit() {
        SDKVideoUnitMgr.getInstance().updateUnitsByGroupIndex(mAspectMode, mWidth, mHeight, this);

    }

    @Override
    public void onDrawFrame(GL10 gl, VideoRenderer renderer) {
        long currentTimeMillis = System.currentTimeMillis();
        // Throttles idle work. With lastIdleTaskTime 1000, a frame at 1300 posts nothing and a
        // frame at 1501 posts onIdle. A clock that moved backwards also triggers a post and resets
        // the stamp.
        if (currentTimeMillis < lastIdleTaskTime || currentTimeMillis - lastIdleTaskTime > 500) {
            lastIdleTaskTime = currentTimeMillis;
            mSDKVideoView.postRun(new Runnable() {
                @Override
                public void run() {
                    onIdle();
                }
            });
        }
    }

    @Override
    public void onGLSurfaceChanged(final int width, final int height) {
        // Initialization happens here directly; the size handling is posted through postRun.
        if (!isInitialized()) {
            initialize();
        }

        mSDKVideoView.postRun(new Runnable() {
            @Override
            public void run() {
                onSurfaceChanged(width, height);
            }
        });
    }

    @Override
    public void onSurfaceDestroyed() {
        // Zeroing both sizes sends the next onSurfaceChanged through the first-size branch, so
        // cached tasks run and units are created again.
        mWidth = 0;
        mHeight = 0;
        mIsGLRenderInited = false;
        release();
    }

    @Override
    public void onGLSurfaceCreated() {
        super.onGLSurfaceCreated();
        // Frames are drawn only when requested, not continuously.
        mSDKVideoView.setSDKRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void beforeGLContextDestroyed() {
        // release runs before the superclass handling of context destruction.
        release();

        super.beforeGLContextDestroyed();
    }

    private void onIdle() {
        SDKVideoUnitMgr.getInstance().onIdle(this);
    }

    private void onSurfaceChanged(int width, int height) {
        ZMLog.i(TAG, "onSurfaceChanged: groupIndex = " + mGroupIndex + ", width=" + width + ", height=" + height);
        // The first-size branch runs only when both stored sizes are zero. mIsGLRenderInited
        // becomes true only for a positive width and height. Cached tasks run before unit creation
        // is tried.
        if (mWidth == 0 && mHeight == 0) {
            mWidth = width;
            mHeight = height;
            if (width > 0 && height > 0) {
                mIsGLRenderInited = true;
            }
            doCachedTasks();
            onCreateUnit();
            // for share camera video
            createShareCameraUnit(mCameraID);
        } else {
            // Later size changes first tell the manager the new view size, then update existing
            // units with the current aspect mode.
            mWidth = width;
            mHeight = height;
            onSurfaceViewSizeChanged();
            onUpdateUnit();
        }
    }

    private void onSurfaceViewSizeChanged() {
        SDKVideoUnitMgr.getInstance().onGLViewSizeChanged(mWidth, mHeight, this);
    }

    public int getUserId() {
        return mUserId;
    }

    public int getShareSourceId() {
        return mShareSourceId;
    }

    public int getSubscribeId() {
        // For example, mUserId 7 with no share gives 7, and after subscribeShare(12, ...) it gives
        // 12.
        return mShareSourceId > 0 ? mShareSourceId : mUserId;
    }

    public int getAspectMode() {
        return mAspectMode;
    }

    /**
     * The new mode is pushed to this group's existing units at once, not only to units created
     * later.
     */
    public void setVideoAspectMode(int aspectMode) {
        mAspectMode = aspectMode;
        onUpdateUnit();
    }

    public int getVideoType() {
        return mVideoType;
    }

    public int getGroupIndex() {
        return mGroupIndex;
    }

    /**
     * The value is kept for getSdkVideoResolution and forwarded to the manager for this group's
     * units.
     */
    public void setResolution(ZoomVideoSDKVideoResolution sdkVideoResolution, boolean isMultiSupport) {
        this.sdkVideoResolution = sdkVideoResolution;
        SDKVideoUnitMgr.getInstance().updateUnitsResolutionByGroupIndex(this, sdkVideoResolution, isMultiSupport);
    }

    /////////////////////////////////////////cache task//////////////////////////////////////////////////
    private final LinkedList<Runnable> mCachedTasks = new LinkedList<Runnable>();

    private void cacheTask(Runnable task) {
        mCachedTasks.add(task);
    }

    /**
     * Runs queued tasks in the order they were added, then empties the queue so none run twice.
     */
    private void doCachedTasks() {
        for (Iterator<Runnable> iterator = mCachedTasks.iterator();
             iterator.hasNext(); ) {
            Runnable task = iterator.next();
            task.run();
        }
        mCachedTasks.clear();
    }

    /**
     * A null task is ignored. Once the renderer is initialized, the task runs at once on the
     * caller's thread; before that, it waits for the first positive surface size.
     */
    public void runOnRendererInited(final Runnable task) {
        if (task == null) {
            return;
        }

        if (mIsGLRenderInited) {
            task.run();
        } else {
            cacheTask(task);
        }
    }

    public void release() {
        // On the main looper, this destroys the units without a key and releases the key unit's GL
        // resources. It then blocks briefly for the GL-thread cleanup and destroys the key units
        // last. On any other thread it runs the native cleanup directly and posts the same manager
        // teardown to the main handler. stopRenderer runs in both cases.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            SDKVideoUnitMgr.getInstance().destroyUnitsWithoutKeyByGroupIndex(this);
            SDKVideoUnitMgr.getInstance().unitKeyRenderGLResource(this);
            cleanUpNydusResOnGLThread();
            SDKVideoUnitMgr.getInstance().destroyKeyUnitsByGroupIndex(this);
        } else {
            nativeGLRun(mGroupIndex);
            nativeRemoveGroup(mGroupIndex);
            SDKMainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    SDKVideoUnitMgr.getInstance().destroyUnitsWithoutKeyByGroupIndex(SDKVideoRender.this);
                    SDKVideoUnitMgr.getInstance().unitKeyRenderGLResource(SDKVideoRender.this);
                    SDKVideoUnitMgr.getInstance().destroyKeyUnitsByGroupIndex(SDKVideoRender.this);
                }
            });
        }
        stopRenderer();
    }

    /**
     * Holds the renderer weakly, so a queued event does not keep it alive. On the GL thread it
     * records the thread id, runs the native group cleanup and wakes a main thread waiting in
     * cleanUpNydusResOnGLThread.
     */
    public static class CleanUpNydusResRunnable implements Runnable {
        private WeakReference<SDKVideoRender> mRefRenderer;
        private int mIndex;

        public CleanUpNydusResRunnable(int index, SDKVideoRender renderer) {
            mIndex = index;
            mRefRenderer = new WeakReference<SDKVideoRender>(renderer);
        }

        @Override
        public void run() {
            SDKVideoRender renderer = mRefRenderer.get();
            if (renderer != null) {
                renderer.setGlThreadId(Thread.currentThread().getId());
                renderer.nativeGLRun(mIndex);
                renderer.nativeRemoveGroup(mIndex);

                // The flag is checked again under the lock, so only one notify happens and none
                // after the waiter has given up.
                if (renderer.mWaitForCleanUp) {
                    synchronized (renderer.mLock) {
                        if (renderer.mWaitForCleanUp) {
                            ZMLog.d(TAG, "CleanUpNydusResRunnable(), mWaitForCleanUp==true, notify main thread to run!");
                            renderer.mWaitForCleanUp = false;
                            renderer.mLock.notifyAll();
                        }
                    }
                }
            }
        }
    } // END inner class

    /**
     * Volatile because the GL-thread runnable reads it before taking mLock.
     */
    private volatile boolean mWaitForCleanUp = false;
    private final Object mLock = new Object();
    /**
     * Total wait budget in milliseconds, measured from the start of the cleanup request.
     */
    private static final long WAITING_CLEAN_UP_TIMEOUT = 100;
    /**
     * Queues the cleanup and waits on mLock until the runnable clears the flag, the budget runs
     * out, or an exception occurs. For example, a wake at 40 ms with the flag false ends the loop.
     * With no wake, wait returns near 100 ms, the elapsed check reaches the budget, and the loop
     * breaks.
     */
    private void cleanUpNydusResOnGLThread() {
        long waited = System.currentTimeMillis();
        mWaitForCleanUp = true;

        // send the task to GLThread, wait for it to be executed.
        mGLView.queueEvent(new CleanUpNydusResRunnable(mGroupIndex, this));

        synchronized (mLock) {
            while (mWaitForCleanUp) {
                try {
                    ZMLog.d(TAG, "cleanUpNydusResOnGLThread() waiting for clean up from the GLThread");
                    mLock.wait(WAITING_CLEAN_UP_TIMEOUT);

                    if (System.currentTimeMillis() - waited >= WAITING_CLEAN_UP_TIMEOUT) {
                        ZMLog.d(TAG, "cleanUpNydusResOnGLThread() waiting for clean up timeout!");
                        break;
                    } else {
                        ZMLog.d(TAG, "cleanUpNydusResOnGLThread() woken up, mWaitForCleanUp==" + mWaitForCleanUp);
                    }
                } catch (InterruptedException e) {
                    mWaitForCleanUp = false;
                    break;
                } catch (Exception e) {
                    mWaitForCleanUp = false;
                    break;
                }
            }
        }
        // Clearing the flag after a timeout makes a late-running runnable skip its notify.
        mWaitForCleanUp = false;
    }
}
