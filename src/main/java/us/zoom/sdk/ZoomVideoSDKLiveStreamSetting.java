/*
 * Holds the live-stream layout and closed-caption mode as two public fields, which default to
 * speaker view with burnt-in captions. Each nested enum's allValues returns a new array in
 * declaration order.
 */
package us.zoom.sdk;

public class ZoomVideoSDKLiveStreamSetting {
    public ZoomVideoSDKLiveStreamLayout layout = ZoomVideoSDKLiveStreamLayout.ZoomVideoSDKLiveStreamLayout_SpeakerView;
    public ZoomVideoSDKLiveStreamCloseCaption closeCaption = ZoomVideoSDKLiveStreamCloseCaption.ZoomVideoSDKLiveStreamCloseCaption_BurntIn;

    public enum ZoomVideoSDKLiveStreamLayout {
        ZoomVideoSDKLiveStreamLayout_SpeakerView,
        ZoomVideoSDKLiveStreamLayout_GalleryView;

        /**
         * Each call builds a new array, so a caller may change it without affecting later calls.
         * Index 0 is SpeakerView and index 1 is GalleryView, matching each constant's ordinal.
         */
        public static ZoomVideoSDKLiveStreamLayout[] allValues(){
            return new ZoomVideoSDKLiveStreamLayout[]{
                    ZoomVideoSDKLiveStreamLayout_SpeakerView,
                    ZoomVideoSDKLiveStreamLayout_GalleryView
            };
        }
    }

    public enum ZoomVideoSDKLiveStreamCloseCaption {
        ZoomVideoSDKLiveStreamCloseCaption_OFF,
        ZoomVideoSDKLiveStreamCloseCaption_BurntIn,
        ZoomVideoSDKLiveStreamCloseCaption_Embedded;

        /**
         * The order is OFF, BurntIn, Embedded, so each index equals the constant's ordinal.
         */
        public static ZoomVideoSDKLiveStreamCloseCaption[] allValues(){
            return new ZoomVideoSDKLiveStreamCloseCaption[]{
                    ZoomVideoSDKLiveStreamCloseCaption_OFF,
                    ZoomVideoSDKLiveStreamCloseCaption_BurntIn,
                    ZoomVideoSDKLiveStreamCloseCaption_Embedded
            };
        }
    }
}
