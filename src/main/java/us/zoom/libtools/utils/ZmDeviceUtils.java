/*
 * Gathers device facts from text files under /proc and /sys, from android.os.Build fields and from
 * system services, reading them again on each call with no caching. File reads go through readLine
 * and readMemInfo, which turn an I/O failure into null or 0, so callers get 0, "" or false rather
 * than an I/O exception. The frequency helpers build on getCPUKernalNumbers and
 * getCPUKernelFrequency, and getDeviceModelRank combines the core count with MemTotal. Within this
 * class only getCpuUsage keeps state: lastCpuTimes holds the previous /proc/stat totals, and the
 * method is synchronized so two callers can't interleave their read and update.
 */
package us.zoom.libtools.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

import us.zoom.core.data.DeviceModelRank;
import us.zoom.video_sdk.GpuInfoUtils;
import us.zoom.video_sdk.ProcessCpuTracker;

/** Device facts: CPU (from /proc and sysfs), memory (/proc/meminfo), build, screen and features. */
public class ZmDeviceUtils {
    /**
     * Ends with a slash because core paths are built by appending "cpu" plus the core number, e.g.
     * /sys/devices/system/cpu/cpu3/.
     */
    private static final String CPU_DIR = "/sys/devices/system/cpu/";
    /** Kinds of getCPUKernelFrequency: the current, minimum and maximum frequency of a core. */
    private static final String[] FREQ_FILES = {"scaling_cur_freq", "cpuinfo_min_freq", "cpuinfo_max_freq"};
    /**
     * Matches the whole name, so cpu0 or cpu12 count but sibling entries such as cpufreq or
     * cpuidle do not.
     */
    private static final Pattern CPU_NAME = Pattern.compile("cpu[0-9]+");
    /**
     * Total and idle tick sums from the previous getCpuUsage call; null until the first call,
     * which then measures from zero.
     */
    private static long[] lastCpuTimes;

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOSVersion() {
        return ZmStringUtils.safeString(Build.VERSION.RELEASE);
    }

    public static String getManufacturer() {
        return ZmStringUtils.safeString(Build.MANUFACTURER);
    }

    public static String getProductName() {
        return ZmStringUtils.safeString(Build.MODEL);
    }

    public static String getProductDeviceName() {
        return ZmStringUtils.safeString(Build.DEVICE);
    }

    /**
     * The first entry of SUPPORTED_ABIS is the one the device prefers; an empty array yields "".
     */
    public static String getPreferredCpuABI() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : "";
    }

    /** Number of CPU cores the kernel lists. */
    public static int getCPUKernalNumbers() {
        // listFiles returns null when the directory can't be read; that case and an empty match
        // both fall back to the processor count the runtime reports. Example: entries cpu0 to cpu7
        // give 8.
        File[] cpus = new File(CPU_DIR).listFiles((dir, name) -> CPU_NAME.matcher(name).matches());
        return cpus == null || cpus.length == 0 ? Runtime.getRuntime().availableProcessors() : cpus.length;
    }

    public static int getCpuCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** Frequency in kHz of a core; kind 0 = current, 1 = minimum, 2 = maximum. 0 when unknown. */
    public static int getCPUKernelFrequency(int cpu, int kind) {
        // Guards the FREQ_FILES index, so any other kind gives 0 instead of an exception.
        if (kind < 0 || kind >= FREQ_FILES.length) {
            return 0;
        }
        // Example: cpu 2, kind 2 reads /sys/devices/system/cpu/cpu2/cpufreq/cpuinfo_max_freq. A
        // missing file gives null, which parseInteger turns into 0, as it does non-numeric text.
        String value = readLine(CPU_DIR + "cpu" + cpu + "/cpufreq/" + FREQ_FILES[kind]);
        return ZmStringUtils.parseInteger(value, 0);
    }

    /** Average of the cores' maximum frequencies, in kHz. */
    public static long getCpuFreqAvg() {
        int cores = getCPUKernalNumbers();
        long sum = 0;
        // A core whose file can't be read adds 0 and lowers the average: maxima 1800000, 1800000,
        // 2400000 and an unreadable fourth give 6000000 / 4 = 1500000.
        for (int i = 0; i < cores; i++) {
            sum += getCPUKernelFrequency(i, 2);
        }
        return cores == 0 ? 0 : sum / cores;
    }

    /** Highest maximum frequency of all cores, in kHz. */
    public static long getMaxCpuFreq() {
        long max = 0;
        // Starts from 0, so the result is 0 when no core's maximum can be read.
        for (int i = getCPUKernalNumbers() - 1; i >= 0; i--) {
            max = Math.max(max, getCPUKernelFrequency(i, 2));
        }
        return max;
    }

    /** Value of the index-th "key : value" line of /proc/cpuinfo with that key, or "". */
    public static String getCPUInfo(String key, int index) {
        if (ZmStringUtils.isEmptyOrNull(key)) {
            return "";
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            int found = 0;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                // Matching keys are counted with a post-increment, so index 0 returns the first
                // match and index 2 the third. Keys are trimmed and compared ignoring case, and a
                // line whose colon is missing or at position 0 is skipped.
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(key) && found++ == index) {
                    return line.substring(colon + 1).trim();
                }
            }
        } catch (IOException e) {
            // no cpuinfo to read
        }
        // Also reached when fewer than index + 1 lines carry the key.
        return "";
    }

    public static String getCPUModelName() {
        // Tries the Hardware key, then model name, then Build.HARDWARE, so the result is never
        // null.
        String name = getCPUInfo("Hardware", 0);
        if (ZmStringUtils.isEmptyOrNull(name)) {
            name = getCPUInfo("model name", 0);
        }
        return ZmStringUtils.isEmptyOrNull(name) ? ZmStringUtils.safeString(Build.HARDWARE) : name;
    }

    public static boolean isNeon() {
        // Every arm64 ABI includes NEON, so cpuinfo is read only for other ABIs; there the flag
        // may be listed as neon or asimd. The substring test is case-sensitive.
        if (getPreferredCpuABI().startsWith("arm64")) {
            return true;
        }
        String features = getCPUInfo("Features", 0);
        return features.contains("neon") || features.contains("asimd");
    }

    public static String getGpuModel() {
        return GpuInfoUtils.getGPUVersion();
    }

    /** CPU usage of the whole system in percent since the previous call (since boot on the first). */
    public static synchronized double getCpuUsage() {
        // Only the first line is read: the aggregate line starting with "cpu " (with a space,
        // unlike the per-core cpu0 lines). Anything else gives 0.
        String line = readLine("/proc/stat");
        if (line == null || !line.startsWith("cpu ")) {
            return 0;
        }
        String[] parts = line.trim().split("\\s+");
        long total = 0;
        long idle = 0;
        // Sums every tick column after the label; columns 4 and 5 (idle and iowait) also count as
        // idle time.
        for (int i = 1; i < parts.length; i++) {
            long v = Long.parseLong(parts[i]);
            total += v;
            if (i == 4 || i == 5) {
                idle += v;
            }
        }
        // The stored pair is replaced before the result is computed, so each call measures from
        // the previous one. Example: previous total 1000, idle 800; now 1200, 850 gives (200 - 50)
        // * 100 / 200 = 75 percent.
        long[] last = lastCpuTimes == null ? new long[2] : lastCpuTimes;
        lastCpuTimes = new long[]{total, idle};
        long dTotal = total - last[0];
        // dTotal is 0 when no tick passed between two calls, which returns 0 instead of dividing
        // by zero.
        return dTotal <= 0 ? 0 : (dTotal - (idle - last[1])) * 100.0 / dTotal;
    }

    public static double getProcessCpuUsage(int pid) {
        ProcessCpuTracker tracker = ProcessCpuTracker.getInstance();
        // Samples the tracker for this one pid, then asks it for that pid's usage.
        tracker.sampleProcesses(new int[]{pid});
        return tracker.getProcessCpuUsage(pid);
    }

    public static int getTotalMemorySizeInKB() {
        return readMemInfo("MemTotal");
    }

    public static int getAvailableMemorySizeInKB() {
        return readMemInfo("MemAvailable");
    }

    public static int getFreeMemorySizeInKB() {
        return readMemInfo("MemFree");
    }

    /** High with 8 cores and 6 GB, Medium with 4 cores and 3 GB, else Low. */
    public static DeviceModelRank getDeviceModelRank() {
        int cores = getCPUKernalNumbers();
        // Integer division by 1024 turns kB into MB. Example: 8 cores and MemTotal 5800000 kB give
        // 5664 MB, below 6144, so the rank is Medium; 0 kB from an unreadable meminfo always ranks
        // Low.
        int memMB = getTotalMemorySizeInKB() / 1024;
        if (cores >= 8 && memMB >= 6 * 1024) {
            return DeviceModelRank.High;
        }
        if (cores >= 4 && memMB >= 3 * 1024) {
            return DeviceModelRank.Medium;
        }
        return DeviceModelRank.Low;
    }

    public static int getDisplayRotation(Context context) {
        WindowManager wm = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 0, the natural rotation, when there is no context or window service.
        return wm == null ? 0 : wm.getDefaultDisplay().getRotation();
    }

    public static boolean isFeatureTelephonySupported(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /** A screen of at least 600dp on its shorter side. */
    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp does not change when the device rotates, so a phone in landscape
        // is not counted as a tablet.
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isTabletNew() {
        // Uses the app context from ZMContextUtil; false while it is unset.
        return isTablet(ZMContextUtil.getContext());
    }

    public static boolean isTabletOrTV() {
        Context context = ZMContextUtil.getContext();
        if (isTablet(context)) {
            return true;
        }
        // A device that isn't tablet-sized still counts when its UI mode type is television.
        UiModeManager ui = context == null ? null : (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return ui != null && ui.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** The web whiteboard needs a WebView whose version can be read (Android O and later). */
    public static boolean isDeviceSupportWebWB() {
        return ZmOsUtils.isAtLeastO() && ZmAppUtils.getWebViewVersion() > 0;
    }

    /** Passkeys (FIDO2 platform authenticators) need Android P or later. */
    public static boolean isPasskeySupported() {
        return ZmOsUtils.isAtLeastP();
    }

    /**
     * Matches the key followed by a colon, so "MemFree" can't match a longer key that begins with
     * it. Example: "MemTotal:  3854012 kB" leaves "  3854012 " after removing kB, which
     * parseInteger trims to 3854012. A missing key or unreadable file gives 0.
     */
    private static int readMemInfo(String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(key + ":")) {
                    return ZmStringUtils.parseInteger(line.substring(key.length() + 1).replace("kB", ""), 0);
                }
            }
        } catch (IOException e) {
            // no meminfo to read
        }
        return 0;
    }

    /**
     * Returns only the first line, and null for a missing, unreadable or empty file.
     */
    private static String readLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return reader.readLine();
        } catch (IOException e) {
            return null;
        }
    }
}
