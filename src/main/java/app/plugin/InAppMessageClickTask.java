/*
 * Runnable that records a click on the in-app message with the given id through the JobRunner
 * manager, then passes the message object to the SDK listener's inAppMessageClicked.
 */
package app.plugin;

public class InAppMessageClickTask implements Runnable {
    final MessagingPlugin owner;
    final String messageId;
    final InAppMessage message;

    InAppMessageClickTask(MessagingPlugin owner, String messageId, InAppMessage message) {
        this.owner = owner;
        this.messageId = messageId;
        this.message = message;
    }

    @Override
    public void run() {
        JobRunner.getManager().markClicked(this.messageId);

        // Notify the registered listener of the click
        JobRunner.sdk.listener.inAppMessageClicked(this.message);
    }

}
