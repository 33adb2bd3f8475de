/*
 * The controller that an InAppMessagePrompt displays itself through.
 */
package app.plugin;

public interface MessageController {
}
