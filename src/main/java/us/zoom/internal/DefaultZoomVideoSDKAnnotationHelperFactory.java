/*
 * An IZoomVideoSDKAnnotationHelperFactory whose methods do no work and return fixed answers. Every
 * query returns false, getNewInstance returns null, and disableViewerAnnotation returns
 * Errors_SessionModule_Not_Found. Void methods return at once, so callers get the same result
 * whatever the arguments.
 */
package us.zoom.internal;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import us.zoom.internal.video.SDKVideoRender;
import us.zoom.sdk.ZoomVideoSDKAnnotationHelper;
import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKVideoView;

public class DefaultZoomVideoSDKAnnotationHelperFactory implements IZoomVideoSDKAnnotationHelperFactory
{

    @Override
    public int disableViewerAnnotation(boolean disabled)
    {
        // The disabled flag is ignored; the same error code comes back for both true and false.
        return ZoomVideoSDKErrors.Errors_SessionModule_Not_Found;
    }

    @Override
    public boolean isViewerAnnotationDisabled() {
        return false;
    }

    @Override
    public boolean isAnnotationEnabled() {
        return false;
    }

    @Override
    public void drawAnnotationToCanvas(Canvas canvas) {

    }

    @Override
    public void updateVideoViewInfo(ZoomVideoSDKVideoView new_info, long annotation_id, SDKVideoRender render)
    {

    }

    /**
     * Callers must handle a null helper, since this factory never creates one.
     */
    @Override
    public ZoomVideoSDKAnnotationHelper getNewInstance(@NonNull ZoomVideoSDKVideoView controllerView) {
        return null;
    }

    /**
     * No instance is ever created here, so no helper is reported as bound to a view or an
     * annotation id.
     */
    @Override
    public boolean isBindingInstance(@NonNull ZoomVideoSDKAnnotationHelper instance, @NonNull ZoomVideoSDKVideoView controllerView) {
        return false;
    }

    @Override
    public boolean isBindingInstance(@NonNull ZoomVideoSDKAnnotationHelper instance, long annotation_id) {
        return false;
    }

    @Override
    public void resetAnnotationWhenStopShare() {

    }

    @Override
    public void setIsHDPI(boolean isHDPI) {

    }

    @Override
    public void destroyAnnotationView() {

    }

    @Override
    public void init() {

    }

}
