/*
 * Follows activity lifecycle callbacks to work out whether the app process and its UI are in
 * front. It tells registered UIStateListener objects when the UI settles in the foreground or the
 * background. The singleton implements the Application callbacks and forwards each one to its
 * ActivityTracker. The tracker keeps a started count for process-level changes, a set of visible
 * activities, the top activity and a newest-first stack used by the finish helpers. UI changes are
 * debounced on the tracker's handler: a move to front is posted at once, and a move to back is
 * checked after 500 ms and reported only if no activity is visible by then.
 */
package us.zoom.video_sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmExceptionDumpUtils;
import us.zoom.libtools.utils.ZmOsUtils;

public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "ZmActivityLifecycleMgr";

    /**
     * Created lazily by getInstance with double-checked locking. volatile makes the fully built
     * instance visible to other threads.
     */
    public static volatile ActivityLifecycleManager sInstance;
    public final ActivityTracker activityTracker;
    /**
     * A plain HashSet with no locking. Adding, removing and notifying are guarded only by
     * main-thread checks.
     */
    public final HashSet<UIStateListener> uiStateListeners = new HashSet<>();
    /**
     * Starts true. The first matching foreground activity clears it with compareAndSet, so
     * commitAppLaunchFinish runs at most once per manager.
     */
    public AtomicBoolean launchFinishPending = new AtomicBoolean(true);
    
    
    public ProcessState processState;
    public static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Holds the activities counted as visible. An activity is added on resume, or on start in
         * multi-window mode. It is removed on stop, save-instance-state, destroy or
         * onActivityIgnored, and on pause when not in multi-window mode.
         */
        public final HashSet<Activity> startedActivities = new HashSet<>();
        /**
         * Raised in onActivityStarted and lowered in onActivityStopped. Going from 0 to 1 marks
         * the process moving to front, and from 1 to 0 marks it moving to back. volatile gives
         * visibility, but ++ and -- are not atomic.
         */
        public volatile int startedCount = 0;
        /**
         * push adds at the head, so the finish helpers visit the most recently created activity
         * first.
         */
        public final LinkedList<Activity> activityStack = new LinkedList<>();
        public boolean hasCreatedActivity = false;

        public Activity topActivity;
        /**
         * The no-argument constructor binds to the Looper of the thread that builds the tracker.
         * The manager's constructor checks that this is the main thread.
         */
        public final Handler handler = new Handler();

        /**
         * Reports the move to foreground only if some activity is still visible when the posted
         * task runs.
         */
        public final Runnable moveToFrontTask = new Runnable() {
            @Override
            public void run() {
                Activity activity = getVisibleActivity();
                if (activity != null) {
                    ActivityLifecycleManager.getInstance().notifyUIMoveToForeground(activity);
                }
            }
        };

        /**
         * Runs after the 500 ms debounce. If no activity became visible in the meantime, it calls
         * notifyMoveToFrontInStable, which calls onUIMoveToBackground on each listener.
         */
        public final Runnable moveToBackTask = new Runnable() {
            @Override
            public void run() {
                Activity activity = getVisibleActivity();
                if (activity == null) {
                    ActivityLifecycleManager.getInstance().notifyMoveToFrontInStable();
                }
            }
        };
        /**
         * Returns whichever non-finishing, non-destroyed activity the HashSet yields first, since
         * the set has no defined order. Returns null when none qualify.
         */
        public Activity getVisibleActivity() {
            if (!startedActivities.isEmpty()) {
                for (Activity activity : startedActivities) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        return activity;
                    }
                }
            }
            return null;
        }


        public Activity getTopActivity() {
            return this.topActivity;
        }

        public LinkedList<Activity> getActivityStack() {
            return activityStack;
        }

        public boolean isActivityCreated() {
            return hasCreatedActivity;
        }

        public boolean hasVisibleActivity() {
            return getVisibleActivity() != null;
        }

        public boolean hasStartedActivities() {
            return startedCount > 0;
        }

        public final void performMoveToBackground() {
            ZMLog.d(TAG, "performMoveToBackground");
            // Removing the pending task first restarts the 500 ms window, so several pauses in a
            // row give one check. performMoveToFront does not cancel this task; the task itself
            // finds the visible activity and does nothing.
            handler.removeCallbacks(moveToBackTask);
            // reported only if no activity became visible within the delay
            handler.postDelayed(moveToBackTask, 500L);
        }

        public final void performMoveToFront() {
            ZMLog.d(TAG, "performMoveToFront");
            // Cancelling any queued task before posting turns several resumes within one turn of
            // the message loop into a single notification.
            handler.removeCallbacks(moveToFrontTask);
            handler.post(moveToFrontTask);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ZMLog.d(TAG, "onActivityCreated activity=" + activity);
            hasCreatedActivity = true;
            // Entries leave the stack only in onActivityDestroyed, so finishing but not yet
            // destroyed activities stay listed.
            activityStack.push(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ZMLog.d(TAG, "onActivityDestroyed activity=" + activity);
            // Clears topActivity only if the destroyed activity is still the top, so a newer top
            // is kept.
            if (topActivity == activity) {
                topActivity = null;
            }
            startedActivities.remove(activity);
            activityStack.remove(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ZMLog.d(TAG, "onActivityPaused activity=" + activity);
            // In multi-window mode a paused activity stays in the visible set. onActivityStopped
            // removes it later.
            if (!isInMultiWindowMode(activity)) {
                startedActivities.remove(activity);
                performMoveToBackground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ZMLog.d(TAG, "onActivityResumed activity=" + activity);
            // topActivity follows the last resumed activity in every mode.
            topActivity = activity;
            if (!isInMultiWindowMode(activity)) {
                startedActivities.add(activity);
                performMoveToFront();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            ZMLog.d(TAG, "onActivitySaveInstanceState activity=" + activity);
            // Drops the activity from the visible set without scheduling a background check.
            startedActivities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ZMLog.d(TAG, "onActivityStarted activity=" + activity);
            startedCount++;
            // Only the first started activity, when the count goes from 0 to 1, signals the
            // process moving to front.
            if (startedCount == 1) {
                ActivityLifecycleManager.getInstance().onProcessMoveToFront(activity);
            }
            // In multi-window mode, start rather than resume marks the activity visible. This
            // matches onActivityPaused, which keeps such activities in the set.
            if (isInMultiWindowMode(activity)) {
                topActivity = activity;
                startedActivities.add(activity);
                performMoveToFront();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            ZMLog.d(TAG, "onActivityStopped activity=" + activity);
            startedCount--;
            // A count of 0 means no started activities remain. notifyMoveToBackground is still
            // called on every stop.
            if (startedCount == 0) {
                ActivityLifecycleManager.getInstance().onProcessMoveToBackground(activity);
            }
            ActivityLifecycleManager.getInstance().notifyMoveToBackground(activity);
            startedActivities.remove(activity);
            if (isInMultiWindowMode(activity)) {
                performMoveToBackground();
            }
        }

        /**
         * Returns false without asking the activity when ZmOsUtils.isAtLeastN() is false.
         */
        public final boolean isInMultiWindowMode(Activity activity) {
            if (ZmOsUtils.isAtLeastN()) {
                return activity.isInMultiWindowMode();
            }
            return false;
        }
        
    }


    /**
     * Being built off the main thread is reported through ZmExceptionDumpUtils, because the
     * tracker's Handler binds to the Looper of the constructing thread.
     */
    public ActivityLifecycleManager( ) {
        if (!ZmAppUtils.isMainThread()) {
            ZmExceptionDumpUtils.throwIllegalThreadStateException("ZmActivityLifecycleMgr");
        }
        activityTracker = new ActivityTracker();

    }

    /**
     * Returns the same instance to every caller. The first call also creates the tracker and its
     * Handler.
     */
    public static ActivityLifecycleManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityLifecycleManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityLifecycleManager();
                }
            }
        }
        return sInstance;
    }

        /**
         * Listeners live in a HashSet, so adding the same object twice registers it once.
         */
        public void addUIStateListener(UIStateListener listener) {
        if (!ZmAppUtils.isMainThread()) {
            ZmExceptionDumpUtils.throwIllegalThreadStateException("addUIStateListener");
        }
        uiStateListeners.add(listener);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityTracker.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityTracker.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityTracker.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activityTracker.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityTracker.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        activityTracker.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityTracker.onActivityDestroyed(activity);
    }

    /** The activity has started another one of the app's: it is leaving, so it no longer counts as visible. */
    public void onActivityIgnored(Activity activity) {
        ZMLog.d(TAG, "onActivityIgnored activity=" + activity);
        activityTracker.startedActivities.remove(activity);
    }

    /**
     * True from the first onActivityStarted until the matching last onActivityStopped.
     */
    public boolean isProcessInForeground() {
        return activityTracker.hasStartedActivities();
    }

    public void onUserInteraction() {
        if (!ZmAppUtils.isMainThread()) {
            ZmExceptionDumpUtils.throwIllegalThreadStateException("onUserInteraction");
        }
        ZMLog.d(TAG,"onUserInteraction");

    }

    /**
     * Reached from the tracker only when startedCount goes from 0 to 1, and it only logs.
     */
    public final void onProcessMoveToFront(Activity activity) {
        ZMLog.d(TAG, "onProcessMoveToFront activity=" + activity);
    }

    public final void onProcessMoveToBackground(Activity activity) {
        ZMLog.d(TAG, "onProcessMoveToBackground activity=" + activity);
    }


    /**
     * Reached at most once per manager through launchFinishPending, and it only logs.
     */
    public final void commitAppLaunchFinish() {
        ZMLog.d(TAG, "commitAppLaunchFinish");

    }

    /**
     * Entry point from moveToFrontTask. It passes straight on to onUIMoveToForegroundInStable.
     */
    public final void notifyUIMoveToForeground(Activity activity) {
        ZMLog.d(TAG, "notifyMoveToFrontInStable activity=" + activity);
        onUIMoveToForegroundInStable(activity);
    }

    /**
     * Called by moveToBackTask when no activity is visible. It calls onUIMoveToBackground on each
     * listener, reports null entries through ZmExceptionDumpUtils and carries on with the rest.
     */
    public final void notifyMoveToFrontInStable() {
        if (!ZmAppUtils.isMainThread()) {
            ZmExceptionDumpUtils.throwIllegalThreadStateException("notifyMoveToFrontInStable");
        }
        ZMLog.d(TAG, "notifyMoveToFrontInStable");
        for (UIStateListener listener : uiStateListeners) {
            if (listener == null) {
                ZmExceptionDumpUtils.throwNullPointException("notifyMoveToBackground");
                continue;
            }
            listener.onUIMoveToBackground();
        }
    }

    public final void notifyMoveToBackground(Activity activity) {
        ZMLog.d(TAG, "notifyMoveToBackground activity=" + activity);


    }

    public void notifyMoveToFront(Activity activity) {
    }

    public final void onUIMoveToForegroundInStable(Activity activity) {
        if (!ZmAppUtils.isMainThread()) {
            ZmExceptionDumpUtils.throwIllegalThreadStateException("onUIMoveToForegroundInStable");
        }
        ZMLog.d(TAG, "onUIMoveToForegroundInStable activity=" + activity);
        String activityName = activity.getClass().getName();
        // When the foreground activity's class is one of these two names and launchFinishPending
        // is still true, the flag becomes false and commitAppLaunchFinish runs. Later matches fail
        // compareAndSet and skip it.
        if (("com.belrozo.videobox.IMActivity".equals(activityName) ||
                "com.belrozo.videobox.WelcomeActivity".equals(activityName)) &&
                launchFinishPending.compareAndSet(true, false)) {
            commitAppLaunchFinish();
        }


        for (UIStateListener listener : uiStateListeners) {
            if (listener == null) {
                ZmExceptionDumpUtils.throwNullPointException("onUIMoveToForegroundInStable");
                continue;
            }
            listener.onUIMoveToForeground(activity);
        }

    }

    public Activity getTopActivity() {
        return activityTracker.getTopActivity();
    }

    public Activity getVisibleActivity() {
        return this.activityTracker.getVisibleActivity();
    }

    // 关闭除了top的其他页面
    public void finishActivitiesExceptTop(boolean excludeTop) {
        // Finishes every live activity on the stack. The current topActivity is spared only when
        // excludeTop is true, so passing false finishes all of them.
        List<Activity> activities = this.activityTracker.getActivityStack();
        // finish() only schedules destruction. onActivityDestroyed therefore does not change
        // activityStack while this loop runs.
        for (Activity activity  : activities) {
            if(activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                if(!excludeTop || activity != activityTracker.getTopActivity()) {
                    activity.finish();
                }
            }
        }
    }

    // 关闭指定页面除外的其他页面
    public void finishActivitiesExcept(Activity keepActivity) {
        // A null keepActivity finishes every live activity. Otherwise only that exact instance
        // survives.
        List<Activity> activities = this.activityTracker.getActivityStack();
        for (Activity activity  : activities) {
            if(activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                if(keepActivity == null || keepActivity != activity) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Compares fully qualified class names, so subclasses of an excluded class are still finished.
     */
    public void finishActivitiesExcludingClasses(HashSet<String> excludeClasses) {
        List<Activity> activities = this.activityTracker.getActivityStack();
        for (Activity activity : activities) {
            if(activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                if(!excludeClasses.contains(activity.getClass().getName())) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Walks from newest to oldest and stops at the first activity whose class is in breakClasses,
     * leaving it and everything older alive. The break check runs even on finishing or destroyed
     * entries. Example: for a stack [C, B, A] with B in breakClasses, only C can be finished.
     */
    public void finishActivitiesUntilBreak(HashSet<String> excludeClasses, HashSet<String> breakClasses) {
        List<Activity> activities = this.activityTracker.getActivityStack();
        for (Activity activity : activities) {
            if(activity != null) {
                if(breakClasses.contains(activity.getClass().getName())) {
                    break;
                } else if(!activity.isFinishing() && !activity.isDestroyed()) {
                    if(!excludeClasses.contains(activity.getClass().getName())) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Returns the newest activity whose class name matches exactly, even one already finishing.
     * Returns null if none matches.
     */
    public  Activity getActivityByClassName(String className) {
        LinkedList<Activity> activities = this.activityTracker.getActivityStack();
        for (Activity activity : activities) {
            if(activity.getClass().getName().equals(className)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Removing a listener that was never added has no effect.
     */
    public void removeUIStateListener(UIStateListener listener) {
        if (!ZmAppUtils.isMainThread()) {
            ZmExceptionDumpUtils.throwIllegalThreadStateException("removeUIStateListener");
        }
        uiStateListeners.remove(listener);
    }

    public ProcessState getProcessState() {
        return processState;
    }

    public void setProcessState(ProcessState processState) {
        this.processState = processState;
    }

}
