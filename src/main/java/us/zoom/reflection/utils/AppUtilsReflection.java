/*
 * Exposes app-level helpers as static methods that each forward to one library call: crash and
 * freeze record lists, temp files and paths, the data path, disk space checks, certificate
 * fingerprint, main-thread check and passkey support. Most of them write an info log line first
 * and return the library result unchanged. The log parent path is the one value here taken from
 * the adapter that AdapterHolder's singleton returns.
 */
package us.zoom.reflection.utils;

import android.content.Context;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.crashreport.CrashFreezeInfo;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmAppUtils;
import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.video_sdk.FileUtils;
import us.zoom.video_sdk.CrashReportManager;
import us.zoom.video_sdk.AdapterHolder;

/**
 *
 * AppUtils相关的反射
 *
 */
public class AppUtilsReflection {
    private static final String TAG = "AppUtilsReflection";

    /**
     * isCrash is passed through unchanged, so clearing and getCrashFreezeInfo pick their list by
     * the same flag.
     */
    public static void clearCrashFreezeInfo(boolean isCrash) {
        CrashReportManager.clearCrashList(isCrash);
    }

    public static String createTempFile(String prefix, String dir, String ext) {
        ZMLog.i(TAG,"[createTempFile] is called");
        return FileUtils.createTempFile(prefix, dir, ext);
    }

    public static Context getApplicationContext() {
        ZMLog.i(TAG,"[getApplicationContext] is called");
        return ZMContextUtil.getContext();
    }

    public static String getCertificateFingerprintMD5(String packageName) {
        return ZmAppUtils.getCertificateFingerprintMD5(packageName);
    }

    public static List<CrashFreezeInfo> getCrashFreezeInfo(boolean isCrash) {
        return CrashReportManager.getCrashList(isCrash);
    }

    /**
     * Both flags go to ZmAppUtils.getDataPath as given; this method adds only the log line.
     */
    public static String getDataPath(boolean createIfNotExist, boolean isPrivate) {
        ZMLog.i(TAG,"[getDataPath] is called");
        return ZmAppUtils.getDataPath(createIfNotExist, isPrivate);
    }

    public static String getLogParentPath() {
        ZMLog.i(TAG,"[getLogParentPath] is called");
        return AdapterHolder.InstanceHolder.INSTANCE.getAdapter().getLogParentPath();
    }

    public static String getTempPath() {
        ZMLog.i(TAG,"[getTempPath] is called");
        return FileUtils.getTempPath();
    }

    public static boolean hasEnoughDiskSpace(String path, long size) {
        ZMLog.i(TAG,"[hasEnoughDiskSpace] is called");
        return FileUtils.hasEnoughDiskSpace(path, size);
    }

    public static boolean isMainThread() {
        return ZmAppUtils.isMainThread();
    }

    /**
     * Logs the support result itself before returning it, while the other methods log at most that
     * they were called.
     */
    public static boolean platformAuthenticationAvailable() {
        boolean isSupport = ZmDeviceUtils.isPasskeySupported();
        ZMLog.i(TAG,"[platformAuthenticationAvailable] is called isPasskeySupported =" + isSupport);
        return isSupport;
    }
}
