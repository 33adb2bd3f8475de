/*
 * Contract for reporting an error with its thread, throwable and format arguments.
 */
package us.zoom.video_sdk;

public interface ErrorLogger {
    void logError(Thread thread, Throwable throwable, String format, Object... args);
}
