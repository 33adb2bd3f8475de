/*
 * Accumulates a plain-text report of hardware and OS facts, one "name: value" line per append
 * call, in the order the calls are made. Each public method returns the same builder for chaining,
 * and toString returns the text gathered so far. Build values are static fields, while memory and
 * storage figures are read at the moment they are appended, so calling the same method twice can
 * add two different lines.
 */
package us.zoom.video_sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

/** Builds a "name: value" line per hardware fact (Build fields, memory, storage). */
public class HardwareInfoBuilder {
    private final StringBuilder info = new StringBuilder();

    /**
     * value goes through StringBuilder.append(Object), so null prints as "null" and numbers print
     * as decimal text.
     */
    private HardwareInfoBuilder append(String name, Object value) {
        info.append(name).append(": ").append(value).append('\n');
        return this;
    }

    public HardwareInfoBuilder appendBrand() {
        return append("Brand", Build.BRAND);
    }

    public HardwareInfoBuilder appendModel() {
        return append("Model", Build.MODEL);
    }

    public HardwareInfoBuilder appendManufacturer() {
        return append("Manufacturer", Build.MANUFACTURER);
    }

    public HardwareInfoBuilder appendProduct() {
        return append("Product", Build.PRODUCT);
    }

    public HardwareInfoBuilder appendDevice() {
        return append("Device", Build.DEVICE);
    }

    public HardwareInfoBuilder appendBoard() {
        return append("Board", Build.BOARD);
    }

    public HardwareInfoBuilder appendHardware() {
        return append("Hardware", Build.HARDWARE);
    }

    public HardwareInfoBuilder appendCpuAbi() {
        // Lists every supported ABI, comma-separated and in the platform's preference order, e.g.
        // "arm64-v8a,armeabi-v7a".
        return append("CPU ABI", TextUtils.join(",", Build.SUPPORTED_ABIS));
    }

    public HardwareInfoBuilder appendOsVersion() {
        return append("OS Version", Build.VERSION.RELEASE);
    }

    public HardwareInfoBuilder appendSdkVersion() {
        return append("SDK Version", Build.VERSION.SDK_INT);
    }

    public HardwareInfoBuilder appendDisplay() {
        return append("Display", Build.DISPLAY);
    }

    public HardwareInfoBuilder appendFingerprint() {
        return append("Fingerprint", Build.FINGERPRINT);
    }

    /** Total and available memory in MB. */
    public HardwareInfoBuilder appendMemoryInfo(Context context) {
        // With no context or no ActivityManager, nothing is appended and the builder is returned
        // unchanged.
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return this;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        // Bytes are turned into MB by integer division, which truncates: 3,900,000,000 bytes gives
        // 3719MB.
        return append("Total Memory", memoryInfo.totalMem / (1024 * 1024) + "MB")
                .append("Available Memory", memoryInfo.availMem / (1024 * 1024) + "MB");
    }

    /** Total and available storage in MB of the volume that holds path (the app's files when empty). */
    public HardwareInfoBuilder appendStorageInfo(Context context, String path) {
        // Falls back from the given path to the app's files folder, and to the system data
        // directory when there is no context.
        String dir = !TextUtils.isEmpty(path) ? path
                : context != null ? context.getFilesDir().getPath() : Environment.getDataDirectory().getPath();
        // The totals describe the whole volume that holds dir, not the size of dir's own contents.
        StatFs statFs = new StatFs(dir);
        return append("Total Storage", statFs.getTotalBytes() / (1024 * 1024) + "MB")
                .append("Available Storage", statFs.getAvailableBytes() / (1024 * 1024) + "MB");
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
