/*
 * Contract for setting an app component's enabled state with flags, and for listing component
 * names.
 */
package app.plugin;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ComponentRegistry {
    void setComponentEnabled(Context context, ComponentName component, int flags) throws ComponentException;

    List<String> getComponentNames();
}
