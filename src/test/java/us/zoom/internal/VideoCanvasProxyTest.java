/*
 * Tests a user's video canvas against shadowed native calls. NativeUsers turns user handles into
 * ids, and NativeRenderers hands out increasing renderer handles and records the ones destroyed.
 * Subscribing gives the view's SDKVideoRender the user's id and aspect. The render creates its
 * units only after its surface size is reported and the main looper runs. Unsubscribing resets the
 * render's user and destroys those units. A null view, or a canvas whose pipe was removed,
 * subscribes nothing.
 */
package us.zoom.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import us.zoom.internal.video.SDKVideoRender;
import us.zoom.internal.video.SDKVideoUnitMgr;
import us.zoom.internal.video.VideoSessionMgr;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKErrors;
import us.zoom.sdk.ZoomVideoSDKInitParams;
import us.zoom.sdk.ZoomVideoSDKVideoAspect;
import us.zoom.sdk.ZoomVideoSDKVideoCanvas;
import us.zoom.sdk.ZoomVideoSDKVideoResolution;
import us.zoom.sdk.ZoomVideoSDKVideoView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {VideoCanvasProxyTest.NativeUsers.class, VideoCanvasProxyTest.NativeRenderers.class})
public class VideoCanvasProxyTest {
    // 0x1000 is 4096, well inside int range, so the id cast in NativeUsers keeps it unchanged.
    private static final long USER_HANDLE = 0x1000L;

    /* The native core's user ids: a user's id is its handle. */
    @Implements(JNIMappingHelper.class)
    public static class NativeUsers {
        @Implementation
        public static int getInternalUserIDImpl(long userHandle) {
            // The cast keeps the low 32 bits, so the id equals the handle only for handles that
            // fit in an int.
            return (int) userHandle;
        }
    }

    /* The native core's renderers: each one made gets the next handle. */
    @Implements(VideoSessionMgr.class)
    public static class NativeRenderers {
        /**
         * Static and never reset, so it carries over between tests; the test reads it before the
         * units are made instead of assuming it starts at 100.
         */
        static long nextHandle = 100;
        static final List<Long> destroyed = new ArrayList<>();

        @Implementation
        protected long createRendererInfo(boolean isKeyUnit, int groupIndex, int viewWidth, int viewHeight,
                                          int x, int y, int width, int height) {
            // Pre-increment: starting from 100, the first renderer gets 101 and the next gets 102.
            return ++nextHandle;
        }

        @Implementation
        protected boolean prepareRenderer(long renderInfo) {
            return true;
        }

        @Implementation
        protected boolean destroyRendererInfo(long renderInfo) {
            // List.add returns true, so each destroy reports success while recording the handle.
            return destroyed.add(renderInfo);
        }
    }

    @Before
    public void initialize() {
        // a manager made by an earlier test has no shadow of this test's native renderers
        ReflectionHelpers.setStaticField(VideoSessionMgr.class, "videoSessionMgr", null);
        ZoomVideoSDK.getInstance().initialize(RuntimeEnvironment.getApplication(), new ZoomVideoSDKInitParams());
        // The destroyed list is static, so it is cleared for each test; nextHandle is left as it
        // is.
        NativeRenderers.destroyed.clear();
    }

    @After
    public void cleanup() {
        ZoomVideoSDK.getInstance().cleanup();
    }

    @Test
    public void userCanvasSubscribesTheViewThroughItsRender() {
        ZoomVideoSDKVideoView view = new ZoomVideoSDKVideoView(RuntimeEnvironment.getApplication());
        ZoomVideoSDKVideoCanvas canvas = new ZoomVideoSDKUserImpl(USER_HANDLE).getVideoCanvas();

        // Subscribing returns success and leaves the view holding the SDKVideoRender checked
        // below.
        assertEquals(ZoomVideoSDKErrors.Errors_Success, canvas.subscribe(view,
                ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_LetterBox, ZoomVideoSDKVideoResolution.VideoResolution_360P));
        SDKVideoRender render = view.videoRender;
        assertEquals((int) USER_HANDLE, render.getUserId());
        // The render keeps the aspect as the enum's ordinal.
        assertEquals(ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_LetterBox.ordinal(), render.getAspectMode());

        // the view's GL thread reports its surface: the render makes the units it waited for
        long firstHandle = NativeRenderers.nextHandle + 1;
        // Reports a 640x360 surface; the call succeeds with a null GL argument.
        render.onSurfaceChanged(null, 640, 360);
        // Unit creation runs through the main looper, so it happens only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(render, SDKVideoUnitMgr.getInstance().getVideoRenderByHandle(firstHandle));
        // Two consecutive handles map back to the same render, so the surface change made two
        // units; with nextHandle at 100 they would be 101 and 102.
        assertSame(render, SDKVideoUnitMgr.getInstance().getVideoRenderByHandle(firstHandle + 1));

        assertEquals(ZoomVideoSDKErrors.Errors_Success, canvas.unSubscribe(view));
        // -1 is the render's user id once it has no user.
        assertEquals(-1, render.getUserId());
        assertNull(SDKVideoUnitMgr.getInstance().getVideoRenderByHandle(firstHandle + 1));
        // Both unit handles went to the native destroyRendererInfo.
        assertTrue(NativeRenderers.destroyed.contains(firstHandle));
        assertTrue(NativeRenderers.destroyed.contains(firstHandle + 1));
    }

    @Test
    public void canvasWithoutViewOrUserSubscribesNothing() {
        ZoomVideoSDKVideoView view = new ZoomVideoSDKVideoView(RuntimeEnvironment.getApplication());
        VideoCanvasProxy canvas = new VideoCanvasProxy(false, new ZoomVideoSDKUserImpl(USER_HANDLE));
        // A null view is rejected with Wrong_Usage by both subscribe and unSubscribe.
        assertEquals(ZoomVideoSDKErrors.Errors_Wrong_Usage, canvas.subscribe(null, ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_Original));
        assertEquals(ZoomVideoSDKErrors.Errors_Wrong_Usage, canvas.unSubscribe(null));

        canvas.onRemovePipe();
        // After onRemovePipe, subscribe returns Internal_Error and the view's render keeps user id
        // -1.
        assertEquals(ZoomVideoSDKErrors.Errors_Internal_Error, canvas.subscribe(view, ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_Original));
        assertEquals(-1, view.videoRender.getUserId());
    }
}
