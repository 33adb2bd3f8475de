/*
 * Startup settings for the SDK; every field is public and can be changed after construction.
 */
package us.zoom.sdk;

public class ZoomVideoSDKInitParams {
    public String domain;
    public String logFilePrefix;
    public boolean enableLog;
    public ZoomVideoSDKRawDataMemoryMode audioRawDataMemoryMode;
    public ZoomVideoSDKRawDataMemoryMode videoRawDataMemoryMode;
    public ZoomVideoSDKRawDataMemoryMode shareRawDataMemoryMode;
    public ZoomVideoSDKExtendParams extendParam;
    public boolean enableFullHD;

    /**
     * Every field gets a value here, so a new instance is complete: logging and full HD are off,
     * all three raw data memory modes use stack mode, and extendParam is a new object whose
     * preferred resolution is 720P.
     */
    public ZoomVideoSDKInitParams(){
        domain = "https://zoom.us";
        logFilePrefix = "ZoomVideoSDK";
        enableLog = false;
        audioRawDataMemoryMode=ZoomVideoSDKRawDataMemoryMode.ZoomVideoSDKRawDataMemoryModeStack;
        videoRawDataMemoryMode=ZoomVideoSDKRawDataMemoryMode.ZoomVideoSDKRawDataMemoryModeStack;
        shareRawDataMemoryMode=ZoomVideoSDKRawDataMemoryMode.ZoomVideoSDKRawDataMemoryModeStack;
        extendParam =new ZoomVideoSDKExtendParams();
        enableFullHD = false;
    }
}
