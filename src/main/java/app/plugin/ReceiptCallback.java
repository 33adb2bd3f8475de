/*
 * Listener for a receive-receipt request that only logs: success at debug level with the
 * notification id, failure at error level with the status code and response body.
 */
package app.plugin;

public class ReceiptCallback extends LogListener {

    // Dependencies
    final ReceiptSender service;
    final String notificationId;

    ReceiptCallback(ReceiptSender service, String notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public void onReceiptSent(String content) {
        JobRunner.logMessage(JobRunner.LOG_LEVEL.DEBUG, "Receive receipt sent for notificationID: " + this.notificationId);
    }

    @Override
    public void onReceiptFailed(int statusCode, String content, Throwable throwable) {
        // The throwable is neither logged nor rethrown; only the status code and content reach the
        // log.
        JobRunner.logMessage(
                JobRunner.LOG_LEVEL.ERROR,
                "Receive receipt failed with statusCode: " + statusCode + " response: " + content
        );
    }
}
