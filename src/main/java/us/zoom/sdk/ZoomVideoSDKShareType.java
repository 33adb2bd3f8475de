package us.zoom.sdk;

/**
 * Enum-like class indicating the type of the shared content.
 */
public enum ZoomVideoSDKShareType {
    ZoomVideoSDKShareType_None,
    ZoomVideoSDKShareType_Normal,
    ZoomVideoSDKShareType_PureAudio,
    ZoomVideoSDKShareType_Camera;

    public static ZoomVideoSDKShareType[] getAllValues() {
        return new ZoomVideoSDKShareType[] {ZoomVideoSDKShareType_None, ZoomVideoSDKShareType_Normal, ZoomVideoSDKShareType_PureAudio, ZoomVideoSDKShareType_Camera};
    }
}
