package us.zoom.video_sdk;

/** What a screen capturer captures. */
public interface CaptureSource {
}
