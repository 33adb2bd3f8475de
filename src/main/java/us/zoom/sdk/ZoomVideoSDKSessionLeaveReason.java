/*
 * Enumerates why a user left a session: unknown, by themselves, removed by the host, session ended
 * by the host, or a network error.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKSessionLeaveReason {
    /**
     *Unknown.
     */
    ZoomVideoSDKSessionLeaveReason_Unknown,

    /**
     *Leave user self.
     */
    ZoomVideoSDKSessionLeaveReason_BySelf,

    /**
     *Leave by host.
     */
    ZoomVideoSDKSessionLeaveReason_KickByHost,

    /**
     *Leave end by host.
     */
    ZoomVideoSDKSessionLeaveReason_EndByHost,

    /**
     *Leave by network error.
     */
    ZoomVideoSDKSessionLeaveReason_NetworkError;

    /**
     * Each call builds a new five-element array in declaration order, so each index equals a
     * constant's ordinal and callers may change it freely.
     */
    public static ZoomVideoSDKSessionLeaveReason[] allValues(){
        return new ZoomVideoSDKSessionLeaveReason[]{
                ZoomVideoSDKSessionLeaveReason_Unknown,
                ZoomVideoSDKSessionLeaveReason_BySelf,
                ZoomVideoSDKSessionLeaveReason_KickByHost,
                ZoomVideoSDKSessionLeaveReason_EndByHost,
                ZoomVideoSDKSessionLeaveReason_NetworkError
        };
    }
}
