/*
 * Static pass-through for phone features. Each public method forwards the long handle and any
 * arguments to a private native method and returns the result unchanged. Supported countries and
 * dial-in numbers come back as List<Long> values from native code, and the invite status is an
 * int.
 */
package us.zoom.internal;

import java.util.List;

import us.zoom.sdk.ZoomVideoSDKInvitePhoneUserInfo;

public class IZoomVideoSDKPhoneHelper {
    private static native List<Long> getSupportCountryInfoImpl(long in) ;
    public static List<Long> getSupportCountryInfo(long in) {
        return getSupportCountryInfoImpl(in);
    }

    /**
     * The country code, number and user name are three separate strings, passed as given with no
     * null or format check.
     */
    private static native int inviteByPhoneImpl(long in, String phoneCountryCode, String phoneNumber, String userName) ;
    public static int inviteByPhone(long in, String phoneCountryCode, String phoneNumber, String userName) {
        return inviteByPhoneImpl(in, phoneCountryCode, phoneNumber, userName);
    }

    private static native int cancelInviteByPhoneImpl(long in) ;
    public static int cancelInviteByPhone(long in) {
        return cancelInviteByPhoneImpl(in);
    }

    private static native int getInviteByPhoneStatusImpl(long in) ;
    public static int getInviteByPhoneStatus(long in) {
        return getInviteByPhoneStatusImpl(in);
    }

    private static native List<Long> getSessionDialInNumbersImpl(long in) ;
    public static List<Long> getSessionDialInNumbers(long in) {
        return getSessionDialInNumbersImpl(in);
    }
    private static native boolean isSupportPhoneFeatureImpl(long in) ;
    public static boolean isSupportPhoneFeature(long in) {
        return isSupportPhoneFeatureImpl(in);
    }

    /**
     * This invite path takes a single ZoomVideoSDKInvitePhoneUserInfo object instead of separate
     * strings and hands it to native code as is.
     */
    private static native int invitePhoneUserImpl(long in, ZoomVideoSDKInvitePhoneUserInfo phoneUserInfo) ;
    public static int invitePhoneUser(long in, ZoomVideoSDKInvitePhoneUserInfo phoneUserInfo) {
        return invitePhoneUserImpl(in, phoneUserInfo);
    }
}
