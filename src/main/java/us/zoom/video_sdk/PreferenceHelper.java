/*
 * Reads and writes typed values in named preference stores. Each call picks its backend from a
 * flag: true goes to MultiProcessPreferences, false to a single-process path. On that
 * single-process path, writes go through LocalPreferences, but reads call the Context's
 * SharedPreferences in private mode directly. The getDefault* methods wrap the matching getter
 * with a fixed fallback, and the constants give the store names and key names callers pass in.
 */
package us.zoom.video_sdk;

import android.content.Context;

public class PreferenceHelper {
    /**
     * A store name, passed as spName; the *_KEY constants instead name entries inside a store.
     */
    public static final String DEFAULT_SP_NAME = "PREFERENCE_PROVIDER_DEFAULT_SP_NAME";
    public static final String FOLDABLE_DEVICE_INFO_SP_NAME =
            "PREFERENCE_PROVIDER_FOLDABLE_DEVICE_INFO";
    /**
     * These are key names only and nothing here ties them to a store, so a reader must pass the
     * same spName the writer used or it gets its default.
     */
    public static final String IS_FOLDABLE_KEY = "KEY_IS_FOLDABLE";
    public static final String FOLD_STATE_KEY = "KEY_FOLD_STATE";
    public static final String SMALLEST_WIDTH_KEY = "KEY_SMALLEST_WIDTH";
    public static final String IS_COMPLETELY_FOLDED_KEY = "KEY_IS_COMPLETELY_FOLDED";

    public static final String ZCC_VIDEO_MEETING_URL_KEY = "KEY_ZCC_VIDEO_MEETING_URL";
    public static final String CONNECTION_SERVICE_KEY = "CONNECTION_SERVICE";
    public static final String CONNECTION_SERVICE_OP_FLAG_KEY = "CONNECTION_SERVICE_OP_FLAG";
    public static final int FLAG_NONE = 0;
    public static final int FLAG_CODE_100 = 100;
    public static final int FLAG_CODE_101 = 101;

    public static final String MEETING_AUDIO_MUTE_TONE_KEY = "MEETING_AUDIO_MUTE_TONE";
    public static final String MEETING_AUDIO_MUTE_TONE_ENABLED_KEY =
            "MEETING_AUDIO_MUTE_TONE_ENABLED";

    public static String getStringPref(Context context, String spName, String key, String defValue, boolean enableMultiProcess) {
        // With the flag false, this read bypasses LocalPreferences and opens the SharedPreferences
        // file named spName in MODE_PRIVATE; a missing key yields defValue.
        return enableMultiProcess ? MultiProcessPreferences.getString(context, spName, key, defValue) : context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static boolean putStringPref(Context context, String spName, String key, String value, boolean enableMultiProcess) {
        // Returns whatever success flag the chosen backend reports.
        return enableMultiProcess ? MultiProcessPreferences.putString(context, spName, key, value) : LocalPreferences.putString(context, spName, key, value);
    }

    public static int getDefaultIntPref(Context context, String sharedPreferencesName, String key, boolean isEnabledMultiprocess) {
        // Gives -1 when the key is absent, which cannot be told apart from a stored -1; call
        // containsKey first when that difference matters.
        return getIntPref(context, sharedPreferencesName, key, -1, isEnabledMultiprocess);
    }

    public static long getDefaultLongPref(Context context, String sharedPreferencesName, String key, boolean isEnabledMultiprocess) {
        return getLongPref(context, sharedPreferencesName, key, -1, isEnabledMultiprocess);
    }

    public static String getDefaultStringPref(Context context, String sharedPreferencesName, String key, boolean isEnabledMultiprocess) {
        // A missing key gives null here, so callers must null-check the result.
        return getStringPref(context, sharedPreferencesName, key, null, isEnabledMultiprocess);
    }

    public static boolean containsKey(Context context, String sharedPreferencesName, String key, boolean isEnabledMultiprocess) {
        // Checks only whether the key is present, using the same backend choice as the getters and
        // setters.
        return isEnabledMultiprocess ? MultiProcessPreferences.contains(context, sharedPreferencesName, key) : LocalPreferences.contains(context, sharedPreferencesName, key);
    }

    public static boolean putIntPref(Context context, String sharedPreferencesName, String key, int value, boolean isEnabledMultiprocess) {
        return isEnabledMultiprocess ? MultiProcessPreferences.putInt(context, sharedPreferencesName, key, value) : LocalPreferences.putInt(context, sharedPreferencesName, key, value);
    }

    public static boolean putLongPref(Context context, String spName, String key, long value, boolean enableMultiProcess) {
        return enableMultiProcess ? MultiProcessPreferences.putLong(context, spName, key, value) : LocalPreferences.putLong(context, spName, key, value);
    }

    public static int getIntPref(Context context, String spName, String key, int defValue, boolean enableMultiProcess) {
        // On the local path, if the key holds a value of another type, SharedPreferences throws
        // ClassCastException instead of returning defValue.
        return enableMultiProcess ? MultiProcessPreferences.getInt(context, spName, key, defValue) : context.getSharedPreferences(spName, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static boolean putFloatPref(Context context, String spName, String key, float value, boolean enableMultiProcess) {
        return enableMultiProcess ? MultiProcessPreferences.putFloat(context, spName, key, value) : LocalPreferences.putFloat(context, spName, key, value);
    }

    public static float getDefaultFloatPref(Context context, String sharedPreferencesName, String key, boolean isEnabledMultiprocess) {
        // The fallback is -1.0f, so a stored -1.0f looks the same as an absent key.
        return getFloatPref(context, sharedPreferencesName, key, -1.0f, isEnabledMultiprocess);
    }

    public static boolean putBooleanPref(Context context, String spName, String key, boolean value, boolean enableMultiProcess) {
        return enableMultiProcess ? MultiProcessPreferences.putBoolean(context, spName, key, value) : LocalPreferences.putBoolean(context, spName, key, value);
    }

    public static long getLongPref(Context context, String spName, String key, long defValue, boolean enableMultiProcess) {
        // For example, getLongPref(ctx, DEFAULT_SP_NAME, "k", 5L, false) returns 5 when "k" has
        // never been written to that store.
        return enableMultiProcess ? MultiProcessPreferences.getLong(context, spName, key, defValue) : context.getSharedPreferences(spName, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public static float getFloatPref(Context context, String spName, String key, float defValue, boolean enableMultiProcess) {
        return enableMultiProcess ? MultiProcessPreferences.getFloat(context, spName, key, defValue) : context.getSharedPreferences(spName, Context.MODE_PRIVATE).getFloat(key, defValue);
    }

    public static boolean getDefaultBooleanPref(Context context, String sharedPreferencesName, String key, boolean isEnabledMultiprocess) {
        // The fallback is false, so an absent key reads the same as a stored false.
        return getBooleanPref(context, sharedPreferencesName, key, false, isEnabledMultiprocess);
    }

    public static boolean getBooleanPref(Context context, String spName, String key, boolean defValue, boolean enableMultiProcess) {
        return enableMultiProcess ? MultiProcessPreferences.getBoolean(context, spName, key, defValue) : context.getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
