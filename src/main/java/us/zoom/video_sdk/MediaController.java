/*
 * Declares start and stop controls plus queries for running and paused states.
 */
package us.zoom.video_sdk;

public interface MediaController {
    boolean isPaused();

    boolean isRunning();

    void start();

    void stop();
}
