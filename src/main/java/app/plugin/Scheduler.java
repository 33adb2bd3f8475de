/*
 * A shield module that starts with a context and reports its events to the given listener.
 */
package app.plugin;

import android.content.Context;

public interface Scheduler {
    void initialize(Context context, EventListener listener);
}
