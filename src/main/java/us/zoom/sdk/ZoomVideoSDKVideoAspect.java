package us.zoom.sdk;

/**
 * Zoom Video SDK Video Content Display Mode Enum Class.
 */
public enum ZoomVideoSDKVideoAspect {
    /**
     * Keep the original video scale.
     */
    ZoomVideoSDKVideoAspect_Original,
    /**
     * Stretch to full screen.
     */
    ZoomVideoSDKVideoAspect_Full_Filled,
    /**
     * When the screen is enlarged or reduced, the resolution ratio of the original video is maintained, and the insufficient area is filled with black.
     */
    ZoomVideoSDKVideoAspect_LetterBox,
    /**
     * Maintain the resolution ratio of the original video when the screen is enlarged or reduced. When the video exceeds the screen range, the excess part is automatically cropped.
     */

    ZoomVideoSDKVideoAspect_PanAndScan;


    public static ZoomVideoSDKVideoAspect[] getAllValues() {
        return new ZoomVideoSDKVideoAspect[] {ZoomVideoSDKVideoAspect_Original, ZoomVideoSDKVideoAspect_Full_Filled, ZoomVideoSDKVideoAspect_LetterBox, ZoomVideoSDKVideoAspect_PanAndScan};
    }
}
