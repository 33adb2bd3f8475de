/*
 * Writes single values to a named private SharedPreferences file and returns whether the
 * synchronous commit succeeded; contains checks whether a key is present. Each put opens its own
 * editor and commits it, so every call is a separate disk write.
 */
package us.zoom.video_sdk;

import android.content.Context;
import android.content.SharedPreferences;

/** Writes of one process's SharedPreferences, committed to disk at once. */
public class LocalPreferences {

    /**
     * Returns a fresh editor on each call, and its changes take effect only when commit is called
     * on it.
     */
    private static SharedPreferences.Editor edit(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
    }

    public static boolean putString(Context context, String spName, String key, String value) {
        // commit blocks until the file is written and returns false if writing fails.
        return edit(context, spName).putString(key, value).commit();
    }

    public static boolean putInt(Context context, String spName, String key, int value) {
        return edit(context, spName).putInt(key, value).commit();
    }

    public static boolean putLong(Context context, String spName, String key, long value) {
        return edit(context, spName).putLong(key, value).commit();
    }

    public static boolean putFloat(Context context, String spName, String key, float value) {
        return edit(context, spName).putFloat(key, value).commit();
    }

    public static boolean putBoolean(Context context, String spName, String key, boolean value) {
        return edit(context, spName).putBoolean(key, value).commit();
    }

    public static boolean contains(Context context, String spName, String key) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).contains(key);
    }
}
