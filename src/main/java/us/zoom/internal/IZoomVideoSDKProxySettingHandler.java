/*
 * Static wrappers over a native proxy setting handler. Three getters read the description, host
 * and port, and two void calls either cancel or supply a user name and password. Every call
 * forwards the long handle unchanged and keeps no Java state.
 */
package us.zoom.internal;

public class IZoomVideoSDKProxySettingHandler {
    private static native String getProxyDescriptionImpl(long h) ;
    public static String getProxyDescription(long h) {
        return getProxyDescriptionImpl(h);
    }

    private static native String getProxyHostImpl(long h) ;
    public static String getProxyHost(long h) {
        return getProxyHostImpl(h);
    }

    private static native int getProxyPortImpl(long h) ;
    public static int getProxyPort(long h) {
        return getProxyPortImpl(h);
    }

    private static native void cancelImpl(long h) ;
    public static void cancel(long h) {
        cancelImpl(h);
    }

    /**
     * Both strings go to native code as given, and the void return gives the caller no result to
     * check.
     */
    private static native void inputUsernamePasswordImpl(long h, String userName, String psw) ;
    public static void inputUsernamePassword(long h, String userName, String psw) {
        inputUsernamePasswordImpl(h, userName, psw);
    }

}
