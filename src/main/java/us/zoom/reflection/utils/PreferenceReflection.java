/*
 * Reads and writes string preferences through PreferenceUtil. The key-based pair passes the
 * caller's key and default straight through. The boolean overloads choose between two fixed keys,
 * using the meeting key when isFromMeeting is true, and read with an empty-string default.
 */
package us.zoom.reflection.utils;

import us.zoom.libtools.storage.PreferenceUtil;

/**
 *
 * PreferenceUtil相关的反射，包括数据库加密密钥的读写
 *
 */
public class PreferenceReflection {

    private static final String TAG = "PreferenceReflection";

    public static String readStringValue(String keyword, String defValue) {
        return PreferenceUtil.readStringValue(keyword, defValue);
    }

    public static void saveStringValue(String keyword, String value) {
        PreferenceUtil.saveStringValue(keyword, value);
    }

    public static String readStringValue(boolean isFromMeeting) {
        String result = "";
        if(isFromMeeting){
            result = PreferenceUtil.readStringValue("ZM_MEETING_DB_ENC_KEY", "");
        }else{
            result = PreferenceUtil.readStringValue("ZM_DB_ENC_KEY", "");
        }
        return result;
    }

    /**
     * Writes the seed under the same key that the boolean readStringValue reads, so a save and a
     * later read with the same flag meet on one entry.
     */
    public static void saveStringValue(boolean isFromMeeting, String seed) {
        if(isFromMeeting){
            PreferenceUtil.saveStringValue("ZM_MEETING_DB_ENC_KEY", seed);
        }else{
            PreferenceUtil.saveStringValue("ZM_DB_ENC_KEY", seed);
        }
    }

}
