/*
 * Declares what an annotation helper factory provides: annotation enable state, creating and
 * matching helpers for video views, and drawing or tearing down annotation content.
 */
package us.zoom.internal;

import android.graphics.Canvas;

import us.zoom.internal.video.SDKVideoRender;
import us.zoom.sdk.ZoomVideoSDKAnnotationHelper;
import us.zoom.sdk.ZoomVideoSDKVideoView;

public interface IZoomVideoSDKAnnotationHelperFactory {

    public boolean isAnnotationEnabled();

    void resetAnnotationWhenStopShare();

    void updateVideoViewInfo(ZoomVideoSDKVideoView view, long renderHandle, SDKVideoRender videoRender);

    ZoomVideoSDKAnnotationHelper getNewInstance(ZoomVideoSDKVideoView videoView);

    /**
     * Overloaded so that a helper can be matched either by its view object or by the native render
     * handle.
     */
    boolean isBindingInstance(ZoomVideoSDKAnnotationHelper helper, ZoomVideoSDKVideoView videoView);

    boolean isBindingInstance(ZoomVideoSDKAnnotationHelper helper, long renderHandle);

    void setIsHDPI(boolean isHDPI);

    void init();

    void destroyAnnotationView();

    void drawAnnotationToCanvas(Canvas canvas);

    // 是否关闭批注
    public boolean isViewerAnnotationDisabled();

    public int disableViewerAnnotation(boolean bDisable);

}
