/*
 * Captures an Android View into a reusable bitmap and feeds it as share frames to ShareSessionMgr.
 * setShareView starts a Handler loop whose runnable draws the view plus annotations into the
 * cached canvas every 500 ms. The frame then goes out directly, is replaced by a scaled overlay
 * image from the share helper, or is copied to BitmapWorker so a user preprocessor can edit it on
 * a background thread. The volatile bitmapConsumed flag blocks new captures while the worker is
 * busy. pauseShare stops the reposting, resumeShare and onRepaint repost the runnable, and
 * endShare tears down the worker, bitmap and cached state.
 */
package us.zoom.internal.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.AnnotateIPCHelper;
import us.zoom.internal.ZoomVideoSDKShareHelperImpl;
import us.zoom.sdk.IZoomVideoSDKSharePreprocessor;
import us.zoom.sdk.ZoomVideoSDK;

public class ShareServer {
    private final static String TAG = ShareServer.class.getSimpleName();

    /**
     * Delay between automatic captures: 500 ms gives at most two frames per second.
     */
    private static final int INTERVAL_TIME = 500;

    /**
     * Size of the cached bitmap, taken from the view on each capture; zero until the view has been
     * measured and after endShare.
     */
    private int mCacheW = 0;
    private int mCacheH = 0;

    private static ShareServer gInstance = null;
    private View mShareView;

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that first
     * called getInstance.
     */
    private Handler mHandler = new Handler();

    private Bitmap mCachedBitmap;
    private Canvas mCachedCanvas;

    /**
     * False while BitmapWorker is inside consumeBitmap; the capture runnable then draws no new
     * frame.
     */
    private volatile boolean bitmapConsumed = true;
    /**
     * Overlay last seen from the helper and its copy scaled to frame size; comparing references
     * lets convertBitmap skip rescaling an unchanged overlay.
     */
    private volatile Bitmap preProcessBitmapSource = null;
    private volatile Bitmap preProcessBitmapTarget = null;

    private transient boolean doRunning = false;
    /**
     * When false the runnable captures once per post and does not repost, so frames come only from
     * onRepaint or resumeShare.
     */
    private boolean bAutoCapture = true;
    private Runnable mShareServerRunnable = createShareServerRunnable();

    private boolean hasStartCaptureObj = false;
    private ZoomVideoSDKShareHelperImpl zoomVideoSDKShareHelper;
    private BitmapWorker bitmapWorker;


    /*****************************************************
     * constructor
     ******************************************************/
    private ShareServer() {

    }

    /*****************************************************
     * static function
     ******************************************************/
    synchronized public static ShareServer getInstance() {
        if (null == gInstance) {
            gInstance = new ShareServer();
        }
        return gInstance;
    }

    /**
     * Makes mCachedBitmap and mCachedCanvas match the view's current size. Example: a 1080x1920
     * view gives an ARGB_8888 bitmap of 1080*1920*4 = 8,294,400 bytes. A zero size, such as a view
     * not yet laid out, or a failed allocation returns false, and that capture produces no frame.
     */
    private boolean checkCacheBitmap() {
        checkCachedSize();
        if (mCacheW <= 0 || mCacheH <= 0) {
            ZMLog.e(TAG, "checkCacheBitmap fail for <0 size");
            return false;
        }

        // A resize recycles the old bitmap so a new one is allocated below at the new size.
        if (null != mCachedBitmap && (mCachedBitmap.getWidth() != mCacheW || mCachedBitmap.getHeight() != mCacheH)) {
            destroyCachedBitmap();
        }

        if (null == mCachedBitmap) {
            try {
                mCachedBitmap = Bitmap.createBitmap(mCacheW, mCacheH, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError error) {
                ZMLog.e(TAG, "checkCacheBitmap fail for out of memory error");
                return false;
            }

            if (mCachedBitmap == null) {
                ZMLog.e(TAG, "checkCacheBitmap fail for null cacheBitmap");
                return false;
            }
            mCachedCanvas = new Canvas(mCachedBitmap);
        }
        return true;
    }

    /**
     * With no view, the previous mCacheW and mCacheH are kept.
     */
    private void checkCachedSize() {
        if (mShareView == null) {
            ZMLog.e(TAG, "checkCachedSize fail for null shareView");
            return;
        }
        mCacheW = mShareView.getWidth();
        mCacheH = mShareView.getHeight();
    }


    /**
     * Keeps preProcessBitmapTarget as the overlay scaled to targetW x targetH. A missing or
     * recycled overlay clears both fields, which doShareFrame reads as no overlay. The same
     * overlay object with an existing target is reused without rescaling, even if the target size
     * differs from the last call. A Throwable is logged and leaves the fields as they were when it
     * occurred.
     */
    private void convertBitmap(int targetW, int targetH) {
        try {
            Bitmap overlayImage = null;
            if (zoomVideoSDKShareHelper != null) {
                overlayImage = zoomVideoSDKShareHelper.getPreprocessingOverlayImage();
            }
            if (null == overlayImage || overlayImage.isRecycled()) {
                preProcessBitmapSource = null;
                preProcessBitmapTarget = null;
                return;
            }
            if (overlayImage == preProcessBitmapSource && preProcessBitmapTarget != null) {
                //image not changed
                return;
            }
            preProcessBitmapSource = overlayImage;
            Bitmap bitmap = prepareDensitySafeBitmap(overlayImage);
            preProcessBitmapTarget = Bitmap.createScaledBitmap(bitmap, targetW, targetH, true);
        } catch (Throwable throwable) {
            ZMLog.e(TAG, throwable, "convertBitmap");
        }
    }

    /**
     * Each run captures only when the worker is idle, then reposts itself after INTERVAL_TIME
     * while sharing runs with auto capture on; clearing doRunning ends the chain.
     */
    private Runnable createShareServerRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                if (bitmapConsumed) {
                    doShareFrame();
                }
                if (doRunning && mHandler != null && bAutoCapture) {
                    ZMLog.i(TAG, "post next fram handle.");
                    mHandler.postDelayed(mShareServerRunnable, INTERVAL_TIME);
                }
            }
        };
    }

    /**
     * Recycling frees the pixel memory; the canvas goes with it because it draws into that bitmap.
     */
    private void destroyCachedBitmap() {
        if (null != mCachedBitmap) {
            mCachedBitmap.recycle();
            mCachedBitmap = null;
        }
        mCachedCanvas = null;
    }

    /**
     * Returns whether a frame was sent or handed on. A helper that needs no preprocessing sends
     * the captured view as is. Otherwise an existing overlay replaces the view content, scaled to
     * the view size, and with no overlay a copy of the view bitmap goes to BitmapWorker. A null
     * helper takes the preprocessing path.
     */
    private boolean doShareFrame() {
        Bitmap bm = null;
        if (mShareView != null) {
            bm = getCacheDrawingView();
        }
        if (bm != null) {
            if (null != zoomVideoSDKShareHelper && !zoomVideoSDKShareHelper.isShareNeedPreprocessor()) {
                return translateBitmap(bm);
            } else {
                Bitmap sourceSDKBMBefore = preProcessBitmapTarget;
                convertBitmap(bm.getWidth(), bm.getHeight());
                if (preProcessBitmapTarget != null) {
                    // The same reference means convertBitmap reused the earlier scaled overlay, so
                    // nothing new is sent, yet the call counts as success.
                    if (sourceSDKBMBefore == preProcessBitmapTarget) {
                        ZMLog.e(TAG, "doShareFrame no send data for not changed");
                        return true;
                    }
                    return translateBitmap(preProcessBitmapTarget);
                } else {
                    if (bitmapWorker != null) {
                        return bitmapWorker.postBitmap(bm);
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Passes the cached canvas as msg.obj with what 1 to the annotate interface right after the
     * view is drawn into it; with no interface nothing extra is drawn.
     */
    private void drawAnnotationToCanvas() {
        AnnotateIPCHelper.AnnotateInterface ai = AnnotateIPCHelper.getInstance()
                .getAnnotateInterface();
        if (null != ai) {
            Message msg = new Message();
            msg.obj = mCachedCanvas;
            msg.what = 1;
            ai.sendMessage(msg);
        }
    }

    /**
     * Redraws the whole view into the same cached bitmap on each call and returns that shared
     * instance, so a caller that keeps it must copy it first, as postBitmap does.
     */
    private Bitmap getCacheDrawingView() {
        if (!checkCacheBitmap()) {
            return null;
        }
        if (mCachedCanvas != null) {
            mShareView.draw(mCachedCanvas);
            drawAnnotationToCanvas();
        }
        return mCachedBitmap;
    }

    /**
     * Returns a bitmap with density DENSITY_NONE: the source itself if it already has that density
     * or is mutable (changed in place), otherwise a mutable ARGB_8888 copy. If the copy fails or
     * anything throws, the source is returned unchanged.
     */
    public static Bitmap prepareDensitySafeBitmap(Bitmap source) {
        try {
            if (source.getDensity() == Bitmap.DENSITY_NONE) {
                return source;
            }
            if (source.isMutable()) {
                source.setDensity(Bitmap.DENSITY_NONE);
                return source;
            }
            Bitmap newSource = source.copy(Bitmap.Config.ARGB_8888, true);
            if (newSource != null) {
                newSource.setDensity(Bitmap.DENSITY_NONE);
                return newSource;
            }
            return source;
        } catch (Throwable throwable) {
            ZMLog.e(TAG, throwable, "prepareDensitySafeBitmap");
            return source;
        }
    }

    private void startShare(boolean autoCapture) {
        ZMLog.i(TAG, "startShare");
        bAutoCapture = autoCapture;
        startShareServer();
    }

    /**
     * Sets doRunning, recreates the runnable if endShare cleared it, and fetches the share helper
     * if none is held. Removing before posting keeps a single chain of runs when one is already
     * queued. The worker is created only if the helper needs preprocessing at this moment.
     */
    private void startShareServer() {
        doRunning = true;
        if (null == mShareServerRunnable) {
            mShareServerRunnable = createShareServerRunnable();
        }

        if (zoomVideoSDKShareHelper == null) {
            zoomVideoSDKShareHelper = (ZoomVideoSDKShareHelperImpl) ZoomVideoSDK.getInstance().getShareHelper();
        }

        mHandler.removeCallbacks(mShareServerRunnable);
        mHandler.post(mShareServerRunnable);

        if (zoomVideoSDKShareHelper != null) {
            if (zoomVideoSDKShareHelper.isShareNeedPreprocessor() && bitmapWorker == null) {
                bitmapWorker = new BitmapWorker();
            }
        }
    }

    /**
     * Fails only when ShareSessionMgr has no instance; otherwise returns the result of
     * setCaptureFrame.
     */
    private boolean translateBitmap(Bitmap bitmap) {
        ShareSessionMgr sessionMgr = ShareSessionMgr.getInstance();
        if (null == sessionMgr) {
            ZMLog.e(TAG, "translateBitmap fail for null share session");
            return false;
        }
        return sessionMgr.setCaptureFrame(bitmap);
    }

    /*****************************************************
     * interface
     ******************************************************/
    public void endShare() {
        // Removes queued runs, shuts the worker down, recycles the cached bitmap and resets all
        // state, so a later setShareView starts with a new runnable and a fresh helper lookup.
        ZMLog.i(TAG, "endShare");
        if (null != mShareServerRunnable) {
            mHandler.removeCallbacks(mShareServerRunnable);
        }

        if (bitmapWorker != null) {
            bitmapWorker.shutdown();
            bitmapWorker = null;
        }

        destroyCachedBitmap();

        doRunning = false;
        mShareServerRunnable = null;
        mShareView = null;
        hasStartCaptureObj = false;
        mCacheW = 0;
        mCacheH = 0;
        zoomVideoSDKShareHelper = null;
        preProcessBitmapSource = null;
        preProcessBitmapTarget = null;
    }

    /**
     * Reports doRunning, so a paused share reads as not shared.
     */
    public boolean isShared() {
        return doRunning;
    }

    /**
     * Forces an immediate capture while running; removing first avoids two chains of reposts when
     * auto capture is on.
     */
    public void onRepaint() {
        if (doRunning) {
            if (null == mShareServerRunnable) {
                mShareServerRunnable = createShareServerRunnable();
            }
            mHandler.removeCallbacks(mShareServerRunnable);
            mHandler.post(mShareServerRunnable);
        }
    }

    /**
     * Only clears doRunning: a run already queued still captures once but does not repost.
     */
    public void pauseShare() {
        ZMLog.i(TAG, "pauseShare");
        doRunning = false;
    }

    /**
     * Restarts with the last bAutoCapture value; after endShare, mShareView is null and no frame
     * is drawn until setShareView.
     */
    public void resumeShare() {
        ZMLog.i(TAG, "resumeShare");
        startShareServer();
    }

    public class BitmapWorker {
        /**
         * Set by shutdown; a consumeBitmap still queued then skips sending its frame.
         */
        private volatile boolean quite = false;
        private final HandlerThread handlerThread;
        private final Handler workHandler;

        /**
         * Starts a dedicated HandlerThread; posted consumeBitmap calls run on it one after
         * another.
         */
        public BitmapWorker() {
            this.handlerThread = new HandlerThread("BitmapConsumerThread");
            this.handlerThread.start();
            this.workHandler = new Handler(handlerThread.getLooper());
        }

        /**
         * Runs the user preprocessor on a private copy that it may edit in place. The frame is
         * dropped if the preprocessor changed width, height or config, if shutdown was called, or
         * if an overlay appeared meanwhile, since overlay frames go out through doShareFrame. With
         * no helper or no preprocessor nothing is sent. bitmapConsumed is set back to true after
         * these checks.
         */
        private void consumeBitmap(Bitmap originBitmap) {
            bitmapConsumed = false;
            int width = originBitmap.getWidth();
            int height = originBitmap.getHeight();
            Bitmap.Config config = originBitmap.getConfig();
            ZoomVideoSDKShareHelperImpl helper = zoomVideoSDKShareHelper;
            if (helper != null) {
                IZoomVideoSDKSharePreprocessor sharePreprocessor = helper.getSharePreprocessor();
                if (sharePreprocessor != null) {
                    sharePreprocessor.onCapturedRawDataReceived(originBitmap);
                    if (width != originBitmap.getWidth() || height != originBitmap.getHeight() || config != originBitmap.getConfig()) {
                        ZMLog.e(TAG, "consumeBitmap fail for config changed");
                    } else if (!quite) {
                        if (null != helper.getPreprocessingOverlayImage()) {
                            ZMLog.e(TAG, "should ignore the image after apply overlay");
                        } else {
                            translateBitmap(originBitmap);
                        }
                    }
                }
            }
            bitmapConsumed = true;
        }

        /**
         * Copies the shared cache bitmap so the next capture can redraw it while the worker holds
         * the copy. A null config or a failed copy returns false without posting.
         */
        public boolean postBitmap(Bitmap originBitmap) {
            Bitmap.Config config = originBitmap.getConfig();
            if (config == null) {
                ZMLog.e(TAG, "postBitmap fail for null config");
                return false;
            }
            Bitmap newBitmap = originBitmap.copy(config, true);
            if (newBitmap == null) {
                ZMLog.e(TAG, "postBitmap fail for null copy");
                return false;
            }
            workHandler.post(() -> consumeBitmap(newBitmap));
            return true;
        }

        /**
         * quitSafely still runs messages already due, so quite is set first to keep them from
         * sending; bitmapConsumed is reset so the capture runnable is not left blocked.
         */
        public void shutdown() {
            quite = true;
            handlerThread.quitSafely();
            bitmapConsumed = true;
        }
    }

    /**
     * Sends the given bitmap once, scaled to the current view size, in place of the view content.
     * The view is redrawn only to learn that size; with no usable cache nothing is sent, and
     * errors are logged.
     */
    public void sendOverLayFrame(Bitmap bitmap) {
        try {
            Bitmap sourceSDKBMBefore = getCacheDrawingView();
            if (sourceSDKBMBefore == null) {
                return;
            }
            Bitmap overlayImage = prepareDensitySafeBitmap(bitmap);
            overlayImage = Bitmap.createScaledBitmap(overlayImage, sourceSDKBMBefore.getWidth(), sourceSDKBMBefore.getHeight(), true);
            ZMLog.e(TAG, "sendOverLayFrame");
            ShareSessionMgr.getInstance().setCaptureFrame(overlayImage);
        } catch (Throwable throwable) {
            ZMLog.e(TAG, throwable, "convertBitmap");
        }
    }

    /**
     * A null view is ignored; otherwise auto capture starts at once and replaces any earlier view.
     */
    public void setShareView(View shareView) {
        if (null != shareView) {
            mShareView = shareView;
            startShare(true);
        }
    }
}
