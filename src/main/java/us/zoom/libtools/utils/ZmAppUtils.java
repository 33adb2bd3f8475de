/*
 * Static helpers that answer questions about the running app and device: screen size, signing
 * certificates, process names and ids, log and data folders, recent tasks, the system WebView and
 * a process's open file descriptors. Methods without a Context parameter get one from
 * ZMContextUtil.getContext() and return an empty or negative value when it is null. getSignatures
 * is the shared source for both the MD5 fingerprint and isValidSignature. Two public static
 * fields, cachedProcessName and logParentPath, serve as lazy caches: the first successful lookup
 * fills them and every later call returns the stored value without asking the system again.
 */
package us.zoom.libtools.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.system.Os;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import us.zoom.core.helper.ZMLog;
import us.zoom.video_sdk.FileIoUtils;
import us.zoom.video_sdk.FileUtils;
import us.zoom.video_sdk.HashUtil;
import us.zoom.video_sdk.StringConcat;
import us.zoom.video_sdk.StringUtil;

/**
 * Holds no instance state; the only mutable state is the two static caches, which are read and
 * written without synchronization.
 */
public class ZmAppUtils {
    public static final String logTag = "ZmAppUtils";
    public static final String dbSdkTag = "dbSDK";

    /**
     * Starts empty rather than null so getCurrentProcessName can test isEmpty() directly; it stays
     * empty while no lookup has succeeded.
     */
    public static String cachedProcessName = "";
    /**
     * Null until getLogParentPath first computes a path; any non-empty value set here from outside
     * is returned as is.
     */
    public static String logParentPath;

    /**
     * Compared in isValidSignature against Signature.toCharsString(), which gives the hex form of
     * the encoded certificate, so this must be lowercase hex of that full encoding.
     */
    public static final String certificateHex =
            "308201e53082014ea00302010202044faa0a6b300d06092a864886f70d01010505003036310b300906035504061302555331273025060355040a131e5a6f6f6d20566964656f20436f6d6d756e69636174696f6e7320496e632e3020170d3132303530393036313035315a180f32303632303432373036313035315a3036310b300906035504061302555331273025060355040a131e5a6f6f6d20566964656f20436f6d6d756e69636174696f6e7320496e632e30819f300d06092a864886f70d010101050003818d00308189028181009b463f2d26827dcd115aecc70e5124b9d68cd78e401489c9eae4cd19bc4ca0576ad28168a81f71e8d8b5a7cdc956d937510df3cfa956c28d55668894c33ce08052946ae4af1455becfd2243897f1731fd17a547260c5a52daaebf8ab8a9aad1ad18f99ff696dcf7d713f6540f102c274fbfbc895045f25af67d0fe8dedc536510203010001300d06092a864886f70d0101050500038181000db7990467b840f362bad88c35874abe4d10d3a872356e57581f06fcbac79ebf6d82bb380d14461eded133d9630d77a6b7bcc9953f1ab02437c6317646218b6a37f3c75e833096fa24a473a9b53b1cca4269f0c753ec33239c9a293ea87c27121f424cb9ec1d7765c7fc0c51b7ee2ec4ab9d15a896eeb150ac06fe67086f1c70";

    /**
     * Package names for which isZoomApp returns true; it is filled once by the static block and is
     * a plain mutable HashSet.
     */
    public static final Set<String> zoomPackageNames = new HashSet<String>();
    static {
        zoomPackageNames.add("us.zoom.videomeetings");
        zoomPackageNames.add("us.zoom.videomeetings4intune");
        zoomPackageNames.add("us.zoom.videomeetings4mdm2");
    }

    /**
     * Returns 0 when no WindowManager is available; from ICS MR1 on it reads Display.getSize, and
     * before that it uses the older getWidth.
     */
    public static int getDisplayWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (null == wm)
            return 0;
        Display display = wm.getDefaultDisplay();
        int width = 0;
        if (ZmOsUtils.isAtLeastICS_MR1()) {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
        } else {
            width = display.getWidth();
        }
        return width;
    }

    /**
     * Same approach as getDisplayWidth, but for the y dimension.
     */
    public static int getDisplayHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (null == wm)
            return 0;
        Display display = wm.getDefaultDisplay();
        int height = 0;
        if (ZmOsUtils.isAtLeastICS_MR1()) {
            Point size = new Point();
            display.getSize(size);
            height = size.y;
        } else {
            height = display.getHeight();
        }
        return height;
    }

    /**
     * A new Throwable is created only to capture the current stack; nothing is thrown.
     */
    public static void printFunctionCallStack(String method) {
        ZMLog.i(logTag, "[%s] call stack is: \r\n %s \r\n thread:%s", method,
                ZMLog.getStackTraceString(new Throwable()),
                Thread.currentThread().getName());
    }

    public static String getGUID() {
        String uuid = UUID.randomUUID().toString();
        ZMLog.d(logTag, StringConcat.concat("getGUID uuid=", uuid));
        return uuid;
    }

    /**
     * Uses the app's own package; gives "" when no Context is available yet.
     */
    public static String getCertificateFingerprintMD5() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return "";
        }
        return getCertificateFingerprintMD5(context.getPackageName());
    }

    public static Signature[] getSignatures(@NonNull Context context) {
        return getSignatures(context, context.getPackageName());
    }

    /**
     * An empty name is reported through ZmExceptionDumpUtils, and null is returned if that call
     * returns. On P and later, GET_SIGNING_CERTIFICATES is requested and signingInfo's APK signers
     * are returned; older releases read the signatures array. Any lookup failure, such as an
     * unknown package, is logged and also yields null.
     */
    public static Signature[] getSignatures(@NonNull Context context, @NonNull String pkgName) {
        if (ZmStringUtils.isEmptyOrNull(pkgName)) {
            ZmExceptionDumpUtils.throwRuntimeException(new RuntimeException("[getSignatures] packageName is null"));
            return null;
        }

        try {
            int flag = PackageManager.GET_SIGNATURES;
            if (ZmOsUtils.isAtLeastP()) {
                flag |= PackageManager.GET_SIGNING_CERTIFICATES;
            }

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, flag);
            if (ZmOsUtils.isAtLeastP()) {
                return packageInfo.signingInfo != null ? packageInfo.signingInfo.getApkContentsSigners() : null;
            } else {
                return packageInfo.signatures;
            }
        } catch (Exception e) {
            ZMLog.e(logTag, e, "");
        }
        return null;
    }

    /**
     * An empty pkgName falls back to the app's own package. Only the first signer is hashed, as
     * MD5 over its encoded bytes, and the hex result is lowercased. Every missing step (no
     * context, no signatures, null first entry) gives "".
     */
    public static String getCertificateFingerprintMD5(@NonNull String pkgName) {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return "";
        }

        Signature[] sigs = getSignatures(context, ZmStringUtils.isEmptyOrNull(pkgName) ? context.getPackageName() :
                pkgName);
        if (sigs == null || sigs.length == 0 || sigs[0] == null) {
            return "";
        }

        return ZmStringUtils.safeString(HashUtil.hexDigest(sigs[0].toByteArray(), "MD5")).toLowerCase();
    }

    /**
     * Gives the integer versionCode as a decimal string, for example 42 becomes "42". It returns
     * "" when there is no Context, and also when the lookup fails and the exception-dump call
     * returns.
     */
    public static String getClientVersionCode() {
        String version = "";
        Context context = ZMContextUtil.getContext();
        if (context != null) {
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                version = String.valueOf(info.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                ZmExceptionDumpUtils.throwIllegalThreadStateException(e.toString());
            }
        }
        return version;
    }

    /**
     * Tries the cheapest sources first and stops at the first non-empty result:
     * Application.getProcessName() on P and later, then ActivityThread.currentProcessName through
     * reflection, then a scan of running processes for this pid. The result is cached in
     * cachedProcessName, so the lookup runs only until it succeeds once.
     */
    public static String getCurrentProcessName(Context context) {
        if (!cachedProcessName.isEmpty()) {
            return cachedProcessName;
        }

        if (ZmOsUtils.isAtLeastP()) {
            cachedProcessName = Application.getProcessName();
        }
        if (!cachedProcessName.isEmpty()) {
            return cachedProcessName;
        }

        // Fall back to reading the process name from ActivityThread via reflection.
        try {
            final Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class
                    .getClassLoader());
            // A null parameter-type array selects the no-argument method; it is static, so invoke
            // receives a null target.
            final Method method = activityThread.getDeclaredMethod("currentProcessName", (Class<?>[]) null);
            method.setAccessible(true);
            final Object ret = method.invoke(null, (Object[]) null);
            if (ret instanceof String) {
                cachedProcessName = (String) ret;
            }
        } catch (Exception e) {
            // skip
        }
        if (!cachedProcessName.isEmpty()) {
            return cachedProcessName;
        }

        // Last resort: match our own pid in the running-process list. If no entry matches, the
        // cache stays empty and "" is returned.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = manager.getRunningAppProcesses();
            if (runningAppProcessInfoList != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
                    if (null == processInfo) {
                        continue;
                    }
                    if (pid == processInfo.pid) {
                        cachedProcessName = processInfo.processName;
                    }
                }
            }
        }

        return cachedProcessName;
    }

    /**
     * Returns the pid of the first entry whose name equals processName. It returns 0 when the
     * system gives no process list, and -1 when there is no ActivityManager or no entry matches.
     * processName must be non-null because equals is called on it.
     */
    public static int getProcessIdByName(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        int pid = -1;
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = manager
                    .getRunningAppProcesses();
            if (runningAppProcessInfoList == null) {
                return 0;
            } else {
                for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
                    if (null == processInfo) {
                        continue;
                    }
                    if (processName.equals(processInfo.processName)) {
                        return processInfo.pid;
                    }
                }
            }
        }

        return pid;
    }

    /**
     * Compares thread ids rather than thread objects to decide whether the caller runs on the main
     * looper's thread.
     */
    public static boolean isMainThread() {
        return Thread.currentThread().getId() == Looper.getMainLooper()
                .getThread().getId();
    }

    /**
     * Resolves once and caches in logParentPath. With storage mounted, it uses the parent of
     * getExternalFilesDir(null): a dir ending ".../Android/data/<pkg>/files" yields
     * ".../Android/data/<pkg>". If storage is unmounted, the call throws or it returns null, a
     * fixed "/sdcard/Android/data/<pkg>" path is built instead. A missing Context returns ""
     * without caching, so a later call retries.
     */
    public static String getLogParentPath() {
        if (!TextUtils.isEmpty(logParentPath)) {
            return logParentPath;
        }

        String path = "";
        String state = Environment.getExternalStorageState();
        if (null != state && state.equals(Environment.MEDIA_MOUNTED)) {
            Context context = ZMContextUtil.getContext();
            if (context == null) {
                return path;
            }
            File file = null;
            try {
                file = context.getExternalFilesDir(null);
            } catch (Exception e) {
                logParentPath = "/sdcard/Android/data/" + getAppPackageName();
                return logParentPath;
            }

            if (null == file) {
                logParentPath = "/sdcard/Android/data/" + getAppPackageName();
            } else {
                logParentPath = file.getParent();
            }
        } else {
            logParentPath = "/sdcard/Android/data/" + getAppPackageName();
        }
        return logParentPath;
    }

    /**
     * Uses the shorter screen side, so the result does not depend on orientation: 1080x2340 px at
     * density 2.75 gives 1080 / 2.75 ≈ 392.7 dip.
     */
    public static float getDisplayMinWidthInDip(@NonNull Context context) {
        return px2dip(context, Math.min(getDisplayWidth(context),
                getDisplayHeight(context)));
    }

    /**
     * With a null context the pixel value is returned unchanged, since no density is known.
     */
    public static float px2dip(@Nullable Context context, int pixelValue) {
        if (context == null) {
            return pixelValue;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return pixelValue / scale;
    }

    @SuppressWarnings("deprecation")
    public static boolean moveTaskToBack(@NonNull Activity activity, boolean nonRoot) {
        return activity.moveTaskToBack(nonRoot);
    }

    /**
     * Matches only the exact names in zoomPackageNames; no prefix matching is done.
     */
    public static boolean isZoomApp(@NonNull Context context) {
        return zoomPackageNames.contains(context.getPackageName());
    }

    public static String getHostPackageName(@Nullable Context context) {
        return context == null ? null : context.getPackageName();
    }

    /**
     * Exceptions from the system call, such as a security error or an unknown task id, are passed
     * to ZmExceptionDumpUtils instead of being thrown here.
     */
    public static void moveTaskToFront(@NonNull Context context, int taskId, int flags) {
        ActivityManager am = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        try {
            am.moveTaskToFront(taskId, flags);
        } catch (Exception e) {
            ZmExceptionDumpUtils.throwThrowable(e);
        }
    }

    /**
     * Reads the whole of the file pt_process_id in the app's files dir and parses it as an int. It
     * returns -1 when there is no context, no files dir or no file, or when reading or parsing
     * fails. Content with surrounding whitespace, for example "123\n", fails Integer.parseInt and
     * so also yields -1.
     */
    public static int getPTProcessId(Context context) {
        if (context == null) {
            return -1;
        }

        File fileDataDir = context.getFilesDir();
        if (fileDataDir == null) {
            ZMLog.e(logTag, "getPTProcessId, getFilesDir returned null");
            return -1;
        } else {
            String dataDir = fileDataDir.getAbsolutePath();
            // Ensures exactly one separator before the file name is appended.
            if (!dataDir.endsWith("/")) {// NON-NLS
                dataDir = dataDir + "/";// NON-NLS
            }

            File idFile = new File(dataDir + "pt_process_id");
            if (idFile.exists()) {
                String pidStr = null;
                byte[] data;
                FileInputStream is = null;
                try {
                    is = new FileInputStream(idFile);
                    // The buffer is sized by available(), and a single read fills it; the stream
                    // is closed in finally on every path.
                    data = new byte[is.available()];
                    is.read(data);
                    pidStr = new String(data);
                    return Integer.parseInt(pidStr);
                } catch (Exception e) {
                    ZMLog.e(logTag, "getPTProcessId, File read failed");
                } finally {
                    FileIoUtils.closeQuietly(is);
                }
                return -1;
            } else {
                return -1;
            }
        }
    }

    /**
     * Returns true as soon as any of the app's signers has the same hex chars string as
     * certificateHex. It returns false for a null array, an empty array, or when no signer
     * matches. Each signer is logged before it is compared.
     */
    public static boolean isValidSignature(Context context) {
        Signature[] signatures = getSignatures(context);
        if (signatures == null) {
            return false;
        }
        int count = signatures.length;
        for (int j = 0; ; j++) {
            if (j >= count) {
                return false;
            }
            ZMLog.d(logTag, "isValidSignature, %s", signatures[j].toCharsString());
            if (Objects.equals(signatures[j].toCharsString(), certificateHex)) {
                return true;
            }
        }
    }

    /**
     * Returns null for a null context or missing WindowManager; otherwise gives the default
     * display size in pixels as a new Point.
     */
    public static Point getDisplayInfo(Context context) {
        if (context == null) {
            return null;
        }
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm == null)
            return null;
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static String getAppPackageName() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    /**
     * Hands path building and creation to FileUtils; "" is returned when no Context is available.
     */
    public static String getDataPath(boolean createIfNotExist, boolean isPrivate) {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return "";
        }
        return FileUtils.getDataPath(context, isPrivate, createIfNotExist);
    }

    /**
     * WebView.getCurrentWebViewPackage exists only from API 26, so older releases get null without
     * calling it.
     */
    @Nullable
    public static String getWebPackageName() {
        if (!ZmOsUtils.isAtLeastO()) {
            return null;
        }
        return getWebViewPackageName();
    }

    /**
     * Returns null when the system reports no WebView package or the query throws; the failure is
     * only logged.
     */
    @Nullable
    public static String getWebViewPackageName() {
        String webViewPackage = null;
        try {
            PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
            if (packageInfo != null) {
                webViewPackage = packageInfo.packageName;
                ZMLog.i("AndroidDeviceUtils",
                        "getWebViewPackageName succ, packageInfo.packageName = %s", webViewPackage);
            }
        } catch (Exception e) {
            ZMLog.e("AndroidDeviceUtils", "getWebViewPackageName fail e=%s", e);
        }
        return webViewPackage;
    }

    /**
     * Returns "-1" below O, matching the -1 that getWebViewVersion uses when it cannot tell the
     * version.
     */
    public static String getWebVersion() {
        if (!ZmOsUtils.isAtLeastO()) {
            return "-1";
        }
        return String.valueOf(getWebViewVersion());
    }

    /**
     * Parses only the major part of versionName, the text before the first dot, so "1.2.3" gives
     * 1. It returns -1 when there is no package, the name is empty, or the first part is not a
     * number (the NumberFormatException is caught).
     */
    public static int getWebViewVersion() {
        int ver = -1;
        try {
            PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
            if (packageInfo != null) {
                String versionName = packageInfo.versionName;
                ZMLog.i("AndroidDeviceUtils",
                        "getWebViewVersion succ, packageInfo.versionName = %s", versionName);
                if (!ZmStringUtils.isEmptyOrNull(versionName)) {
                    String[] temp = versionName.split("\\.");
                    if (temp.length > 0) {
                        ver = Integer.parseInt(temp[0]);
                        ZMLog.i("AndroidDeviceUtils",
                                "getWebViewVersion succ, packageInfo.versionName = %s, result=%s", versionName, ver);
                    }
                }
            }
        } catch (Exception e) {
            ZMLog.e("AndroidDeviceUtils", "getWebViewVersion fail e=%s", e);
        }
        return ver;
    }

    /**
     * Returns a constant string; it does not read the installed package's versionName.
     */
    public static String getClientVersionName() {
        return "66.6.64722.0907";
    }

    /**
     * Always false; no condition is checked.
     */
    public static boolean isTroubleShootingEnable() {
        return false;
    }

    /**
     * Uses the non-private location and does not create the folder.
     */
    public static String getDataPath() {
        return getDataPath(false, false);
    }

    /**
     * Searches only this app's own tasks (getAppTasks) for the given id and finishes and removes
     * the first match. From Q on the id is read from RecentTaskInfo.taskId; earlier releases use
     * persistentId. Any exception, including one from finishing the task, is caught and logged.
     */
    public static void removeTaskFromRecent(Context context, int taskId) {
        ZMLog.d(logTag, StringUtil.appendInt("removeTaskFromRecent called, taskId=", taskId));

        Object object = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!(object instanceof ActivityManager)) {
            ZMLog.d(logTag, "removeTaskFromRecent returned, no ActivityManager");
            return;
        }

        ActivityManager am = (ActivityManager) object;
        try {
            List<ActivityManager.AppTask> taskArray = am.getAppTasks();
            ZMLog.d(logTag, "removeTaskFromRecent called, taskSize=" + taskArray.size());

            ActivityManager.AppTask appTaskMatch = null;
            for (ActivityManager.AppTask appTask : taskArray) {
                ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
                if (taskInfo == null) {
                    continue;
                }

                int taskIdFromInfo;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    taskIdFromInfo = taskInfo.taskId;
                } else {
                    taskIdFromInfo = taskInfo.persistentId;
                }
                ZMLog.d(logTag, "removeTaskFromRecent called, taskInfo=" + taskInfo);
                if (taskIdFromInfo == taskId) {
                    appTaskMatch = appTask;
                    break;
                }
            }
            if (appTaskMatch != null) {
                appTaskMatch.finishAndRemoveTask();
                ZMLog.d(logTag, "removeTaskFromRecent called, task removed, task=" + appTaskMatch.getTaskInfo());
            }
        } catch (Exception exp) {
            ZMLog.e(logTag, "removeTaskFromRecent failed, e=" + exp);
        }
    }

    /**
     * First runs "ls -al /proc/<pid>/fd" through /bin/sh and keeps each output line. If that
     * produced no lines, it lists the directory directly, one "name -> path" line per entry. When
     * isJTT is true, Os.readlink is tried to get each descriptor's target; otherwise, or when
     * readlink fails, the entry's own path is used. The list is returned even when empty.
     */
    public static List<String> getFdDetails(int pid, boolean isJTT) {
        List<String> fds = new ArrayList<>();
        String[] command = {
                "/bin/sh",
                "-c",
                "ls -al /proc/" + pid + "/fd"
        };
        final Runtime runtime = Runtime.getRuntime();

        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            process = runtime.exec(command);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                fds.add(line);
            }

        } catch (Throwable exp) {
            ZMLog.e(logTag, exp, "checkFD exception1:%s", exp.getMessage());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException exp) {
                    ZMLog.e(logTag, exp, "checkFD exception2:%s", exp.getMessage());
                }
            }
            // The shell child is destroyed even after a normal read, so no process is left
            // running.
            if (process != null) {
                process.destroy();
            }
        }

        if (fds.isEmpty()) {
            try {
                File fdPath = new File("/proc/" + pid + "/fd");
                File[] files = fdPath.listFiles();
                // listFiles returns null when the directory cannot be read, for example when
                // another process's fd folder is not accessible.
                if (files == null) {
                    return fds;
                }

                for (File file : files) {
                    if (!isJTT) {
                        fds.add(file.getName() + " -> " + file.getAbsolutePath());
                        continue;
                    }

                    try {
                        fds.add(file.getName() + " -> " + Os.readlink(file.getAbsolutePath()));
                    } catch (Throwable th) {
                        fds.add(file.getName() + " -> " + file.getAbsolutePath());
                    }
                }
            } catch (Throwable exp) {
                ZMLog.e(logTag, exp, "checkFD exception:%s", exp.getMessage());
            }
        }

        return fds;
    }

    /**
     * Only MODE_ALLOWED counts as enabled; modes such as MODE_IGNORED, MODE_ERRORED or
     * MODE_DEFAULT all return false.
     */
    public static boolean isEnablePictureInPicture(Context context) {
        final AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        final int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, appInfo.uid,
                context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Returns true only when the package com.android.vending is installed and also has a launcher
     * activity, so a disabled or hidden install returns false. NameNotFoundException and any other
     * failure also give false.
     */
    public static boolean hasGooglePlayStoreApp(Context context) {
        boolean appDownloaded = false;
        if (context == null) {
            return false;
        }

        PackageManager packageManger = context.getPackageManager();
        if (packageManger == null) {
            return false;
        }

        try {
            PackageInfo pi = packageManger.getPackageInfo("com.android.vending",
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setPackage("com.android.vending");
                List<ResolveInfo> apps = packageManger.queryIntentActivities(
                        intent, 0);
                if (apps != null && apps.size() > 0) {
                    appDownloaded = true;
                }
            }
        } catch (Exception e) {
            appDownloaded = false;
        }
        return appDownloaded;
    }
}
