/*
 * Gathers system and device facts for a PAAP device-info record and for single queries: OS, CPU,
 * GPU, memory, screen, locale, time zone, keyboards, SIM region and MAC address. It also keeps a
 * small secret store over PreferenceUtil. Most methods are private static, log that they were
 * called and forward to ZmDeviceUtils, SystemApiUtils or the adapter from AdapterHolder.
 * GetPAAPDeviceInfo combines the others, calling them in turn to fill a fresh record. The
 * context-based methods fall back to null, empty or zero values when no application context
 * exists.
 */
package us.zoom.reflection.utils;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmLocaleUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.libtools.utils.ZmUIUtils;
import us.zoom.reflection.model.PAAPDeviceEntityInfo;
import us.zoom.video_sdk.AdapterHolder;
import us.zoom.video_sdk.SystemApiUtils;

/**
 *
 * 系统接口相关的反射，包括PAAP埋点的设备信息
 *
 */
public class SystemApiReflection {

    private static final String TAG = "SystemApiReflection";

    /**
     * Builds a new record on each call. GPU model, region and language pass through safeString,
     * RAM is whole GB from getTotalRAMGB, network_type holds the mcc/mnc text from getNetworkType,
     * and os is set to the literal android.
     */
    private static PAAPDeviceEntityInfo GetPAAPDeviceInfo() {
        ZMLog.i(TAG,"[GetPAAPDeviceInfo] is called");
        PAAPDeviceEntityInfo deviceInfo = new PAAPDeviceEntityInfo();

        deviceInfo.os_version = ZmDeviceUtils.getOSVersion();
        deviceInfo.model = ZmDeviceUtils.getProductName();
        deviceInfo.vendor = ZmDeviceUtils.getManufacturer();
        deviceInfo.region_name = getRegionName();
        deviceInfo.gpu_model = ZmStringUtils.safeString(getGPUModel());
        deviceInfo.cpu_type = getCPUType();
        deviceInfo.total_RAM_gb = getTotalRAMGB();
        deviceInfo.screen_size_in = getScreenSizeIn();
        deviceInfo.resolution = getResolution();
        deviceInfo.network_type = getNetworkType();
        deviceInfo.language_setting = getLanguageSetting();
        deviceInfo.os = "android";
        return deviceInfo;
    }

    /**
     * Divides by one million, then keeps two decimals by flooring rather than rounding: 2,841,600
     * gives 2.8416, then 284.16, floored to 284, so 2.84.
     */
    private static double convertToGHz(double frequencyInKHz) {
        return Math.floor(frequencyInKHz / 1000000.0D * 100.0D) / 100.0D;
    }

    /**
     * Stores a null value under the key through setSecretWithKey, so an empty or null key does
     * nothing.
     */
    private static void deleteSecretWithKey(String key){
        setSecretWithKey(key, null);
    }

    /**
     * Milliseconds since boot, counting deep sleep, as SystemClock defines it.
     */
    private static long elapsedRealTime() {
        return SystemClock.elapsedRealtime();
    }

    private static String getCPUType() {
        ZMLog.i(TAG,"[getCPUType] is called");
        return SystemApiUtils.getCPUType();
    }

    /**
     * The returned text is the constant Android, whatever the adapter lookup yields.
     */
    public static String getClientInfo() {
        ZMLog.i(TAG,"[getClientInfo] is called");
        AdapterHolder.InstanceHolder.INSTANCE.getAdapter();
        return "Android";
    }

    private static int getCpuCores() {
        ZMLog.i(TAG,"[getCpuCores] is called");
        return ZmDeviceUtils.getCpuCores();
    }

    private static double getCpuFrequency() {
        ZMLog.i(TAG,"[getCpuFrequency] is called");
        return convertToGHz(ZmDeviceUtils.getCpuFreqAvg());
    }

    private static String getCpuInfoByKey(String key, int index) {
        ZMLog.i(TAG,"[getCpuInfoByKey] is called");
        return ZmDeviceUtils.getCPUInfo(key, index);
    }

    private static double getCpuMaximumFrequency() {
        ZMLog.i(TAG,"[getCpuMaximumFrequency] is called");
        return convertToGHz(ZmDeviceUtils.getMaxCpuFreq());
    }

    /**
     * The cast truncates toward zero, so 37.9 becomes 37.
     */
    private static int getCpuUsage() {
        return (int) ZmDeviceUtils.getCpuUsage();
    }

    /**
     * Returns null when the context or the input method service is missing. Otherwise there is one
     * entry per enabled subtype of every enabled input method, written as the locale, a dash and
     * the subtype's display name. The array is empty when nothing is enabled.
     */
    private static String[] getCurrentKeyboardLayout() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return null;
        }
        InputMethodManager inputMMgr =
                (InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        if (inputMMgr == null) {
            return null;
        }

        List<InputMethodInfo> inputMethodInfos = inputMMgr.getEnabledInputMethodList();
        List<String> result = new ArrayList<>();
        for (InputMethodInfo inputInfo : inputMethodInfos) {
            // Passing true also lists subtypes that the system selects implicitly for that input
            // method.
            List<InputMethodSubtype> subtypes = inputMMgr.getEnabledInputMethodSubtypeList(
                    inputInfo, true);
            for (InputMethodSubtype subtypeInfo : subtypes) {
                result.add(subtypeInfo.getLocale() + " - " + subtypeInfo.getDisplayName
                        (context, inputInfo.getPackageName(),
                                inputInfo.getServiceInfo().applicationInfo));
            }
        }
        return result.toArray(new String[result.size()]);
    }

    /**
     * Gives the long display name of the default time zone in the default locale, while
     * getCurrentTimeZoneID gives its ID, such as Europe/Berlin.
     */
    private static String getCurrentTimeZoneDisplayName() {
        ZMLog.i(TAG,"[getCurrentTimeZoneDisplayName] is called");
        TimeZone zone = TimeZone.getDefault();
        return zone.getDisplayName(Locale.getDefault());
    }

    private static String getCurrentTimeZoneID() {
        TimeZone zone = TimeZone.getDefault();
        return zone.getID();
    }

    private static String getDeviceName() {
        ZMLog.i(TAG,"[getDeviceName] is called");
        return AdapterHolder.InstanceHolder.INSTANCE.getAdapter().getDeviceName();
    }

    private static String getGPUModel() {
        ZMLog.i(TAG,"[getGPUModel] is called");
        return AdapterHolder.InstanceHolder.INSTANCE.getAdapter().getGPUModel();
    }

    private static String getHardwareFingerprint() {
        ZMLog.i(TAG,"[getHardwareFingerprint] is called");
        return AdapterHolder.InstanceHolder.INSTANCE.getAdapter().getHardwareFingerprint();
    }

    public static String getHardwareInfo() {
        ZMLog.i(TAG,"[getHardwareInfo] is called");
        return SystemApiUtils.getHardwareInfo();
    }

    private static String getLanguageSetting() {
        ZMLog.i(TAG,"[getLanguageSetting] is called");
        return ZmStringUtils.safeString(ZmLocaleUtils.getLocalDefault().getLanguage());
    }

    public static String getMacAddress() {
        ZMLog.i(TAG,"[getMacAddress] is called");
        return SystemApiUtils.getMacAddress();
    }

    /**
     * Builds carrier codes rather than a connection type: an array of {310, 260} yields
     * mcc:310;mnc:260. The array needs at least two entries.
     */
    private static String getNetworkType() {
        ZMLog.i(TAG,"[getNetworkType] is called");
        String[] arr = SystemApiUtils.getMccMnc();
        return "mcc:" + arr[0] + ";mnc:" + arr[1];
    }

    /**
     * Prefixes the release string, so 14 gives Android 14.
     */
    public static String getOSInfo() {
        ZMLog.i(TAG,"[getOSInfo] is called");
        return "Android " + Build.VERSION.RELEASE;
    }

    private static int getProcessCpuUsage(int pid) {
        return (int) ZmDeviceUtils.getProcessCpuUsage(pid);
    }

    private static String getRegionName() {
        ZMLog.i(TAG,"[getRegionName] is called");
        return ZmStringUtils.safeString(SystemApiUtils.getRegionName());
    }

    /**
     * Reports 0x0 when there is no application context; otherwise width then height in pixels,
     * e.g. 1080x2400.
     */
    private static String getResolution() {
        ZMLog.i(TAG,"[getResolution] is called");
        int widthPixels = 0;
        int heightPixels = 0;
        Context context = ZMContextUtil.getContext();
        if (context != null) {
            widthPixels = ZmUIUtils.getDisplayWidth(context);
            heightPixels = ZmUIUtils.getDisplayHeight(context);
        }
        return widthPixels + "x" + heightPixels;
    }

    private static String getScreenSizeIn() {
        ZMLog.i(TAG,"[getScreenSizeIn] is called");
        return SystemApiUtils.getScreenSizeIn();
    }

    /**
     * An empty or null key gives an empty string without reading preferences, and so does a key
     * with no stored value.
     */
    private static String getSecretWithKey(String key) {
        if (ZmStringUtils.isEmptyOrNull(key)) {
            return "";
        }
        return PreferenceUtil.readStringValue(key, "");
    }

    private static String getSystemManufacturer() {
        ZMLog.i(TAG,"[getSystemManufacturer] is called");
        return ZmDeviceUtils.getManufacturer();
    }

    /**
     * Keeps the system's language preference order. Each entry is Locale.toString, e.g. en_US.
     */
    private static String[] getSystemPreferredLanguages() {
        ZMLog.i(TAG,"[getSystemPreferredLanguages] is called");
        LocaleList localeList = LocaleList.getDefault();
        String[] result = new String[localeList.size()];
        for (int i = 0; i < localeList.size(); i++) {
            result[i] = localeList.get(i).toString();
        }
        return result;
    }

    private static String getSystemProductName() {
        ZMLog.i(TAG,"[getSystemProductName] is called");
        return ZmDeviceUtils.getProductName();
    }

    /**
     * Returns null when the context or telephony service is missing and empty text when the SIM
     * country is null. Otherwise it returns the ISO code upper-cased, so us becomes US.
     */
    private static String getSystemRegionCode() {
        ZMLog.i(TAG,"[getSystemRegionCode] is called");
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return null;
        }
        String regionCode = telephonyManager.getSimCountryIso();
        return regionCode != null ? regionCode.toUpperCase() : "";
    }

    /**
     * Same whole-GB truncation as DeviceReflection: 5,800,000 KB gives 5.
     */
    private static int getTotalRAMGB() {
        ZMLog.i(TAG,"[getTotalRAMGB] is called");
        return ZmDeviceUtils.getTotalMemorySizeInKB() / (1024 * 1024);
    }

    /**
     * Ignores empty or null keys. Any value, including the null from deleteSecretWithKey, goes to
     * PreferenceUtil as given.
     */
    private static void setSecretWithKey(String key, String value) {
        if (ZmStringUtils.isEmptyOrNull(key)) {
            return;
        }
        PreferenceUtil.saveStringValue(key, value);
    }
}
