/*
 * Drives a renderer that shows the local camera as share content, forwarding operations on its
 * render-info handle to the VideoSessionMgr instance captured at construction. Setting a camera id
 * applies the background color and then starts the device. updateUnit repositions the unit only
 * when its rectangle changes, removeUser stops the device, and onDestroy destroys the unit. Many
 * ISDKVideoUnit methods are empty or return fixed values such as 0 or an empty string.
 */
package us.zoom.internal.video;

import android.graphics.Color;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmStringUtils;

public class SDKMyShareCameraUnit implements ISDKVideoUnit{
    private int mAspectMode;
    private int mBkColor;
    private boolean mIsDestroyed;
    private boolean mIsKeyUnit;
    private long mRenderInfo;
    /**
     * Last rectangle seen by the constructor or updateUnit, kept only so updateUnit can skip
     * unchanged layouts; it stays 0 when the constructor gets a null unit.
     */
    private int mLeft;
    private int mTop;
    private int mWidth;
    private int mHeight;
    private static final String TAG = "SDKMyShareCameraUnit";
    private VideoSessionMgr videoMgr;
    /**
     * False until the first setBackgroundColor reaches the manager, so that call is never skipped
     * even for the default black; onDestroy resets it.
     */
    private boolean hasSetBackgourd;

    public SDKMyShareCameraUnit(boolean isKeyUnit, long renderInfo, RendererUnitInfo unit) {
        mBkColor = Color.BLACK;
        hasSetBackgourd = false;
        mIsKeyUnit = isKeyUnit;
        mRenderInfo = renderInfo;
        if (unit != null) {
            mLeft = unit.left;
            mTop = unit.top;
            mWidth = unit.width;
            mHeight = unit.height;
        }

        videoMgr = VideoSessionMgr.getInstance();

    }

    private boolean isSameInfo(RendererUnitInfo unit) {
        if (unit == null) {
            return false;
        }
        return (mLeft == unit.left) && (mTop == unit.top) && (mWidth == unit.width) && (mHeight == unit.height);
    }

    @Override
    public void clearRenderer() {
        videoMgr.clearRenderer(mRenderInfo);
    }

    public void clearRendererRes() {
        videoMgr.clearRendererRes(mRenderInfo);
    }

    @Override
    public long getRendererInfo() {
        return mRenderInfo;
    }

    @Override
    public long getUser() {
        return 0;
    }

    @Override
    public int getSourceId() {
        return 0;
    }

    @Override
    public void setSourceId(int sourceId) {

    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public void setUser(long userId) {

    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        videoMgr.destroyVideoUnit(mRenderInfo);
        hasSetBackgourd = false;
        mIsDestroyed = true;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void removeUser() {
        videoMgr.stopShareDevice(mRenderInfo);
    }

    @Override
    public void onGLViewSizeChanged(int width, int height) {
        videoMgr.glViewSizeChanged(mRenderInfo, width, height);
    }

    public void setAspectMode(int nAspectMode) {
        mAspectMode = nAspectMode;
        videoMgr.setAspectMode(mRenderInfo, mAspectMode);
    }

    public void setBackgroundColor(final int color) {
        // The native call is skipped only when a color was already applied and the same value is
        // requested again.
        if (hasSetBackgourd && color == mBkColor) {
            return;
        }
        ZMLog.i(TAG, "setBackgroundColor: color=0x%08x", color);
        // Alpha is forced opaque for the renderer, so 0x80FF0000 becomes 0xFFFF0000, while
        // mBkColor keeps the value as passed so a repeat call with it still matches.
        int bkColor = Color.argb(0xFF, Color.red(color),
                Color.green(color), Color.blue(color));
        videoMgr.setRendererBackgroudColor(mRenderInfo, bkColor);
        mBkColor = color;
        hasSetBackgourd = true;
    }

    /**
     * A null or empty id returns false without touching the renderer. Otherwise the stored color
     * is applied before the device starts on this handle, which does nothing after the first time.
     */
    public boolean setCameraID(final String cameraID) {
        if (ZmStringUtils.isEmptyOrNull(cameraID)) {
            return false;
        }
        setBackgroundColor(mBkColor);
        return videoMgr.startShareDevice(mRenderInfo, cameraID);
    }

    @Override
    public void updateUnitInfo(RendererUnitInfo unitInfo) {
    }

    /**
     * Only the rectangle is compared, so a call that changes just viewWidth or viewHeight while
     * keeping the same rectangle is ignored.
     */
    public void updateUnit(final int viewWidth, final int viewHeight, final RendererUnitInfo unitInfo) {
        if (unitInfo == null) {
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
        videoMgr.updateUnitLayout(mRenderInfo, viewWidth, viewHeight, unitInfo);
    }

    @Override
    public void switchToLevel(float scale, float offsetXRate, float offsetYRate) {
    }

    @Override
    public void setUnitName(String unitName) {
    }

    /**
     * The position and size getters report 0 rather than the cached rectangle.
     */
    @Override
    public int getLeft() {
        return 0;
    }

    @Override
    public int getRight() {
        return 0;
    }

    @Override
    public int getTop() {
        return 0;
    }

    @Override
    public int getBottom() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public String getUnitName() {
        return "";
    }
}
