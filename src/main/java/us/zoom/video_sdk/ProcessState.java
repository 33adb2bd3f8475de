package us.zoom.video_sdk;

/** Whether the app's process is in the foreground or the background. */
public enum ProcessState {
    FOREGROUND,
    BACKGROUND
}
