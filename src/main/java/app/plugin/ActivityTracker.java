/*
 * Forwards activity lifecycle events from the application to static ActivityLifecycleHandler
 * methods and registers a ConfigChangeListener for component callbacks. register creates and
 * registers each listener at most once, guarded by null checks on the static fields, so repeated
 * calls add no duplicate callbacks.
 */
package app.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.os.Bundle;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static ActivityTracker instance;
    private static ComponentCallbacks componentCallbacks;

    /**
     * The given Application receives both registrations, but only while the matching static field
     * is still null.
     */
    static void register(Application application) {
        if (instance == null) {
            instance = new ActivityTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }

        if (componentCallbacks == null) {
            componentCallbacks = new ConfigChangeListener();
            application.registerComponentCallbacks(componentCallbacks);
        }
    }

    ActivityTracker() {}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityLifecycleHandler.onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLifecycleHandler.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityLifecycleHandler.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleHandler.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityLifecycleHandler.onActivityStopped(activity);
    }

    /**
     * Saving instance state is not forwarded to the handler.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityLifecycleHandler.onActivityDestroyed(activity);
    }
}
