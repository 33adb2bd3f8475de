/*
 * Exception for configuration errors, passing its message to BaseException.
 */
package app.plugin;

public class ConfigException extends BaseException {
    public ConfigException(String message) {
        super(message);
    }
}
