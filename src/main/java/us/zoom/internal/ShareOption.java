package us.zoom.internal;

/**
 * Options of a view share, handed to the native core with IZoomVideoSDKShareHelper.startShareView.
 */
public class ShareOption {
}
