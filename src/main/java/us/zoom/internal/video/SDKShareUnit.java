/*
 * Keeps one shared-screen rendering unit's placement and zoom in step with a native renderer
 * handle owned by ShareSessionMgr. The unit stores a viewport rectangle, the GL view size and the
 * share source's resolution. When the resolution or layout changes, it recomputes a centred,
 * aspect-kept rectangle, pushes it through updateUnitLayout, then reports the visible content
 * offset and scaled size through destAreaChanged. Zoom lives in mZoomVal as display pixels per
 * share pixel, with mContentX/mContentY as the content's offset inside the unit, and switchToZoom
 * re-centres the content on the share point under a gesture. Pause, resume, source switching and
 * teardown each forward one call to the manager for the same handle.
 */
package us.zoom.internal.video;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.belrozo.nydus.VideoSize;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.SDKApplication;
import us.zoom.internal.share.ShareSessionMgr;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.video_sdk.GeometryUtil;
import us.zoom.video_sdk.RendererArea;
import us.zoom.video_sdk.StringUtil;

public class SDKShareUnit implements ISDKVideoUnit {
    private static String TAG = "SDKShareUnit";
    /**
     * Upper bound returned by getScaleLevelsCount, and the count it reports before any usable
     * share size is known.
     */
    private static final int MAX_SHARE_SCALE_LEVEL_COUNT = 3;
    private static final int MAX_VELOCITY_IN_DIP = 1500;
    /**
     * Obtained once in the constructor; each public forwarding call checks it for null and logs
     * instead of throwing.
     */
    ShareSessionMgr shareMgr;
    private String mUnitName = null;
    /**
     * Opaque native handle passed unchanged to every ShareSessionMgr call; this class never reads
     * into it.
     */
    private long mRenderInfo;
    private boolean mIsPaused = false;

    private int mShareSourceId = 0;
    /**
     * Width over height of the last accepted share size, set by createRenderUnitArea; zero means
     * no ratio is known and turns ensureShareRatio into a no-op.
     */
    private float mShareRatio = 0;
    /**
     * Share source resolution; stays null until onShareDataSizeChanged accepts a size with both
     * sides in 1..0xfffe, and most zoom math returns early or falls back while it is null.
     */
    private VideoSize mShareSize;
    private int mActualShareContentWidth = 0;
    private int mActualShareContentHeight = 0;
    /**
     * Display pixels per share pixel; zero until the first fit, and checkFitScreen treats anything
     * below 0.01 as fitted.
     */
    private double mZoomVal = 0;
    /**
     * Offset of the scaled content's top-left corner inside the unit, zero or negative once the
     * content is larger than the unit; trimContentPos clamps it after every move.
     */
    private float mContentX = 0;
    private float mContentY = 0;
    /**
     * Scaled content size sent with the offset to destAreaChanged; equals the unit size while
     * fitted.
     */
    private float mScaleWidth = 0;
    private float mScaleHeight = 0;

    private boolean mIsNotWaiting = false;
    /**
     * Starts true so the first valid share size goes through zoomToFitUnit.
     */
    private boolean mIsFitScreen = true;

    // viewport info
    private int mLeft;
    private int mTop;
    private int mWidth;
    private int mHeight;
    /**
     * GL view size; createShareUnitInfo and createRenderUnitArea lay the unit out against this,
     * not against mWidth/mHeight.
     */
    private int mViewWidth;
    private int mViewHeight;

    // current share unit info
    private RendererUnitInfo mCurrentShareRenderInfo;

    /**
     * With a null info the viewport and view size stay zero and mCurrentShareRenderInfo stays
     * null, so zoomToFitUnit and notifyDestAreaChanged do nothing until createShareUnitInfo fills
     * it.
     */
    public SDKShareUnit(long renderInfo, RendererUnitInfo info, int viewWidth, int viewHeight) {
        mRenderInfo = renderInfo;
        if (null != info) {
            mLeft = info.left;
            mTop = info.top;
            mWidth = info.width;
            mHeight = info.height;
            mViewWidth = viewWidth;
            mViewHeight = viewHeight;
            mCurrentShareRenderInfo = info;
        }
        shareMgr = ShareSessionMgr.getInstance();
    }


    /**
     * Fitted means the zoom is unset (below 0.01) or within 0.01 of level 0, which
     * scaleLevelToZoomValue maps to the minimum zoom; with a minimum of 0.5, a zoom of 0.505 still
     * counts as fitted.
     */
    private boolean checkFitScreen() {
        // get fit zoom value
        if (mZoomVal < 0.01) {
            return true;
        }
        double val = scaleLevelToZoomValue(0);
        if (Math.abs(mZoomVal - val) < 0.01) {
            return true;
        }
        return false;
    }

    /**
     * Rejects out-of-range sizes with a 1x1 placeholder, records the ratio and the actual content
     * size, then positions the fitted rectangle and recomputes its height from the ratio.
     */
    private RendererArea createRenderUnitArea(RendererArea glViewArea, VideoSize shareSize) {
        // not valid share content
        if (shareSize.width <= 0 || shareSize.width >= 0xffff
            || shareSize.height <= 0 || shareSize.height >= 0xffff) {
            return new RendererArea(0, 0, 1, 1);
        }

        // Kept so ensureShareRatio can rebuild the height from the width; 1920x1080 gives about
        // 1.778.
        mShareRatio = 1.0f * shareSize.width / shareSize.height;
        mActualShareContentWidth = shareSize.width;
        mActualShareContentHeight = shareSize.height;
        Rect rect = GeometryUtil.fitRect(glViewArea.getWidth(), glViewArea.getHeight(),
                shareSize.width, shareSize.height, 0x40004);
        final RendererArea area = new RendererArea(rect.left, rect.top, rect.width(), rect.height());

        // Position is settled before the ratio correction, so a height changed by ensureShareRatio
        // is not re-centred.
        ensureShareContentPosition(glViewArea, area);
        ensureShareRatio(area);

        return area;
    }

    /**
     * Falls back to 16x9 when no usable share size exists so the unit still gets a placeholder
     * rectangle; the result becomes the current render info that the offset and trimming math
     * read.
     */
    private RendererUnitInfo createShareUnitInfo() {
        final VideoSize shareSize = (null != mShareSize && mShareSize.width != 0 && mShareSize.height != 0)
            ? mShareSize
            : new VideoSize(16, 9);
        mCurrentShareRenderInfo = createShareUnitInfo(shareSize);
        return mCurrentShareRenderInfo;
    }

    /**
     * Per axis: if the view is at least as large, the area is centred; otherwise a positive offset
     * is pulled back to zero and the area is shifted so its far edge is not short of the view's
     * far edge. View width 1000 with area width 600 gives left 200.
     */
    private void ensureShareContentPosition(RendererArea viewArea, RendererArea potentialArea) {
        // horizontal direction
        if (viewArea.getWidth() >= potentialArea.getWidth()) {
            potentialArea.setLeft((viewArea.getWidth() - potentialArea.getWidth()) / 2);
        } else {
            if (potentialArea.getLeft() > 0) {
                potentialArea.setLeft(0);
            }
            if (potentialArea.getRight() < viewArea.getRight()) {
                potentialArea.setLeft(viewArea.getWidth() - potentialArea.getWidth());
            }
        }

        // vertical direction
        if (viewArea.getHeight() >= potentialArea.getHeight()) {
            potentialArea.setTop((viewArea.getHeight() - potentialArea.getHeight()) / 2);
        } else {
            if (potentialArea.getTop() > 0) {
                potentialArea.setTop(0);
            }
            if (potentialArea.getBottom() < viewArea.getBottom()) {
                potentialArea.setTop(viewArea.getHeight() - potentialArea.getHeight());
            }
        }
    }

    /**
     * Derives the height from the width so rounding in the fitted rectangle cannot drift the
     * aspect; 1000 wide at ratio 1.778 becomes 562 high after truncation.
     */
    private void ensureShareRatio(RendererArea potentialArea) {
        if (mShareRatio == 0) {
            return;
        }
        potentialArea.setHeight((int)(1.0f * potentialArea.getWidth() / mShareRatio));
    }

    /**
     * Maps the unit's centre back to share-pixel coordinates at the current zoom; updateUnit uses
     * it to keep the same content point centred across a relayout.
     */
    private PointF getCenterPixelPosOnContent() {
        return unitPosToPixelPosOnContent(mWidth / 2, mHeight / 2, mZoomVal);
    }

    /**
     * Builds each level's zoom value and returns the first level whose half-open range [level i,
     * level i+1) holds mZoomVal; any zoom outside all ranges, below level 0 included, falls
     * through to the top level.
     */
    private int getCurrentScaleLevel() {
        final int levels = getScaleLevelsCount();
        final double[] levelVal = new double[levels];
        for (int i = 0; i < levels; ++i) {
            levelVal[i] = scaleLevelToZoomValue(i);
        }
        for (int i = 0; i < levels-1; ++i) {
            if (mZoomVal >= levelVal[i] && mZoomVal < levelVal[i+1]) {
                return i;
            }
        }
        return levels - 1;
    }

    /**
     * Scales with screen density: density 2.0 gives 2.0 * 160 / 120 ≈ 2.667.
     */
    private double getMaxLevelZoomValue() {
        DisplayMetrics metrics = SDKApplication.getInstance().getResources().getDisplayMetrics();
        return metrics.density * 160.0f / 120.0f;
    }

    /**
     * Zoom at which the whole share fits in the unit: the width ratio, unless the unit is
     * relatively wider than the share, then the height ratio. Unit 1000x500 with share 1920x1080:
     * 1000*1080 > 500*1920, so the width becomes 500*1920/1080 ≈ 888.9 and the result is ≈ 0.463.
     * Returns 0 with no share size.
     */
    private double getMinLevelZoomValue() {
        if (null == mShareSize) {
            return 0;
        }
        int unitWidth = mWidth;
        int unitHeight = mHeight;
        int shareHeight = mShareSize.height;
        int shareWidth = mShareSize.width;
        double newShareWidth = unitWidth;

        // only fit height
        if ((unitWidth * shareHeight) > (unitHeight * shareWidth)) {
            newShareWidth = (double) unitHeight * shareWidth / shareHeight;
        }
        return newShareWidth / shareWidth;
    }

    private int getScaleLevelsCount() {
        if (null == mShareSize || mShareSize.width == 0 || mShareSize.height == 0) {
            return MAX_SHARE_SCALE_LEVEL_COUNT;
        }

        // A single level when the share at maximum zoom still fits: width not above and height
        // strictly below the unit.
        double scaleLevel2Val = getMaxLevelZoomValue();
        if ((float) (mShareSize.width * scaleLevel2Val) <= mWidth
                && (float) (mShareSize.height * scaleLevel2Val) < mHeight) {
            return 1;
        }

        // Intermediate zoom of (min + max) * 2 / 5; with min 0.463 and max 2.667 this is ≈ 1.252.
        double scaleLevel1Val = (getMinLevelZoomValue() + scaleLevel2Val) * 2 / 5;
        if ((float) (mShareSize.width * scaleLevel1Val) <= mWidth
                && (float) (mShareSize.height * scaleLevel1Val) < mHeight) {
            return 2;
        }

        return 3;
    }

    /**
     * Compares only the rectangle and not the view size, so updateUnitInfo skips a call whose
     * rectangle matches even if the view was resized.
     */
    private boolean isSameInfo(RendererUnitInfo unitInfo) {
        if (null == unitInfo) {
            return false;
        }
        return mLeft == unitInfo.left
            && mTop == unitInfo.top
            && mWidth == unitInfo.width
            && mHeight == unitInfo.height;
    }

    /**
     * Needs a valid share size and a current render info; values are truncated to int before
     * logging and forwarding.
     */
    private void notifyDestAreaChanged() {
        if (null == mShareSize
            || mShareSize.width == 0
            || mShareSize.height == 0
            || null == mCurrentShareRenderInfo) {
            return;
        }
        ZMLog.i(TAG, "mContentX="+((int)mContentX)+", mContentY="+((int)mContentY)
                +", mScaleWidth="+((int)mScaleWidth)+", mScaleHeight="+((int)mScaleHeight));
        destAreaChanged((int) mContentX, (int) mContentY,
                (int) mScaleWidth, (int) mScaleHeight);
    }

    /**
     * Puts share point (centerX, centerY) at the unit centre: offset = half the unit minus point
     * times zoom. Unit width 1000, point x 800, zoom 2 gives 500 - 1600 = -1100; the 3840-wide
     * content still covers the unit, so trimming keeps it.
     */
    private void resetDestAreaCenter(float centerX, float centerY) {
        mContentX = mCurrentShareRenderInfo.width / 2 - (float) (centerX * mZoomVal);
        mContentY = mCurrentShareRenderInfo.height / 2 - (float) (centerY * mZoomVal);
        trimContentPos();
        notifyDestAreaChanged();
    }

    /**
     * Returns 1 with no share size. With one level the result is the minimum zoom either way, and
     * level 0 always resolves to the minimum (fit) zoom, which checkFitScreen and zoomToFitUnit
     * rely on.
     */
    private double scaleLevelToZoomValue(float scaleLevel) {
        if (null == mShareSize || mShareSize.width == 0) {
            return 1;
        }
        // calculate scale val
        double minZoomVal = getMinLevelZoomValue();
        double maxZoomVal = getMaxLevelZoomValue();
        int levelsCount = getScaleLevelsCount();
        if (levelsCount == 1) {
            if (minZoomVal > maxZoomVal) {
                return minZoomVal;
            } else {
                return Math.min(minZoomVal, maxZoomVal);
            }
        }

        if (scaleLevel >= levelsCount - 1) {
            return maxZoomVal;
        }

        if (scaleLevel <= 0) {
            return minZoomVal;
        }

        if (levelsCount == 3 && scaleLevel == 1) {
            return (minZoomVal + maxZoomVal) * 2 / 5;
        }

        ZMLog.i(TAG, StringUtil.appendInt("scaleLevelToZoomValue, invalid levelsCount=", levelsCount));
        return scaleLevel;
    }

    /**
     * The gesture point is mapped to share pixels with the previous zoom and offset before
     * updateUnitShare replaces the layout, because the new zoom would change that mapping; the
     * content is then centred on that share point at the new zoom.
     */
    private void switchToZoom(final double zoomVal, final float centerX, final float centerY) {
        double lastZoomVal = mZoomVal;
        mZoomVal = zoomVal;
        mIsFitScreen = checkFitScreen();
        // View coordinates are first made relative to the unit by subtracting its left/top, then
        // divided by lastZoomVal, not the new zoom.
        PointF pointF = unitPosToPixelPosOnContent(viewXToShareUnitX(centerX),
                viewYToShareUnitY(centerY), lastZoomVal);

        updateUnitShare();
        if (null == mShareSize || mShareSize.width == 0) {
            return;
        }
        float centerContentX = pointF.x;
        float centerContentY = pointF.y;
        mScaleWidth = (float) (mShareSize.width * mZoomVal);
        mScaleHeight = (float) (mShareSize.height * mZoomVal);

        resetDestAreaCenter(centerContentX, centerContentY);
    }

    private void trimContentPos() {
        if (null == mShareSize) {
            return;
        }
        final float zoomShareWidth = (float) (mShareSize.width * mZoomVal);
        final float zoomShareHeight = (float) (mShareSize.height * mZoomVal);

        // check position in viewport
        if (mContentX > 0) {
            if (zoomShareWidth >= mCurrentShareRenderInfo.width) {
                mContentX = 0;
            } else if (mContentX + zoomShareWidth > mCurrentShareRenderInfo.width) {
                mContentX = mCurrentShareRenderInfo.width - zoomShareWidth;
            }
        } else if (zoomShareWidth >= mCurrentShareRenderInfo.width
            && mContentX + zoomShareWidth < mCurrentShareRenderInfo.width) {
            mContentX = mCurrentShareRenderInfo.width - zoomShareWidth;
        } else if (zoomShareWidth <= mCurrentShareRenderInfo.width) {
            mContentX = 0;
        }

        if (mContentY > 0) {
            if (zoomShareHeight >= mCurrentShareRenderInfo.height) {
                mContentY = 0;
            } else if (mContentY + zoomShareHeight > mCurrentShareRenderInfo.height) {
                mContentY = mHeight - zoomShareHeight;
            }
        } else if (zoomShareHeight >= mCurrentShareRenderInfo.height
            && mContentY + zoomShareHeight < mCurrentShareRenderInfo.height) {
            mContentY = mCurrentShareRenderInfo.height - zoomShareHeight;
        } else if (zoomShareHeight <= mCurrentShareRenderInfo.height) {
            mContentY = 0;
        }
    }

    /**
     * Inverse of the on-screen placement: subtract the content offset, then divide by zoom. Unit x
     * 500, offset -1100, zoom 2 gives share x 800.
     */
    private PointF unitPosToPixelPosOnContent(float unitX, float unitY, double zoomValue) {
        float pixelX = unitX - mContentX;
        float pixelY = unitY - mContentY;
        return new PointF((float) (pixelX / zoomValue), (float) (pixelY / zoomValue));
    }

    /**
     * Rebuilds the rectangle from the current zoom and fit flag and pushes it through
     * updateUnitInfo.
     */
    private void updateUnitShare() {
        RendererUnitInfo unitInfo = createShareUnitInfo();
        if (null != unitInfo) {
            updateUnitInfo(unitInfo, mViewWidth, mViewHeight);
        }
    }

    /**
     * Without a current render info the view coordinate passes through unchanged.
     */
    private float viewXToShareUnitX(float viewX) {
        if (null == mCurrentShareRenderInfo) {
            return viewX;
        }
        return viewX - mCurrentShareRenderInfo.left;
    }

    private float viewYToShareUnitY(float viewY) {
        if (null == mCurrentShareRenderInfo) {
            return viewY;
        }
        return viewY - mCurrentShareRenderInfo.top;
    }

    /**
     * Order matters: zoom and fit flag are set before updateUnitShare because createShareUnitInfo
     * picks its fitted branch from them, and the scaled size is read afterwards from the render
     * info that call just replaced.
     */
    private void zoomToFitUnit() {
        ZMLog.d(TAG, "zoomToFitUnit");
        if (null == mCurrentShareRenderInfo) {
            return;
        }
        mZoomVal = scaleLevelToZoomValue(0);
        mIsFitScreen = checkFitScreen();
        mContentX = 0;
        mContentY = 0;
        updateUnitShare();

        mScaleWidth = mCurrentShareRenderInfo.width;
        mScaleHeight = mCurrentShareRenderInfo.height;

        notifyDestAreaChanged();
    }

    /////////////////////////////
    ///// Public Methods ///////
    /////////////////////////////
    @Override
    public void clearRenderer() {
        if (null == shareMgr) {
            ZMLog.e(TAG, "clearRenderer: shareMgr is null");
            return;
        }
        shareMgr.clearRenderer(mRenderInfo);
    }

    @Override
    public void onCreate() {
        ZMLog.i(TAG, "onCreate");
    }

    @Override
    public void onIdle() {

    }

    /**
     * Hands this unit back to the session manager; no local state is reset here.
     */
    @Override
    public void onDestroy() {
        ZMLog.i(TAG, "onDestroy, mShareSourceId=%d", mShareSourceId);
        if (null == shareMgr) {
            ZMLog.e(TAG, "onDestroy: shareMgr is null");
            return;
        }
        shareMgr.destroySDKShareUnit(this);
    }

    /**
     * The view size is stored before the manager check, so later layouts use it even when the
     * manager is missing.
     */
    @Override
    public void onGLViewSizeChanged(int viewWidth, int viewHeight) {
        ZMLog.i(TAG, "onGLViewSizeChanged, mShareSourceId=%d", mShareSourceId);
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        if (null == shareMgr) {
            ZMLog.e(TAG, "onGLViewSizeChanged: shareMgr is null");
            return;
        }
        shareMgr.glViewSizeChanged(mRenderInfo, viewWidth, viewHeight);
    }

    public void destAreaChanged(int left, int top, int width, int height) {
        if (null == shareMgr) {
            ZMLog.e(TAG, "destAreaChanged: shareMgr is null");
            return;
        }
        shareMgr.destAreaChanged(mRenderInfo, left, top, width, height);
    }

    /**
     * Events for other sources and resolutions outside 1..0xfffe are ignored. Whether the old size
     * was unusable is captured before the overwrite: a first valid size or a fitted unit refits,
     * while a zoomed unit keeps its zoom and is relaid out around it.
     */
    public void onShareDataSizeChanged(int shareSourceID) {
        mIsNotWaiting = true;
        if (shareSourceID != mShareSourceId) {
            return;
        }
        ShareSessionMgr shareMgr = ShareSessionMgr.getInstance();
        if (shareMgr == null) {
            return;
        }
        final boolean isInvalid = (null == mShareSize || mShareSize.width == 0 || mShareSize.height == 0);
        VideoSize size = shareMgr.getShareDataResolution(shareSourceID);
        if (size.width <= 0 || size.width >= 0xffff
            || size.height <= 0 || size.height >= 0xffff) {
            return;
        }

        mShareSize = size;
        ZMLog.i(TAG, "onShareDataSizeChanged: size=" + mShareSize.width + ", " + mShareSize.height);

        if (null == mShareSize || mShareSize.width == 0 || mShareSize.height == 0){
            return;
        }

        if (isInvalid || mIsFitScreen) {
            zoomToFitUnit();
        } else {
            final int level = getCurrentScaleLevel();
            int levelCount = getScaleLevelsCount();
            if (level >= levelCount) {
                mZoomVal = scaleLevelToZoomValue(levelCount-1);
            }
            // Fit is rechecked against the new size, then the unit is relaid out before trimming,
            // because trimming reads the new render info.
            mIsFitScreen = checkFitScreen();

            updateUnitShare();
            trimContentPos();

            // A zoom that now matches the fit value reports the unit size instead of share size
            // times zoom.
            if (mIsFitScreen) {
                if (null != mCurrentShareRenderInfo) {
                    mScaleWidth = mCurrentShareRenderInfo.width;
                    mScaleHeight = mCurrentShareRenderInfo.height;
                }
            } else {
                mScaleWidth = (float) (mShareSize.width * mZoomVal);
                mScaleHeight = (float) (mShareSize.height * mZoomVal);
            }

            notifyDestAreaChanged();
        }
    }

    /**
     * Fitted units refit; zoomed units capture the centred share point before relayout and
     * re-centre on it afterwards, so the same content stays in view.
     */
    public void updateUnit() {
        ZMLog.i(TAG, "onUpdateUnits");
        if (mIsFitScreen) {
            zoomToFitUnit();
        } else {
            PointF pointF = getCenterPixelPosOnContent();
            updateUnitShare();
            if (null == pointF) {
                return;
            }
            resetDestAreaCenter(pointF.x, pointF.y);
        }
    }

    @Override
    public void switchToLevel(float level, float centerX, float centerY) {
        final double zoomVal = scaleLevelToZoomValue(level);
        switchToZoom(zoomVal, centerX, centerY);
    }

    /**
     * Empty; layout changes go through the overload that also takes the view size.
     */
    @Override
    public void updateUnitInfo(RendererUnitInfo unitInfo) {
    }

    /**
     * Rejects null and unchanged rectangles and records the incoming one before the manager check.
     * Once a share size exists, the rectangle is replaced by the one createRenderUnitArea computes
     * against the whole view, and the caller's unitInfo is overwritten in place with it before
     * updateUnitLayout.
     */
    public void updateUnitInfo(RendererUnitInfo unitInfo, int viewWidth,
                               int viewHeight) {
        if (null == unitInfo) {
            ZMLog.e(TAG, "updateUnitInfo: unitInfo is null");
            return;
        }

        if (isSameInfo(unitInfo)) {
            return;
        }

        mLeft = unitInfo.left;
        mTop = unitInfo.top;
        mWidth = unitInfo.width;
        mHeight = unitInfo.height;
        if (null == shareMgr) {
            ZMLog.e(TAG, "updateUnitInfo: shareMgr is null");
            return;
        }
        ZMLog.i(TAG, "updateUnitInfo: [%d, %d, %d, %d]", mLeft, mTop, mWidth, mHeight);

        if (null == mShareSize) {
            return;
        }
        // The result depends only on the view size and share size; the incoming rectangle served
        // just to detect a change.
        final RendererArea area = createRenderUnitArea(new RendererArea(0, 0,
                viewWidth, viewHeight), mShareSize);
        unitInfo.left = area.getLeft();
        unitInfo.top = area.getTop();
        unitInfo.width = area.getWidth();
        unitInfo.height = area.getHeight();

        mLeft = unitInfo.left;
        mTop = unitInfo.top;
        mWidth = unitInfo.width;
        mHeight = unitInfo.height;

        shareMgr.updateUnitLayout(mRenderInfo, unitInfo, viewWidth, viewHeight);
    }

    /**
     * Returns null for a zero side. Fitted units are letterboxed into the whole GL view; otherwise
     * each side is share side times zoom, capped at the view and centred. View 1080x1920, share
     * 1920x1080: 1080*1080 is not greater than 1920*1920, so width 1080, height 1080*1080/1920 =
     * 607, top (1920 - 607) / 2 = 656.
     */
    private RendererUnitInfo createShareUnitInfo(VideoSize size) {
        final int shareSrcWidth = size.width;
        final int shareSrcHeight = size.height;
        if (shareSrcWidth == 0 || shareSrcHeight == 0) {
            return null;
        }

        // calculate preview content area, keeping the share content ratio
        int glViewWidth = mViewWidth;
        int glViewHeight = mViewHeight;
        int shareViewLeft = 0;
        int shareViewTop = 0;
        int shareViewWidth = 0;
        int shareViewHeight = 0;

        // The fitted branch also needs the zoom within 0.01 of the minimum zoom, so a fit flag
        // paired with a different zoom takes the zoom branch.
        if (mIsFitScreen && Math.abs(mZoomVal - getMinLevelZoomValue()) < 0.01) {
            // fit height
            if (glViewWidth * shareSrcHeight > glViewHeight * shareSrcWidth) {
                shareViewHeight = glViewHeight;
                // calculate display area width
                shareViewWidth = shareViewHeight * shareSrcWidth / shareSrcHeight;
                // calculate start display x position
                shareViewLeft = (glViewWidth - shareViewWidth) / 2;
                shareViewTop = 0;
            }
            // fit width
            else {
                shareViewWidth = glViewWidth;
                // calculate display area height
                shareViewHeight = shareViewWidth * shareSrcHeight / shareSrcWidth;
                // calculate start display y position
                shareViewLeft = 0;
                shareViewTop = (glViewHeight - shareViewHeight) / 2;
            }
        } else {
            // Each side is capped independently, so one axis can fill the view while the other
            // stays centred at its scaled size.
            float expectShareWidth = (float) (shareSrcWidth * mZoomVal);
            float expectShareHeight = (float) (shareSrcHeight * mZoomVal);
            if (expectShareWidth > glViewWidth) {
                shareViewLeft = 0;
                shareViewWidth = glViewWidth;
            } else {
                shareViewWidth = (int) expectShareWidth;
                shareViewLeft = (glViewWidth - shareViewWidth) / 2;
            }
            if (expectShareHeight > glViewHeight) {
                shareViewTop = 0;
                shareViewHeight = glViewHeight;
            } else {
                shareViewHeight = (int) expectShareHeight;
                shareViewTop = (glViewHeight - shareViewHeight) / 2;
            }
        }
        return new RendererUnitInfo(shareViewLeft, shareViewTop, shareViewWidth, shareViewHeight);
    }

    @Override
    public long getRendererInfo() {
        return mRenderInfo;
    }

    @Override
    public int getLeft() {
        return mLeft;
    }

    @Override
    public int getTop() {
        return mTop;
    }

    @Override
    public int getRight() {
        return mLeft + mWidth;
    }

    @Override
    public int getBottom() {
        return mTop + mHeight;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    /**
     * No user concept here: setUser does nothing and getUser always returns 0.
     */
    @Override
    public void setUser(long userId) {

    }

    @Override
    public long getUser() {
        return 0;
    }

    /**
     * Idempotent; the flag is set even without a source so resume stays consistent, but only a
     * nonzero source is hidden through showShareContent.
     */
    @Override
    public void pause() {
        if (mIsPaused) {
            return;
        }
        mIsPaused = true;
        if (mShareSourceId == 0) {
            return;
        }
        if (null == shareMgr) {
            ZMLog.e(TAG, "pause: shareMgr is null");
            return;
        }
        shareMgr.showShareContent(mRenderInfo, mShareSourceId, false);
    }

    @Override
    public boolean isPaused() {
        return mIsPaused;
    }

    /**
     * Clears the source before telling the manager to hide source 0, so later pause and resume
     * calls skip the manager until a new source is set.
     */
    @Override
    public void removeUser() {
        ZMLog.i(TAG, "removeUser, mShareSourceId=%d", mShareSourceId);
        mShareSourceId = 0;
        if (null == shareMgr) {
            ZMLog.e(TAG, "removeUser: shareMgr is null");
            return;
        }
        shareMgr.showShareContent(mRenderInfo, 0, false);
    }

    /**
     * Mirrors pause: only a paused unit with a nonzero source is shown again.
     */
    @Override
    public void resume() {
        if (!mIsPaused) {
            return;
        }
        mIsPaused = false;
        if (mShareSourceId == 0) {
            return;
        }
        if (null == shareMgr) {
            ZMLog.e(TAG, "resume: shareMgr is null");
            return;
        }
        shareMgr.showShareContent(mRenderInfo, mShareSourceId, true);
    }

    /**
     * Switching to a different nonzero source first detaches the old one through removeUser; while
     * paused only the id is stored and resume shows it later.
     */
    @Override
    public void setSourceId(int shareSourceId) {
        ZMLog.i(TAG, "setUser, shareSourceId=%d", shareSourceId);
        if (null == shareMgr) {
            ZMLog.e(TAG, "setUser: shareMgr is null");
            return;
        }
        if (mShareSourceId != 0 && mShareSourceId != shareSourceId) {
            removeUser();
        }
        this.mShareSourceId = shareSourceId;
        if (!mIsPaused) {
            shareMgr.showShareContent(mRenderInfo, shareSourceId, true);
        }
    }

    @Override
    public int getSourceId() {
        return mShareSourceId;
    }

    /**
     * TAG is static, so this renames the log tag for every instance; a null or empty name gives
     * the bare tag.
     */
    @Override
    public void setUnitName(String unitName) {
        mUnitName = unitName;
        if (ZmStringUtils.isEmptyOrNull(mUnitName)) {
            TAG = "SDKVideoUnit";
        } else {
            TAG = "SDKVideoUnit:" + mUnitName;
        }
    }

    @Override
    public String getUnitName() {
        return mUnitName;
    }
}
