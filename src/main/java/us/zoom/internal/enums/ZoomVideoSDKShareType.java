/*
 * Int codes for share types, with 0 meaning none.
 */
package us.zoom.internal.enums;

public interface ZoomVideoSDKShareType {
    int ZoomVideoSDKShareType_None = 0;
    int ZoomVideoSDKShareType_Normal = 1;
    int ZoomVideoSDKShareType_PureAudio = 2;
    int ZoomVideoSDKShareType_Camera = 3;
}
