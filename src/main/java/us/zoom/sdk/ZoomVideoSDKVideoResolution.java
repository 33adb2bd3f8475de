/*
 * Lists the video resolutions, each paired with an integer code passed to its constructor.
 * getValue turns a constant into its code, and fromValue turns a code back into a constant.
 */
package us.zoom.sdk;

/**
 * Zoom Video SDK Video Resolution Enum Class.
 */
public enum ZoomVideoSDKVideoResolution {
    /**
     * 90P
     */
    VideoResolution_90P(0),
    /**
     * 180P
     */
    VideoResolution_180P(1),
    /**
     * 360P
     */
    VideoResolution_360P(2),
    /**
     * 720P
     */
    VideoResolution_720P(3),
    /**
     * 1080P
     */
    VideoResolution_1080P(4),
    /**
     * Automatic resolution.
     */
    ZoomVideoSDKResolution_Auto(100);

    /**
     * Holds the code given by the constructor. For all six constants, fromValue(c.getValue())
     * returns c.
     */
    private int value;

    private ZoomVideoSDKVideoResolution(int value) {
        this.value = value;
    }

    public static ZoomVideoSDKVideoResolution[] getAllValues() {
        return new ZoomVideoSDKVideoResolution[] {VideoResolution_90P, VideoResolution_180P, VideoResolution_360P, VideoResolution_720P, VideoResolution_1080P, ZoomVideoSDKResolution_Auto};
    }

    /**
     * The codes are not contiguous. 0 to 4 select 90P through 1080P, and 100 selects Auto. For
     * example, fromValue(3) returns VideoResolution_720P.
     */
    public static ZoomVideoSDKVideoResolution fromValue(int value) {
        switch(value) {
            case 0:
                return VideoResolution_90P;
            case 1:
                return VideoResolution_180P;
            case 2:
                return VideoResolution_360P;
            case 3:
                return VideoResolution_720P;
            case 4:
                return VideoResolution_1080P;
            case 100:
                return ZoomVideoSDKResolution_Auto;
            default:
                // Any other code, such as 5 or -1, gives VideoResolution_90P. So the result is
                // never null, and an unknown code reads the same as code 0.
                return VideoResolution_90P;
        }
    }

    public int getValue() {
        return value;
    }
}
