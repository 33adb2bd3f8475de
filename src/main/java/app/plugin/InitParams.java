/*
 * Routes events to output plugins. The constructor copies the class-to-plugins map, then runs
 * PluginInitializer on every plugin. dispatch serializes an event to JSON with Gson and hands it
 * to each plugin registered for the event's exact class. It also gives access to the store and
 * executor and passes flush and trim calls on to the store.
 */
package app.plugin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class InitParams {

    final Map<Class<?>, List<OutputPlugin>> pluginMap = new HashMap<>();

    /**
     * Serializes {@link EventMarker} instances to JSON.
     */
    final Gson gson;
    final ProcessorConfig store;
    final ScheduledExecutorService executor;

    public InitParams(Map<Class<?>, List<OutputPlugin>> pluginMap, Gson gson, ProcessorConfig store, ScheduledExecutorService executor) {
        // putAll copies the mappings into this class's own HashMap, so later changes to the
        // caller's map are not seen, but the plugin lists themselves are shared.
        this.pluginMap.putAll(pluginMap);
        this.gson = gson;
        this.store = store;
        this.executor = executor;

        // This runs last because PluginInitializer receives this object, and every field must be
        // set before plugins see it.
        forEachPlugin(new PluginInitializer(this));
    }

    public void dispatch(EventMarker event) {
        // toJson runs once per plugin, so each plugin gets its own JsonObject tree. With no
        // registration for the event's class, MissingPluginException is thrown before any plugin
        // runs.
        for (OutputPlugin s : getPlugins(event)) {
            s.process(
                    toJson(event)
            );
        }
    }

    public ProcessorConfig  getStore() { return this.store; }

    public ScheduledExecutorService getExecutor() { return this.executor; }

    public MessageManager getStatus() {
        return this.store.getMessageManager();
    }

    public void flushStore() { this.store.flush(); }

    public void trimStore(int capacity) { this.store.trim(capacity); }

    public void startPlugins() { forEachPlugin(new PluginStarter(this)); }

    @Nonnull
    public JsonObject toJson(EventMarker event) {
        return (JsonObject) gson.toJsonTree(event);
    }


    @Nonnull
    public List<OutputPlugin> getPlugins(EventMarker event) {
        return getPluginsFor(event.getClass());
    }

    @Nonnull
    public List<OutputPlugin> getPluginsFor(Class<? extends EventMarker> clazz) {
        // The lookup uses the exact runtime class, so a subclass of a registered event class finds
        // nothing and throws.
        List<OutputPlugin> result = this.pluginMap.get(clazz);
        if (result == null) {
            throw new MissingPluginException("No output plugin registered for " + clazz);
        }
        return result;
    }

    public void forEachPlugin(Consumer<OutputPlugin> consumer) {
        // The HashSet drops lists that are equal, so one list mapped under two classes is visited
        // once. A plugin that sits in two different lists is still visited twice.
        for (List<OutputPlugin> plugins : new HashSet<>(pluginMap.values())) {
            for (OutputPlugin plugin : plugins) {
                consumer.accept(plugin);
            }
        }
    }
}
