/*
 * Tests view sharing against a shadowed native share core. startShareView draws the view into a
 * bitmap and sends it as a frame. It draws again every 500 ms on the main looper until endShare.
 * Native graphics mode makes the recorded frames hold real pixels.
 */
package us.zoom.internal.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKInitParams;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShareServerTest.NativeShare.class)
public class ShareServerTest {

    /* The native share core: keeps a copy of each frame it is sent. */
    @Implements(ShareSessionMgr.class)
    public static class NativeShare {
        /**
         * Each frame is copied, so its pixels stay as they were when it was sent.
         */
        static final List<Bitmap> frames = new ArrayList<>();

        @Implementation
        protected boolean setCaptureBitmapDataImpl(Bitmap bitmap) {
            return frames.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        }
    }

    @After
    public void cleanup() {
        ZoomVideoSDK.getInstance().cleanup();
        // The frame list is static and is cleared after each test.
        NativeShare.frames.clear();
    }

    @Test
    public void sharedViewIsDrawnIntoAFrameEveryHalfSecond() {
        // a manager made by an earlier test has no shadow of this test's native share core
        ReflectionHelpers.setStaticField(ShareSessionMgr.class, "shareSessionMgr", null);
        ZoomVideoSDK.getInstance().initialize(RuntimeEnvironment.getApplication(), new ZoomVideoSDKInitParams());
        View view = new View(RuntimeEnvironment.getApplication());
        view.setBackgroundColor(Color.RED);
        // Laying the view out gives it a 40x30 size without a parent, which the frame takes on.
        view.layout(0, 0, 40, 30);

        assertEquals(0, ZoomVideoSDK.getInstance().getShareHelper().startShareView(view));
        // The first frame is posted to the main looper and is drawn once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, NativeShare.frames.size());
        Bitmap frame = NativeShare.frames.get(0);
        assertEquals(40, frame.getWidth());
        assertEquals(30, frame.getHeight());
        // (20, 15) is the centre of the 40x30 frame.
        assertEquals(Color.RED, frame.getPixel(20, 15));

        view.setBackgroundColor(Color.BLUE);
        // Advancing 500 ms yields exactly one more frame, drawn after the colour change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, NativeShare.frames.size());
        assertEquals(Color.BLUE, NativeShare.frames.get(1).getPixel(20, 15));

        ShareServer.getInstance().endShare();
        // After endShare, two more 500 ms periods pass without adding a frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(2, NativeShare.frames.size());
    }
}
