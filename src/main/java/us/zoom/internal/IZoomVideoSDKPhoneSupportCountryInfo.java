/*
 * Static accessors that read a supported country's code, name and ID from native code through a
 * long handle. Each returns the native String unchanged and keeps no state.
 */
package us.zoom.internal;

public class IZoomVideoSDKPhoneSupportCountryInfo {
    private static native String getCountryCodeImpl(long in) ;
    public static String getCountryCode(long in) {
        return getCountryCodeImpl(in);
    }

    private static native String getCountryNameImpl(long in) ;
    public static String getCountryName(long in) {
        return getCountryNameImpl(in);
    }

    private static native String getCountryIDImpl(long in) ;
    public static String getCountryID(long in) {
        return getCountryIDImpl(in);
    }

}
