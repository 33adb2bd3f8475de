/*
 * Receives the messages of the native shield core once ShieldManager.setup has registered it.
 */
package app.plugin;

public interface PluginListener {
    void onMessage(BaseMessage msg);
}
