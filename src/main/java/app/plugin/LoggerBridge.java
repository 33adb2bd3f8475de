/*
 * LogListener that routes plain messages to errorSink.report, and errors, together with their
 * level and cause, to errorSink.reportWithCause. Both overrides write only to errorSink.
 */
package app.plugin;

public class LoggerBridge extends LogListener {
    final JsCallbackBridge logSink;
    final ErrorSink errorSink;

    LoggerBridge(JsCallbackBridge logSink, ErrorSink errorSink) {
        this.logSink = logSink;
        this.errorSink = errorSink;
    }

    @Override
    public void logMessage(String message) {
        errorSink.report(message);
    }

    @Override
    public void logError(int level, String message, Throwable throwable) {
        errorSink.reportWithCause(level, message, throwable);
    }

}
