/*
 * Declares three no-argument notifications: one for a state reset, one for moving to foreground
 * and one for moving to background.
 */
package us.zoom.video_sdk;

public interface ProcessStateCallback {

    public void onStateReset();

    public void onForeground();

    public void onBackground();

}
