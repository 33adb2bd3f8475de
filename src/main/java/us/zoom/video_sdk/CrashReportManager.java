/*
 * Records crash or freeze events in one of two preference stores, picked by the boolean flag, and
 * reads them back as counted summaries. Each save increments a counter kept under NUM_KEY and
 * writes "procName,modName" under the new counter value as its key, so keys run "1" to "N".
 * getCrashList walks those keys in order, tallies identical strings, then splits each one back
 * into process and module names. Clearing a store also removes the counter, so numbering restarts
 * at 1.
 */
package us.zoom.video_sdk;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.crashreport.CrashFreezeInfo;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.storage.ZmSharePreferenceHelper;
import us.zoom.libtools.utils.ZmStringUtils;

public class CrashReportManager {
    public static final String LOG_TAG = "CrashReportManager";
    public static final String SEPARATOR = ",";
    public static final String NUM_KEY = "KEY_NUM";
    public static final int MAX_SIZE = 50;

    public static void clearCrashList(boolean isCrash) {
        ZMLog.i(LOG_TAG, "clearCrashList isCrash=%s", isCrash);
        clearPrefs(isCrash);
    }

    public  static void saveCrashFreezeInfo(boolean isCrash, @Nullable String procName, @Nullable String modName) {
        if (!TextUtils.equals(procName, "zVideoApp") && !TextUtils.equals(procName, "zChatApp")) {
        }
        // The counter defaults to 0, so the first save after a clear goes under key "1". A null
        // name is concatenated as the text "null".
        int num = PreferenceUtil.readIntValue(getPrefsName(isCrash), NUM_KEY, 0);
        num ++;
        String max = String.valueOf(num);
        saveStringValue(isCrash, max, procName + SEPARATOR + modName);
        // The entry is written before the counter is raised, so a reader never sees a counter
        // pointing past the last written key.
        saveIntValue(isCrash, NUM_KEY, num);
        ZMLog.i(LOG_TAG, "saveCrashFreezeInfo isCrash=%s procName=%s modName=%s", isCrash, procName, modName);

    }

    /**
     * Duplicate records are merged, so key "1" = "a,b", "2" = "a,b" and "3" = "c,d" yield two
     * entries with counts 2 and 1. List order follows HashMap iteration, not save order.
     */
    public static List<CrashFreezeInfo> getCrashList(boolean isCrash) {
        List<CrashFreezeInfo> crashList = new ArrayList<>();
        Map<String, Integer> crashMap = new HashMap<>();
        int num = PreferenceUtil.readIntValue(getPrefsName(isCrash), NUM_KEY, 0);
        for (int i = 1; i <= num; i++) {
            String key = String.valueOf(i);
            String infoString = PreferenceUtil.readStringValue(getPrefsName(isCrash), key, "");
            // Keys that are missing read back as "", and those slots are skipped.
            if (ZmStringUtils.isEmptyOrNull(infoString)) {
                continue;
            }
            Integer count = crashMap.get(infoString);
            if (count == null) {
                crashMap.put(infoString, 1);
            } else {
                crashMap.put(infoString, count + 1);
            }
            // Reading stops once 50 distinct strings are collected, so records beyond that point
            // are neither added nor counted.
            if (crashMap.size() >= MAX_SIZE) {
                break;
            }
        }
        // Any exception while splitting ends the loop, and the entries added before it are still
        // returned.
        try {
            Set<Map.Entry<String, Integer>> entries = crashMap.entrySet();
            for (Map.Entry<String, Integer> e : entries) {
                String infoKey = e.getKey();
                // A limit of -1 keeps trailing empty fields, so "app," gives an empty module name
                // instead of a missing element.
                String procName = infoKey.split(SEPARATOR, -1)[0];
                String modName = infoKey.split(SEPARATOR, -1)[1];
                Integer count = e.getValue();
                crashList.add(new CrashFreezeInfo(procName, modName, count));
            }
        } catch (Exception ee) {

        }
        ZMLog.i(LOG_TAG, "getCrashList isCrash=%s size=%s", isCrash, crashList.size());
        return crashList;
    }

    public static final String getPrefsName(boolean isCrash) {
        return isCrash ? "crashList" : "freezeList";
    }

    public static String getStringValue(boolean isCrash, String key, String defaultVal) {
        return PreferenceUtil.readStringValue(getPrefsName(isCrash), key, defaultVal);
    }

    public static int getIntValue(boolean isCrash, String key, int defaultVal) {
        return PreferenceUtil.readIntValue(getPrefsName(isCrash), key, defaultVal);
    }

    public static void saveIntValue(boolean isCrash, String key, int value) {
        // Null or empty keys are ignored, with nothing written.
        if (key == null || key.length() == 0) return;
        PreferenceUtil.saveIntValue(getPrefsName(isCrash), key, value);
    }

    public static void clearPrefs(boolean isCrash) {
        SharedPreferences sp = ZmSharePreferenceHelper.getSharedPreferences(getPrefsName(isCrash));
        if (sp != null) {
            // commit() writes synchronously, so a read made right after the clear sees an empty
            // store.
            sp.edit().clear().commit();
        }
    }

    public static void saveStringValue(boolean isCrash, String key, String value) {
        if (key == null || key.length() == 0) return;
        PreferenceUtil.saveStringValue(getPrefsName(isCrash), key, value);
    }

}
