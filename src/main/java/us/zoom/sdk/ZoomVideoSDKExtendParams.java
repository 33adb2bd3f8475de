/*
 * Extra settings held in ZoomVideoSDKInitParams.extendParam, whose constructor fills that field
 * with a new instance carrying these defaults.
 */
package us.zoom.sdk;

public class ZoomVideoSDKExtendParams {
    public boolean manualHandleScreenShareAnnotation = false;
    public int wrapperType = 0;
    public String speakerTestFilePath;
    public ZoomVideoSDKPreferVideoResolution preferVideoResolution = ZoomVideoSDKPreferVideoResolution.ZoomVideoSDKPreferVideoResolution_720P;
}
