/*
 * BaseException subclass that passes its message text straight to the superclass.
 */
package app.plugin;

public class AppMessageException extends BaseException {
    public AppMessageException(String text) {
        super(text);
    }
}
