/*
 * Whether whiteboard sharing has started or has stopped.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKWhiteboardStatus {
    WhiteboardStatus_Started,
    WhiteboardStatus_Stopped
}
