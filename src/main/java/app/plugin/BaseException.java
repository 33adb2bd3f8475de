/*
 * Base of the message, messaging, configuration, validation and plugin exceptions: a checked
 * exception that carries only a message text.
 */
package app.plugin;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
