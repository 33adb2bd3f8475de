/*
 * Drives one video render region, identified by the handle mRenderInfo. It binds a user to that
 * region, shows their video through VideoSessionMgr, and draws a centred avatar picture instead
 * when the user's video type is 0. Requests flow from setUser to updateRenderContainer and/or
 * subscribeVideo, then to startVideo. startVideo picks a subscription height from the unit size,
 * the screen size and the chosen resolution. mUserId, mPausedUserId, mShowType, mbShowingVideo and
 * mbPreviewing are shared by pause/resume, preview and removal. initDefaultResources must run
 * before createTextBmp, which reads the static paint without checking it.
 */
package us.zoom.internal.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.WindowManager;
import android.widget.TextView;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.JNIMappingHelper;
import us.zoom.internal.SDKApplication;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.sdk.ZoomVideoSDKVideoResolution;
import us.zoom.video_sdk.BitmapLoader;
import us.zoom.video_sdk.FullHdSupport;
import us.zoom.video_sdk.ScreenUtil;
import us.zoom.video_sdk.StringUtil;

public class SDKVideoUnit implements ISDKVideoUnit
{

	public static final int SSB_MC_FREEWAY_INDEX = 1;
	/**
	 * Passed as the area argument to every BitmapLoader.decodeBitmap call in createAvatarBitmap.
	 */
	private static final int MAX_AVATAR_AREA = 160000;
	/**
	 * Height buckets used by startVideo when 720 cannot be subscribed: 240, 250 (SIZE1+10) and 410
	 * (SIZE2+10).
	 */
	private static final int HOLD_FOR_MOBILE_SIZE1 = 240;
	private static final int HOLD_FOR_MOBILE_SIZE2 = 400;
	/**
	 * Fraction of both screen height and screen width that canSubscribe720 requires of the target
	 * height and the unit width.
	 */
	private static final double SUBSCRIBE_720_THREAD = 0.6;
	public static final int TYPE_ATTENDEE = 0;
	public static final int TYPE_ACTIVE = 1;
	private static final int AVATAR_TYPE_NONE  = 0;
	private static final int AVATAR_TYPE_SMALL = 1;
	private static final int AVATAR_TYPE_BIG   = 2;
	private String TAG = "SDKVideoUnit";
	/**
	 * Set only at the end of onDestroy, after the avatar has been removed. showAvatar,
	 * removeAvatar and removeUserName return early while it is true; onCreate clears it.
	 */
	private boolean mIsDestroyed = false;

	private static final int PIC_AVATAR = 0;

	private boolean mIsKeyUnit;
	private String mUnitName = null;
	/**
	 * Handle passed to every VideoSessionMgr render call; stopVideo and stopPreview skip
	 * clearRenderer when it is 0.
	 */
	private long mRenderInfo;
	private int mLeft;
	private int mTop;
	private int mWidth;
	private int mHeight;
	/**
	 * 0 means no user is bound. mPausedUserId holds a user requested while paused, and resume
	 * replays it.
	 */
	private long mUserId = 0;
	private long mPausedUserId = 0;

	/**
	 * Last video type applied to the display. stopVideo sets it to -1 and pause sets it to 0, so
	 * the next updateRenderContainer sees a change.
	 */
	private long mShowType = -1;
	private boolean mbShowingVideo = false;
	private boolean mbPreviewing = false;
	private String mAvatarSmall;
	private String mAvatarBig;
	/**
	 * Cached avatar picture. When set, showAvatar only moves the picture instead of decoding and
	 * adding a new one.
	 */
	private SDKPicInfo mPiAvatar;
	private int mType = 0;
	private boolean mHasAvatar = false;
	private boolean mIsMySelf = false;
	private boolean mIsPaused = false;
	/**
	 * Defaults to 2; subscribeVideo also maps negative types to 2, and onIdle removes the avatar
	 * only for type 2.
	 */
	private int mVideoType = 2;
	private int mAvatarType = AVATAR_TYPE_NONE;
	private boolean mIsPureCallInUser = false;

	private boolean mIsH323User = false;

	private boolean mIsFloating = false;

	private boolean mbNetworkRestrictionMode = false;
	private int mAspectMode = 0;
    /**
     * null means no resolution was chosen, and startVideo then uses the computed height.
     */
    private ZoomVideoSDKVideoResolution sdkVideoResolution = null;
	VideoSessionMgr videoMgr;

	private static final int TEXT_SIZE = 16;
	private static final int TEXT_PADDING_VERTICAL = 2;
	/**
	 * Set only by initDefaultResources.
	 */
	private static TextPaint s_textPaint;
	private static Typeface s_typeface;
	private static int s_textHeight;

	/**
	 * A null unitInfo leaves the geometry at 0 until updateUnitInfo runs. The manager instance is
	 * captured once here and used by every other method except setUser.
	 */
	public SDKVideoUnit(boolean isKeyUnit, long rendererInfo, RendererUnitInfo unitInfo)
	{
		mIsKeyUnit = isKeyUnit;
		mRenderInfo = rendererInfo;
		if(unitInfo != null){
			mLeft = unitInfo.left;
			mTop = unitInfo.top;
			mWidth = unitInfo.width;
			mHeight = unitInfo.height;
		}
		videoMgr = VideoSessionMgr.getInstance();
	}

	public boolean isKeyUnit()
	{
		return mIsKeyUnit;
	}

	public long getRendererInfo()
	{
		return mRenderInfo;
	}

	public String getUnitName()
	{
		return mUnitName;
	}

	public void setUnitName(String unitName)
	{
		mUnitName = unitName;
		if(ZmStringUtils.isEmptyOrNull(unitName)){
			TAG = "SDKVideoUnit";
		}else{
			// The log tag carries the unit name so that logs from several units can be told apart.
			TAG = "SDKVideoUnit:" + mUnitName;
		}
	}

	@Override
	public int getSourceId() {
		return 0;
	}

	@Override
	public void setSourceId(int mSourceId) {

	}

	public long getUser()
	{
		return mUserId;
	}

	public int getType()
	{
		return mType;
	}

	public boolean isMySelf()
	{
		return mIsMySelf;
	}

	public boolean isPaused()
	{
		return mIsPaused;
	}

	/**
	 * Replaces the bound user. It first drops the previous one, then defers the request if paused
	 * or unsubscribed, and otherwise starts video and chooses between video and avatar.
	 */
	private void subscribeVideo(long userId)
	{
	    ZMLog.e(TAG, "subscribe: userId=%d", userId);

	    if (userId == 0)
			return;

		VideoSessionMgr mgr = videoMgr;
		if (mgr == null)
			return;
		
		// A different video gets a full removeUser that clears the renderer. For the same video
		// while previewing, only the preview is torn down, and the renderer is cleared unless the
		// bound user is myself.
		if (mUserId != 0 && !mgr.isSameVideo(mUserId, userId))
		{
			removeUser();
		}
		else if (mbPreviewing)
		{
			boolean isPreviewingMyself = isSameUserWithMySelf();
			removeUser(!isPreviewingMyself);
		}

		// While paused nothing is shown; the request is kept so that resume can apply it.
		if (isPaused()) {
			mPausedUserId = userId;
			return;
		} else {
			mPausedUserId = 0;
		}
		
		// User 1 skips the subscription check. Any other unconfirmed user is parked in subUserId
		// with nothing bound.
		if (userId != 1 && !mgr.querySubStatus(userId))
		{
			mUserId = 0;
			subUserId = userId;
			return;
		}

		subUserId = 0;
		mUserId = userId;
		// startVideo runs before mIsMySelf and mVideoType are refreshed, so it sees the previous
		// values.
		startVideo();

		// Clearing the cache forces showAvatar to decode a fresh bitmap for the new user.
		mPiAvatar = null;
		if (mUserId == 0)
			mIsMySelf = false;
		else
			mIsMySelf = isSameUserWithMySelf();
	
		mVideoType = mgr.getVideoTypeByID(mUserId);
		if (mVideoType < 0)
			mVideoType = 2;
		if (mVideoType==0)
		{
			clearRenderer();
			
			ZMLog.i(TAG, "subscribe, CMM_SHOW_AVATAR, mIsMySelf=%b, isVideoStarted=%b, isPreviewing=%b",
					mIsMySelf, mgr.isVideoStarted(), mgr.isPreviewing());
			// && binds tighter than ||, so other users always get the avatar, while myself gets it
			// only if my video is neither started nor previewing.
			if (!mIsMySelf || !mgr.isVideoStarted() && !mgr.isPreviewing())
			{
				mShowType = mVideoType;
				showAvatar();
			}
		}
		else
		{
			mShowType = mVideoType;
		}
	
		ZMLog.i(TAG, "subscribe, userId=%d", mUserId);
	}

	/**
	 * User whose subscription was not confirmed by querySubStatus; cleared once a user is bound.
	 */
	protected long subUserId = 0;

	private boolean isSameUserWithMySelf()
	{
		return mUserId == JNIMappingHelper.getMyself();
	}

	/**
	 * Reapplies the display for the already bound video. It acts only for user 1, a selected user,
	 * or when the type differs from mShowType.
	 */
	private void updateRenderContainer(long userId)
	{
		if (isPaused())
			return;
		
		VideoSessionMgr mgr = videoMgr;
		if (mgr == null) {
            ZMLog.e(TAG, "updateRenderContainer: videoMgr is null");
			return;
		}
		
	    mVideoType = mgr.getVideoTypeByID(userId);
		// isSameUserWithMySelf below compares mUserId, not userId; setUser calls this only when
		// both name the same video.
		boolean needUpdateShowType = userId==1 || mgr.isSelectedUser(userId) || mVideoType!=mShowType;

	    if (!needUpdateShowType)
	    {
	        return;
	    }
	    boolean isMyself = isSameUserWithMySelf();
	
	    if (mVideoType == 0)
	    {
	        // My own video is stopped and the renderer cleared before the avatar may be drawn.
	        if (isMyself)
	            stopVideo(true);
	        clearRenderer();
	        ZMLog.i(TAG, "updateRenderContainer, CMM_SHOW_AVATAR, mIsMySelf=%b, isVideoStarted=%b, isPreviewing=%b",
					mIsMySelf, mgr.isVideoStarted(), mgr.isPreviewing());
	        if (!isMyself || !mgr.isVideoStarted() && !mgr.isPreviewing())
	        {
	            mShowType = mVideoType;
	            showAvatar();
	        }
	    }
	    else if (mVideoType != mShowType)
		{
			mShowType = mVideoType;
			// A nonzero type change restarts video only for myself; for others only mShowType is
			// updated.
			if (isMyself)
			{
				startVideo();
			}
		}
	
        ZMLog.i(TAG, "updateRenderContainer, mVideoType=%d", mVideoType);
	}

	public void onUserVideoStatus()
	{
		VideoSessionMgr mgr = videoMgr;
		if (mgr == null) {
			ZMLog.e(TAG, "onUserVideoStatus: videoMgr is null");
			return;
		}
		
		// Only refreshes the cached type; the display changes on the next setUser or
		// updateRenderContainer.
		if (mUserId!=0){
			mVideoType = mgr.getVideoTypeByID(mUserId);
		}
	}
	
	@Override
	public void onCreate()
	{
		ZMLog.i(TAG, "onCreate");
		mIsDestroyed = false;
	}

	@Override
	public void onDestroy()
	{
		ZMLog.i(TAG, "onDestroy, mUserId=%d", mUserId);
		// Runs before mIsDestroyed is set, because both removal methods return early once it is
		// true. If the manager is null, the unit is never marked destroyed.
		removeAvatar();
		removeUserName();
		
		VideoSessionMgr mgr = videoMgr;
		if (mgr == null) {
			ZMLog.e(TAG, "destroy: videoMgr is null");
			return;
		}
		mgr.destroyVideoUnit(this);
		
		mIsDestroyed = true;
	}

	@Override
	public void onIdle()
	{
		// Drops the avatar once a type-2 user is bound and the unit is not paused.
		if (mUserId != 0 && mVideoType == 2 && mHasAvatar && !isPaused())
		{
			removeAvatar();
		}
	}

	@Override
	public void pause()
	{
		if (!mIsPaused)
		{
			mIsPaused = true;
			mShowType = 0;
			// The renderer is not cleared here; video resumes through resume.
			if (mbShowingVideo)
				stopVideo(false);
		}
	}

	@Override
	public void resume()
	{
		if (mIsPaused)
		{
			mIsPaused = false;
			// A user requested during the pause takes priority over the one bound before it.
			if (mPausedUserId != 0)
			    setUser(mPausedUserId);
			else if (mUserId != 0)
			{
			    setUser(mUserId);
			    startVideo();
			}
		}
	}

	@Override
	public void setUser(long userId)
	{
		setUser(userId, true);
	}

	/**
	 * userId 0 is ignored. For the same video the container is updated first, and subscribeVideo
	 * then runs only for a new video, when nothing is showing, or when forced; setUser(long)
	 * always forces.
	 */
	public void setUser(long userId, boolean force)
	{
		if (userId == 0)
			return;
		
		VideoSessionMgr mgr = VideoSessionMgr.getInstance();
		if (mgr == null) {
			ZMLog.e(TAG, "setUser: videoMgr is null");
			return;
		}

		ZMLog.i(TAG, "setUser, userId=%d", userId);
		if (mgr.isSameVideo(mUserId, userId)) {
			updateRenderContainer(userId);
		}

		if (!mgr.isSameVideo(mUserId, userId) || !mbShowingVideo || force)
		{
			subscribeVideo(userId);
		}
	}

	public void startPreview(String deviceId)
	{
		VideoSessionMgr mgr = videoMgr;
		if (mgr == null) {
			ZMLog.e(TAG, "startPreview: videoMgr is null");
			return;
		}
		
		// The flags change only if the manager reports that preview started.
		if (mgr.startPreviewDefaultDevice(mRenderInfo, deviceId))
		{
			mbPreviewing = true;
			mbShowingVideo = true;
		}
	}
	
	public void stopPreview()
	{
		stopPreview(true);
	}

	public void stopPreview(boolean clearRenderer)
	{
		VideoSessionMgr mgr = videoMgr;
		if (mgr == null) {
			ZMLog.e(TAG, "stopPreview: videoMgr is null");
			return;
		}
		
		mgr.stopPreviewDevice(mRenderInfo);
		
		// With a user bound, the unit still counts as showing video after the preview stops.
		if (mUserId == 0)
			mbShowingVideo = false;

		mbPreviewing = false;
		
		if (clearRenderer && mRenderInfo != 0)
		{
			mgr.clearRenderer(mRenderInfo);
		}	
	}
	
	public void startVideo()
	{
		ZMLog.i(TAG, "startVideo, mUserId=%d, mType=%d", mUserId, mType);
		
		if (videoMgr == null) {
			ZMLog.e(TAG, "startVideo: videoMgr is null");
			return;
		}
		
		mbShowingVideo = true;
		int height = getHeight();
		// This initial 410 survives only when 360P is selected; every other branch overwrites it.
		int resolution = HOLD_FOR_MOBILE_SIZE2+10;
		// Example with a 1920 px screen and no 720 subscription: unit height 700 gives 410 (700 ≥
		// 640 and > 400), 350 gives 250, and 200 gives 240. Without a context the raw unit height
		// is kept.
		if (!canSubscribe720(height)) {
			Context context = SDKApplication.getInstance();
			if (context != null) {
				int screenHeight = ScreenUtil.getScreenHeight(context);
				if( height >= screenHeight / 3 && height > HOLD_FOR_MOBILE_SIZE2 )
					height = HOLD_FOR_MOBILE_SIZE2+10;
				else if (height >= screenHeight / 6 && height > HOLD_FOR_MOBILE_SIZE1)
					height = HOLD_FOR_MOBILE_SIZE1+10;
				else
					height = HOLD_FOR_MOBILE_SIZE1;
			}
		}
		// 90P gives 90, 180P gives 250, 720P gives 720 and 1080P gives 1080. Any other value, such
		// as Auto, or no setting at all uses the computed height.
		if (sdkVideoResolution != null) {
			if (sdkVideoResolution == ZoomVideoSDKVideoResolution.VideoResolution_90P) {
				resolution = 90;
			} else if (sdkVideoResolution == ZoomVideoSDKVideoResolution.VideoResolution_180P) {
				resolution = 250;
			} else if (sdkVideoResolution == ZoomVideoSDKVideoResolution.VideoResolution_360P) {

			} else if (sdkVideoResolution == ZoomVideoSDKVideoResolution.VideoResolution_720P) {
				resolution = 720;
			} else if (sdkVideoResolution == ZoomVideoSDKVideoResolution.VideoResolution_1080P) {
				resolution = 1080;
			} else {
				resolution = height;
			}
		} else {
			resolution = height;
		}

		switch (mType)
		{
			case TYPE_ATTENDEE:
			{
				int showHeight = resolution;
				// Network restriction caps attendee video at 90.
				if (mbNetworkRestrictionMode)
					showHeight = 90;
				videoMgr.showAttendeeVideo(mRenderInfo, mUserId, showHeight, mIsFloating);
			}
				break;

			case TYPE_ACTIVE:
			{
				// Floating active units always get 90. Otherwise restriction gives 360, else the
				// resolution above.
				int showHeight = 90; // 90P

				if (!isFloating())
				{
					if (mbNetworkRestrictionMode)
						showHeight = 360;
					else
						showHeight = resolution;
				}
				ZMLog.d(TAG, StringUtil.appendInt("showActiveVideo height:", showHeight));

				// Below the 720 threshold the active user is shown with the attendee call,
				// non-floating, with 180p enabled.
				if (!canSubscribe720(showHeight)) {
					videoMgr.enable180p(true);
					videoMgr.showAttendeeVideo(mRenderInfo, mUserId, showHeight, false);
				} else {
					videoMgr.enable180p(false);
					// With full HD, heights above 720 become 1080 and others are kept; without it
					// the height is always 720.
					if (FullHdSupport.isFullHdSupported()) {
						if (showHeight > 720) {
							showHeight = 1080;
						}
					} else {
						showHeight = 720;
					}
					videoMgr.showActiveVideo(mRenderInfo, mUserId, showHeight);
				}
			}
				break;

			// Other types subscribe nothing, yet mbShowingVideo is already true.
			default:
				break;
		}
	}

	public void removeUser()
	{
		removeUser(true);
	}

	public void removeUser(boolean clearRenderer)
	{
		ZMLog.i(TAG, "removeUser, mUserId=%d, clearRenderer=%b", mUserId, clearRenderer);

		// Cleared first so that resume won't rebind a user that was removed. The preview is
		// stopped even when no user is bound.
		mPausedUserId = 0;
		if (mbPreviewing) {
			stopPreview(clearRenderer);
		}

		if (mUserId == 0)
			return;
		
		stopVideo(false);

		mUserId = 0;
		mIsMySelf = false;
		removeAvatar();
		removeUserName();
	}

	public void onGLViewSizeChanged(int width, int height)
	{
		ZMLog.i(TAG, "onGLViewSizeChanged, mUserId=%d", mUserId);
		VideoSessionMgr mgr = videoMgr;
		if (mgr == null) {
			ZMLog.e(TAG, "onGLViewSizeChanged: videoMgr is null");
			return;
		}
		mgr.glViewSizeChanged(mRenderInfo, width, height);
	}

	public void stopVideo(boolean clearRenderer)
	{
		ZMLog.i(TAG, "stopVideo, clearRenderer=%b, mUserId=%d", clearRenderer, mUserId);
		
		VideoSessionMgr mgr = videoMgr;
		if (mgr == null) {
			ZMLog.e(TAG, "stopVideo: videoMgr is null");
			return;
		}
		// stopShowVideo is called only when a user is bound; mShowType -1 forces the next
		// updateRenderContainer to act.
		mbShowingVideo = false;
		if (mUserId != 0)
			mgr.stopShowVideo(mRenderInfo);

		mShowType = -1;
		if (clearRenderer && mRenderInfo != 0)
			mgr.clearRenderer(mRenderInfo);
	}

	public void clearRenderer()
	{
		VideoSessionMgr mgr = videoMgr;
		if (mgr == null) {
			ZMLog.e(TAG, "clearRenderer: videoMgr is null");
			return;
		}

		mgr.clearRenderer(mRenderInfo);
	}

	public void clearRendererRes()
	{
		VideoSessionMgr mgr = videoMgr;
		if (mgr == null) {
			ZMLog.e(TAG, "clearRenderer: videoMgr is null");
			return;
		}

		mgr.clearRendererRes(mRenderInfo);
	}

	public int getLeft()
	{
		return mLeft;
	}

	public int getRight()
	{
		return mLeft + mWidth;
	}

	public int getTop()
	{
		return mTop;
	}

	public int getBottom()
	{
		return mTop + mHeight;
	}

	public int getWidth()
	{
		return mWidth;
	}

	public int getHeight()
	{
		return mHeight;
	}

	public boolean isPointInUnit(float x, float y)
	{
		// Edges are inclusive: with left 0 and width 100, x = 100 counts as inside.
		return x >= getLeft() && x <= getRight() && y >= getTop() && y <= getBottom();
	}

	public void updateUnitInfo(RendererUnitInfo unitInfo){

	}

	public void updateUnitInfo(int viewWidth, int viewHeight, RendererUnitInfo unitInfo)
	{
		if (unitInfo == null) {
			ZMLog.e(TAG, "updateUnitInfo: unitInfo is null");
			return;
		}
		
		// An identical rectangle skips the layout update and the avatar refresh.
		if (isSameInfo(unitInfo)) {
			return;
		}
		
		// A pure move keeps the cached avatar, so showAvatar just moves it; a resize drops it so
		// it is rebuilt at the new size.
		boolean needUpdateAvatarInfo = (mWidth != unitInfo.width) || (mHeight != unitInfo.height);
		mLeft = unitInfo.left;
		mTop = unitInfo.top;
		mWidth = unitInfo.width;
		// The geometry is stored even if the manager is null below.
		mHeight = unitInfo.height;
		if (needUpdateAvatarInfo)
		{
			mPiAvatar = null;
		}
		VideoSessionMgr mgr = videoMgr;
		if (mgr == null) {
			ZMLog.e(TAG, "updateUnitInfo: videoMgr is null");
			return;
		}
		
		ZMLog.i(TAG, "updateUnitInfo: [%d, %d, %d, %d]", mLeft, mTop, mWidth, mHeight);
		mgr.updateUnitLayout(mRenderInfo, viewWidth, viewHeight, unitInfo);
		
		if(mHasAvatar)
		{
			showAvatar();
		}
	}

	private boolean isSameInfo(RendererUnitInfo unitInfo){
		if(unitInfo == null){
			return false;
		}
		return mLeft == unitInfo.left && mTop == unitInfo.top && mWidth == unitInfo.width && mHeight == unitInfo.height;
	}

	/**
	 * Draws the avatar centred in the unit. It is first grown to a minimum size (200 dp for big,
	 * 60 dp otherwise) while keeping its aspect ratio, then shrunk to fit the unit.
	 */
	private void showAvatar()
	{
		if (mIsDestroyed)
			return;

		VideoSessionMgr mgr = videoMgr;
		if (mgr == null) {
			ZMLog.e(TAG, "showAvatar: videoMgr is null(2)");
			return;
		}
		
		int bitmapWidth = 0;
		int bitmapHeight = 0;
		Bitmap bitmap = null;

		if (mPiAvatar != null)
		{
			bitmapWidth = mPiAvatar.bmpWidth;
			bitmapHeight = mPiAvatar.bmpHeight;
		}
		else
		{
			bitmap = createAvatarBitmap();
			if (bitmap == null) {
				// Nothing to decode leaves mHasAvatar unchanged.
				return;
			}

			bitmapWidth = bitmap.getWidth();
			bitmapHeight = bitmap.getHeight();
		}

		if (bitmapWidth == 0 || bitmapHeight == 0) {
			ZMLog.e(TAG, "showAvatar: avatar width or height is 0");
			return;
		}

		int avatarWidth = bitmapWidth;
		int avatarHeight = bitmapHeight;
		// Example with a 180 px minimum and a 90×60 bitmap: width to 180 gives height 120; 120 <
		// 180 then gives width 270 and height 180. Integer division truncates.
		if(mAvatarType == AVATAR_TYPE_BIG) {
			int avatarSize = ScreenUtil.dp2px(SDKApplication.getInstance(), 200.f);
			if (avatarWidth < avatarSize) {
				if (avatarWidth < avatarSize) {
					avatarHeight = (avatarHeight * avatarSize) / avatarWidth;
					avatarWidth = avatarSize;
				}
				if (avatarHeight < avatarSize) {
					avatarWidth = (avatarWidth * avatarSize) / avatarHeight;
					avatarHeight = avatarSize;
				}
			}
		}else{
			int avatarSize = ScreenUtil.dp2px(SDKApplication.getInstance(), 60.f);
			if (avatarWidth < avatarSize) {
				if (avatarWidth < avatarSize) {
					avatarHeight = (avatarHeight * avatarSize) / avatarWidth;
					avatarWidth = avatarSize;
				}
				if (avatarHeight < avatarSize) {
					avatarWidth = (avatarWidth * avatarSize) / avatarHeight;
					avatarHeight = avatarSize;
				}
			}
		}

		// Continuing the example in a 200×150 unit: width 270 > 200 gives height 133 and width
		// 200; 133 fits, so the offset is (0, 8).
		if(avatarWidth>mWidth) {
			avatarHeight = avatarHeight * mWidth / avatarWidth;
			avatarWidth = mWidth;
		}

		if(avatarHeight>mHeight) {
			avatarWidth = avatarWidth * mHeight / avatarHeight;
			avatarHeight = mHeight;
		}

		int offsetX = (mWidth - avatarWidth)/2;
		int offsetY = (mHeight - avatarHeight)/2;
		int left = offsetX;
		int top = offsetY;
		int right = offsetX + avatarWidth;
		int bottom = offsetY + avatarHeight;

		if (mPiAvatar == null)
		{
			// Any earlier avatar is removed before adding, so the region holds one avatar picture.
			mgr.removePic(mRenderInfo, PIC_AVATAR);
			long dataHandle = mgr.addPic(mRenderInfo, PIC_AVATAR, bitmap, 0xFF, 0, left, top, right, bottom);
			// A 0 handle leaves the cache empty, so the next call decodes again.
			if (dataHandle != 0) {
				mPiAvatar = new SDKPicInfo(dataHandle, bitmap.getWidth(), bitmap.getHeight());
			}
			// The bitmap is recycled right after addPic, whether or not a handle came back.
			bitmap.recycle();
			ZMLog.i(TAG, "showAvatar, mUserId=%d, bounds=[%d,%d,%d,%d], dataHandle=%d",
					mUserId, left, top, right, bottom, dataHandle);
		}
		else
		{
			mgr.movePic2(mRenderInfo, PIC_AVATAR, left, top, right, bottom);
		}
		mHasAvatar = true;
	}

	private void removeAvatar()
	{
		if (mIsDestroyed)
			return;

		VideoSessionMgr mgr = videoMgr;
		if (mgr == null) {
			ZMLog.e(TAG, "removeAvatar: videoMgr is null");
			return;
		}
		
		ZMLog.i(TAG, "removeAvatar, mUserId=%d", mUserId);
		// State is reset only when the manager reports that a picture was removed; otherwise
		// mHasAvatar stays true.
		if (mgr.removePic(mRenderInfo, PIC_AVATAR)) {
			mPiAvatar = null;
			mHasAvatar = false;
		}
	}

	private void removeUserName()
	{
		ZMLog.i(TAG, "removeUserName, mUserId=%d", mUserId);
		if (mIsDestroyed)
			return;

		VideoSessionMgr mgr = videoMgr;
		if (mgr == null) {
			ZMLog.e(TAG, "removeUserName: videoMgr is null");
			return;
		}
	}
	
	/**
	 * Tries the big path first and falls back to the small one, or the reverse when only small is
	 * set. The fallback decodes with ARGB_8888, and both fallbacks record AVATAR_TYPE_SMALL, which
	 * means the 60 dp minimum.
	 */
	private Bitmap createAvatarBitmap() {
		Bitmap bitmap = null;
		if(!ZmStringUtils.isEmptyOrNull(mAvatarBig)) {
			bitmap = BitmapLoader.decodeBitmap(mAvatarBig, MAX_AVATAR_AREA, false, false);
			if(bitmap!=null){
				mAvatarType = AVATAR_TYPE_BIG;
			}else {
				if(!ZmStringUtils.isEmptyOrNull(mAvatarSmall)){
					bitmap = BitmapLoader.decodeBitmap(mAvatarSmall, MAX_AVATAR_AREA, false, false, Bitmap.Config.ARGB_8888);
					mAvatarType = AVATAR_TYPE_SMALL;
				}
			}
		} else if(!ZmStringUtils.isEmptyOrNull(mAvatarSmall)) {
			bitmap = BitmapLoader.decodeBitmap(mAvatarSmall, MAX_AVATAR_AREA, false, false);
			if(bitmap!=null) {
				mAvatarType = AVATAR_TYPE_SMALL;
			}else{
				if(!ZmStringUtils.isEmptyOrNull(mAvatarBig)){
					bitmap = BitmapLoader.decodeBitmap(mAvatarBig, MAX_AVATAR_AREA, false, false, Bitmap.Config.ARGB_8888);
					mAvatarType = AVATAR_TYPE_SMALL;
				}
			}
		}
		return bitmap;
	}

	private String ellipseName(String username, TextPaint textPaint, final int textAreaWidth) {
		return ZmStringUtils.ellipseString(username, textAreaWidth, textPaint);
	}

	/**
	 * Builds a black strip holding the user name, with the name ellipsized to fit. The width is
	 * min(avatarPadding + 6 dp + name width, maxWidth), and null is returned if the bitmap cannot
	 * be allocated.
	 */
	private Bitmap createTextBmp(String username, final int textLeftPadding, final int maxWidth) {
		TextPaint paint = s_textPaint;

		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		int textPadding = ScreenUtil.dp2px(SDKApplication.getInstance(), 6.0f);
		int avatarPadding = textLeftPadding;
		int maxTextAreaWidth = maxWidth - textPadding - avatarPadding;
		String showedName = ellipseName(username, paint, maxTextAreaWidth);
		int showedNameWidth = (int)paint.measureText(showedName);
		int textRealWidth = textPadding + showedNameWidth;

		int width = (textRealWidth + avatarPadding) <= maxWidth ? (textRealWidth + avatarPadding) : maxWidth;
		int height = s_textHeight;

		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		} catch (Throwable e) {
			ZMLog.e(TAG, e, null);
			return null;
		}
		Canvas canvas = new Canvas(bitmap);
		RectF r = new RectF(0, 0, width, height);
		Paint backgroundPaint = new Paint();
		backgroundPaint.setColor(Color.BLACK);
		canvas.drawRect(r, backgroundPaint);
		// The baseline height/2 − (bottom − top)/2 − top centres the font box vertically; x leaves
		// half the 6 dp padding after avatarPadding.
		canvas.drawText(showedName, (textPadding / 2) + avatarPadding, canvas.getHeight() / 2 - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top, paint);

		return bitmap;
	}

	public static void initDefaultResources() {
		s_textPaint = new TextPaint();
		// Takes the default TextView typeface so that names match the platform text style.
		s_typeface = new TextView(SDKApplication.getInstance()).getTypeface();
		s_textPaint.setTypeface(s_typeface);
		s_textPaint.setTextSize(ScreenUtil.sp2px(SDKApplication.getInstance(), TEXT_SIZE));
		s_textPaint.setColor(Color.WHITE);
		s_textPaint.setAntiAlias(true);

		int textOriHeight;
		Paint.FontMetrics fontMetrics = s_textPaint.getFontMetrics();
		textOriHeight = (int)(fontMetrics.bottom - fontMetrics.top);
		// Strip height is the font box plus 2 dp above and 2 dp below.
		s_textHeight = textOriHeight + ScreenUtil.dp2px(SDKApplication.getInstance(), TEXT_PADDING_VERTICAL * 2.0f);
	}

	public boolean isVideoShowing(){
		return mbShowingVideo;
	}

	public boolean isFloating() {
		return mIsFloating;
	}
	public void setIsFloating(boolean isFloating)
	{
		mIsFloating = isFloating;
	}

	public void setType(int type)
	{
		mType = type;
	}

	public void setNetworkRestrictionMode(boolean networkMode, boolean bRestartVideo)
	{
		// Video stops before the flag changes and starts after it, so startVideo reads the new
		// mode.
		if (bRestartVideo) {
			stopVideo(false);
		}

		mbNetworkRestrictionMode = networkMode;

		if (bRestartVideo) {
			startVideo();
		}
	}

	public void setAspectMode(int aspectMode) {
		mAspectMode = aspectMode;
		VideoSessionMgr mgr = videoMgr;
		if (mgr == null) {
			return;
		}
		// The mode is stored even if no manager is available to apply it.
		mgr.setAspectMode(mRenderInfo, aspectMode);
	}

	public void setResolution(ZoomVideoSDKVideoResolution resolution) {
		setResolution(resolution, true);
	}

	public void setResolution(ZoomVideoSDKVideoResolution resolution, boolean updateSubscribe) {
		boolean needUpdate = false;
		// Any change of reference or of value counts. Resubscribing does nothing while no user is
		// bound, because setUser ignores 0.
		if (resolution != sdkVideoResolution) {
			needUpdate = true;
		}
		if (sdkVideoResolution != null && resolution != null) {
			if (sdkVideoResolution.getValue() != resolution.getValue()) {
				needUpdate = true;
			}
		}
		sdkVideoResolution = resolution;
		if (needUpdate && updateSubscribe) {
			setUser(mUserId, true);
		}
	}

	public int getAspectMode(){
		return mAspectMode;
	}

	@Override
	public void switchToLevel(float level, float x, float y) {

	}

	/**
	 * An explicit non-Auto setting of 720P or above always allows 720. Otherwise both the target
	 * height and the unit width must reach 0.6 of the screen, and the target must be at least 720.
	 */
	private boolean canSubscribe720(int targetHeight) {
		if (sdkVideoResolution != null && sdkVideoResolution != ZoomVideoSDKVideoResolution.ZoomVideoSDKResolution_Auto) {
			if (sdkVideoResolution.getValue() >= ZoomVideoSDKVideoResolution.VideoResolution_720P.getValue()) {
				return true;
			}
		}

		if (targetHeight >= 720) {
			int width = getWidth();
			int screenHeight = 0;
			int screenWidth = 0;
			Context context = SDKApplication.getInstance();
			if (context != null) {
				screenHeight = ScreenUtil.getScreenHeight(context);
				WindowManager wb = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
				// A missing WindowManager gives screenWidth 0, so the width test always passes.
				screenWidth = wb == null ? 0 : wb.getDefaultDisplay().getWidth();
			} else {
				ZMLog.e(TAG, "canSubscribe720 fail for null context");
				return false;
			}

			// Example on a 1080×1920 screen: a target of 1200 (≥ 1152) with unit width 700 (≥ 648)
			// passes; a target of 1000 fails.
			if (screenHeight * SUBSCRIBE_720_THREAD <= targetHeight && screenWidth * SUBSCRIBE_720_THREAD <= width) {
				return true;
			} else {
				ZMLog.e(TAG, "canSubscribe720 fail for the param is height: " + targetHeight + ", width: " + width
						+ ",screenHeight: " + screenHeight + ",screenWidth: " + screenWidth);
				return false;
			}
		}

		return false;
	}

}
