/*
 * Captures the device screen through a MediaProjection and feeds each frame to the share session
 * as a raw pixel buffer. prepare stores the consent intent and registers an SDK delegate. When
 * that delegate reports that the local user's share has started, startShare obtains the projection
 * and starts a looper thread. That thread creates an ImageReader-backed virtual display, and
 * frames then arrive in ImageAvailableListener, which may run them through a preprocessor or
 * replace them with an overlay bitmap before calling ShareSessionMgr.setCaptureFrame. Rotation
 * rebuilds the display surface, and a screen-off broadcast or stopShare tears everything down.
 */
package us.zoom.internal.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.nio.ByteBuffer;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.AnnotateIPCHelper;
import us.zoom.internal.JNIMappingHelper;
import us.zoom.internal.SDKApplication;
import us.zoom.internal.SimpleZoomVideoSDKDelegate;
import us.zoom.internal.ZoomVideoSDKShareHelperImpl;
import us.zoom.internal.ZoomVideoSDKUserImpl;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.sdk.IZoomVideoSDKSharePreprocessor;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKShareAction;
import us.zoom.sdk.ZoomVideoSDKShareHelper;
import us.zoom.sdk.ZoomVideoSDKShareStatus;
import us.zoom.sdk.ZoomVideoSDKUser;

public class ScreenShareServer implements DesktopModeReceiver.DesktopModeListener {

    private final static String TAG = "ScreenShareServer";

    /**
     * Single process-wide instance created lazily by the synchronized getInstance, so every caller
     * shares the same capture state.
     */
    private static ScreenShareServer instance;

    /**
     * Screen dimensions
     */
    private int mDisplayWidth;
    /**
     * Width and height are the capture size rather than the physical size: adjustDisplayMetrics
     * may set them to half the real resolution, and frames are compared against them to detect
     * rotation.
     */
    private int mDisplayHeight;


    private int mScreenDensity;


    /**
     * Set by prepare and cleared by stopShare; startShare refuses to run while it is false.
     */
    boolean mIsSharing;

    /**
     * Bound to the looper of WorkThread, so the image, virtual display and projection callbacks
     * all run on that thread; stopShare quits its looper.
     */
    private Handler mHandler;
    private VirtualDisplay mVirtualDisplay;
    private ImageReader mImageReader;

    private MediaProjectionManager mProjectionManager;

    private DesktopModeReceiver mDesktopReceiver;

    private ImageAvailableListener mImageAvailableListener;
    private VirtualDisplayCallback mVirtualDisplayCallback;
    private MediaProjection mMediaProjection;
    /**
     * Receives desktop-mode changes forwarded from onDesktopModeChange.
     */
    DesktopModeReceiver.DesktopModeListener mListener;
    /**
     * The result data from the screen-capture consent activity, later passed to getMediaProjection
     * with RESULT_OK.
     */
    Intent mIntent;
    byte[] mPixels;
    /**
     * Threshold used by adjustDisplayMetrics: the capture is halved only if half of the shorter
     * screen side is still at least this many pixels.
     */
    private static final int MIN_CAPTURE_RESOTION = 540;

    private int mLogTimes = 0;
    private PowerManager.WakeLock mWakeLock;
    private BroadcastReceiver mScreenBroadcastReceiver;

    public MediaProjection getMediaProjection() {
        return mMediaProjection;
    }

    private MediaProjectionCallback mMediaProjectionCallback = new MediaProjectionCallback();

    /**
     * Set when a reload releases the virtual display on older platforms, so that
     * VirtualDisplayCallback.onStopped knows to recreate it.
     */
    boolean mReloadingVirtualDisplay = false;
    boolean mIsShared = false;
    /**
     * Volatile because convertBitmap writes these on the capture thread while stopShare clears
     * them from its caller's thread. Source is the overlay object last converted, and target is
     * its scaled ARGB copy.
     */
    private volatile Bitmap preProcessBitmapSource = null;
    private volatile Bitmap preProcessBitmapTarget = null;

    /**
     * Guards the delegate so that repeated start notifications call startShare only once;
     * stopShare resets it.
     */
    private boolean hasStartCaptureObj;

    /**
     * Second reader for the other orientation, created once the display width no longer matches
     * mImageReader's width.
     */
    private ImageReader mImageReaderRotated;


    public static synchronized ScreenShareServer getInstance() {
        if (null == instance) {
            instance = new ScreenShareServer();
        }
        return instance;
    }

    private ScreenShareServer() {

    }

    ZoomVideoSDKShareHelper shareHelper;

    /**
     * First step of a share: it records the consent intent and listener, builds the callbacks, and
     * subscribes to SDK events. Capture itself waits until the delegate sees the local share
     * start.
     */
    public void prepare(Intent data, DesktopModeReceiver.DesktopModeListener listener) {
        ZMLog.d(TAG, "prepare begin ");
        mIsSharing = true;
        mIntent = data;
        mListener = listener;
        mImageAvailableListener = new ImageAvailableListener();
        mVirtualDisplayCallback = new VirtualDisplayCallback();
        mProjectionManager = (MediaProjectionManager) SDKApplication.getInstance().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The delegate registered here is what later triggers startShare; stopShare removes it
        // again.
        ZoomVideoSDK.getInstance().addListener(delegate);
        shareHelper = ZoomVideoSDK.getInstance().getShareHelper();

    }


    /**
     * Undoes startShare in reverse. Releasing the display and stopping the projection ends frame
     * delivery, and quitting the handler's looper lets WorkThread leave Looper.loop and close both
     * readers on its own thread.
     */
    public void stopShare() {
        ZMLog.d(TAG, "stopShare begin");
        this.hasStartCaptureObj = false;
        mIsSharing = false;
        mLogTimes = 0;

        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }

        if (mMediaProjection != null) {
            // The callback is registered only on this platform level in createVirtualDisplay, so
            // unregistering is limited to the same level.
            if (ZmOsUtils.isAtLeastU()) {
                mMediaProjection.unregisterCallback(mMediaProjectionCallback);
            }
            mMediaProjection.stop();
            mMediaProjection = null;
        }

        synchronized (this) {
            if (mHandler != null) {
                mHandler.getLooper().quitSafely();
                mHandler = null;
            }
        }

        try {
            if (mWakeLock != null) {
                mWakeLock.release();
                mWakeLock = null;
            }
        } catch (Exception e) {
        }
        if (mScreenBroadcastReceiver != null) {
            try {
                SDKApplication.getInstance().unregisterReceiver(mScreenBroadcastReceiver);
            } catch (IllegalArgumentException e) {
                ZMLog.d(TAG, e, "unregister screen broadcast Receiver error ");
            }
            mScreenBroadcastReceiver = null;
        }
        // Nulling the manager makes any later startShare return at once until prepare runs again.
        mProjectionManager = null;
        ZoomVideoSDK.getInstance().removeListener(delegate);
        preProcessBitmapSource = null;
        preProcessBitmapTarget = null;
        ZMLog.d(TAG, "stopShare end");
    }


    /**
     * Keeps at most two readers, one per orientation. The first call sizes mImageReader to the
     * current capture size. After a rotation, for example from 540x1170 to 1170x540, the width
     * differs, so a rotated reader is made once; later rotations reuse whichever reader already
     * matches.
     */
    private void createImageReader() {
        ZMLog.d(TAG, "createImageReader begin");
        //start capture reader
        adjustDisplayMetrics();
        if (mImageReader == null) {
            mImageReader = ImageReader.newInstance(mDisplayWidth, mDisplayHeight, PixelFormat.RGBA_8888, 1);
            // Listener callbacks are posted to mHandler, so frame handling runs on WorkThread.
            mImageReader.setOnImageAvailableListener(mImageAvailableListener, mHandler);
        } else {
            int rotatedWidth = mImageReader.getWidth();
            if (rotatedWidth != mDisplayWidth && mImageReaderRotated == null) {
                mImageReaderRotated = ImageReader.newInstance(mDisplayWidth, mDisplayHeight, PixelFormat.RGBA_8888, 1);
                mImageReaderRotated.setOnImageAvailableListener(mImageAvailableListener, mHandler);
            }
        }
        ZMLog.d(TAG, "createImageReader end");

    }

    /**
     * Requires mMediaProjection from startShare and a handler from WorkThread. It is also called
     * again from onStopped when a reload is in progress.
     */
    private void createVirtualDisplay() {
        // init mMediaProjection before call createVirtualDisplay
        if (mMediaProjection == null) {
            ZMLog.d(TAG, "createVirtualDisplay mMediaProjection is null");
            return;
        }

        int flags = DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY;
        // Android 14 requires a projection callback to be registered before a virtual display is
        // created, and the public flag is added only on that level.
        if (ZmOsUtils.isAtLeastU()) {
            mMediaProjection.registerCallback(mMediaProjectionCallback, mHandler);
            flags |= DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC;
        }
        createImageReader();
        try {
            // Chooses the reader whose width equals the current capture width, so the display
            // renders into a surface of matching size.
            if (mImageReader.getWidth() == mDisplayWidth) {
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenSharing",
                        mDisplayWidth, mDisplayHeight, mScreenDensity,
                        flags, mImageReader.getSurface(), mVirtualDisplayCallback, mHandler);
            } else {
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenSharing",
                        mDisplayWidth, mDisplayHeight, mScreenDensity,
                        flags, mImageReaderRotated.getSurface(), mVirtualDisplayCallback, mHandler);
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "createVirtualDisplay fail for exception");
        }
        ZMLog.d(TAG, "createVirtualDisplay end");
    }

    /**
     * Logs projection lifecycle events; on stop it detaches itself from the projection.
     */
    public class MediaProjectionCallback extends MediaProjection.Callback {

        private MediaProjectionCallback() {
        }

        @Override
        public void onStop() {
            super.onStop();
            ZMLog.d(TAG, "[MediaProjectionCallback] onStop is called");
            if (null != mMediaProjection) {
                mMediaProjection.unregisterCallback(mMediaProjectionCallback);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        @Override
        public void onCapturedContentResize(int width, int height) {
            super.onCapturedContentResize(width, height);
            ZMLog.d(TAG, "[MediaProjectionCallback] onCapturedContentResize width=%d, height=%d", width, height);
        }

        @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        @Override
        public void onCapturedContentVisibilityChanged(boolean isVisible) {
            super.onCapturedContentVisibilityChanged(isVisible);
            ZMLog.d(TAG, "[MediaProjectionCallback] onCapturedContentVisibilityChanged isVisible=%b", isVisible);
        }
    }

    /**
     * Runs on WorkThread for each new frame. It detects rotation, optionally applies the
     * preprocessor or overlay, and forwards the RGBA pixels with their row stride to the share
     * session.
     */
    public class ImageAvailableListener implements android.media.ImageReader.OnImageAvailableListener {

        private ImageAvailableListener() {
        }

        @Override
        public void onImageAvailable(android.media.ImageReader reader) {
            Image image = null;

            try {
                // The readers hold a single image, so the image must be closed in the finally
                // block or no further frames would arrive.
                image = reader.acquireLatestImage();
                if (image == null) {
                    ZMLog.d(TAG, "onImageAvailable can not get image data");
                    return;
                }
                String mLogText = "onImageAvailable: " + image.getWidth() + " " + image.getHeight();
                ZMLog.d(TAG, mLogText);
                // A frame whose size differs from the freshly recomputed capture size means the
                // orientation changed; that frame is dropped and the display surface is rebuilt.
                if (screenRotated(image.getWidth(), image.getHeight())) {
                    reloadVirtualDisplay();
                    ZMLog.d(TAG, "onImageAvailable screenRotated and reloadVirtualDisplay");

                    return;
                }

                final Image.Plane[] planes = image.getPlanes();
                if (planes[0].getBuffer() == null) {
                    ZMLog.d(TAG, "onImageAvailable can not getBuffer from image");
                    return;
                }
                // Rewind so the buffer is read from its first byte. The row stride may exceed
                // width*4 because of padding, which is why it is passed along separately.
                ByteBuffer buffer = (ByteBuffer) planes[0].getBuffer().rewind();

                if (shareHelper instanceof ZoomVideoSDKShareHelperImpl) {

                    int width = image.getWidth();
                    int height = image.getHeight();
                    int rowStride = planes[0].getRowStride();

                    // Preprocessing has two modes: with no overlay image, the raw frame goes
                    // through the preprocessor; with an overlay, the overlay bitmap replaces the
                    // screen frame.
                    if (((ZoomVideoSDKShareHelperImpl) shareHelper).isShareNeedPreprocessor()) {
                        // Remembered so an overlay that convertBitmap did not rebuild can be
                        // detected by identity.
                        Bitmap lastTarget = preProcessBitmapTarget;

                        //pre process
                        convertBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // No overlay target means the preprocessor path; its result must keep the
                        // frame's size and ARGB_8888 config, otherwise the frame is dropped and
                        // the bitmap recycled.
                        if (preProcessBitmapTarget == null) {
                            Bitmap preprocessBitmap = preprocessorCaptureFrame(width, height, rowStride, planes[0].getPixelStride(), buffer);
                            if (preprocessBitmap == null || preprocessBitmap.getWidth() != width || preprocessBitmap.getHeight() != height || preprocessBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                                if (preprocessBitmap != null) {
                                    preprocessBitmap.recycle();
                                }
                                ZMLog.d(TAG, "onImageAvailable preprocessorCaptureFrame fail");
                                return;
                            }
                            width = preprocessBitmap.getWidth();
                            height = preprocessBitmap.getHeight();
                            // The bitmap's pixels are copied tightly packed, four bytes each, so
                            // the stride is simply width*4, for example 540 wide gives 2160.
                            rowStride = width * 4;
                            buffer = ByteBuffer.allocateDirect(preprocessBitmap.getByteCount());
                            preprocessBitmap.copyPixelsToBuffer(buffer);
                            buffer.rewind();
                            preprocessBitmap.recycle();
                        } else {
                            // an unchanged overlay does not need to be sent again
                            if (lastTarget == preProcessBitmapTarget) {
                                ZMLog.i(TAG, "pre process Bitmap no change");
                                return;
                            }
                            // A newly built overlay target is sent once; later frames return above
                            // until the overlay changes.
                            width = preProcessBitmapTarget.getWidth();
                            height = preProcessBitmapTarget.getHeight();
                            rowStride = width * 4;
                            buffer = ByteBuffer.allocateDirect(preProcessBitmapTarget.getByteCount());
                            preProcessBitmapTarget.copyPixelsToBuffer(buffer);
                            buffer.rewind();
                        }
                    }

                    ShareSessionMgr shareSession = ShareSessionMgr.getInstance();
                    if (shareSession != null) {

                        // When the helper reports an overlay image but no scaled target exists
                        // yet, the screen frame is dropped instead of being sent.
                        if (((ZoomVideoSDKShareHelperImpl) shareHelper).getPreprocessingOverlayImage()
                                == null
                                || preProcessBitmapTarget != null) {
                            shareSession.setCaptureFrame(width, height, rowStride, buffer);
                            if (mLogTimes < 5) {
                                String logText = "onImageAvailable shareSession setCaptureFrame width:" + image.getWidth() + "  getHeight:" + image.getHeight();
                                ZMLog.d(TAG, logText);
                            }
                        } else {
                            ZMLog.e(TAG, "the frame before overlay should ignore");
                        }
                    } else {
                        ZMLog.w(TAG, "onImageAvailablecan not get ShareSessionMgr");
                    }
                } else {
                    ZMLog.d(TAG, "onImageAvailable shareHelper is null");
                }
            } catch (Exception e) {
                ZMLog.e(TAG, e, "onImageAvailable");
            } finally {
                if (image != null) {
                    image.close();
                }
            }
        }

    }

    /**
     * Only onStopped does work: it completes the pre-Android-14 reload that reloadVirtualDisplay
     * starts.
     */
    public class VirtualDisplayCallback extends VirtualDisplay.Callback {

        private VirtualDisplayCallback() {
        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onResumed() {

        }

        @Override
        public void onStopped() {
            // The flag is cleared first so that a display stopped for any other reason is not
            // recreated.
            if (mReloadingVirtualDisplay) {
                mReloadingVirtualDisplay = false;
                createVirtualDisplay();
            }
        }

    }

    /**
     * Called after createImageReader's sizes have been updated by screenRotated. On Android 14 and
     * later, the existing virtual display is resized and pointed at the matching reader, since a
     * projection there may not create a second display. Older levels release the display and
     * rebuild it in onStopped.
     */
    private void reloadVirtualDisplay() {
        if (ZmOsUtils.isAtLeastU()) {
            mVirtualDisplay.resize(mDisplayWidth, mDisplayHeight, mScreenDensity);
            createImageReader();
            if (null == mImageReader) {
                return;
            }
            if (mImageReader.getWidth() == mDisplayWidth) {
                mVirtualDisplay.setSurface(mImageReader.getSurface());
            } else {
                if (null != mImageReaderRotated) {
                    mVirtualDisplay.setSurface(mImageReaderRotated.getSurface());
                }
            }
        } else {
            // the virtual display is recreated in VirtualDisplayCallback.onStopped
            mReloadingVirtualDisplay = true;
            mVirtualDisplay.release();
            mVirtualDisplay = null;

        }
    }

    /**
     * Recomputes density and capture size from the real default-display metrics. Example:
     * 1080x2340 at density 2.75 gives 1080/2 = 540, not below 540, so capture is 540x1170 and HDPI
     * is reported true; 720x1600 gives 360 < 540, so capture stays full size.
     */
    private void adjustDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) SDKApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            ZMLog.d(TAG, "adjustDisplayMetrics can not get WindowManager");
            return;
        }
        Display display = wm.getDefaultDisplay();
        display.getRealMetrics(metrics);
        // Get the real density of the screen
        mScreenDensity = metrics.densityDpi;

        // Integer division: an odd shorter side such as 1081 still gives 540.
        if (Math.min(metrics.widthPixels, metrics.heightPixels) / 2 < MIN_CAPTURE_RESOTION ||
                metrics.density < 2) {
            mDisplayWidth = metrics.widthPixels;
            mDisplayHeight = metrics.heightPixels;
            setIsHDPI(false);
        } else {
            mDisplayWidth = metrics.widthPixels / 2;
            mDisplayHeight = metrics.heightPixels / 2;
            setIsHDPI(true);
        }
        if (mLogTimes < 5) {
            ZMLog.d(TAG, "adjustDisplayMetrics size: mDisplayWidth:" + mDisplayWidth + "  mDisplayHeight:" + mDisplayHeight);
        }
    }

    /**
     * Forwards the halving decision to the annotation interface when one is connected, with the
     * boolean carried in obj.
     */
    private void setIsHDPI(boolean isHDPI) {
        AnnotateIPCHelper.AnnotateInterface annotateInterface = AnnotateIPCHelper.getInstance().getAnnotateInterface();
        if (annotateInterface != null) {
            Message m = new Message();
            m.obj = isHDPI;
            m.what = 2;
            annotateInterface.sendMessage(m);
        }
    }

    /**
     * Besides answering, it refreshes mDisplayWidth and mDisplayHeight, which reloadVirtualDisplay
     * then relies on.
     */
    private boolean screenRotated(int imageWidth, int imageHeight) {
        adjustDisplayMetrics();
        return imageWidth != mDisplayWidth || imageHeight != mDisplayHeight;
    }

    public boolean isSharing() {
        return mIsSharing;
    }

    public void setIsSharing(boolean isSharing) {
        mIsSharing = isSharing;
    }

    /**
     * Owns the capture looper: mHandler is created here before createVirtualDisplay uses it, and
     * the readers are closed only after stopShare quits the loop.
     */
    public class WorkThread extends Thread {

        @Override
        public void run() {
            Looper.prepare();
            synchronized (ScreenShareServer.this) {
                mHandler = new Handler();
                if (!mIsSharing) {
                    Looper.myLooper().quitSafely();
                }
            }

            createVirtualDisplay();

            // Blocks until the looper quits; the reader cleanup below runs only after that.
            Looper.loop();
            if (mImageReader != null) {
                mImageReader.close();
                mImageReader = null;
            }
            if (mImageReaderRotated != null) {
                mImageReaderRotated.close();
                mImageReaderRotated = null;
            }

        }
    }

    /**
     * Runs once per share, from the delegate. It needs prepare to have run, no existing
     * projection, and mIsSharing still true.
     */
    private void startShare() {
        if (null == mProjectionManager) {
            return;
        }
        // init mMediaProjection before call createVirtualDisplay
        if (mMediaProjection != null) {
            return;
        }
        if (mIsSharing == false) {
            return;
        }
        try {
            // The consent intent can be used for one projection; any failure leaves
            // mMediaProjection null and the share simply does not start.
            mMediaProjection = mProjectionManager.getMediaProjection(Activity.RESULT_OK, mIntent);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "getMediaProjection fail for exception");
        }
        if (mMediaProjection == null) {
            ZMLog.d(TAG, "startShare can not get mMediaProjection");
            return;
        }
        mIsShared = true;
        if (mDesktopReceiver == null) {
            mDesktopReceiver = new DesktopModeReceiver();
        }
        mDesktopReceiver.setListener(this);
        mDesktopReceiver.registerReceiver(SDKApplication.getInstance());
        // Capture begins on the new thread; the wake lock and screen-off receiver below are set up
        // in parallel.
        new WorkThread().start();
        try {
            if (mWakeLock == null) {
                PowerManager powerManager = (PowerManager) SDKApplication.getInstance().getSystemService(Context.POWER_SERVICE);
                if (powerManager != null) {
                    // Keeps the screen on and bright while capturing; stopShare releases it.
                    mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "ZoomScreenShare");
                    mWakeLock.acquire();
                }
            }
        } catch (Exception e) {
            ZMLog.d(TAG, e, "prepare PowerManager error ");
        }
        // Turning the screen off ends both the SDK share and local capture through
        // ScreenBroadcastReceiver.
        if (mScreenBroadcastReceiver == null) {
            IntentFilter screenOffIntentFilter = new IntentFilter();
            screenOffIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            mScreenBroadcastReceiver = new ScreenBroadcastReceiver();
            try {
                SDKApplication.getInstance().registerReceiver(mScreenBroadcastReceiver, screenOffIntentFilter);
            } catch (Exception e) {
                ZMLog.d(TAG, e, "register screen broadcast Receiver error ");
            }
        }
    }


    @Override
    public void onDesktopModeChange(boolean desktopMode) {
        if (mListener != null) {
            mListener.onDesktopModeChange(desktopMode);
        }
    }

    public class ScreenBroadcastReceiver extends BroadcastReceiver {

        private ScreenBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ZmStringUtils.isSameString(action, Intent.ACTION_SCREEN_OFF)) {
                // The SDK share is stopped first, then local capture only if still marked as
                // sharing.
                stopShareSession();
                if (isSharing()) {
                    stopShare();
                }
            }
        }
    }

    /**
     * True only when the SDK reports Errors_Success; the receiver ignores the result.
     */
    private boolean stopShareSession() {
        return ZoomVideoSDK.getInstance().getShareHelper().stopShare() == ZoomVideoSDKErrors.Errors_Success;
    }

    /**
     * Builds preProcessBitmapTarget from the helper's overlay, scaled to the frame size and in the
     * requested config. It clears both cached bitmaps when there is no usable overlay, and skips
     * rebuilding when the same overlay object was already converted.
     */
    private void convertBitmap(int width, int height, Bitmap.Config config) {
        try {
            Bitmap overlayImage = null;
            if (this.shareHelper instanceof ZoomVideoSDKShareHelperImpl) {
                overlayImage = ((ZoomVideoSDKShareHelperImpl) this.shareHelper).getPreprocessingOverlayImage();
            }
            if (overlayImage == null || overlayImage.isRecycled()) {
                preProcessBitmapSource = null;
                preProcessBitmapTarget = null;
                return;
            }
            if (overlayImage == preProcessBitmapSource) {
                if (preProcessBitmapTarget != null) {
                    return;
                }
            }
            preProcessBitmapSource = overlayImage;
            Bitmap safeBitmap = prepareDensitySafeBitmap(overlayImage);
            // Stretches to the exact frame size without keeping aspect ratio; the density reset
            // keeps the scaling from applying density factors.
            Bitmap scaledBm = Bitmap.createScaledBitmap(safeBitmap, width, height, true);
            if (scaledBm.getConfig() == config) {
                preProcessBitmapTarget = scaledBm;
                return;
            }
            Bitmap targetBitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(targetBitmap);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(scaledBm, 0, 0, paint);

            // Scaling can return the original bitmap, which belongs to the helper and must not be
            // recycled here.
            if (scaledBm != overlayImage) {
                scaledBm.recycle();
            }
            preProcessBitmapTarget = targetBitmap;
            return;
        } catch (Throwable e) {
            ZMLog.e(TAG, e, "convertBitmap");
        }

    }

    /**
     * Sets the density to 0 so that scaling and drawing apply no density ratio. A mutable source
     * is changed in place; an immutable one is copied to a mutable ARGB_8888 bitmap. If the
     * density is already 0, or copying fails, the source is returned unchanged.
     */
    public static Bitmap prepareDensitySafeBitmap(final Bitmap src) {
        try {
            if (src.getDensity() != Bitmap.DENSITY_NONE) {
                if (src.isMutable()) {
                    src.setDensity(Bitmap.DENSITY_NONE);
                    return src;
                } else {
                    Bitmap bm = src.copy(Bitmap.Config.ARGB_8888, true);
                    if (bm != null) {
                        bm.setDensity(Bitmap.DENSITY_NONE);
                        return bm;
                    }
                }
            }
        } catch (Throwable e) {
            ZMLog.e(TAG, e, "prepareDensitySafeBitmap");
        }
        return src;
    }

    /**
     * Starts capture only for the local user's own share-start event. ShareSessionMgr must exist,
     * and hasStartCaptureObj prevents a second start.
     */
    private SimpleZoomVideoSDKDelegate delegate = new SimpleZoomVideoSDKDelegate() {

        @Override
        public void onUserShareStatusChanged(ZoomVideoSDKShareHelper shareHelper, ZoomVideoSDKUser userInfo, ZoomVideoSDKShareAction shareAction) {
            if (shareAction == null) {
                return;
            }
            if (ZoomVideoSDKShareStatus.ZoomVideoSDKShareStatus_Start == shareAction.getShareStatus()
                    && JNIMappingHelper.isMyself((ZoomVideoSDKUserImpl) userInfo)) {
                ShareSessionMgr shareSession = ShareSessionMgr.getInstance();
                if (shareSession != null && !hasStartCaptureObj) {
                    hasStartCaptureObj = true;
                    startShare();
                }
            }
        }
    };

    /**
     * Repacks the reader's RGBA bytes into an ARGB_8888 bitmap and hands it to the app's
     * preprocessor, which may draw on it before its pixels are sent. The caller owns and recycles
     * the returned bitmap.
     */
    private Bitmap preprocessorCaptureFrame(int frameWidth, int frameHeight, int frameRowStride, int pixelStride, ByteBuffer data) {
        IZoomVideoSDKSharePreprocessor sharePreprocessor = null;
        if (this.shareHelper instanceof ZoomVideoSDKShareHelperImpl) {
            sharePreprocessor = ((ZoomVideoSDKShareHelperImpl) this.shareHelper).getSharePreprocessor();
        }
        if (sharePreprocessor == null) {
            ZMLog.w(TAG, "preprocessorCaptureFrame not get IZoomVideoSDKSharePreprocessor");
            return null;
        }

        try {
            Bitmap bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
            int[] imageData = new int[frameWidth * frameHeight];
            data.rewind();
            // convert RGBA bytes to ARGB pixels
            for (int y = 0; y < frameHeight; y++) {
                int offsetY = y * frameRowStride;
                for (int x = 0; x < frameWidth; x++) {
                    // Each pixel starts at its row offset plus x times the pixel stride, so
                    // padding at the end of a row is skipped.
                    int offset = offsetY + x * pixelStride;
                    // A pixel whose four bytes would run past the buffer limit is skipped and
                    // stays 0, which is transparent black.
                    if (offset + 3 >= data.limit()) {
                        continue;
                    }
                    int r = data.get(offset) & 0xFF;
                    int g = data.get(offset + 1) & 0xFF;
                    int b = data.get(offset + 2) & 0xFF;
                    int a = data.get(offset + 3) & 0xFF;
                    // Example: bytes R=0x11, G=0x22, B=0x33, A=0xFF become the int 0xFF112233.
                    imageData[y * frameWidth + x] = r << 16 | g << 8 | b | a << 24;
                }
            }
            bitmap.setPixels(imageData, 0, frameWidth, 0, 0, frameWidth, frameHeight);
            sharePreprocessor.onCapturedRawDataReceived(bitmap);
            return bitmap;
        } catch (Throwable e) {
            ZMLog.e(TAG, e, "preprocessorCaptureFrame");
        }
        return null;

    }

    /**
     * Pushes an overlay bitmap to the session outside the frame callback, scaled to the current
     * capture size and converted to ARGB_8888 if needed. For example, 540x1170 gives a stride of
     * 2160 and a buffer of 2,527,200 bytes.
     */
    public void sendOverLayFrame(Bitmap bitmap) {
        try {
            Bitmap target = Bitmap.createScaledBitmap(prepareDensitySafeBitmap(bitmap), mDisplayWidth, mDisplayHeight, true);
            Bitmap targetB = target.getConfig() == Bitmap.Config.ARGB_8888 ? target : null;
            if (targetB == null) {
                targetB = Bitmap.createBitmap(mDisplayWidth, mDisplayHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(targetB);
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                canvas.drawBitmap(target, 0, 0, paint);
                // The caller's bitmap is never recycled; only an intermediate scaled copy is.
                if (target != bitmap) {
                    target.recycle();
                }
            }
            int width = targetB.getWidth();
            int height = targetB.getHeight();
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(targetB.getByteCount());
            targetB.copyPixelsToBuffer(byteBuffer);
            byteBuffer.rewind();
            ZMLog.e(TAG, "sendOverLayFrame width:" + width + "  getHeight:" + height);
            ShareSessionMgr.getInstance().setCaptureFrame(width, height, width * 4, byteBuffer);
        } catch (Throwable e) {
            ZMLog.e(TAG, e, "sendOverLayFrame");
        }
    }
}
