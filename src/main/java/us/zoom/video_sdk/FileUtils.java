package us.zoom.video_sdk;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.StatFs;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmStringUtils;

/** The SDK's data and temp folders, temp files, downloads to local files and path helpers. */
public class FileUtils {
    private static final String TAG = "FileUtils";

    /** The data folder: private under the app's files, else under its external files (when there is one). */
    public static String getDataPath(Context context, boolean isPrivate, boolean createIfNotExist) {
        File base = isPrivate ? null : context.getExternalFilesDir(null);
        return folder(base == null ? context.getFilesDir() : base, "data", createIfNotExist);
    }

    public static String getDataPath() {
        Context context = ZMContextUtil.getContext();
        return context == null ? "" : getDataPath(context, true, true);
    }

    /** The temp folder: private under the app's cache, else under its external cache (when there is one). */
    public static String getTempPath(Context context, boolean isPrivate, boolean createIfNotExist) {
        File base = isPrivate ? null : context.getExternalCacheDir();
        return folder(base == null ? context.getCacheDir() : base, "tmp", createIfNotExist);
    }

    public static String getTempPath() {
        Context context = ZMContextUtil.getContext();
        return context == null ? "" : getTempPath(context, true, true);
    }

    public static String getTempDirPath(Context context, boolean isPrivate, boolean createIfNotExist) {
        return getTempPath(context, isPrivate, createIfNotExist);
    }

    /** A new, unused path in dir: prefix, a unique part and the extension. */
    public static String getTempFilePath(String prefix, String dir, String ext) {
        if (ZmStringUtils.isEmptyOrNull(dir)) {
            return null;
        }
        String name = ZmStringUtils.safeString(prefix) + UUID.randomUUID().toString().replace("-", "");
        return new File(dir, ZmStringUtils.isEmptyOrNull(ext) ? name : name + "." + ext).getAbsolutePath();
    }

    /** Creates an empty file at a new temp path in dir (the temp folder when dir is empty); null on failure. */
    public static String createTempFile(String prefix, String dir, String ext) {
        String path = getTempFilePath(prefix, ZmStringUtils.isEmptyOrNull(dir) ? getTempPath() : dir, ext);
        try {
            return path != null && prepareFile(path, true) && new File(path).createNewFile() ? path : null;
        } catch (IOException e) {
            ZMLog.e(TAG, e, "createTempFile failed");
            return null;
        }
    }

    /** Makes the file's folder; with deleteIfExists, removes a file already there. */
    public static boolean prepareFile(String path, boolean deleteIfExists) {
        if (ZmStringUtils.isEmptyOrNull(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        return !deleteIfExists || !file.exists() || file.delete();
    }

    public static boolean deleteFile(String path) {
        return !ZmStringUtils.isEmptyOrNull(path) && new File(path).delete();
    }

    public static boolean copyFile(String src, String dest, boolean retry) {
        return FileIoUtils.copyFile(src, dest) || (retry && FileIoUtils.copyFile(src, dest));
    }

    public static String getFileExtension(String path) {
        if (ZmStringUtils.isEmptyOrNull(path)) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }

    /** Whether the volume that holds path has size bytes free. */
    public static boolean hasEnoughDiskSpace(String path, long size) {
        File file = ZmStringUtils.isEmptyOrNull(path) ? null : new File(path);
        while (file != null && !file.exists()) {
            file = file.getParentFile();
        }
        return file != null && new StatFs(file.getPath()).getAvailableBytes() >= size;
    }

    /** The local file that a file: or content: Uri stands for, or null. */
    public static String getPathFromUri(Context context, Uri uri, String selection) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme()) || context == null) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            ZMLog.e(TAG, e, "getPathFromUri failed");
            return null;
        }
    }

    /** The local path of a file: URL, or a temp copy of what an http(s) URL serves; null on failure. */
    public static String getLocalFilePath(Context context, URL url) {
        if (url != null && "file".equalsIgnoreCase(url.getProtocol())) {
            return Uri.decode(url.getPath());
        }
        return downloadToTempFile(context, url);
    }

    public static String downloadToTempFile(Context context, URL url) {
        if (context == null || url == null) {
            return null;
        }
        String path = getTempFilePath("download", getTempPath(context, true, true), getFileExtension(url.getPath()));
        try (InputStream in = url.openStream(); OutputStream out = new FileOutputStream(path)) {
            FileIoUtils.copyStream(in, out, null);
            return path;
        } catch (IOException e) {
            ZMLog.e(TAG, e, "download failed: %s", url);
            deleteFile(path);
            return null;
        }
    }

    private static String folder(File base, String name, boolean create) {
        File dir = new File(base, name);
        if (create && !dir.isDirectory() && !dir.mkdirs()) {
            return "";
        }
        return dir.getAbsolutePath();
    }
}
