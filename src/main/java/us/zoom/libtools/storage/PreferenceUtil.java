/*
 * Reads and writes string and int values in SharedPreferences files obtained by name from
 * ZmSharePreferenceHelper; the string forms without a file name use DEFAULT_SP_NAME. When no file
 * is returned, reads give the default and writes do nothing. initialize sets the app context only
 * if ZMContextUtil reports none yet.
 */
package us.zoom.libtools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import us.zoom.libtools.utils.ZMContextUtil;

/** Values kept in the SDK's default SharedPreferences file, or in a named one. */
public class PreferenceUtil {
    public static final String DEFAULT_SP_NAME = "ZMPreferences";

    public static void initialize(Context context) {
        if (ZMContextUtil.getContext() == null) {
            ZMContextUtil.setAppContext(context);
        }
    }

    public static String readStringValue(String key, String defValue) {
        return readStringValue(DEFAULT_SP_NAME, key, defValue);
    }

    public static void saveStringValue(String key, String value) {
        saveStringValue(DEFAULT_SP_NAME, key, value);
    }

    public static String readStringValue(String spName, String key, String defValue) {
        SharedPreferences sp = ZmSharePreferenceHelper.getSharedPreferences(spName);
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void saveStringValue(String spName, String key, String value) {
        SharedPreferences sp = ZmSharePreferenceHelper.getSharedPreferences(spName);
        if (sp != null) {
            // commit writes to disk before returning, on the caller's thread, and its result is
            // ignored.
            sp.edit().putString(key, value).commit();
        }
    }

    public static int readIntValue(String spName, String key, int defValue) {
        SharedPreferences sp = ZmSharePreferenceHelper.getSharedPreferences(spName);
        // getInt throws ClassCastException if the key holds a value of another type.
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public static void saveIntValue(String spName, String key, int value) {
        SharedPreferences sp = ZmSharePreferenceHelper.getSharedPreferences(spName);
        if (sp != null) {
            sp.edit().putInt(key, value).commit();
        }
    }
}
