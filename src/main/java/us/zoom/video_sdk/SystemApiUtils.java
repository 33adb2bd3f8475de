/*
 * Gathers device and environment data (SIM or locale country, device name, carrier codes, screen
 * diagonal, CPU summary, memory page size) and opens the app's notification settings. Identifiers
 * are cached in preferences: "HardwareFingerprint" holds getHardwareFingerprint's value, and
 * "system_device_id" plus "wifi_mac_address" hold getMacAddress's parts. saveWifiMacAddress and
 * readWifiMacAddress write and read that same "wifi_mac_address" value. getDeviceId,
 * getRegionName, getMccMnc, getScreenSizeIn and getCPUType only delegate to other methods here,
 * and context-based lookups go through ZMContextUtil.getContext().
 */
package us.zoom.video_sdk;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;
import android.system.Os;
import android.system.OsConstants;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.UUID;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmActivityUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmLocaleUtils;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.libtools.utils.ZmStringUtils;

public class SystemApiUtils {
   /**
    * Compared by exact equality in isAndroid15WithPageSize16k, so later SDK levels do not match.
    */
   public static final int ANDROID_15_SDK_INT = Build.VERSION_CODES.VANILLA_ICE_CREAM;
  public static final String TAG = "ZmSystemApiUtils";
  /**
   * Writes the key getMacAddress reads, so a value saved here replaces the generated MAC-like part
   * on later calls.
   */
  public static void saveWifiMacAddress(String mac){
    PreferenceUtil.saveStringValue("wifi_mac_address", mac);
  }
  public static String readWifiMacAddress(){
    return PreferenceUtil.readStringValue("wifi_mac_address", null);
  }

  /**
   * The default locale's country is used only when the telephony service exists but reports an
   * empty or null SIM country; without the service, null goes to safeString.
   */
  public static String getSimCountryIso() {
    String countryIso = null;
    TelephonyManager telManager = (TelephonyManager) ZMContextUtil.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    if (telManager != null) {
      countryIso = telManager.getSimCountryIso();
      if ((countryIso == null || countryIso.length() == 0)) {
        countryIso = ZmLocaleUtils.getLocalDefault().getCountry();
      }
    }

    return ZmStringUtils.safeString(countryIso);
  }


  /**
   * The Bluetooth adapter name is preferred; if there is no adapter, the null dereference is
   * caught like any other exception and Build.MODEL is used, as it is for an empty name.
   */
  public static String getDeviceName() {
    String name = null;
    try {
      name = BluetoothAdapter.getDefaultAdapter().getName();
    } catch (Exception ex) {
      name = android.os.Build.MODEL;
    }

    if (ZmStringUtils.isEmptyOrNull(name)) {
      name = android.os.Build.MODEL;
    }

    return ZmStringUtils.safeString(name);
  }

  /**
   * The first call builds "ANDROID-" followed by ANDROID_ID, or by a random UUID when none is
   * usable, and saves it. Later calls return the stored, already prefixed value unchanged, so the
   * prefix is never added twice.
   */
  public static String getHardwareFingerprint() {
    final String keyHardwareFingperint = "HardwareFingerprint";
    String hardwId = PreferenceUtil.readStringValue(keyHardwareFingperint, null);
    ZMLog.w(TAG, "getHardwareFingerprint id from sp id= " + hardwId);
    if (!ZmStringUtils.isEmptyOrNull(hardwId)) {
      return ZmStringUtils.safeString(hardwId);
    }
    try {
      Context context = ZMContextUtil.getContext();
      if (context != null) {
        hardwId = Settings.Secure.getString(
            context.getContentResolver(),
            Settings.Secure.ANDROID_ID);
        ZMLog.w(TAG, "getHardwareFingerprint id from Settings id= " + hardwId);
        // this fixed ANDROID_ID value is not used as a fingerprint
        if ("9774d56d682e549c".equals(hardwId)) {
          hardwId = null;
        }
      }
    } catch (Exception e) {
      ZMLog.w(TAG, e, "getHardwareFingerprint exception");
    }

    if (ZmStringUtils.isEmptyOrNull(hardwId)) {
      // no usable ANDROID_ID, fall back to a random one
      hardwId = UUID.randomUUID().toString();
      ZMLog.w(TAG, "getHardwareFingerprint id from UUID id= " + hardwId);
    }
    // The prefix is added only on this uncached path, just before saving.
    hardwId = "ANDROID-" + hardwId;
    PreferenceUtil.saveStringValue(keyHardwareFingperint, hardwId);
    return hardwId;
  }

  /**
   * On any Throwable the result is an empty string plus the throwable's message; a null message
   * turns into the text "null" through string concatenation.
   */
  public static String getHardwareInfo() {
    String str = "";
    try {
      Context context = ZMContextUtil.getContext();
      HardwareInfoBuilder infoBuilder = new HardwareInfoBuilder();
      infoBuilder.appendBrand().appendModel().appendManufacturer().appendProduct().appendDevice().appendBoard()
          .appendHardware().appendCpuAbi().appendOsVersion().appendSdkVersion().appendDisplay().appendFingerprint()
          .appendMemoryInfo(context).appendStorageInfo(context, "");
      str = infoBuilder.toString();
    } catch (Throwable t) {
      ZMLog.e(TAG, t, "getHardwareInfo failed");
      str += t.getMessage();
    }
    return str;
  }

  public static String getLanguage() {
    return ZmStringUtils.safeString(ZmLocaleUtils.getLocalDefault().getLanguage());
  }

  /**
   * Returns "<device id>-<MAC-like value>", for example an ANDROID_ID, a dash and
   * "1a:2b:3c:4d:5e:6f". Both parts are read once and then served from preferences. If the
   * ANDROID_ID lookup throws, androidId is still null and the result begins with "null-".
   */
  public static String getMacAddress() {
    String ret = "";
    String maccAddr = PreferenceUtil.readStringValue("wifi_mac_address", null);
    if (ZmStringUtils.isEmptyOrNull(maccAddr)) {
      // The generated value is saved, so later calls and readWifiMacAddress see the same string.
      maccAddr = generateDummyMacAddress();
      ZMLog.d(TAG, "makeDummyMacAddress, maccAddr=%s", maccAddr);
      PreferenceUtil.saveStringValue("wifi_mac_address", maccAddr);
    }
    String androidId = null;
    try {

      // ANDROID_ID is queried only while this key is empty; after that the stored copy is used.
      String device_id_pref_key = "system_device_id";
      String device_id = PreferenceUtil.readStringValue(device_id_pref_key, null);
      if (ZmStringUtils.isEmptyOrNull(device_id)) {
        androidId = Settings.Secure.getString(ZMContextUtil.getContext().getContentResolver(),
            Settings.Secure.ANDROID_ID);

        PreferenceUtil.saveStringValue(device_id_pref_key, androidId);
        device_id = androidId;
      }
      ret = device_id + "-" + maccAddr;
    } catch (Exception e) {
      ZMLog.w(TAG, e, "getMacAddressImpl exception");
      ret = androidId + "-" + maccAddr;
    }
    return ret;
  }

  /**
   * Any Throwable from getMacAddress is handed to the default uncaught exception handler, and an
   * empty string is returned afterwards.
   */
  public static String getDeviceId() {
    try {
      return getMacAddress();
    } catch (Throwable t) {
      Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
      uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), t);
    }
    return "";
  }

  /**
   * Returns two entries: ["wifi", "NA"] when the active network is Wi-Fi, otherwise the MCC and
   * MNC taken from the operator code. If there is no telephony service either, both entries stay
   * null.
   */
  public static String[] getCarrierInfo() {
    String[] carrierInfo = new String[2];
    ConnectivityManager connectivityManager = (ConnectivityManager) ZMContextUtil.getContext().
        getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager != null) {
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
        carrierInfo[0] = "wifi";
        carrierInfo[1] = "NA";
        return carrierInfo;
      }
    }
    TelephonyManager telephonyManager = (TelephonyManager) ZMContextUtil.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    if (telephonyManager != null) {
      String networkOperator = telephonyManager.getNetworkOperator();
      ZMLog.i(TAG, "networkOperator=" + networkOperator);
      // Only a 5-character code is split, for example "31026" into "310" and "26"; any other
      // length or null gives ["NA", "NA"].
      if (networkOperator != null && networkOperator.length() == 5) {
        String mcc = networkOperator.substring(0, 3);
        String mnc = networkOperator.substring(3);
        carrierInfo[0] = mcc;
        carrierInfo[1] = mnc;
      } else {
        carrierInfo[0] = "NA";
        carrierInfo[1] = "NA";
      }
    }
    return carrierInfo;
  }

  public static String getRegionName() {
    return getSimCountryIso();
  }

  public static String[] getMccMnc() {
    return getCarrierInfo();
  }

  public static String getScreenSizeIn() {
    return getDisplaySize();
  }

  public static String getCPUType() {
    return getCpuInfo();
  }

  public static String getOsVersion() {
    return "Android " + Build.VERSION.RELEASE;
  }

  /**
   * Computes the diagonal in inches from the pixel size and per-axis dpi. For example, 1080x2400
   * px at 400 dpi gives 2.7 and 6.0 inches, and sqrt(7.29 + 36) ≈ 6.58. The double is returned
   * unrounded.
   */
  public static String getDisplaySize() {
    WindowManager wm = (WindowManager) ZMContextUtil.getContext().getSystemService(Context.WINDOW_SERVICE);
    Point displaySize = new Point();
    // getRealSize gives the full display size, not the size of the app window.
    wm.getDefaultDisplay().getRealSize(displaySize);
    DisplayMetrics dm = ZMContextUtil.getContext().getResources().getDisplayMetrics();

    double x = Math.pow(displaySize.x / dm.xdpi, 2);
    double y = Math.pow(displaySize.y / dm.ydpi, 2);
    // diagonal in inches
    double displaySizeInches = Math.sqrt(x + y);

    return String.valueOf(displaySizeInches);
  }

  /**
   * Page size comes from sysconf and starts at 4096; the result is true only for exactly 16384.
   */
  public static boolean isPageSize16k() {
    int pageSize = 4096;
    try {
      pageSize = (int) Os.sysconf(OsConstants._SC_PAGESIZE);
    } catch (Exception e) {
      if (Debug.getNativeHeapAllocatedSize() > 0) {
        pageSize = (int) Debug.getNativeHeapAllocatedSize() / (int) Debug.getNativeHeapSize();
      }
    }
    ZMLog.d(TAG, "pageSize=" + pageSize);
    return pageSize == 16384;
  }

  public static boolean isAndroid15WithPageSize16k() {
    return Build.VERSION.SDK_INT == ANDROID_15_SDK_INT && isPageSize16k();
  }

  /**
   * A UUID without dashes has 32 hex characters, so the branch below runs and the first 12
   * characters become six colon-separated pairs, for example "1a2b3c4d5e6f..." becomes
   * "1a:2b:3c:4d:5e:6f".
   */
  public static String generateDummyMacAddress() {
    String ret;
    //generate a random string instead
    ret = UUID.randomUUID().toString();

    //remove all dash in string
    ret = ret.replaceAll("\\-", "");

    //we need make it to MAC-like, so 6 pair hex = MAC
    if (ret.length() >= 12) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < 6; i++) {
        sb.append(ret.substring(i * 2, (i + 1) * 2));
        //insert ":" MAC address seperator
        if (i < 5) {
          sb.append(":");
        }
      }
      ret = sb.toString();
    }

    return ret;
  }


  /**
   * Produces text of the form "CPU_ABI:<abi>;CPU Kernels:<count>;CPU Frequency:<value>".
   */
  public static String getCpuInfo() {
    String cpuAbi = ZmDeviceUtils.getPreferredCpuABI();
    int cpuNum = ZmDeviceUtils.getCPUKernalNumbers();
    int cpuFreq = ZmDeviceUtils.getCPUKernelFrequency(0, 2);
    StringBuilder builder = new StringBuilder();
    builder.append("CPU_ABI:").append(cpuAbi).append(";");
    builder.append("CPU Kernels:").append(cpuNum).append(";");
    builder.append("CPU Frequency:").append(cpuFreq);
    return builder.toString();
  }

  /**
   * A null activity is ignored. From Android O on, the package goes in EXTRA_APP_PACKAGE; older
   * releases get "app_package" and "app_uid" extras instead.
   */
  public static void openNotificationSettings(Activity activity) {
    if (activity == null) {
      return;
    }

    Intent localIntent = new Intent();
    localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
    if (ZmOsUtils.isAtLeastO()) {
      localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
    } else {
      localIntent.putExtra("app_package", activity.getPackageName());
      localIntent.putExtra("app_uid", activity.getApplicationInfo().uid);
    }

    ZmActivityUtils.startActivityForeground(activity, localIntent);

  }


  /**
   * When the permission is not needed, this returns true without querying Settings.
   */
  public static boolean canDrawOverlays(Context context, boolean isNeedDrawOverlaysPermission) {
    return !isNeedDrawOverlaysPermission || Settings.canDrawOverlays(context);
  }
}
