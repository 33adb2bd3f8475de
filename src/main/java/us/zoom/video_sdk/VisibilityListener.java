/*
 * Callback pair that is told when something is hidden or shown.
 */
package us.zoom.video_sdk;

public interface VisibilityListener {
    void onHide();

    void onShow();
}
