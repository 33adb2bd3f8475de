/*
 * Base for in-app message prompts: subclasses supply a key and a display action, and the prompted
 * flag records whether the prompt was already shown.
 */
package app.plugin;

public abstract class InAppMessagePrompt  {
    private boolean prompted = false;

    public abstract String getKey();

    boolean isPrompted() {
        return prompted;
    }

    void setPrompted(boolean prompted) {
        this.prompted = prompted;
    }

    public abstract void display(MessageController messageController);

    @Override
    public String toString() {
        // The text shows the key and the current prompted state, which helps when logging a prompt
        // queue.
        return "OSInAppMessagePrompt{" +
                "key=" + getKey() +
                " prompted=" + prompted +
                '}';
    }
}
