/*
 * Reads named preferences with MODE_MULTI_PROCESS so that values changed by another process can be
 * picked up, and hands every write to LocalPreferences, which commits it at once. Getters return
 * defValue when the key is absent. Readers in other processes see a write after their next call to
 * prefs, once the commit has reached disk.
 */
package us.zoom.video_sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences that several processes share: reads reload the file when another process has
 * changed it (MODE_MULTI_PROCESS), writes are committed to disk at once.
 */
public class MultiProcessPreferences {

    /**
     * The annotation only silences the deprecation warning. With this mode, each
     * getSharedPreferences call checks the file on disk for modification and reloads it if it
     * changed, even when it is already loaded in this process.
     */
    @SuppressWarnings("deprecation")
    private static SharedPreferences prefs(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_MULTI_PROCESS);
    }

    public static String getString(Context context, String spName, String key, String defValue) {
        // Throws ClassCastException if the key holds a value of another type; the same applies to
        // the other typed getters.
        return prefs(context, spName).getString(key, defValue);
    }

    public static int getInt(Context context, String spName, String key, int defValue) {
        return prefs(context, spName).getInt(key, defValue);
    }

    public static long getLong(Context context, String spName, String key, long defValue) {
        return prefs(context, spName).getLong(key, defValue);
    }

    public static float getFloat(Context context, String spName, String key, float defValue) {
        return prefs(context, spName).getFloat(key, defValue);
    }

    public static boolean getBoolean(Context context, String spName, String key, boolean defValue) {
        return prefs(context, spName).getBoolean(key, defValue);
    }

    public static boolean contains(Context context, String spName, String key) {
        return prefs(context, spName).contains(key);
    }

    public static boolean putString(Context context, String spName, String key, String value) {
        // The write uses LocalPreferences' MODE_PRIVATE handle on the same named file and commits
        // synchronously, so another process's next reload through prefs can see the value.
        return LocalPreferences.putString(context, spName, key, value);
    }

    public static boolean putInt(Context context, String spName, String key, int value) {
        return LocalPreferences.putInt(context, spName, key, value);
    }

    public static boolean putLong(Context context, String spName, String key, long value) {
        return LocalPreferences.putLong(context, spName, key, value);
    }

    public static boolean putFloat(Context context, String spName, String key, float value) {
        return LocalPreferences.putFloat(context, spName, key, value);
    }

    public static boolean putBoolean(Context context, String spName, String key, boolean value) {
        return LocalPreferences.putBoolean(context, spName, key, value);
    }
}
