/*
 * Copies bytes between streams, files and content Uris, and closes resources while ignoring errors
 * from close(). Stream copies run through a fixed buffer and report the running byte count to an
 * optional ProgressListener, which can ask to stop but is honored only early in the copy. File and
 * Uri copies try a single FileChannel transfer first, and copyUriToFile falls back to a plain
 * stream loop when that transfer fails. copyImageFileToDCIM picks either a direct file copy or a
 * MediaStore insert, depending on the OS level. The file and Uri copies catch their copy errors
 * and return false, while the stream copy lets IOException propagate.
 */
package us.zoom.video_sdk;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Objects;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.libtools.utils.ZmStringUtils;

public final class FileIoUtils {

    /**
     * Expected total used for progress when available() reports 0 or less; with this total, 400000
     * copied bytes count as 78 percent.
     */
    public static final int DEFAULT_STREAM_SIZE = 512000;

    /**
     * Chunk size for the reads in copyStream and drainAndClose.
     */
    public static final int BUFFER_SIZE = 32768;

    /**
     * A listener's request to stop is ignored once the copied bytes reach this percent of the
     * expected total.
     */
    public static final int PROGRESS_LIMIT_PERCENT = 75;

    public static final String TAG = "ZmFileIOUtils";

    /**
     * Receives the bytes copied so far and the expected total; returning true keeps copying, and
     * returning false asks for cancellation.
     */
    public interface ProgressListener {
        boolean onProgress(int current, int total);
    }

    /**
     * Skips a null array and null entries. Only IOException from close() is swallowed, so an
     * unchecked exception stops the loop, propagates and leaves later entries open.
     */
    public static void closeAll(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean copyStream(InputStream inputStream, OutputStream outputStream, ProgressListener progressListener) throws IOException {
        return copyStreamWithBuffer(inputStream, outputStream, progressListener, BUFFER_SIZE);
    }

    /**
     * Calls the listener once at 0 before reading, then after each chunk with the running count,
     * which can exceed total because available() is only an estimate. Returns false on
     * cancellation without flushing, and returns true after a final flush at end of stream.
     */
    public static boolean copyStreamWithBuffer(InputStream inputStream, OutputStream outputStream, ProgressListener progressListener, int bufferSize) throws IOException {
        // available() is only an estimate; fall back to a fixed size when it is unknown
        int total = inputStream.available();
        if (total <= 0) {
            total = DEFAULT_STREAM_SIZE;
        }
        byte[] buffer = new byte[bufferSize];
        int copied = 0;
        if (isCancelled(progressListener, 0, total)) {
            return false;
        }
        while (true) {
            int read = inputStream.read(buffer, 0, bufferSize);
            if (read == -1) {
                break;
            }
            outputStream.write(buffer, 0, read);
            int next = copied + read;
            // The chunk is written before this check, so it stays in outputStream even when the
            // copy is cancelled.
            if (isCancelled(progressListener, next, total)) {
                return false;
            }
            copied = next;
        }
        outputStream.flush();
        return true;
    }

    // The listener can only cancel while less than 75% of the expected size has been copied.
    public static boolean isCancelled(ProgressListener progressListener, int current, int total) {
        // Returns true only when a listener exists, it returns false and the percent is below 75;
        // the long cast keeps current * 100 from overflowing int. With total 512000, current
        // 360448 gives 70 (cancel allowed) and current 393216 gives 76 (ignored). total must be
        // positive whenever the listener can return false, otherwise the division throws
        // ArithmeticException.
        return (progressListener == null || progressListener.onProgress(current, total) || (((long) current * 100) / total) >= PROGRESS_LIMIT_PERCENT) ? false : true;
    }

    // Reads the stream to its end, discarding the data, then closes it.
    public static void drainAndClose(InputStream inputStream) {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        do {
            try {
                read = inputStream.read(buffer, 0, buffer.length);
            } catch (IOException e) {
                // A read error ends draining quietly; any other throwable still closes the stream
                // and then propagates.
                closeQuietly(inputStream);
                return;
            } catch (Throwable th) {
                closeQuietly(inputStream);
                throw th;
            }
        } while (read != -1);
        closeQuietly(inputStream);
    }

    /**
     * Unlike closeAll, this swallows every Exception, including unchecked ones; Errors still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean copyImageFileToDCIM(Context context, String srcFile, String destFile, String destFileName) {
        // Below Android Q, destFile is a full file path and destFileName is unused. From Q on,
        // destFile becomes the MediaStore relative path and destFileName the display name.
        if (!ZmOsUtils.isAtLeastQ()) {
            return copyFile(srcFile, destFile);
        }
        if (context == null || ZmStringUtils.isEmptyOrNull(srcFile) || ZmStringUtils.isEmptyOrNull(destFile) || ZmStringUtils.isEmptyOrNull(destFileName)) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", destFileName);
        contentValues.put("description", destFileName);
        // The new item is always tagged image/png, whatever the format of the source.
        contentValues.put("mime_type", "image/png");
        contentValues.put("relative_path", destFile);
        Uri insertedUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // A null Uri means no row was inserted, so there is nothing to clean up.
        if (insertedUri == null) {
            return false;
        }
        try (InputStream fileInputStream = new FileInputStream(new File(srcFile));
             OutputStream outputStream = context.getContentResolver().openOutputStream(insertedUri)) {
            if (outputStream != null) {
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                return true;
            }
            // Deleting the inserted row keeps an empty image entry from staying behind when no
            // output stream could be opened.
            context.getContentResolver().delete(insertedUri, null, null);
            return false;
        } catch (IOException e) {
            // A missing source file, a write error or a close error ends up here, and the inserted
            // entry is removed the same way.
            ZMLog.i(TAG, "copyImageFileToDCIM fail: " + e.getCause());
            context.getContentResolver().delete(insertedUri, null, null);
            return false;
        }
    }

    /**
     * Copies the whole file with one transferFrom call and succeeds only if exactly size bytes
     * moved; a short transfer is not retried. The source opens first, so a missing source fails
     * before destFile is created or truncated. Null paths or any exception give false.
     */
    public static boolean copyFile(String srcFile, String destFile) {
        if (srcFile != null && destFile != null) {
            try (FileInputStream fileInputStream = new FileInputStream(srcFile);
                 FileOutputStream fileOutputStream = new FileOutputStream(destFile);
                 FileChannel inChannel = fileInputStream.getChannel();
                 FileChannel outChannel = fileOutputStream.getChannel()) {
                long size = inChannel.size();
                return outChannel.transferFrom(inChannel, 0L, size) == size;
            } catch (Exception e) {
                ZMLog.d(TAG, e, "copy file exception");
            }
        }
        return false;
    }

    public static boolean copyUriToFile(Context context, Uri uri, String destFile) {
        // context must be non-null, because this lookup sits outside any try.
        ContentResolver contentResolver = context.getContentResolver();
        // requireNonNull turns a null descriptor into an exception, which sends control to the
        // stream fallback.
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r");
             FileInputStream fileInputStream = new FileInputStream(Objects.requireNonNull(descriptor).getFileDescriptor());
             FileOutputStream fileOutputStream = new FileOutputStream(destFile);
             FileChannel inChannel = fileInputStream.getChannel();
             FileChannel outChannel = fileOutputStream.getChannel()) {
            long size = inChannel.size();
            if (outChannel.transferFrom(inChannel, 0L, size) == size) {
                return true;
            }
        } catch (Exception e) {
            ZMLog.d(TAG, e, "transferFrom exception, try FileInputStream");
        }
        // The channel transfer failed or was incomplete; copy again with plain streams.
        ZMLog.d(TAG, "transferFrom failed, try FileInputStream");
        // Opening destFile again truncates it, so bytes left by the failed first attempt are
        // overwritten.
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
             InputStream fileInputStream = new FileInputStream(Objects.requireNonNull(descriptor).getFileDescriptor());
             FileOutputStream fileOutputStream = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[8192];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            return true;
        } catch (Exception e) {
            ZMLog.d(TAG, e, "FileInputStream exception, failed");
            return false;
        }
    }

    /**
     * Opens destFile for writing before it reads srcFile, then copies with one transferFrom.
     * Returns true only if all size bytes moved; a short transfer or any exception, including a
     * null descriptor, gives false.
     */
    public static boolean copyFileToUri(Context context, File srcFile, Uri destFile) {
        ZMLog.d(TAG, "copyFileToUri() called with: srcFile = [" + srcFile + "], destFile = [" + destFile + "]");
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(destFile, "w");
             FileInputStream fileInputStream = new FileInputStream(srcFile);
             FileChannel inChannel = fileInputStream.getChannel();
             FileChannel outChannel = new FileOutputStream(Objects.requireNonNull(descriptor).getFileDescriptor()).getChannel()) {
            long size = inChannel.size();
            return outChannel.transferFrom(inChannel, 0L, size) == size;
        } catch (Exception e) {
            ZMLog.d(TAG, e, "copyFileToUri, transferFrom exception");
            return false;
        }
    }
}
