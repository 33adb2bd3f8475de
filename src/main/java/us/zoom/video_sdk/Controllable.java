/*
 * Declares a lifecycle contract for components that can be started, stopped and asked whether they
 * are ready.
 */
package us.zoom.video_sdk;

public interface Controllable {
    void start();
    void stop();
    boolean isReady();
}
