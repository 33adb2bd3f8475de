/*
 * A LogListener that passes each message, and each error with its level and throwable, unchanged
 * to the ErrorSink it was built with.
 */
package app.plugin;

public class ProgressCallback extends LogListener {
    final JsCallbackBridge listener;
    final ErrorSink logger;

    ProgressCallback(JsCallbackBridge listener, ErrorSink logger) {
        this.listener = listener;
        this.logger = logger;
    }

    @Override
    public void onMessage(String message) {
        logger.handleMessage(message);
    }

    @Override
    public void onError(int level, String message, Throwable throwable) {
        logger.handleError(level, message, throwable);
    }
}
