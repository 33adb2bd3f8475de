/*
 * Static bridge for controlling incoming live streams. Each public method forwards the long handle
 * to a matching private native method and returns its int result unchanged; four of them also
 * forward a String parameter. Nothing is checked here, so a zero handle or a null string reaches
 * native code as given.
 */
package us.zoom.internal;

public class IZoomVideoSDKIncomingLiveStreamHelper {
    private static native int startIncomingLiveStreamImpl(long in, String param) ;
    public static int startIncomingLiveStream(long in, String param) {
        return startIncomingLiveStreamImpl(in, param);
    }

    private static native int stopIncomingLiveStreamImpl(long in, String param) ;
    public static int stopIncomingLiveStream(long in, String param) {
        return stopIncomingLiveStreamImpl(in, param);
    }

    private static native int bindIncomingLiveStreamImpl(long in, String param) ;
    public static int bindIncomingLiveStream(long in, String param) {
        return bindIncomingLiveStreamImpl(in, param);
    }

    private static native int unbindIncomingLiveStreamImpl(long in, String param) ;
    public static int unbindIncomingLiveStream(long in, String param) {
        return unbindIncomingLiveStreamImpl(in, param);
    }

    private static native int getIncomingLiveStreamStatusImpl(long in) ;
    public static int getIncomingLiveStreamStatus(long in) {
        return getIncomingLiveStreamStatusImpl(in);
    }

}
