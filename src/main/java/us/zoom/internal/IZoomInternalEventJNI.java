/*
 * Receives callbacks from native code through a native peer created in the constructor and
 * forwards them to a ZoomVideoSDKDelegate. The peer handle is exposed by getNativeHandle and freed
 * by release, which also drops the delegate so later callbacks do nothing. Several callbacks reach
 * the delegate only when it is a SimpleZoomVideoSDKDelegate. The whiteboard callback is posted to
 * the main thread, while the rest run on the calling thread. The subscribeFailReason field links
 * two callbacks: a raw data failure stores a reason, and the next share canvas failure attaches it
 * to the share action and resets it.
 */
package us.zoom.internal;

import android.os.Handler;
import android.os.Looper;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.video.SDKVideoRender;
import us.zoom.internal.video.SDKVideoUnitMgr;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKAnnotationHelper;
import us.zoom.sdk.ZoomVideoSDKDelegate;
import us.zoom.sdk.ZoomVideoSDKShareAction;
import us.zoom.sdk.ZoomVideoSDKShareHelper;
import us.zoom.sdk.ZoomVideoSDKVideoSubscribeFailReason;
import us.zoom.sdk.ZoomVideoSDKVideoView;
import us.zoom.sdk.ZoomVideoSDKVirtualBackgroundHelper;

public class IZoomInternalEventJNI {

	/**
	 * Bound to the main looper, so runnables posted here run on the Android UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private static final String TAG = "IZoomInternalEventJNI";

	private ZoomVideoSDKDelegate delegate;
	/**
	 * Stays 0 until the native init returns, and goes back to 0 after release.
	 */
	private long nativeHandle = 0;
	
	native private long nativeInitImpl();	
	native private void unNativeInitImpl(long nativeHandle);

	public void annotateStartedUp(boolean bViewer, long pRenderView) {
		if (delegate != null) {
			if (delegate instanceof SimpleZoomVideoSDKDelegate) {
				SimpleZoomVideoSDKDelegate sdkDelegate = (SimpleZoomVideoSDKDelegate)delegate;
				sdkDelegate.annotateStartedUp(bViewer,pRenderView);
			}
		}
	}
	
	// constructor
	public IZoomInternalEventJNI(ZoomVideoSDKDelegate delegate) {
		this.delegate = delegate;
		// The delegate is assigned before the native peer is created; the returned handle is kept
		// for getNativeHandle and release.
		this.nativeHandle = nativeInitImpl();
	}

	// 获取JNI 侧的native handle
	public long getNativeHandle() {
		return nativeHandle;
	}

	//是否支持虚拟背景
	public boolean isSupportVirtualBackground() {
		ZoomVideoSDKVirtualBackgroundHelper virtualBackgroundHelper = ZoomVideoSDK.getInstance().getVirtualBackgroundHelper();
		// Without a virtual background helper, the feature is reported as unsupported.
		if (virtualBackgroundHelper == null) {
			return false;
		}
		return virtualBackgroundHelper.isSupportVirtualBackground();
	}

	public void notifyWebWBStateChanged(final int status, final String  fileid, final long webWBAction) {
		// The delegate is read when the runnable runs, so a release before then turns the post
		// into a no-op.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (delegate != null) {
					if (delegate instanceof SimpleZoomVideoSDKDelegate) {
						SimpleZoomVideoSDKDelegate sdkDelegate = (SimpleZoomVideoSDKDelegate)delegate;
						sdkDelegate.notifyWebWBStateChanged(status, fileid, webWBAction);
					}
				}
			}
		});
	}

	public void onAnnotateAttendeeStartDraw() {
		if (delegate != null) {
			if (delegate instanceof SimpleZoomVideoSDKDelegate) {
				SimpleZoomVideoSDKDelegate sdkDelegate = (SimpleZoomVideoSDKDelegate)delegate;
				sdkDelegate.onAnnotateAttendeeStartDraw();
			}
		}
	}

	public void onAnnotateShutDown(long pRenderView) {
		if (delegate != null) {
			if (delegate instanceof SimpleZoomVideoSDKDelegate) {
				SimpleZoomVideoSDKDelegate sdkDelegate = (SimpleZoomVideoSDKDelegate) delegate;
				sdkDelegate.onAnnotateShutDown(pRenderView);
				// Removes the helper mapped to this render view, destroys it through the share
				// helper when one exists, and then tells the delegate. A missing mapping skips
				// both steps.
				ZoomVideoSDKAnnotationHelper helper = JNIMappingHelper.removeAnnotationHelpByRenderView(pRenderView);
				if (helper != null) {
					ZoomVideoSDKShareHelper shareHelper = ZoomVideoSDK.getInstance().getShareHelper();
					if (shareHelper != null) {
						shareHelper.destroyAnnotationHelper(helper);
					}
					this.delegate.onAnnotationHelperCleanUp(helper);
				}
			}
		}
	}




	public void onShareCanvasSubscribeFail(long pUser, long pRenderView, long shareActionHandle) {
		ZMLog.d(TAG, "onShareCanvasSubscribeFail: pUser:"+pUser+ " renderHandle:"+ pRenderView+ "  shareAction:"+shareActionHandle);
		if (delegate == null) {
			return;
		}

		SDKVideoRender render = SDKVideoUnitMgr.getInstance().getVideoRenderByHandle(pRenderView);

		ZoomVideoSDKVideoView videoView = null;
		if (render != null) {
			videoView = render.getSDKVideoView();
		}

		ZoomVideoSDKUserImpl userImpl = JNIMappingHelper.getUserByHandle(pUser);

		// The reason attached is whatever the last raw data failure stored, or None. Resetting it
		// afterwards stops one failure from being reported on later share actions.
		ZoomVideoSDKShareAction shareAction = ZoomVideoSDKShareActionProxy.getShareAction(shareActionHandle, userImpl);
		if (shareAction != null &&  shareAction instanceof ZoomVideoSDKShareActionImpl) {
			((ZoomVideoSDKShareActionImpl) shareAction).setSubscribeFailReason(subscribeFailReason);
		}
		subscribeFailReason = ZoomVideoSDKVideoSubscribeFailReason.ZoomVideoSDKSubscribeFailReason_None;

		delegate.onShareCanvasSubscribeFail(userImpl, videoView, shareAction);

	}

	/**
	 * Set by onRawdataSubscribeVideoFail and cleared to None by onShareCanvasSubscribeFail.
	 */
	ZoomVideoSDKVideoSubscribeFailReason subscribeFailReason = ZoomVideoSDKVideoSubscribeFailReason.ZoomVideoSDKSubscribeFailReason_None;
	public void onRawdataSubscribeVideoFail(int type, int reason, int size, long pUser, long renderHandle) {
		ZMLog.d(TAG, "onRawdataSubscribeVideoFail:"+type + "  reason:"+ reason+ " size:"+ size +" pUser:" + pUser + " renderHandle:"+ renderHandle);
		if (delegate == null) {
			return;
		}

		SDKVideoRender render = SDKVideoUnitMgr.getInstance().getVideoRenderByHandle(renderHandle);

		ZoomVideoSDKVideoView videoView = null;
		if (render != null) {
			videoView = render.getSDKVideoView();
		}
		// Stored even when type matches neither branch. Example: type 1 calls
		// onShareCanvasSubscribeFail with the mapped reason, user and view, while type 2 only
		// updates the field.
		subscribeFailReason = JNIMappingHelper.mappingZoomVideoSDKVideoSubscribeFailReason(reason);

		if (type == 0) {
			delegate.onVideoCanvasSubscribeFail(subscribeFailReason, JNIMappingHelper.getUserByHandle(pUser), videoView);
		} else if (type == 1) {
			delegate.onShareCanvasSubscribeFail(subscribeFailReason, JNIMappingHelper.getUserByHandle(pUser), videoView);
		}

	}

	public void onShareDataSizeChanged(int share_source_id) {
		if (delegate != null) {
			if (delegate instanceof SimpleZoomVideoSDKDelegate) {
				SimpleZoomVideoSDKDelegate sdkDelegate = (SimpleZoomVideoSDKDelegate)delegate;
				sdkDelegate.onShareDataSizeChanged(share_source_id);
			}
		}
	}


	public void release() {
		// The native peer is freed first; clearing the delegate makes the delegate-based callbacks
		// return early afterwards.
		unNativeInitImpl(nativeHandle);
		this.nativeHandle = 0;
		this.delegate = null;
	}
}
