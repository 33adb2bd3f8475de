/*
 * A BaseException subtype that carries only a message text.
 */
package app.plugin;

public class MessagingException extends BaseException {
  public MessagingException(String message) {
    super(message);
  }
}
