/*
 * Contract for a source that supplies a single int on request.
 */
package us.zoom.video_sdk;

public interface ValueProvider {
    int getValue();
}
