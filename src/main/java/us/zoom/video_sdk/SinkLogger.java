/*
 * Holds one static LogSink that every SinkLogger reads. setSink replaces that sink for all
 * callers, and each log method returns early unless a sink is set and reports itself enabled.
 * getInstance lazily creates the single instance with double-checked locking on the volatile
 * field.
 */
package us.zoom.video_sdk;

// Singleton that forwards log calls to the installed sink while the sink reports logging enabled.
public class SinkLogger {

    /**
     * The field is static, so a sink set through any instance applies to every caller.
     */
    public static LogSink sink;

    public static volatile SinkLogger instance;

    public static boolean isLogEnabled() {
        // The sink is read into a local once, so a concurrent setSink(null) between the null check
        // and isEnabled cannot cause a NullPointerException.
        LogSink log = sink;
        if (log != null) {
            return log.isEnabled();
        }
        return false;
    }

    public static SinkLogger getInstance() {
        if (instance == null) {
            synchronized (SinkLogger.class) {
                if (instance == null) {
                    instance = new SinkLogger();
                }
            }
        }
        return instance;
    }

    public void setSink(LogSink log) {
        sink = log;
    }

    public void debug(String tag, String message) {
        if (!isLogEnabled()) {
            return;
        }
        // Re-read after isLogEnabled because the sink may have been replaced or cleared in
        // between; the message goes to whichever sink is current at this point.
        LogSink log = sink;
        if (log != null) {
            log.logDebug(tag, message);
        }
    }

    public void info(String tag, String message) {
        if (!isLogEnabled()) {
            return;
        }
        LogSink log = sink;
        if (log != null) {
            log.logInfo(tag, message);
        }
    }

    public void warn(String tag, String message) {
        if (!isLogEnabled()) {
            return;
        }
        LogSink log = sink;
        if (log != null) {
            log.logWarning(tag, message);
        }
    }

    /**
     * th is passed to logException unchanged, and the sink decides how to render it.
     */
    public void error(String tag, Throwable th, String message) {
        if (!isLogEnabled()) {
            return;
        }
        LogSink log = sink;
        if (log != null) {
            log.logException(tag, th, message);
        }
    }
}
