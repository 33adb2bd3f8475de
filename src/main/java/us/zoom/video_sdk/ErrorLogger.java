package us.zoom.video_sdk;

public interface ErrorLogger {
    void logError(Thread thread, Throwable throwable, String TAG, Object... args);
}
