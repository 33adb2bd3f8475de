/*
 * One-shot layout listener. On a global layout while ActivityHolder holds an activity, it
 * unregisters itself from that activity's decor view, records the layout for pageId, and then
 * tells the callback that the layout is ready.
 */
package app.plugin;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class GlobalLayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener {
    private final LayoutCallback callback;
    private final String pageId;

    GlobalLayoutWaiter(LayoutCallback callback, String pageId) {
        this.callback = callback;
        this.pageId = pageId;
    }

    @Override
    public void onGlobalLayout() {
        // Ignore the layout change when the current activity reference is cleared
        WeakReference<Activity> currentActivity = new WeakReference<>(ActivityHolder.activity);
        if (WeakRefUtils.isCleared(currentActivity)) {
            return;
        }
        // The listener is removed before the callback runs, so later layout passes do not fire it
        // again.
        if (ActivityHolder.activity != null) {
            ActivityHolder.activity.getWindow().getDecorView().
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        ActivityHolder.recordLayout(pageId);
        callback.onLayoutReady();
    }
}
