/*
 * Checks that the process-wide ActivityLifecycleManager follows activities through their
 * lifecycle: top and visible activity, foreground state, UI listeners and the activity stack. Each
 * test starts from an emptied tracker, and a listener that is added is removed again because the
 * manager outlives the test.
 */
package us.zoom.video_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.utils.ZmActivityUtils;

/* The app registers the manager at its start; activities reach it through their callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleManagerTest {

    @Before
    public void forgetActivitiesOfEarlierTests() {
        // the manager is one per process; each test here starts a new app in the same process
        ActivityLifecycleManager.ActivityTracker tracker = ActivityLifecycleManager.getInstance().activityTracker;
        // Without these the stack and top activity would still hold activities of earlier tests.
        tracker.startedActivities.clear();
        tracker.activityStack.clear();
        tracker.topActivity = null;
    }

    @Test
    public void tracksStartedAndFinishedActivity() {
        ActivityLifecycleManager manager = ActivityLifecycleManager.getInstance();
        List<Activity> foreground = new ArrayList<>();
        UIStateListener listener = new UIStateListener() {
            @Override
            public void onUIMoveToBackground() {
            }

            @Override
            public void onUIMoveToForeground(Activity activity) {
                foreground.add(activity);
            }
        };
        manager.addUIStateListener(listener);

        // setup takes the activity through create, start, resume and visible.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        // Lets tasks posted by the lifecycle callbacks run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, manager.getTopActivity());
        assertSame(activity, manager.getVisibleActivity());
        assertTrue(manager.isProcessInForeground());
        // The listener is told once, with this activity.
        assertEquals(List.of(activity), foreground);

        ZmActivityUtils.finishAllBackgroundActivity();
        // The activity in the foreground is not a background activity, so it is not finished.
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
        // After destroy no top activity is left and the stack no longer holds it.
        assertNull(manager.getTopActivity());
        assertFalse(manager.activityTracker.getActivityStack().contains(activity));
        // Removed because the manager is shared and would keep the listener for later tests.
        manager.removeUIStateListener(listener);
    }

    @Test
    public void activityThatStartsAnotherIsNoLongerVisible() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting another activity returns true, and the starter is then no longer the visible
        // one.
        assertTrue(ZmActivityUtils.startActivity(activity, new Intent(activity, Activity.class)));
        assertNotSame(activity, ActivityLifecycleManager.getInstance().getVisibleActivity());
    }
}
