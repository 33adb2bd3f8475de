package us.zoom.sdk;

/**
 * @brief The session type.
 */
public enum ZoomVideoSDKSessionType {
    /**
     * @brief Main session.
     */
    ZoomVideoSDKSessionType_MainSession,
    /**
     * @brief Sub session.
     */
    ZoomVideoSDKSessionType_SubSession;

    public static ZoomVideoSDKSessionType[] allValues(){
        return new ZoomVideoSDKSessionType[]{
                ZoomVideoSDKSessionType_MainSession,
                ZoomVideoSDKSessionType_SubSession
        };
    }
}
