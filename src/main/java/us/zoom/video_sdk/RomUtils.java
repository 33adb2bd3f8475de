/*
 * Detects ROM traits of the device and runs shell commands. Property values come either from
 * parsing build.prop under the system root (readBuildProp) or from running getprop in a shell
 * (getProp, hasProp). The three *Cached checks store a yes or no answer in the "rom_band"
 * SharedPreferences file, so the shell lookup runs once per device. The plain is* wrappers only
 * read that cache, so they return false until a cached check has run with onlyCheckPreference set
 * to false.
 */
package us.zoom.video_sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Properties;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmStringUtils;

public class RomUtils {
    public static final String TAG = "ZmRomUtils";
    /**
     * ROM_CODE_UNSET means the version code has not been read yet. ROM_CODE_FAILED is also the
     * default read from preferences when nothing is cached.
     */
    public static final int ROM_CODE_UNSET = -2;
    public static final int ROM_CODE_FAILED = -1;
    public static final int ROM_CODE_0 = 0;
    public static final int ROM_CODE_1 = 1;
    public static final int ROM_CODE_2 = 2;
    public static final int ROM_CODE_3 = 3;
    public static final int ROM_CODE_4 = 4;
    /**
     * Process-wide cache. It holds -2 until the first lookup and afterwards the parsed code or -1.
     */
    public static int miuiVersionCode = ROM_CODE_UNSET;

    public static class ShellResult {
        public int exitCode;
        public String successMsg;
        public String errorMsg;

        public ShellResult(int result, String successMsg, String errorMsg) {
            this.exitCode = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }

    }

    /**
     * Reads a system property from build.prop.
     */
    public static String readBuildProp(String key, String defaultValue) {
        // A null key returns the default without opening the file. Any failure, including a
        // missing or unreadable build.prop, is logged and also yields the default.
        if (key == null) return defaultValue;
        Properties properties = new Properties();
        File file = new File(Environment.getRootDirectory(), "build.prop");

        try (FileInputStream fis = new FileInputStream(file)) {
            properties.load(fis);
            return properties.getProperty(key, defaultValue);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "getSystemProperty exception, key=%s", key);
            return defaultValue;
        }
    }

    public static String getProp(String key) {
        // For key "a.b" the shell runs "getprop a.b". Output lines are joined without separators,
        // and null or empty output becomes "", so this method never returns null.
        RomUtils.ShellResult result = RomUtils.runCommand(StringConcat.concat("getprop ", key));
        if (TextUtils.isEmpty(result.successMsg)) {
            return "";
        }
        return result.successMsg;
    }

    public static boolean hasProp(String key) {
        String value = getProp(key);
        // A property whose value is empty counts as absent.
        return !TextUtils.isEmpty(value);
    }

    public static int getMiuiVersionCode() {
        if (miuiVersionCode == ROM_CODE_UNSET) {
            String versionCode = readBuildProp("ro.miui.ui.version.code", "-1");
            // The cache is set to -1 before parsing, so a failed parse stays cached and build.prop
            // is not read again. For example, "12" caches 12, while "abc" or a missing key
            // (default "-1") caches -1.
            miuiVersionCode = -1;
            try {
                if (versionCode != null) {
                    miuiVersionCode = Integer.parseInt(versionCode);
                }
            } catch (Exception e) {
                ZMLog.e(TAG, e, "isMIUIV6Above, convert MIUI version code to integer failed. sMiuiVersionCode=%s", versionCode);
            }

        }
        return miuiVersionCode;
    }

    public static boolean isMeizu() {
        String fp = android.os.Build.FINGERPRINT;
        if (fp == null) {
            return false;
        }

        return fp.contains("Meizu");
    }

    public static boolean isGoogle() {
        return "google".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isMiuiOrMeizu() {
        // Codes of 4 and above match. A code of -1 falls through to the fingerprint check.
        if (getMiuiVersionCode() >= 4) {
            return true;
        }

        if (isMeizu()) {
            return true;
        }

        return false;
    }

    public static boolean isOnePlus() {
        return "OnePlus".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isSamsung() {
        // This comparison is case-sensitive, unlike the brand checks that use equalsIgnoreCase.
        return "samsung".equals(android.os.Build.BRAND);
    }

    public static boolean isVivo(Context context) {
        // Passes true, so this method only reads the cached preference and never starts a shell.
        // With no cached answer it returns false.
        return isVivoCached(context, true);
    }

    public static boolean hasVivoOsVersion() {
        return hasProp("ro.vivo.os.version");
    }

    /**
     * The brand check at the top returns false at once. With no context there is no cache, so the
     * result is either false or a fresh shell lookup. With a context the cached value decides.
     * Only when nothing is cached and onlyCheckPreference is false does it run the lookup and
     * store ROM_STATE_YES or ROM_STATE_NO. For example, a first call with (ctx, false) on a device
     * without the property stores 0, and later calls return false without a shell.
     */
    public static boolean isVivoCached(Context context, boolean onlyCheckPreference) {
        if ("samsung".equals(android.os.Build.BRAND)) {
            return false;
        }
        if (context == null) {
            if (onlyCheckPreference) {
                return false;
            }
            return hasVivoOsVersion();
        } else {
            // ROM_CODE_FAILED and ROM_STATE_UNKNOWN are both -1, so either one means "not cached".
            int cachedValue = RomUtils.getPreferenceInt(context, PREF_KEY_ORIGIN_OS, ROM_CODE_FAILED);
            if (cachedValue == ROM_CODE_FAILED) {
                if (onlyCheckPreference) {
                    return false;
                }
                boolean hasVivoOsVersion = hasVivoOsVersion();
                RomUtils.saveRomType(context, PREF_KEY_ORIGIN_OS, hasVivoOsVersion ? ROM_STATE_YES : ROM_STATE_NO);
                return hasVivoOsVersion;
            } else if (cachedValue == ROM_STATE_YES) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean isMiui(Context context) {
        return isMiuiCached(context, true);
    }

    public static boolean hasMiuiProps() {
        // The second getprop runs only when the first returns nothing.
        return RomUtils.hasProp("ro.miui.ui.version.code")
                || RomUtils.hasProp("ro.miui.ui.version.name");
    }

    public static boolean isMiuiCached(Context context, boolean onlyCheckPreference) {
        if ("samsung".equals(android.os.Build.BRAND)) {
            return false;
        }
        if (context == null) {
            if (onlyCheckPreference) {
                return false;
            }
            return hasMiuiProps();
        } else {
            int cachedValue = RomUtils.getPreferenceInt(context, PREF_KEY_MIUI, ROM_CODE_FAILED);
            if (cachedValue == ROM_CODE_FAILED) {
                if (onlyCheckPreference) {
                    return false;
                }
                boolean hasMiuiProps = hasMiuiProps();
                RomUtils.saveRomType(context, PREF_KEY_MIUI, hasMiuiProps ? ROM_STATE_YES : ROM_STATE_NO);
                return hasMiuiProps;
            } else if (cachedValue == ROM_STATE_YES) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean isEmui(Context context) {
        return isEmuiCached(context, true);
    }

    public static boolean hasEmuiProp() {
        return !ZmStringUtils.isEmptyOrNull(RomUtils.getProp("ro.build.version.emui"));
    }

    public static boolean isEmuiCached(Context context, boolean onlyCheckPreference) {
        if ("samsung".equals(android.os.Build.BRAND)) {
            return false;
        }
        if (context == null) {
            if (onlyCheckPreference) {
                return false;
            }
            return hasEmuiProp();
        } else {
            int cachedValue = RomUtils.getPreferenceInt(context, PREF_KEY_EMUI, ROM_CODE_FAILED);
            if (cachedValue == ROM_CODE_FAILED) {
                if (onlyCheckPreference) {
                    return false;
                }
                boolean hasEmuiProp = hasEmuiProp();
                // The answer is saved before returning, so the shell lookup runs at most once
                // while the preference exists.
                RomUtils.saveRomType(context, PREF_KEY_EMUI, hasEmuiProp ? ROM_STATE_YES : ROM_STATE_NO);
                return hasEmuiProp;
            } else if (cachedValue == ROM_STATE_YES) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * The shared preferences file and its keys for the three cached checks, which hold 0 (no) or 1
     * (yes).
     */
    public static final String PREFS_NAME = "rom_band";
    public static final String PREF_KEY_MIUI = "rom_type_miui";
    public static final String PREF_KEY_EMUI = "rom_type_emui";
    public static final String PREF_KEY_ORIGIN_OS = "rom_type_origin_os";
    public static final int ROM_STATE_UNKNOWN = -1;
    public static final int ROM_STATE_NO = 0;
    public static final int ROM_STATE_YES = 1;

    public static void saveRomType(Context context, String prefKey, int romType) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(prefKey, romType);
        // commit writes synchronously on the calling thread, and its boolean result is not
        // checked.
        editor.commit();
    }

    public static int getPreferenceInt(Context context, String prefKey, int defaultValue) {
        int mode = Context.MODE_MULTI_PROCESS;
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, mode);
        return sp.getInt(prefKey, defaultValue);
    }

    /**
     * 执行shell命令
     *
     * @return 执行结果
     */
    public static ShellResult runCommand(String command) {
        return runCommand(new String[]{command}, true);
    }

    /**
     * 执行shell命令
     *
     * @param commands                 命令列表
     * @param isNeedResultMsg 是否需要结果消息
     */
    public static ShellResult runCommand(List<String> commands, boolean isNeedResultMsg) {
        // A null list stays null, so the array overload returns exit code -1 with null messages.
        return runCommand(commands == null ? null : commands.toArray(new String[]{}), isNeedResultMsg);
    }

    /**
     * 执行shell命令
     *
     * @param commands                 命令列表
     * @param isNeedResultMsg 是否需要结果消息
     */
    public static ShellResult runCommand(String[] commands, boolean isNeedResultMsg) {
        // -1 remains the exit code when the list is empty or the shell fails to start.
        int result = -1;
        if (commands == null || commands.length == 0) {
            return new ShellResult(result, null, null);
        }

        Process process = null;
        DataOutputStream os = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;

        try {
            // One sh process receives every command on its stdin, so all commands share a single
            // shell session. Null entries are skipped.
            process = Runtime.getRuntime().exec("sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                if (command == null) {
                    continue;
                }

                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            // "exit" ends the shell so that waitFor can return.
            os.writeBytes("exit\n");
            os.flush();

            result = process.waitFor();

            if (isNeedResultMsg) {
                successMsg = new StringBuilder();
                errorMsg = new StringBuilder();
                successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), CharsetUtil.getUtf8Charset()));
                errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), CharsetUtil.getUtf8Charset()));
                String s;
                // Lines are concatenated without newlines, so output lines "a" and "b" become
                // "ab". Standard output is read fully before standard error.
                while ((s = successResult.readLine()) != null) {
                    successMsg.append(s);
                }
                while ((s = errorResult.readLine()) != null) {
                    errorMsg.append(s);
                }
            }
        } catch (Throwable e) {
            // ignored; whatever was collected so far is returned
        } finally {
            FileIoUtils.closeAll(os, successResult, errorResult);
            if (process != null) {
                // Runs on every path, including after a caught error, whenever a process was
                // started.
                process.destroy();
            }
        }

        // If an error comes after the builders were created, the partial text collected so far is
        // returned together with the exit code held at that point.
        return new ShellResult(result, successMsg == null ? null : successMsg.toString(),
                errorMsg == null ? null : errorMsg.toString());
    }
}
