/*
 * Starts the app's shield and hands each security event it reports to every listener added.
 */
package shielding;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.plugin.EventListener;
import app.plugin.ShieldPlugin;

public final class ShieldingManager {
    /**
     * Eager singleton, so every caller of getInstance shares one listener list.
     */
    private static final ShieldingManager INSTANCE = new ShieldingManager();

    /**
     * Copy-on-write lets listeners be added from any thread during a delivery. Each delivery loop
     * walks the snapshot taken when it began.
     */
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    private ShieldingManager() {
    }

    public static ShieldingManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ShieldingInitCallback callback) {
        // The event lambda reads the list at delivery time, so listeners added after init still
        // receive later events.
        new ShieldPlugin().initialize(context, event -> {
            for (EventListener listener : listeners) {
                listener.onEvent(event);
            }
        });
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }
}
