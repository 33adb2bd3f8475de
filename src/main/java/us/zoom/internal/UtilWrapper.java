/*
 * Gathers static helpers that forward to logging, device, display, file, string, collection and
 * OS-version utilities, so callers in this package use one class instead of several. Apart from
 * the fixed extra arguments that getPathFromUri and getTempPath pass, only getDeviceModelRank and
 * isNeedCheckGpuInfo do more than forward a call. The class keeps no state, so its methods can be
 * called in any order.
 */
package us.zoom.internal;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collection;
import java.util.List;

import us.zoom.core.data.DeviceModelRank;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmCollectionsUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.video_sdk.GpuInfoUtils;
import us.zoom.video_sdk.FileUtils;
import us.zoom.video_sdk.DisplayUtils;

public class UtilWrapper {
    /**
     * The logging methods d, i, w and e pass the tag, format string and arguments unchanged to
     * ZMLog at the matching level.
     */
    public static void d(String tag, String format, Object... args) {
        ZMLog.d(tag, format, args);
    }

    public static boolean deleteFile(String path) {
        return FileUtils.deleteFile(path);
    }

    public static int dip2px(Context context, float value) {
        return DisplayUtils.dip2px(context, value);
    }

    public static void e(String tag, String format, Object... args) {
        ZMLog.e(tag, format, args);
    }

    public static int getCPUKernalNumbers() {
        return ZmDeviceUtils.getCPUKernalNumbers();
    }

    /**
     * Re-maps the rank from ZmDeviceUtils onto the same three constants and treats any other value
     * as Low; a null result would make the switch throw a NullPointerException.
     */
    public static DeviceModelRank getDeviceModelRank() {
        DeviceModelRank deviceModelRank = ZmDeviceUtils.getDeviceModelRank();
        switch (deviceModelRank) {
            case High:
                return DeviceModelRank.High;
            case Medium:
                return DeviceModelRank.Medium;
            case Low:
                return DeviceModelRank.Low;
            // Reached only by a constant other than High, Medium or Low, which is reported as Low.
            default:
                return DeviceModelRank.Low;
        }
    }

    public static int getDisplayRealHeight(Context context) {
        return DisplayUtils.getDisplayRealHeight(context);
    }

    public static int getDisplayRealWidth(Context context) {
        return DisplayUtils.getDisplayRealWidth(context);
    }

    public static int getFirstNumberInString(String str) {
        return ZmStringUtils.getFirstNumberInString(str);
    }

    public static String getGPUVersion() {
        return GpuInfoUtils.getGPUVersion();
    }

    public static int getMaxDisplayRealSize(Context context) {
        return DisplayUtils.getMaxDisplayRealSize(context);
    }

    public static String getPathFromUri(final Context context, final Uri uri) {
        return FileUtils.getPathFromUri(context, uri, null);
    }

    public static String getTempPath(Context context) {
        return FileUtils.getTempPath(context, false, true);
    }

    public static int getTotalMemorySizeInKB() {
        return ZmDeviceUtils.getTotalMemorySizeInKB();
    }

    public static void i(String tag, String format, Object... args) {
        ZMLog.i(tag, format, args);
    }

    public static boolean isAtLeastN() {
        return ZmOsUtils.isAtLeastN();
    }

    public static boolean isAtLeastO() {
        return ZmOsUtils.isAtLeastO();
    }

    public static boolean isAtLeastQ() {
        return ZmOsUtils.isAtLeastQ();
    }

    /**
     * isCollectionEmpty and isListEmpty differ only in the parameter type they accept.
     */
    public static <T> boolean isCollectionEmpty(Collection<T> collection) {
        return ZmCollectionsUtils.isCollectionEmpty(collection);
    }

    public static boolean isEmptyOrNull(String str) {
        return ZmStringUtils.isEmptyOrNull(str);
    }

    public static <T> boolean isListEmpty(List<T> list) {
        return ZmCollectionsUtils.isListEmpty(list);
    }

    /**
     * True when getGPUVersion returns null or an empty string, since TextUtils.isEmpty accepts
     * both; a version string of any non-zero length gives false.
     */
    public static boolean isNeedCheckGpuInfo() {
        return TextUtils.isEmpty(getGPUVersion());
    }

    public static boolean isSameString(String str1, String str2) {
        return ZmStringUtils.isSameString(str1, str2);
    }

    public static void printFunctionCallStack(String functionName) {
        ZmAppUtils.printFunctionCallStack(functionName);
    }

    public static String safeString(String str) {
        return ZmStringUtils.safeString(str);
    }

    public static int sp2px(Context context, float value) {
        return DisplayUtils.sp2px(context, value);
    }

    public static void w(String tag, String format, Object... args) {
        ZMLog.w(tag, format, args);
    }

    /**
     * These overloads add a Throwable, passed to ZMLog ahead of the format, for error and warning
     * logs.
     */
    public static void e(String tag, Throwable t, String format, Object... args) {
        ZMLog.e(tag, t, format, args);
    }

    public static void w(String tag, Throwable t, String format, Object... args) {
        ZMLog.w(tag, t, format, args);
    }
}
