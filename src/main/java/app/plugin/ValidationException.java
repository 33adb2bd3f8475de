/*
 * Exception for validation failures, passing only its message to BaseException.
 */
package app.plugin;

public class ValidationException extends BaseException {
    public ValidationException(String message) {
        super(message);
    }
}
