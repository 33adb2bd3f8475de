/*
 * Failure callback that sends each failure's level, message and throwable to JobRunner's HTTP
 * error log, tagged as a failed notification-opened send.
 */
package app.plugin;

public class NotificationOpenedFailureHandler extends LogListener {

    @Override
    public void onFailure(int level, String errorMessage, Throwable throwable) {
        JobRunner.logHttpError("sending Notification Opened Failed", level, throwable, errorMessage);
    }
}
