/*
 * Bridges Java callers to the native share engine through a lazily created singleton that wraps
 * native calls for starting and stopping a share, feeding captured frames, viewing remote share
 * content and managing renderers identified by a long render-info handle. createSDKShareUnit
 * creates and prepares a handle. Later calls for layout, view size, picture overlays and clearing
 * act on that handle, and destroySDKShareUnit releases it. One cached view width and height is
 * shared by every unit the instance creates. Frame submission is serialized on SHARE_SESSION_LOCK
 * and refused while the conference-cleaned flag is set.
 */
package us.zoom.internal.share;

import android.graphics.Bitmap;

import com.belrozo.nydus.VideoSize;

import java.nio.ByteBuffer;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.video.RendererUnitInfo;
import us.zoom.internal.video.SDKShareUnit;

public class ShareSessionMgr {
  /**
   * Single shared instance, created on the first getInstance call and reused afterwards.
   */
  static ShareSessionMgr shareSessionMgr;
  private static final String TAG = "ShareSessionMgr";

  /**
   * Last view size passed to a successful createSDKShareUnit or to glViewSizeChanged; the
   * two-argument updateUnitLayout reuses it for whichever handle it is given.
   */
  private int mViewHeight;
  private int mViewWidth;

  /**
   * When true, both setCaptureFrame overloads return false without reaching native code; it is
   * read only while holding SHARE_SESSION_LOCK.
   */
  private boolean mIsConfCleaned;

  /**
   * Public lock held around frame submission, so code that synchronizes on it cannot interleave
   * with a setCaptureFrame call.
   */
  public static final Object SHARE_SESSION_LOCK = new Object();

  public ShareSessionMgr() {
    mViewWidth = 0;
    mViewHeight = 0;
    mIsConfCleaned = false;
  }

  public static ShareSessionMgr getInstance() {
    if (shareSessionMgr == null) {
      shareSessionMgr = new ShareSessionMgr();
    }
    return shareSessionMgr;
  }

  private native boolean startShareImpl();

  private native boolean setCaptureRawDataImpl(int width, int height, int stride, ByteBuffer data);
  private native boolean setCaptureBitmapDataImpl(Bitmap bitmap);
  private native boolean setCaptureObjectImpl(boolean whiteboard, boolean camera);
  private native boolean stopShareImpl();
  private native long getShareDataResolutionImpl(int viewSharesource);
  private native boolean showShareContentImpl(long renderInfo, long viewSharesource,
      boolean showattach);
  private native boolean stopViewShareContentImpl(long renderInfo, boolean bCloseAnnotation);

  private native long getShareSenderUserIDImpl(int shareSource);

  private native long createRendererInfo(boolean isKeyUnit, int groupIndex,
                                         int viewWidth, int viewHeight,
                                         int unitInfoLeft, int unitInfoTop,
                                         int unitInfoWidth, int unitInfoHeight);
  private native boolean prepareRenderer(long renderInfo);
  private native void destAreaChangedImpl(long renderInfo, int x, int y, int width, int height);
  private native void glViewSizeChangedImpl(long renderInfo, int width, int height);
  private native void clearRendererImpl(long renderInfo);
  private native boolean destroyRenderer(long renderInfo);
  private native boolean destroyRendererInfo(long renderInfo);
  private native boolean updateRendererInfo(long renderInfo, int viewWidth, int viewHeight,
                                            int unitInfoLeft, int unitInfoTop,
                                            int unitInfoWidth, int unitInfoHeight);
  private native long addPicImpl(long render_info, int pic_id, int[] bitmap_data,
                                 int bitmap_width, int bitmap_height, int alpha, int mask,
                                 int left, int top, int right, int bottom);

  private native long movePicImpl(long render_info, int pic_id, long bitmap_data,
                                  int bitmap_width, int bitmap_height, int alpha, int mask,
                                  int left, int top, int right, int bottom);

  private native boolean removePicImpl(long render_info, int pic_id);

  public long addPic(long renderInfo, int picId, Bitmap bmp, int alpha, int mask,
                     int left, int top, int right, int bottom) {
    // Each guard logs and returns 0, so the native layer never sees a zero handle, a null bitmap
    // or an inverted rectangle; a rectangle with zero width or height still passes.
    if (renderInfo == 0L) {
      ZMLog.e(TAG, "addPic: invalid renderInfo");
      return 0L;
    }
    if (bmp == null) {
      ZMLog.e(TAG, "addPic: bmp is null");
      return 0L;
    }
    if (right < left || bottom < top) {
      ZMLog.e(TAG, "addPic: invalid rect: [%d, %d, %d, %d]", left, top, right, bottom);
      return 0L;
    }

    // Copies the bitmap into a row-major int array of ARGB pixels whose stride equals the width,
    // so a 4x3 bitmap yields 12 ints, with element 5 at row 1, column 1.
    int width = bmp.getWidth();
    int height = bmp.getHeight();
    int[] pixels = new int[width * height];
    bmp.getPixels(pixels, 0, width, 0, 0, width, height);
    return addPicImpl(renderInfo, picId, pixels, width, height, alpha, mask, left, top, right, bottom);
  }

  public long movePic(long renderInfo, int picId, long bitmapData,
                      int bitmapDataWidth, int bitmapDataHeight, int alpha, int mask,
                      int left, int top, int right, int bottom) {
    if (renderInfo == 0L) {
      ZMLog.e(TAG, "movePic: invalid renderInfo");
      return 0L;
    }
    // Unlike addPic, the picture arrives as a native data handle with explicit dimensions, and any
    // handle at or below zero is rejected.
    if (bitmapData <= 0) {
      ZMLog.e(TAG, "movePic: unexpected dataHandle");
      return 0L;
    }
    if (right < left || bottom < top) {
      ZMLog.e(TAG, "movePic: invalid rect: [%d, %d, %d, %d]", left, top, right, bottom);
      return 0L;
    }
    return movePicImpl(renderInfo, picId, bitmapData, bitmapDataWidth, bitmapDataHeight,
            alpha, mask, left, top, right, bottom);
  }

  public boolean removePic(long renderInfo, int picId) {
    if (renderInfo == 0L) {
      ZMLog.e(TAG, "removePic: invalid renderInfo");
      return false;
    }
    return removePicImpl(renderInfo, picId);
  }

  public boolean startShare() {
    return startShareImpl();
  }

  /**
   * The flag check and the native call run together under SHARE_SESSION_LOCK, so code holding the
   * same lock cannot change the flag between them.
   */
  public boolean setCaptureFrame(int width, int height, int stride, ByteBuffer data) {
    synchronized (SHARE_SESSION_LOCK) {
      if (mIsConfCleaned) {
        return false;
      }
      return setCaptureRawDataImpl(width, height, stride, data);
    }
  }
  public boolean setCaptureFrame(Bitmap bitmap) {
    synchronized (SHARE_SESSION_LOCK) {
      if (mIsConfCleaned) {
        ZMLog.e(TAG, "setCaptureFrame fail for conf cleaned");
        return false;
      }
      return setCaptureBitmapDataImpl(bitmap);
    }
  }

  public boolean setCaptureObject(boolean whiteboard, boolean camera) {
    return setCaptureObjectImpl(whiteboard, camera);
  }

  public boolean stopShare() {
    return stopShareImpl();
  }

  /**
   * The native result packs both sizes into one long, with bits 0-15 holding the width and bits
   * 16-31 the height. For example, 0x04380780 gives width 0x780 = 1920 and height 0x438 = 1080,
   * and bits above 31 are ignored.
   */
  public VideoSize getShareDataResolution(int viewSharesource) {
    long longHeightWidth = getShareDataResolutionImpl(viewSharesource);
    int width = (int) longHeightWidth & 0x0000FFFF;
    int height = (int) ((longHeightWidth >> 16) & 0x0000FFFF);
    VideoSize videosize = new VideoSize();
    videosize.width = width;
    videosize.height = height;
    return videosize;
  }

  /**
   * The source id is widened to long for the native call and is logged under the label userId.
   */
  public boolean showShareContent(long renderInfo, int viewSharesource, boolean showattach) {
    boolean ret = showShareContentImpl(renderInfo, viewSharesource, showattach);
    ZMLog.i(TAG, "showShareContent: renderInfo=0x%08x, userId=%d, show=%b ret=%b",
            renderInfo, viewSharesource, showattach, ret);
    return ret;
  }

  public boolean stopViewShareContent(long renderInfo, boolean bCloseAnnotation) {
    ZMLog.i(TAG, "stopViewShareContent: renderInfo=0x%08x, bCloseAnnotation=%b", renderInfo, bCloseAnnotation);
    return stopViewShareContentImpl(renderInfo, bCloseAnnotation);
  }

  public long getShareSenderUserID(int shareSource) {
    return getShareSenderUserIDImpl(shareSource);
  }

  /**
   * Returns null if the handle cannot be created or prepared; a handle that fails to prepare is
   * destroyed first so it is not left allocated. Only on success does this view size become the
   * cached one, and the unit is always created as a non-key unit.
   */
  public SDKShareUnit createSDKShareUnit(int viewWidth, int viewHeight, RendererUnitInfo unitInfo, int groupIndex) {
    long renderInfo = createRendererInfo(false, groupIndex, viewWidth, viewHeight, unitInfo.left, unitInfo.top, unitInfo.width, unitInfo.height);
    ZMLog.i(TAG, "createSDKShareUnit: renderInfo=0x%08x, viewWidth=%d, viewHeight=%d, unitInfo=[%d, %d, %d, %d]",
            renderInfo, viewWidth, viewHeight, unitInfo.left, unitInfo.top, unitInfo.width, unitInfo.height);
    if (renderInfo != 0L) {
      boolean ret = prepareRenderer(renderInfo);
      if (ret) {
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        return new SDKShareUnit(renderInfo, unitInfo, viewWidth, viewHeight);
      }
      ZMLog.e(ShareSessionMgr.TAG, "prepareRenderer: createRenderer ret=%b", ret);
      destroyRendererInfo(renderInfo);
    }
    return null;
  }

  /**
   * Uses the cached view size from whichever of createSDKShareUnit or glViewSizeChanged ran last;
   * a null unit only logs a warning.
   */
  public void updateUnitLayout(long renderInfo, RendererUnitInfo unit) {
    if (unit != null) {
      updateRendererInfo(renderInfo, this.mViewWidth, this.mViewHeight, unit.left, unit.top, unit.width, unit.height);
    } else {
      ZMLog.w(TAG,"updateUnitLayout: unit is null.");
    }
  }

  /**
   * Passes the given view size straight through and leaves the cached size untouched.
   */
  public void updateUnitLayout(long renderInfo, RendererUnitInfo unit, int viewWidth, int viewHeight) {
    if (unit != null) {
      updateRendererInfo(renderInfo, viewWidth, viewHeight, unit.left, unit.top, unit.width, unit.height);
    } else {
      ZMLog.w(TAG,"updateUnitLayout: unit is null.");
    }
  }

  /**
   * Tears down in reverse of creation: the prepared renderer first, then the render-info handle
   * itself.
   */
  public void destroySDKShareUnit(SDKShareUnit shareUnit) {
    if (shareUnit != null) {
      final long renderInfo = shareUnit.getRendererInfo();
      ZMLog.i(TAG, "destroySDKShareUnit: renderInfo=0x%08x", renderInfo);
      destroyRenderer(renderInfo);
      destroyRendererInfo(renderInfo);
    } else {
      ZMLog.w(TAG, "destroySDKShareUnit: unit is null");
    }
  }

  /**
   * The y argument is the top edge of the destination area; a zero handle is logged and skipped.
   */
  public void destAreaChanged(long renderInfo, int left, int y, int width, int height) {
    ZMLog.d(TAG, "CASView destAreaChanged: renderInfo=0x%08x, left=%d, int top=%d, scaleWidth=%d, scaleHeight=%d",
            renderInfo, left, y, width, height);
    if (renderInfo != 0L) {
      destAreaChangedImpl(renderInfo, left, y, width, height);
    } else {
      ZMLog.e(TAG, "destAreaChanged: invalid renderInfo");
    }
  }

  /**
   * Updates the cached view size only for a non-zero handle, so later two-argument
   * updateUnitLayout calls use the new size.
   */
  public void glViewSizeChanged(long renderInfo, int width, int height) {
    ZMLog.i(TAG, "glViewSizeChanged: renderInfo=0x%08x, width=%d, height=%d", renderInfo, width, height);
    if (renderInfo != 0L) {
      mViewWidth = width;
      mViewHeight = height;
      glViewSizeChangedImpl(renderInfo, width, height);
    } else {
      ZMLog.e(TAG, "glViewSizeChanged: invalid renderInfo");
    }
  }

  public void clearRenderer(long renderInfo) {
    ZMLog.i(TAG, "clearRenderer: renderInfo=0x%08x", renderInfo);
    if (renderInfo != 0L) {
      clearRendererImpl(renderInfo);
    } else {
      ZMLog.e(TAG, "clearRenderer: invalid renderInfo");
    }
  }
}
