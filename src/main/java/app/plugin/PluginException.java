/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package app.plugin;

public class PluginException extends RuntimeException {
    public PluginException(String message) {
        super(message);
    }
}
