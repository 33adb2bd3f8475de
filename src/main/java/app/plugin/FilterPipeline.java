/*
 * Collects settings for an InAppMessageManager through chained setters that each return this.
 * build() then fills any unset Gson, storage or executor with a default and hands them, together
 * with the listener map, to the manager's constructor.
 */
package app.plugin;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public class FilterPipeline {

  /**
   * Listeners grouped by message type; one type can map to several listeners, kept in the order
   * they were added.
   */
  private Map<Class<?>, List<EventListener>> listeners = new HashMap<>();
  private ProcessorConfig storage;
  private ScheduledExecutorService scheduledExecutor;
  private Context context;
  private Gson gson;

  public FilterPipeline(Context context){
    // Only the application context is kept, so no short-lived context such as an Activity is held.
    this.context = context.getApplicationContext();
  }

  public FilterPipeline setGson(Gson gson) {
    this.gson = gson;
    return this;
  }

  public ChainBuilder forMessageType(Class<? extends EventMarker> messageType) {
    return new ChainBuilder(this, messageType);
  }

  public FilterPipeline addListener(Class<?> messageType, EventListener listener) {
    List<EventListener> prevListeners = listeners.get(messageType);
    if (prevListeners == null) {
      prevListeners = new ArrayList<>();
    }
    // Duplicates are not checked, so adding the same listener twice registers it twice.
    prevListeners.add(listener);
    listeners.put(messageType, prevListeners);
    return this;
  }

  public FilterPipeline setStorage(ProcessorConfig storage) {
    this.storage = storage;
    return this;
  }

  public FilterPipeline setScheduledExecutor(ScheduledExecutorService scheduledExecutor) {
    this.scheduledExecutor = scheduledExecutor;
    return this;
  }

  public InAppMessageManager build() {
    // Defaults go only into unset fields, so a second build() reuses the first defaults.
    if (gson == null) {
      gson = new Gson();
    }
    if (storage == null) {
      storage = new DefaultMessageStorage(context);
    }
    if (scheduledExecutor == null) {
      scheduledExecutor = InAppMessageManager.createDefaultExecutor();
    }
    return new InAppMessageManager(context, gson, listeners, storage, scheduledExecutor);
  }
}
