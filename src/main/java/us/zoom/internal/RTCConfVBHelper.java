/*
 * Collects the native entry points that set up and tear down the SDK's native objects. It also
 * creates the virtual background, whiteboard, annotation and mask helpers, which native code
 * builds and returns as Java objects. Only init and destroyZoomVideoSDKObj contain Java code, and
 * they just call the native steps.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKAnnotationHelper;
import us.zoom.sdk.ZoomVideoSDKMaskHelper;
import us.zoom.sdk.ZoomVideoSDKVideoView;
import us.zoom.sdk.ZoomVideoSDKVirtualBackgroundHelper;
import us.zoom.sdk.ZoomVideoSDKWhiteboardHelper;

public class RTCConfVBHelper {

    public static native void initImpl();

    public static native void initAnnotateImpl();

    public static native void destroyZoomVideoSDKObjImpl();

    public static native void ignoreStopSendProtectImpl(boolean ignored);

    public static native ZoomVideoSDKVirtualBackgroundHelper createHelperImpl();

    public static native ZoomVideoSDKWhiteboardHelper createWhiteboardHelperImpl();

    /**
     * The annotation helper is created for a given preview view together with a native surface
     * handle.
     */
    public static native ZoomVideoSDKAnnotationHelper createAnnotationHelperImpl(ZoomVideoSDKVideoView previewVideoView, long nSurface);

    public static native ZoomVideoSDKMaskHelper createMaskHelperImpl();

    public static native void initWhiteboardSink();

    public static native void unInitWhiteboardSink();

    public static native void checkWhiteboardSupport();

    public static native void trackingVSDKInteractEvent(String event, String content, int totalElapsedTime);

    /**
     * Always runs both native setups, the base one first and then annotation. Code that needs only
     * one of them must call that Impl method directly.
     */
    public static void init() {
        initImpl();
        initAnnotateImpl();
    }

    public static void destroyZoomVideoSDKObj() {
        destroyZoomVideoSDKObjImpl();
    }
}
