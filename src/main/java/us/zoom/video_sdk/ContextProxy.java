/*
 * Forwards feature flags and resource lookups to the ResourceProvider installed through
 * setChecker, and logs each call. Until a provider is set, or after it is set to null, every query
 * falls back to a default: false for the flag checks, null for the domain, drawable, class, string
 * array and decoded object, and an empty string for getExtDescription. The provider sits in a
 * static field, so one setChecker call changes the answers for all callers in the process.
 */
package us.zoom.video_sdk;

import android.graphics.drawable.Drawable;

import us.zoom.core.helper.ZMLog;

public class ContextProxy {
    public static final String TAG = "ZmContextProxyMgr";
    /**
     * Every method below reads this field, so setChecker(null) sends every query back to its
     * default.
     */
    public static ResourceProvider mChecker;

    public static void setChecker(ResourceProvider checker) {
        mChecker = checker;
    }

    public static boolean isTwEmojiLibEnabled() {
        boolean result = false;
        if (mChecker != null) {
            result = mChecker.isTwEmojiLibEnabled();
        }
        // The flag methods log the final result, so a logged false can mean either that no
        // provider is set or that the provider answered false.
        ZMLog.d(TAG, "isTwEmojidLibEnable: " + result);
        return result;
    }

    public static boolean isBlurSnapshotEnabled() {
        boolean result = false;
        if (mChecker != null) {
            result = mChecker.isBlurSnapshotEnabled();
        }
        ZMLog.d(TAG, "isBlurSnapshotEnabled: " + result);
        return result;
    }

    public static boolean isFilterTWEmojiEnabled() {
        boolean result = false;
        if (mChecker != null) {
            result = mChecker.isFilterTWEmojiEnabled();
        }
        ZMLog.d(TAG, "isFilterTWEmojiEnabled: " + result);
        return result;
    }

    public static boolean hasZoomMessenger() {
        boolean result = false;
        if (mChecker != null) {
            result = mChecker.hasZoomMessenger();
        }
        ZMLog.d(TAG, "hasZoomMessenger: " + result);
        return result;
    }

    public static boolean isMainBoardInitialized() {
        boolean result = false;
        if (mChecker != null) {
            result = mChecker.isMainBoardInitialized();
        }
        ZMLog.d(TAG, "isMainBoardInitialized: " + result);
        return result;
    }

    public static String getWebDomain() {
        // The lookup methods log the provider reference, not the value they return.
        ZMLog.d(TAG, "getWebDomain mChecker=" + mChecker);
        return mChecker != null ? mChecker.getName() : null;
    }

    public static String getExtDescription(int accountStatus, boolean isExternalUser) {
        ZMLog.d(TAG, "getExtDescription mChecker=" + mChecker);
        // With no provider this returns an empty string, while the other lookups return null.
        return mChecker != null ? mChecker.getResourceString(accountStatus, isExternalUser) : "";
    }

    public static Drawable createGlideDrawable(int accountStatus, DeviceInfo avatarUrlInfo) {
        ZMLog.d(TAG, "createGlideDrawable mChecker=" + mChecker);
        return mChecker != null ? mChecker.getDrawable(accountStatus, avatarUrlInfo) : null;
    }

    public static Class<?> getSimpleActivityClass(int processType) {
        ZMLog.d(TAG, "getSimpleActivityClass mChecker=" + mChecker);
        return mChecker != null ? mChecker.getResourceClass(processType) : null;
    }

    public static String[] getAuthenticator() {
        ZMLog.d(TAG, "getAuthenticator mChecker=" + mChecker);
        return mChecker != null ? mChecker.getStringArray() : null;
    }

    public static Object getSafeObjectFromBuffer(byte[] buff) {
        ZMLog.d(TAG, "getSafeObjectFromBuffer mChecker=" + mChecker);
        // The buffer goes unchanged to the provider's decodeObject, and this class decodes nothing
        // itself.
        return mChecker != null ? mChecker.decodeObject(buff) : null;
    }
}
