/*
 * Media kinds that tag status reports in onUserNetworkStatusChanged; Unknown has ordinal 0.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKDataType {
    ZoomVideoSDKDataType_Unknown,

    //Audio Data.
    ZoomVideoSDKDataType_Audio,

    //Video Data.
    ZoomVideoSDKDataType_Video,

    //Share Data.
    ZoomVideoSDKDataType_Share,
}
