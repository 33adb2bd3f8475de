/*
 * Receives the security events that the shield reports.
 */
package app.plugin;

public interface EventListener {
    void onEvent(LogEvent event);
}
