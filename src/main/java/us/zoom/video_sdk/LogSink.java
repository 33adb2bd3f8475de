/*
 * Declares a logging contract with tagged info, debug, warning and exception messages, plus an
 * enabled check.
 */
package us.zoom.video_sdk;

public interface LogSink {
    void logInfo(String tag, String msg);
    void logException(String tag, Throwable e, String msg);
    void logDebug(String tag, String msg);
    void logWarning(String tag, String msg);
    boolean isEnabled();
}
