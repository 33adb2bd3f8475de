/*
 * Whiteboard status codes: 0 when sharing has started and 1 when it has stopped.
 */
package us.zoom.internal;

public interface IZoomVideoSDKWhiteboardStatus {
    int WhiteboardStatus_Started = 0;
    int WhiteboardStatus_Stopped = 1;
}
