/*
 * Exception type for message failures that passes its reason text straight to BaseException.
 */
package app.plugin;

public class MessageException extends BaseException {
    public MessageException(String reason) {
        super(reason);
    }
}
