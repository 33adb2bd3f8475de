/*
 * The shadow's showAttendeeVideoImpl refuses every show and counts each call. The test shows unit
 * 7, destroys it before the 30 ms retry is due, and then advances the looper by 100 ms. The count
 * proves that only the first attempt reached the native call.
 */
package us.zoom.internal.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/* A show that the native renderer refuses is retried once, 30 ms later, unless the unit is gone by then. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoSessionMgrTest.NativeVideo.class)
public class VideoSessionMgrTest {

    @Implements(VideoSessionMgr.class)
    public static class NativeVideo {
        /**
         * Static, so the test sets it to 0 before it starts.
         */
        static int shows;

        @Implementation
        protected boolean showAttendeeVideoImpl(long renderInfo, long userId, int height, boolean isFloating) {
            shows++;
            return false;
        }
    }

    @Test
    public void aFailedShowIsNotRetriedOnADestroyedUnit() {
        NativeVideo.shows = 0;
        // Clearing the singleton makes getInstance build a manager that uses this shadow.
        ReflectionHelpers.setStaticField(VideoSessionMgr.class, "videoSessionMgr", null);
        VideoSessionMgr mgr = VideoSessionMgr.getInstance();

        mgr.showAttendeeVideo(7, 1, 360, false);
        // The unit is destroyed right away, before the retry's 30 ms have passed.
        mgr.destroyVideoUnit(7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // One call: the first show; the retry did not run.
        assertEquals(1, NativeVideo.shows);
    }
}
