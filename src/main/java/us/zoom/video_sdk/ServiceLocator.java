/*
 * Process-wide registry that maps a class key to one implementation, shared through INSTANCE.
 * register replaces any earlier entry for the same key, and get returns null when nothing is
 * stored.
 */
package us.zoom.video_sdk;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public final Map<Class<?>, Object> services = new HashMap<>();

    public void unregister(Class<?> type) {
        services.remove(type);
    }

    public <T> void register(Class<T> type, T impl) {
        services.put(type, impl);
    }

    public <T> T get(Class<T> type) {
        Object obj = services.get(type);
        if (obj == null) {
            return null;
        }
        // An entry whose object is not an instance of its key is dropped and reported as absent.
        if (!type.isInstance(obj)) {
            services.remove(type);
            return null;
        }
        return (T)obj;
    }
}
