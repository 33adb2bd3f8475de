package us.zoom.video_sdk;

public interface LogSink {
    void logInfo(String msg, String tag);
    void logException(String exception, Throwable e, String msg);
    void logDebug(String msg, String tag);
    void logWarning(String msg, String tag);
    boolean isEnabled();
}
