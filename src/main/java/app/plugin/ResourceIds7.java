/*
 * Gathers the view ids of the message layout in one place; the fields are not final, so callers
 * can reassign them.
 */
package app.plugin;

public final class ResourceIds7 {
  public static int messageContainerId = R.id.message_container;
  public static int messageImageId = R.id.message_image;
  public static int messageTitleId = R.id.message_title;
  public static int messageButtonId = R.id.message_button;
  public static int messageBodyId = R.id.message_body;

  private ResourceIds7() {
    /* cannot be instantiated */
  }
}
