/*
 * Declares an empty marker interface with no methods for types to implement.
 */
package us.zoom.video_sdk;

public interface SdkMarker {
}
