/*
 * Base class whose activity lifecycle hooks all do nothing, so subclasses override only the
 * callbacks they need.
 */
package app.plugin;

import android.app.Activity;

public abstract class ActivityLifecycleAdapter {
    public void onActivityCreated(Activity activity) {}

    public void onActivityResumed() {}

    public void onActivityPaused() {}
}
