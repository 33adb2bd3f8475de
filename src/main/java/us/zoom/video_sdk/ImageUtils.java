/*
 * Static helpers that load, measure, scale, rotate, crop, re-encode and save Android bitmaps from
 * file paths, content URIs and http(s) URIs. Most decoding takes two steps: a bounds-only pass
 * that reads width and height, then decodeScaledBitmap, which picks a sample size, retries with
 * coarser sampling after OutOfMemoryError, applies JPEG EXIF rotation and can fit or center-crop
 * the result. The save and write helpers wrap those decoders around a JPEG or PNG compress at
 * quality 60. compressImage and compressImageFromUri first try a plain copy when the source is
 * small enough, and otherwise lower JPEG quality and halve the bitmap until the bytes fit.
 * Failures are mostly logged and returned as null, false or an empty string, and each method
 * recycles the bitmaps it replaces.
 */
package us.zoom.video_sdk;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmStringUtils;

public class ImageUtils {
    /**
     * Default pixel-count cap used by the compress entry points and CompressBuilder. isWithinLimit
     * compares it with width times height, so a 4000x3000 image (12,000,000 pixels) exceeds it,
     * while 2000x1500 (3,000,000) fits.
     */
    public static final int DEFAULT_MAX_RESOLUTION = 4262400;
    public static final String TAG = "ZmImageUtils";
    /**
     * MIME strings that getMimeType returns and that copyImageToTempPath compares against to pick
     * a gif, png or jpg temp-file suffix.
     */
    public static final String MIME_GIF = "image/gif";
    public static final String MIME_JPEG = "image/jpeg";
    public static final String MIME_PNG = "image/png";

    /**
     * Called by setPicToImageView after the view is sized, with the image path on success, or with
     * null when the default resource was shown instead.
     */
    public interface ImageSetCallback {
        void onImageSet(ImageView view, String imagePath);
    }

    /**
     * Collects the arguments of the nine-parameter compressImageFromUri. Only the context, source
     * URI and destination path are required; execute runs the compression directly on the calling
     * thread.
     */
    public static final class CompressBuilder {
        public int maxResolution = ImageUtils.DEFAULT_MAX_RESOLUTION;
        public final Context context;
        /**
         * Optional box whose right and bottom values act as the maximum width and height in
         * isWithinLimit; null means only the pixel count is checked.
         */
        public Rect limitResolution;
        /**
         * Byte limit for the output file. If it is left at 0, the direct-copy shortcut applies
         * only to an empty source, and the quality loop in compressImageFromUri runs until its
         * second halving, because no non-empty encoding is at most 0 bytes.
         */
        public int maxSize;
        /**
         * Pixel format for the full decode. The default RGB_565 has no alpha channel, so
         * transparent areas of a PNG source lose their transparency.
         */
        public Bitmap.Config compressConfig = Bitmap.Config.RGB_565;
        public final String destFile;
        /**
         * When true, a source already under maxSize is copied directly only if its dimensions also
         * pass isWithinLimit.
         */
        public boolean forceCheckResolution;
        /**
         * When true, the direct-copy shortcut is skipped, so the image is always decoded, rotated
         * by its EXIF angle and re-encoded as JPEG.
         */
        public boolean alwaysCheckRotate;
        public final Uri uri;

        public CompressBuilder(Context context, Uri uri, String destFile) {
            this.context = context;
            this.uri = uri;
            this.destFile = destFile;
        }

        public CompressBuilder setMaxResolutionSize(int maxResolutionSize) {
            this.maxResolution = maxResolutionSize;
            return this;
        }

        public CompressBuilder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public CompressBuilder setLimitResolution(Rect limitResolution) {
            this.limitResolution = limitResolution;
            return this;
        }

        public CompressBuilder setForceCheckResolution(boolean forceCheckResolution) {
            this.forceCheckResolution = forceCheckResolution;
            return this;
        }

        public CompressBuilder setAlwaysCheckRotate(boolean alwaysCheckRotate) {
            this.alwaysCheckRotate = alwaysCheckRotate;
            return this;
        }

        public CompressBuilder setCompressConfig(Bitmap.Config compressConfig) {
            this.compressConfig = compressConfig;
            return this;
        }

        /**
         * Returns compressImageFromUri's result. The builder keeps its fields, so it can be
         * executed again with the same settings.
         */
        public boolean execute() {
            return ImageUtils.compressImageFromUri(context, uri, destFile, maxSize, maxResolution,
                    limitResolution, forceCheckResolution, alwaysCheckRotate, compressConfig);
        }
    }

    /**
     * A fragment counts as invalid when it is null, when it has no activity, or when
     * isActivityUsable rejects its activity as finishing or destroyed.
     */
    public static boolean isFragmentInvalid(@Nullable Fragment fragment) {
        if (fragment == null) {
            return true;
        }
        Activity activity = fragment.getActivity();
        return !isActivityUsable(activity);
    }

    /**
     * Returns null for a null context or URI without calling FileUtils; otherwise returns whatever
     * FileUtils.getPathFromUri resolves.
     */
    public static String getFilePathFromUri(@Nullable Context context, @Nullable Uri fileUri) {
        if (context == null || fileUri == null) {
            return null;
        }

        return FileUtils.getPathFromUri(context, fileUri, null);
    }

    /**
     * Builds a fixed subfolder of the public DCIM directory and tries to create it. The mkdirs
     * result is not used, so the returned folder may not exist; createCaptureFilePath tests
     * exists() again before using it.
     */
    @Nullable
    public static File getZoomPhotoDir() {
        File photoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (photoDir != null) {
            photoDir = new File(photoDir.getAbsolutePath() + "/zoom.us");
            if (!photoDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                photoDir.mkdirs();
            }
        }
        return photoDir;
    }

    /**
     * Reads only the thumbnail embedded in the EXIF block, not the full image. An empty path, a
     * file without a thumbnail or any exception yields null; exceptions are also sent to the
     * ErrorLogger when one is registered.
     */
    @Nullable
    public static Bitmap getJpegThumbnail(@Nullable String jpegPath) {
        if (ZmStringUtils.isEmptyOrNull(jpegPath)) {
            return null;
        }

        Bitmap bitmap = null;
        File file = new File(jpegPath);
        try {
            ExifInterface exif = new ExifInterface(file.getPath());
            if (!exif.hasThumbnail()) {
                return null;
            }
            byte[] imgData = exif.getThumbnail();
            if (imgData == null) {
                return null;
            }
            bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length, new BitmapFactory.Options());
        } catch (Exception e) {
            ZMLog.e(TAG, e, "getJpegThumbnail, decode thumbnail failed");

            ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (errorLogger != null) {
                errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils getJpegThumbnail, decode thumbnail failed");
            }
        }
        return bitmap;
    }

    /**
     * Returns the raw EXIF orientation code, falling back to ORIENTATION_NORMAL when the tag is
     * missing or the file cannot be read. getRotationDegrees converts the code into degrees.
     */
    public static int getExifOrientation(@Nullable String imagePath) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            ZMLog.d(TAG, e.getMessage());
        }
        return orientation;
    }

    /**
     * Matches only the exact suffixes .jpg, .JPG, .jpeg and .JPEG. A name ending in .Jpg is
     * therefore not treated as JPEG and skips every EXIF rotation step that depends on this check.
     */
    public static boolean isJpegPath(@Nullable String imagePath) {
        return imagePath != null &&
                (imagePath.endsWith(".jpg") ||
                        imagePath.endsWith(".JPG") ||
                        imagePath.endsWith(".jpeg") ||
                        imagePath.endsWith(".JPEG"));
    }

    /**
     * Validity means a regular file whose header BitmapFactory can read with positive width and
     * height. Only bounds are decoded, so the check allocates no pixels and says nothing about
     * whether the pixel data decodes.
     */
    public static boolean isValidImageFile(String imagePath) {
        if (ZmStringUtils.isEmptyOrNull(imagePath)) {
            return false;
        }

        File file = new File(imagePath);
        if (!file.isFile()) {
            return false;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        try {
            BitmapFactory.decodeFile(imagePath, options);
        } catch (Exception e) {
            ZMLog.w(TAG, e, "isValidImageFile, decode image bounds exception. pathName=%s", imagePath);
            return false;
        }

        return options.outWidth > 0 && options.outHeight > 0;
    }

    /**
     * Names a new JPEG after the current time, to the second, in the photo folder. If that name is
     * taken it tries name(2).jpg, then name(3).jpg and so on, because suffix is pre-incremented
     * from 1. When the folder is unavailable, it falls back to a fixed capture.jpg under
     * FileUtils.getDataPath(), and every such call gets that same name.
     */
    public static String createCaptureFilePath() {
        File photoDir = getZoomPhotoDir();
        if (photoDir != null) {
            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }

            if (photoDir.exists()) {
                Date date = new Date();
                // Locale.US keeps the digits ASCII whatever the device locale is, so the generated
                // names have the same form on every device.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
                String dateStr = dateFormat.format(date);
                String imagePath = photoDir.getAbsolutePath() + File.separator + dateStr + ".jpg";

                int suffix = 1;
                while (new File(imagePath).exists()) {
                    imagePath = photoDir.getAbsolutePath() + File.separator + dateStr + "(" + (++suffix) + ").jpg";
                }

                return imagePath;
            }
        }

        return FileUtils.getDataPath() + "/capture.jpg";
    }

    /**
     * Any context that is not an Activity, such as an application context, is reported invalid,
     * along with null contexts and finishing or destroyed activities.
     */
    public static boolean isContextInvalid(@Nullable Context context) {
        if (context == null) {
            return true;
        }
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        return !isActivityUsable(activity);
    }

    /**
     * Same as the five-argument form with forOptimization false.
     */
    public static boolean saveAreaAsPng(@NonNull Context context, @NonNull Uri imageUri, int maxArea, @NonNull String destPath) throws FileNotFoundException {
        return saveAreaAsPng(context, imageUri, maxArea, false, destPath);
    }

    /**
     * Opens destPath, creating or truncating it, before any decoding, so a failed decode still
     * leaves an empty file there. A FileNotFoundException from the open propagates to the caller,
     * and the stream is closed quietly in finally.
     */
    public static boolean saveAreaAsPng(@NonNull Context context, @NonNull Uri imageUri, int maxArea, boolean forOptimization, @NonNull String destPath) throws FileNotFoundException {
        if (destPath == null) {
            return false;
        }
        FileOutputStream fos = new FileOutputStream(destPath);
        try {
            return writeImageInArea(context, imageUri, maxArea, forOptimization, fos, Bitmap.CompressFormat.PNG);
        } finally {
            FileIoUtils.closeQuietly(fos);
        }
    }

    /**
     * An activity is usable only while it is neither finishing nor destroyed; null is unusable.
     */
    public static boolean isActivityUsable(final Activity activity) {
        if (activity == null) {
            return false;
        }
        return !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * PNG variant of writeImageInArea. The caller keeps ownership of writer and must close it.
     */
    public static boolean writeAreaAsPng(@NonNull Context context, @NonNull Uri imageUri, int maxArea, boolean forOptimization, @NonNull OutputStream writer) {
        return writeImageInArea(context, imageUri, maxArea, forOptimization, writer, Bitmap.CompressFormat.PNG);
    }

    /**
     * Unlike the Uri overload, this one lets an IOException from reading EXIF escape. The callers
     * in this class wrap it in try/catch and keep the unrotated bitmap when it fails.
     */
    public static int getJpegRotation(@NonNull String filePath) throws IOException {
        ZMLog.i(TAG, "getJpegRotation: start");
        ExifInterface exif = new ExifInterface(filePath);
        int orientationCode = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        return getRotationDegrees(orientationCode);
    }

    public static boolean saveSmallJpeg(@NonNull Context context, @NonNull Uri imageUri, int maxWH, @NonNull String destPath) throws FileNotFoundException {
        return saveSmallJpeg(context, imageUri, maxWH, false, destPath);
    }

    /**
     * Same file handling as saveAreaAsPng: the destination is opened before decoding and closed
     * quietly afterwards. The encoding is done by writeSmallJpeg.
     */
    public static boolean saveSmallJpeg(@NonNull Context context, @NonNull Uri imageUri, int maxWH, boolean forOptimization, @NonNull String destPath) throws FileNotFoundException {
        if (destPath == null) {
            return false;
        }
        FileOutputStream fos = new FileOutputStream(destPath);
        try {
            return writeSmallJpeg(context, imageUri, maxWH, forOptimization, fos);
        } finally {
            FileIoUtils.closeQuietly(fos);
        }
    }

    /**
     * Decodes through decodeSmallBitmap without the strict fit, so each side ends below 1.5 times
     * maxWH rather than at or below maxWH. It then writes a JPEG at quality 60 to writer. Every
     * exception is logged and turned into false, and writer is never closed here.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static boolean writeSmallJpeg(@NonNull Context context, @NonNull Uri imageUri, int maxWH, boolean forOptimization, @NonNull OutputStream writer) {
        if (context == null || imageUri == null || writer == null) {
            return false;
        }
        if (maxWH <= 0) {
            return false;
        }

        Bitmap bitmap;
        try {
            bitmap = decodeSmallBitmap(context, imageUri, maxWH, false, forOptimization);
            if (bitmap == null) {
                return false;
            }

            // The bitmap is recycled before the compress result is checked, so it is freed on both
            // the success and the failure path.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, writer);
            bitmap.recycle();
            if (!compressed) {
                return false;
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "decode bitmap failure, imageUri=%s", imageUri.toString());
            ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (errorLogger != null) {
                errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils" + "decode bitmap failure, imageUri=%s", imageUri.toString());
            }
            return false;
        }

        return true;
    }

    /**
     * Same as the five-argument form with forOptimization false.
     */
    public static boolean saveAreaAsJpeg(@NonNull Context context, @NonNull Uri imageUri, int maxArea, @NonNull String destPath) throws FileNotFoundException {
        return saveAreaAsJpeg(context, imageUri, maxArea, false, destPath);
    }

    /**
     * JPEG twin of saveAreaAsPng, with the same open-before-decode and close-in-finally handling
     * of destPath.
     */
    public static boolean saveAreaAsJpeg(@NonNull Context context, @NonNull Uri imageUri, int maxArea, boolean forOptimization, @NonNull String destPath) throws FileNotFoundException {
        if (destPath == null) {
            return false;
        }
        FileOutputStream fos = new FileOutputStream(destPath);
        try {
            return writeImageInArea(context, imageUri, maxArea, forOptimization, fos, Bitmap.CompressFormat.JPEG);
        } finally {
            FileIoUtils.closeQuietly(fos);
        }
    }

    /**
     * JPEG variant of writeImageInArea; the caller closes writer.
     */
    public static boolean writeAreaAsJpeg(@NonNull Context context, @NonNull Uri imageUri, int maxArea, boolean forOptimization, @NonNull OutputStream writer) {
        return writeImageInArea(context, imageUri, maxArea, forOptimization, writer, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Delegates with cropCenter false.
     */
    @Nullable
    public static Bitmap decodeBitmapInArea(@NonNull Context context, @NonNull Uri imageUri, int maxArea, boolean forOptimization) {
        return decodeBitmapInArea(context, imageUri, maxArea, forOptimization, false);
    }

    /**
     * Fits the image to an area budget of maxArea pixels rather than a side length. It reads the
     * bounds, turns maxArea into the long side of a box with the same aspect ratio, and passes
     * that to decodeScaledBitmap as maxWH. forOptimization and cropCenter arrive there as its
     * needFitAreaStrictly and forOptimization arguments.
     */
    @Nullable
    public static Bitmap decodeBitmapInArea(@NonNull Context context, @NonNull Uri imageUri, int maxArea, boolean forOptimization, boolean cropCenter) {
        InputStream is = null;
        BitmapFactory.Options options;
        ZMLog.i(TAG, "translateImageAsSmallBitmapInArea: start");
        if (context == null || imageUri == null) {
            return null;
        }
        if (maxArea <= 0) {
            return null;
        }
        try {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            final String scheme = imageUri.getScheme();
            final String uriStr = imageUri.toString();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                URL url = new URL(imageUri.toString());
                String filePath = FileUtils.downloadToTempFile(context, url);
                if (filePath == null) {
                    return null;
                }
                is = new FileInputStream(filePath);
                imageUri = Uri.parse("file://" + filePath);

            } else if (!ZmStringUtils.isEmptyOrNull(scheme)) {
                is = context.getContentResolver().openInputStream(imageUri);

            } else {
                is = new FileInputStream(uriStr);
                imageUri = Uri.parse("file://" + uriStr);
            }
            ZMLog.i(TAG, "translateImageAsSmallBitmapInArea: decodeStream");
            // Bounds-only decode: it fills outWidth and outHeight without allocating pixels. This
            // stream is not reused; decodeScaledBitmap opens its own.
            BitmapFactory.decodeStream(is, null, options);

            // limit the image in the area
            float delta = (float) options.outWidth / options.outHeight;
            // delta is width over height, so nWidth squared over delta is about maxArea. Example:
            // 4000x3000 with maxArea 1,000,000 gives delta 1.333, nWidth 1154 and nHeight
            // max(1154, 865) = 1154. A 3000x4000 portrait gives nWidth 866 and nHeight 1154.
            // Either way nHeight is the long side of a box of roughly maxArea pixels.
            int nWidth = (int) Math.sqrt(delta * maxArea);
            int nHeight = Math.max(nWidth, (nWidth * options.outHeight) / options.outWidth);


            // The long side computed above is passed as maxWH, so decodeScaledBitmap sizes the
            // image against it.
            return decodeScaledBitmap(context, imageUri, options.outWidth,
                    options.outHeight, nHeight, forOptimization, cropCenter);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "decode bitmap failure");
            ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (errorLogger != null) {
                errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils translateImageAsSmallBitmapInArea bitmap failure=%s", imageUri.toString());
            }
            return null;
        } finally {
            // Closes the bounds stream on every exit, including the early returns inside the try.
            FileIoUtils.closeQuietly(is);
        }
    }

    /**
     * Decodes within maxArea through decodeBitmapInArea and compresses to writer at quality 60 in
     * the given format; the PNG encoder ignores the quality value. Returns false for null
     * arguments, a non-positive area, a failed decode or a failed compress. writer is left open.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static boolean writeImageInArea(@NonNull Context context, @NonNull Uri imageUri, int maxArea, boolean forOptimization, @NonNull OutputStream writer, @NonNull Bitmap.CompressFormat format) {
        Bitmap bitmap;
        ZMLog.i(TAG, "translateImageAsSmallImageInArea: start");
        if (context == null || imageUri == null || writer == null) {
            return false;
        }
        if (maxArea <= 0) {
            return false;
        }

        try {
            // forOptimization is passed as the cropCenter argument, and decodeBitmapInArea
            // forwards it as decodeScaledBitmap's forOptimization. A true value therefore yields a
            // center-cropped square unless the sampled size is already square.
            bitmap = decodeBitmapInArea(context, imageUri, maxArea, false, forOptimization);
            if (bitmap == null) {
                return false;
            }
            ZMLog.i(TAG, "translateImageAsSmallImageInArea: bitmap.compress");
            // The bitmap is recycled right after encoding, before the result is checked, so it is
            // never leaked on the false path.
            boolean compressed = bitmap.compress(format, 60, writer);
            bitmap.recycle();
            if (!compressed) {
                return false;
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "decode bitmap failure, imageUri=%s", imageUri.toString());
            ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (errorLogger != null) {
                errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils" + "decode bitmap failure, imageUri=%s", imageUri.toString());
            }
            return false;
        }

        return true;
    }

    /**
     * Delegates with forOptimization false.
     */
    @Nullable
    public static Bitmap decodeSmallBitmap(@NonNull Context context, @NonNull Uri imageUri, int maxWH, boolean needFitAreaStrictly) {
        return decodeSmallBitmap(context, imageUri, maxWH, needFitAreaStrictly, false);
    }

    /**
     * Delegates with forOptimization false.
     */
    @Nullable
    public static Bitmap decodeSmallBitmap(@NonNull Context context, @NonNull String imagePath, int maxWH, boolean needFitAreaStrictly) {
        return decodeSmallBitmap(context, imagePath, maxWH, needFitAreaStrictly, false);
    }

    /**
     * Reads the source's bounds once, using the same scheme rules as decodeBitmapInArea, then lets
     * decodeScaledBitmap choose the sample size for maxWH. The returned bitmap is new and owned by
     * the caller.
     */
    @Nullable
    public static Bitmap decodeSmallBitmap(@NonNull Context context, @NonNull Uri imageUri, int maxWH, boolean needFitAreaStrictly, boolean forOptimization) {
        InputStream is = null;
        BitmapFactory.Options options;
        if (context == null || imageUri == null) {
            return null;
        }
        if (maxWH <= 0) {
            return null;
        }
        try {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            final String scheme = imageUri.getScheme();
            final String uriStr = imageUri.toString();

            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                URL url = new URL(imageUri.toString());
                String filePath = FileUtils.downloadToTempFile(context, url);
                if (filePath == null) {
                    return null;
                }
                is = new FileInputStream(filePath);
                imageUri = Uri.parse("file://" + filePath);

            } else if (!ZmStringUtils.isEmptyOrNull(scheme)) {
                is = context.getContentResolver().openInputStream(imageUri);

            } else {
                is = new FileInputStream(uriStr);
                imageUri = Uri.parse("file://" + uriStr);
            }
            BitmapFactory.decodeStream(is, null, options);

            return decodeScaledBitmap(context, imageUri, options.outWidth,
                    options.outHeight, maxWH, needFitAreaStrictly, forOptimization);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "decode bitmap failure");
            ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (errorLogger != null) {
                errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils decode bitmap failure=%s", imageUri.toString());
            }
            return null;
        } finally {
            FileIoUtils.closeQuietly(is);
        }
    }

    /**
     * 计算指定大小缩放的采样率
     */
    public static int calcSampleSize(int orgWidth, int orgHeight, int dstSize, int minSample) {
        // Returns a power-of-two multiplier, not a divisor. It is the largest factor by which both
        // sides can be multiplied while staying at or below dstSize, and it stops doubling once it
        // reaches minSample, so it can reach the next power of two above minSample. Example:
        // 300x200 with dstSize 1000 and minSample 3: 600x400 fits, so scale becomes 2; then 1200
        // exceeds 1000, so 2 is returned.
        int scale = 1;
        int width = orgWidth;
        int height = orgHeight;
        while (scale < minSample) {
            width <<= 1;
            if (width > dstSize) {
                break;
            }
            height <<= 1;
            if (height > dstSize) {
                break;
            }
            scale <<= 1;
        }
        return scale;
    }

    /**
     * Only the three pure rotation codes give non-zero angles. Every other code, including the
     * mirrored orientations and undefined values, falls to the default and yields 0.
     */
    public static int getRotationDegrees(int exifOrientation) {
        switch (exifOrientation) {
            default:
            case ExifInterface.ORIENTATION_NORMAL:
                return 0;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
        }
    }

    /**
     * Returns image bytes no larger than maxLengthLimit. A file already within the limit is
     * returned byte for byte; otherwise it is re-encoded as JPEG at quality 75 from ever smaller
     * decodes. Missing files, non-images (zero width or height in the bounds pass) and a
     * non-positive limit give null.
     */
    @Nullable
    public static byte[] getPreviewData(@Nullable String previewPath, int maxLengthLimit) {
        if (ZmStringUtils.isEmptyOrNull(previewPath) || maxLengthLimit <= 0) {
            return null;
        }

        File file = new File(previewPath);
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        //decode file bounds.
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        boundsOptions.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(previewPath, boundsOptions);
        } catch (Exception e) {
            return null;
        }
        if (boundsOptions.outHeight == 0 || boundsOptions.outWidth == 0) {
            return null;
        }

        // A small file is returned unchanged in its original format, not converted to JPEG, so
        // callers can receive PNG or GIF bytes.
        if (file.length() <= maxLengthLimit) {
            try (
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    InputStream in = new FileInputStream(file);
            ) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) > 0) {
                    os.write(buf, 0, len);
                }
                return os.toByteArray();
            } catch (Exception e) {
                ZMLog.e(TAG, e, "getPreviewData read file failed");

                ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
                if (errorLogger != null) {
                    errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils getPreviewData read file failed");
                }

                return null;
            }
        }

        int sampleSize = 1;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        do {

            Bitmap bitmap;
            // The BitmapLoader size argument is 40000 divided by sampleSize, so it goes 40000,
            // 10000, 2500 and so on as sampleSize grows by four each pass. JPEG paths are rotated
            // by EXIF before encoding, and a null decode ends the method with null.
            bitmap = BitmapLoader.decodeBitmap(previewPath, 40000 / sampleSize, false, false);
            if (isJpegPath(previewPath)) {
                try {
                    int degrees = getJpegRotation(previewPath);
                    if (degrees > 0 && bitmap != null) {
                        Bitmap newBitmap = rotateBitmap(bitmap, degrees);
                        if (newBitmap != null && newBitmap != bitmap) {
                            bitmap.recycle();
                            bitmap = newBitmap;
                        }
                    }
                } catch (Exception e) {
                    ZMLog.e(TAG, e, "get jpeg rotation failure");

                    ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
                    if (errorLogger != null) {
                        errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils get jpeg rotation failure");
                    }
                }
            }

            if (bitmap == null) {
                return null;
            }
            // The buffer is reset so that only the latest attempt's bytes are measured by the loop
            // condition and returned.
            os.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, os);
            sampleSize = sampleSize * 4;
        } while (os.size() > maxLengthLimit);

        ZMLog.i(TAG, "getPreviewImgData with sample %d", sampleSize);
        byte[] data = os.toByteArray();
        try {
            os.close();
        } catch (IOException ignored) {
        }
        return data;
    }

    /**
     * Path-based twin of the Uri overload. The file must exist; bounds are read with decodeFile
     * and passed to the path variant of decodeScaledBitmap.
     */
    @Nullable
    public static Bitmap decodeSmallBitmap(@NonNull Context context, @NonNull String imagePath, int maxWH, boolean needFitAreaStrictly, boolean forOptimization) {
        BitmapFactory.Options options;
        if (context == null || imagePath == null || !new File(imagePath).exists()) {
            return null;
        }
        if (maxWH <= 0) {
            return null;
        }
        try {
            // only get bitmap size information.
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            return decodeScaledBitmap(context, imagePath, options.outWidth,
                    options.outHeight, maxWH, needFitAreaStrictly, forOptimization);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "decode bitmap failure");
            ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (errorLogger != null) {
                errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils translateImageAsSmallBitmap bitmap failure=%s", imagePath);
            }
            return null;
        }
    }

    /**
     * Decodes imageUri at a reduced size chosen from dimensions the caller already measured. It
     * then rotates JPEGs by their EXIF angle and, when asked, rescales to fit maxWH or crops a
     * centered square. Returns null for bad arguments, a failed decode, or when memory runs out
     * even at coarse sampling; the result is a new bitmap owned by the caller.
     */
    @Nullable
    public static Bitmap decodeScaledBitmap(@NonNull Context context, @NonNull Uri imageUri, int originalWidth, int originalHeight, int maxWH, boolean needFitAreaStrictly, boolean forOptimization) {
        InputStream is;
        BitmapFactory.Options options;
        ZMLog.i(TAG, "translateImageAsSmallBitmap: start");
        if (context == null || imageUri == null) {
            return null;
        }
        if (maxWH <= 0) {
            return null;
        }
        try {
            //smaller scale with size.
            String filePath = FileUtils.getPathFromUri(context, imageUri, null);
            int scale = 1;
            int stdWidth = originalWidth;
            int stdHeight = originalHeight;
            // below 3 the next scale must still keep the image large enough; the scaled size must stay at least 1.5x the target
            if (forOptimization) {
                // In this branch scale grows only while both sampled sides stay at least 1.5 times
                // maxWH. Below scale 3, the next step must also keep both sides at least 0.75
                // times maxWH, so the shorter side governs. Example: 4000x2000 with maxWH 1000
                // moves to scale 2 (2000x1000) and stops there, since 1000 is under 1500.
                while (!(scale < 3 && (originalWidth / (scale + 1) < 3 * maxWH / 4 || originalHeight / (scale + 1) < 3 * maxWH / 4))
                        && stdWidth >= 3 * maxWH / 2 && stdHeight >= 3 * maxWH / 2) {
                    ++scale;
                    stdWidth = originalWidth / scale;
                    stdHeight = originalHeight / scale;
                }
            } else {
                // Here scale grows while either side is at least 1.5 times maxWH. Below scale 3 it
                // stops once the next step would bring both sides under 0.75 times maxWH. Example:
                // 4000x3000 with maxWH 1000 goes to scale 2 (2000x1500), then scale 3 (1333x1000),
                // where both sides are under 1500.
                while (!(scale < 3 && originalWidth / (scale + 1) < 3 * maxWH / 4 && originalHeight / (scale + 1) < 3 * maxWH / 4)
                        && (stdWidth >= 3 * maxWH / 2 || stdHeight >= 3 * maxWH / 2)) {
                    ++scale;
                    stdWidth = originalWidth / scale;
                    stdHeight = originalHeight / scale;
                }
            }
            options = new BitmapFactory.Options();
            // The decoder may round a divisor that is not a power of two, such as 3, down, so the
            // decoded bitmap can be larger than stdWidth by stdHeight.
            options.inSampleSize = scale;
            Bitmap bitmap;

            // Each pass reopens the source, because a stream consumed by a failed decode cannot be
            // rewound. On OutOfMemoryError the divisor grows by one; once both sampled sides would
            // be under a quarter of maxWH, the method gives up with null. Example: 4000x3000 at
            // maxWH 1000 gives up at scale 17 (235x176).
            while (true) {
                is = null;
                try {
                    final String scheme = imageUri.getScheme();
                    final String uriStr = imageUri.toString();
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        URL url = new URL(imageUri.toString());
                        String tempPath = FileUtils.downloadToTempFile(context, url);
                        if (tempPath == null) {
                            return null;
                        }
                        is = new FileInputStream(tempPath);
                        // On the first pass an http(s) source is downloaded and imageUri is
                        // replaced by the local file URI, so retries after OutOfMemoryError read
                        // that copy instead of downloading again.
                        imageUri = Uri.parse("file://" + tempPath);

                    } else if (!ZmStringUtils.isEmptyOrNull(scheme)) {
                        is = context.getContentResolver().openInputStream(imageUri);

                    } else {
                        is = new FileInputStream(uriStr);
                        imageUri = Uri.parse("file://" + uriStr);
                    }
                    ZMLog.i(TAG, "translateImageAsSmallBitmap: decodeStream");
                    bitmap = BitmapFactory.decodeStream(is, null, options);
                    break;
                } catch (OutOfMemoryError e) {
                    ZMLog.w(TAG, "out of memory on decodeStream. Reduce size. scale=%d, width=%d, height=%d", scale, stdWidth, stdHeight);
                    scale++;
                    stdWidth = originalWidth / scale;
                    stdHeight = originalHeight / scale;
                    options.inSampleSize = scale;
                    if (stdWidth < maxWH / 4 && stdHeight < maxWH / 4) {
                        ZMLog.w(TAG, "giveup loading this bitmap for target size is too small");
                        return null;
                    }
                } finally {
                    // Runs after both a successful decode and an OutOfMemoryError, so each retry
                    // starts with a fresh stream and none is left open.
                    FileIoUtils.closeQuietly(is);
                }
            }

            if (bitmap == null) {
                return null;
            }

            // Rotation is read from the resolved path, so a source with no resolvable JPEG path
            // stays unrotated. A failed rotation keeps the unrotated bitmap, and the original is
            // recycled only when a distinct rotated copy was produced.
            if (isJpegPath(filePath)) {
                try {
                    int degrees = getJpegRotation(filePath);
                    if (degrees > 0) {
                        ZMLog.i(TAG, "translateImageAsSmallBitmap: rotateBitmap");
                        Bitmap newBitmap = rotateBitmap(bitmap, degrees);
                        if (newBitmap != null && newBitmap != bitmap) {
                            bitmap.recycle();
                            bitmap = newBitmap;
                        }
                    }
                } catch (Exception e) {
                    ZMLog.e(TAG, e, "get jpeg rotation failure");
                    ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
                    if (errorLogger != null) {
                        errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils get jpeg rotation failure");
                    }
                }
            }
            // Resizing runs when a strict fit was requested and the sampled estimate still exceeds
            // maxWH on some side, or when a square crop was requested and the estimate is not
            // square. The test uses stdWidth and stdHeight, not the rotated bitmap's own size.
            if ((needFitAreaStrictly && (stdWidth > maxWH || stdHeight > maxWH))
                    || (forOptimization && stdWidth != stdHeight)) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int scaledWidth;
                int scaledHeight;
                // The actual bitmap's long side becomes maxWH and the other side keeps the aspect
                // ratio: a 1333x1000 bitmap at maxWH 1000 becomes 1000x750.
                if (width >= height) {
                    scaledWidth = maxWH;
                    scaledHeight = maxWH * height / width;
                } else {
                    scaledHeight = maxWH;
                    scaledWidth = maxWH * width / height;
                }
                int srcX = 0, srcY = 0;
                int dstWidth = scaledWidth;
                int dstHeight = scaledHeight;
                int dstX, dstY;
                // For a square crop, the canvas is the short side squared, and the scaled image is
                // drawn shifted left or up by half the excess. Example: scaled 1000x750 gives srcX
                // 125, a 750x750 canvas and a destination rect from -125 to 875, so 125 pixels are
                // cut from each side.
                if (forOptimization) {
                    if (scaledWidth > scaledHeight) {
                        srcX = (scaledWidth - scaledHeight) / 2;
                    } else {
                        srcY = (scaledHeight - scaledWidth) / 2;
                    }
                    dstX = -srcX;
                    dstY = -srcY;
                    dstWidth = Math.min(scaledWidth, scaledHeight);
                    dstHeight = dstWidth;
                } else {
                    dstX = dstY = 0;
                }

                Bitmap newBitmap;
                try {
                    // If the target bitmap cannot be allocated, the rotated but unresized bitmap
                    // is returned instead of null.
                    newBitmap = Bitmap.createBitmap(dstWidth, dstHeight, bitmap.getConfig());
                } catch (OutOfMemoryError e) {
                    ZMLog.w(TAG, "out of memory on translateImageAsSmallBitmap strictly.");
                    return bitmap;
                }
                Canvas canvas = new Canvas(newBitmap);
                Paint paint = new Paint();
                ZMLog.i(TAG, "translateImageAsSmallBitmap: drawBitmap");
                // drawBitmap scales the whole source into the destination rect. Parts of the rect
                // outside the canvas are clipped, and that clipping produces the crop.
                canvas.drawBitmap(bitmap,
                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new Rect(dstX, dstY, dstWidth + srcX, dstHeight + srcY), paint);
                // The intermediate bitmap is freed once drawn; only newBitmap leaves the method.
                bitmap.recycle();

                return newBitmap;

            } else {
                return bitmap;
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "decode bitmap failure");
            ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (errorLogger != null) {
                errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils decode bitmap failure");
            }
            return null;
        }
    }

    /**
     * Decodes srcPath through BitmapLoader with a size argument of -1 and writes it as JPEG at the
     * given quality; saveBitmapAsJpeg turns quality 0 into 100. The bitmap is recycled, and the
     * method returns false when decoding fails or nothing could be written.
     */
    public static boolean transcodeToJpeg(@NonNull String srcPath, @NonNull String destPath, int quality) {
        if (srcPath == null || destPath == null) {
            return false;
        }
        Bitmap bitmap = BitmapLoader.decodeBitmap(srcPath, -1, false, false);
        if (bitmap == null) {
            return false;
        }
        boolean ret = saveBitmapAsJpeg(bitmap, destPath, quality);
        bitmap.recycle();
        return ret;
    }

    /**
     * Returns {width, height} as displayed: the bounds are swapped for the EXIF 90 and 270 degree
     * orientations, so a 4000x3000 image tagged ROTATE_90 reports {3000, 4000}. An empty path
     * gives {0, 0}.
     */
    public static int[] getImageSize(@NonNull String imagePath) {
        if (imagePath == null || imagePath.isEmpty()) {
            return new int[]{0, 0};
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        int orientation = getExifOrientation(imagePath);
        boolean isRotated = orientation == ExifInterface.ORIENTATION_ROTATE_90
                || orientation == ExifInterface.ORIENTATION_ROTATE_270;
        return new int[]{isRotated ? opts.outHeight : opts.outWidth, isRotated ? opts.outWidth : opts.outHeight};

    }

    /**
     * File-path twin of the Uri overload, with the same scale selection, retry, rotation and
     * fit-or-crop steps. It decodes with decodeFile, so no stream or download is involved, and the
     * file must exist.
     */
    @Nullable
    public static Bitmap decodeScaledBitmap(@NonNull Context context, @NonNull String imagePath, int originalWidth, int originalHeight, int maxWH, boolean needFitAreaStrictly, boolean forOptimization) {
        BitmapFactory.Options options;
        if (context == null || imagePath == null || !new File(imagePath).exists()) {
            return null;
        }
        if (maxWH <= 0) {
            return null;
        }
        try {
            //smaller scale with size.
            int scale = 1;
            int stdWidth = originalWidth;
            int stdHeight = originalHeight;
            // below 3 the next scale must still keep the image large enough; the scaled size must stay at least 1.5x the target
            if (forOptimization) {
                // Same scale rules as the Uri overload, worked through there. The two copies must
                // be changed together, or the two decoders will size the same image differently.
                while (!(scale < 3 && (originalWidth / (scale + 1) < 3 * maxWH / 4 || originalHeight / (scale + 1) < 3 * maxWH / 4))
                        && stdWidth >= 3 * maxWH / 2 && stdHeight >= 3 * maxWH / 2) {
                    ++scale;
                    stdWidth = originalWidth / scale;
                    stdHeight = originalHeight / scale;
                }
            } else {
                while (!(scale < 3 && originalWidth / (scale + 1) < 3 * maxWH / 4 && originalHeight / (scale + 1) < 3 * maxWH / 4)
                        && (stdWidth >= 3 * maxWH / 2 || stdHeight >= 3 * maxWH / 2)) {
                    ++scale;
                    stdWidth = originalWidth / scale;
                    stdHeight = originalHeight / scale;
                }
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            Bitmap bitmap;

            // On OutOfMemoryError the divisor grows by one until both sampled sides fall below a
            // quarter of maxWH, and then the method gives up with null. decodeFile needs no stream
            // cleanup between tries.
            while (true) {
                try {

                    bitmap = BitmapFactory.decodeFile(imagePath, options);
                    break;
                } catch (OutOfMemoryError e) {
                    ZMLog.w(TAG, "out of memory on decodeStream. Reduce size. scale=%d, width=%d, height=%d", scale, stdWidth, stdHeight);
                    scale++;
                    stdWidth = originalWidth / scale;
                    stdHeight = originalHeight / scale;
                    options.inSampleSize = scale;
                    if (stdWidth < maxWH / 4 && stdHeight < maxWH / 4) {
                        ZMLog.w(TAG, "giveup loading this bitmap for target size is too small");
                        return null;
                    }
                }
            }

            if (bitmap == null) {
                return null;
            }

            // Rotation comes from the same path that was decoded. If reading EXIF or rotating
            // fails, the upright-as-stored bitmap is kept.
            if (isJpegPath(imagePath)) {
                try {
                    int degrees = getJpegRotation(imagePath);
                    if (degrees > 0) {
                        Bitmap newBitmap = rotateBitmap(bitmap, degrees);
                        if (newBitmap != null && newBitmap != bitmap) {
                            bitmap.recycle();
                            bitmap = newBitmap;
                        }
                    }
                } catch (Exception e) {
                    ZMLog.e(TAG, e, "get jpeg rotation failure");
                    ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
                    if (errorLogger != null) {
                        errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils get jpeg rotation failure");
                    }
                }
            }
            // Fit and crop follow the Uri overload exactly, including the fallback of returning
            // the unresized bitmap when allocation fails.
            if ((needFitAreaStrictly && (stdWidth > maxWH || stdHeight > maxWH))
                    || (forOptimization && stdWidth != stdHeight)) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int scaledWidth;
                int scaledHeight;
                if (width >= height) {
                    scaledWidth = maxWH;
                    scaledHeight = maxWH * height / width;
                } else {
                    scaledHeight = maxWH;
                    scaledWidth = maxWH * width / height;
                }
                int srcX = 0, srcY = 0;
                int dstWidth = scaledWidth;
                int dstHeight = scaledHeight;
                int dstX, dstY;
                if (forOptimization) {
                    if (scaledWidth > scaledHeight) {
                        srcX = (scaledWidth - scaledHeight) / 2;
                    } else {
                        srcY = (scaledHeight - scaledWidth) / 2;
                    }
                    dstX = -srcX;
                    dstY = -srcY;
                    dstWidth = Math.min(scaledWidth, scaledHeight);
                    dstHeight = dstWidth;
                } else {
                    dstX = dstY = 0;
                }

                Bitmap newBitmap;
                try {
                    newBitmap = Bitmap.createBitmap(dstWidth, dstHeight, bitmap.getConfig());
                } catch (OutOfMemoryError e) {
                    ZMLog.w(TAG, "out of memory on translateImageAsSmallBitmap strictly.");
                    return bitmap;
                }
                Canvas canvas = new Canvas(newBitmap);
                Paint paint = new Paint();
                canvas.drawBitmap(bitmap,
                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new Rect(dstX, dstY, dstWidth + srcX, dstHeight + srcY), paint);
                bitmap.recycle();

                return newBitmap;

            } else {
                return bitmap;
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "decode bitmap failure");
            ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (errorLogger != null) {
                errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils decode bitmap failure");
            }
            return null;
        }

    }

    /**
     * 得到圆角图片
     *
     * @param roundPxW  圆角x轴半径与图片宽度之比
     * @param roundPxH  圆角y轴半径与图片高度之比
     */
    public static Bitmap getRoundedBitmap(Bitmap bmp, float roundPxW, float roundPxH) {
        // Draws an opaque rounded rectangle as a mask on a transparent ARGB_8888 canvas, then
        // draws bmp with SRC_IN, so only pixels inside the mask keep bmp's colors and the mask
        // color never shows. Example: a 200x100 bitmap with 0.1 and 0.1 gets corner radii 20 and
        // 10, while 0.5 and 0.5 give an ellipse. bmp itself is not recycled.
        if (bmp == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff000000|Color.RED;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        final RectF rectF = new RectF(rect);
        float realRoundPxW = roundPxW * bmp.getWidth();
        float realRoundPxH = roundPxH * bmp.getHeight();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, realRoundPxW, realRoundPxH, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, rect, rect, paint);
        return output;
    }

    /**
     * Uses the application context from ZMContextUtil and reads only the bounds through the
     * ContentResolver. It returns false when no context is available, when the stream cannot be
     * opened or read, or when either dimension is not positive.
     */
    public static boolean isValidImageUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        try {
            try (InputStream is = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(is, null, options);
            }
        } catch (Exception e) {
            ZMLog.w(TAG, e, "isValidImageFile, decode image bounds exception. Uri=%s", uri.toString());
            return false;
        }

        return options.outWidth > 0 && options.outHeight > 0;
    }

    /**
     * True only when both paths are non-empty and neither decodes. An empty path, or a readable
     * image on either side, means the pair is not reported invalid.
     */
    public static boolean isInvalidImagePair(String path, String previewPath) {
        // prevent invalid image or corrupted image
        return !ZmStringUtils.isEmptyOrNull(path) && !isValidImageFile(path) &&
                !ZmStringUtils.isEmptyOrNull(previewPath) && !isValidImageFile(previewPath);
    }

    /**
     * Blurs a mutable copy with RenderScript's intrinsic blur at radius 10 and returns the copy,
     * leaving the input untouched. A null or recycled input, or any exception, returns null, so
     * callers keep using the original in that case.
     */
    public static Bitmap blurBitmap(Bitmap bitmap) {
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                Bitmap outputBitmap = bitmap.copy(bitmap.getConfig(), true);
                RenderScript renderScript = RenderScript.create(ZMContextUtil.getContext());
                Allocation tmpIn = Allocation.createFromBitmap(renderScript, outputBitmap);
                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, tmpIn.getElement());
                blur.setInput(tmpIn);
                blur.setRadius(10.0f);
                // The same allocation serves as input and output, and the blurred pixels are
                // copied back into outputBitmap afterwards.
                blur.forEach(tmpIn);
                tmpIn.copyTo(outputBitmap);
                renderScript.destroy();
                return outputBitmap;
            }
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Inserts an empty row into the MediaStore images table and returns the new content URI.
     * External storage is used when it is mounted and internal storage otherwise; null comes back
     * without a context or when the insert returns null.
     */
    public static Uri createImageUri() {
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return null;
        }
        if (Objects.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new ContentValues());
        }
        return context.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                new ContentValues());
    }

    /**
     * Resolves an image MIME type in three stages. For content: and file: strings it asks the
     * ContentResolver and matches gif, png and jpeg by prefix; then it checks a jpg, png or gif
     * extension, ignoring case; then it reads the first ten bytes. Anything unmatched returns the
     * literal string "unknow", including a .jpeg file whose header lacks the JFIF marker.
     */
    public static String getMimeType(String path) {
        if (ZmStringUtils.isEmptyOrNull(path)) {
            return "unknow";
        }
        if (path.startsWith("content:") || path.startsWith("file:")) {
            Context context = ZMContextUtil.getContext();
            if (context == null) {
                return "unknow";
            }
            String mimeTypeKey;
            Uri uri = Uri.parse(path);
            if (context.getContentResolver() != null) {
                mimeTypeKey = context.getContentResolver().getType(uri);
            } else {
                mimeTypeKey = "";
            }
            if (mimeTypeKey != null) {
                if (mimeTypeKey.startsWith("image/gif")) {
                    return "image/gif";
                }
                if (mimeTypeKey.startsWith("image/png")) {
                    return "image/png";
                }
                if (mimeTypeKey.startsWith("image/jpeg")) {
                    return "image/jpeg";
                }
            }
        }

        String mimeTypes = null;
        int loc = path.trim().lastIndexOf(".");
        // A path with no dot skips the extension check and goes straight to the header bytes.
        if (loc != -1) {
            String extension = path.substring(loc + 1);

            if (TextUtils.equals("jpg", extension.toLowerCase())) {
                return MIME_JPEG;
            }
            if (TextUtils.equals("png", extension.toLowerCase())) {
                return MIME_PNG;
            }
            if (TextUtils.equals("gif", extension.toLowerCase())) {
                return MIME_GIF;
            }
        }
        // A content: string that reaches here is opened as a literal file path. That open fails,
        // the exception is swallowed, and the result is "unknow".
        try (FileInputStream inputStream = new FileInputStream(path)) {
            byte[] size = new byte[10];
            // read may fill fewer than ten bytes; unfilled slots stay zero and fail every
            // comparison below.
            inputStream.read(size);
            byte h0 = size[0];
            byte h1 = size[1];
            byte h2 = size[2];
            byte h3 = size[3];
            byte h6 = size[6];
            byte h7 = size[7];
            byte h8 = size[8];
            byte h9 = size[9];
            // GIF is matched by the letters GIF at the start, PNG by the letters PNG at offsets 1
            // to 3, and JPEG only by JFIF at offsets 6 to 9. JPEGs with other header layouts stay
            // unmatched here.
            if ((h0 == 'G' && h1 == 'I' && h2 == 'F')) {
                mimeTypes = MIME_GIF;
            } else if (h1 == 'P' && h2 == 'N' && h3 == 'G') {
                mimeTypes = MIME_PNG;
            } else if (h6 == 'J' && h7 == 'F' && h8 == 'I' && h9 == 'F') {
                mimeTypes = MIME_JPEG;
            }
        } catch (Exception ignored) {
        }

        return mimeTypes == null ? "unknow" : mimeTypes;
    }

    /**
     * Reads EXIF from a ContentResolver stream and never throws: a null argument, a null stream or
     * any exception yields 0 degrees. The format is not checked before reading.
     */
    public static int getJpegRotation(Context context, @NonNull Uri filePath) {
        if (context == null || filePath == null) {
            return 0;
        }
        int rotation = 0;
        try (InputStream is = context.getContentResolver().openInputStream(filePath)){
            if(is == null) return 0;
            ExifInterface exif = new ExifInterface(is);
            int orientationCode = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int degrees = getRotationDegrees(orientationCode);
            rotation = degrees;
        } catch (Exception ignored) {
        }
        ZMLog.i(TAG, "getJpegRotation: angle=" + rotation);
        return rotation;
    }

    /**
     * compress image use {@link BitmapLoader}
     *
     * @param src                   source image path
     * @param dest                  destination image path
     * @param maxLimit              max image size
     * @param retryCopyFile         whether to retry copying the file
     * @return if success
     */
    public static boolean compressImage(final String src, final String dest, int maxLimit, boolean retryCopyFile) {
        return compressImage(src, dest, maxLimit, DEFAULT_MAX_RESOLUTION, null, Bitmap.Config.RGB_565, retryCopyFile);
    }

    /**
     * Compresses in place: the null dest makes the full overload write the result back over
     * imagePath.
     */
    public static boolean compressImage(String imagePath, int maxLimit) {
        return compressImage(imagePath, null, maxLimit, DEFAULT_MAX_RESOLUTION, Bitmap.Config.RGB_565);
    }

    /**
     * Uses the shared pixel cap and RGB_565, with no box limit and no copy retry.
     */
    public static boolean compressImage(String src, String dest, int maxLimit) {
        return compressImage(src, dest, maxLimit, DEFAULT_MAX_RESOLUTION, Bitmap.Config.RGB_565);
    }

    /**
     * compress image use {@link BitmapLoader}
     *
     * @param src                  source image path
     * @param dest                 destination image path
     * @param maxLimit             max image size
     * @param limitResolution      max limit resolution
     * @param imageCompressConfig  image compress config
     * @return if success
     */
    public static boolean compressImage(String src, String dest, int maxLimit, int limitResolution, Bitmap.Config imageCompressConfig) {
        return compressImage(src, dest, maxLimit, limitResolution, null, imageCompressConfig, false);
    }

    /**
     * Same as the full overload with retryCopyFile false.
     */
    public static boolean compressImage(String src, String dest, int maxLimit, int limitResolution, Rect limitRect, Bitmap.Config imageCompressConfig) {
        return compressImage(src, dest, maxLimit, limitResolution, limitRect, imageCompressConfig, false);
    }

    /**
     * compress image use {@link BitmapLoader}
     *
     * @param src                  source image path
     * @param dest                 destination image path
     * @param maxLimit             max image size
     * @param limitResolution      max limit resolution
     * @param imageCompressConfig  image compress config
     * @param retryCopyFile        whether to retry copying the file
     * @return if success
     */
    public static boolean compressImage(String src, String dest, int maxLimit, int limitResolution, Rect limitRect, Bitmap.Config imageCompressConfig, boolean retryCopyFile) {
        // Writes src to dest, or back over src when dest is empty, aiming for at most maxLimit
        // bytes. Small files that need no rotation are copied unchanged. Otherwise the image is
        // decoded at a power-of-two sample size that satisfies isWithinLimit, rotated by EXIF and
        // re-encoded as JPEG, whatever the source format was.
        String output = src;
        if (maxLimit <= 0) {
            return false;
        }
        if (!TextUtils.isEmpty(dest)) {
            output = dest;
        }

        // isJpg becomes true only for a JPEG path with a non-zero EXIF rotation. An upright JPEG
        // leaves it false, and a failed EXIF read also leaves it false, so the image is then
        // treated as upright.
        boolean isJpg = false;
        int degrees = 0 ;
        if (ImageUtils.isJpegPath(src)) {
            try {
                degrees = ImageUtils.getJpegRotation(src);
                if (degrees > 0) {
                    isJpg = true;
                }
            } catch (Exception e) {
                ZMLog.e(TAG, e, "get jpeg rotation failure");
                ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
                if (errorLogger != null) {
                    errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils get jpeg rotation failure");
                }
            }
        }
        File file = new File(src);
        long size = file.length();
        // A file strictly smaller than maxLimit that needs no rotation is copied byte for byte, or
        // left alone when it is being compressed in place.
        if (size < maxLimit && !isJpg) {
            if(!output.equals(src)){
                return FileUtils.copyFile(src, output, retryCopyFile);
            }
            return true;
        }

        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        // Bounds-only decodes are repeated with a doubling inSampleSize until the sampled size
        // passes isWithinLimit. Example with the default cap: 4000x3000 is 12,000,000 pixels, too
        // many, so the sample becomes 2, and 2000x1500 (3,000,000) is accepted.
        while (true) {
            BitmapFactory.decodeFile(src, options);
            if (isWithinLimit(options.outWidth, options.outHeight, limitResolution, limitRect)) {
                break;
            } else {
                options.inSampleSize <<= 1;
            }
        }

        // BitmapLoader receives the chosen sample size and pixel config for the real decode; a
        // null result ends the method with false.
        bitmap = BitmapLoader.decodeBitmap(src, -1, false, false, imageCompressConfig, options.inSampleSize);

        if (bitmap == null) {
            return false;
        }

        if (isJpg && degrees > 0) {
            try {
                Bitmap newBitmap = rotateBitmap(bitmap, degrees);
                if (newBitmap != null && newBitmap != bitmap) {
                    bitmap.recycle();
                    bitmap = newBitmap;
                }
            } catch (Exception e) {
                ZMLog.e(TAG, e, "rotate bitmap failure");
                ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
                if (errorLogger != null) {
                    errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils rotate bitmap failure");
                }
            }
        }
        // A rotated JPEG whose file is already under the limit is only re-saved at quality 100 to
        // bake in the rotation, skipping the size loop.
        if (file.length() < maxLimit && isJpg) {
            boolean saved = ImageUtils.saveBitmapAsJpeg(bitmap, output, 100);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return saved;
        }

        // Quality steps through 75, 50, 25 and 0 while the bytes exceed maxLimit. From 0 downward,
        // each pass halves both sides of the bitmap, with transformBitmap recycling the old one,
        // and encodes again. After the second halving the loop breaks with the quality-85 encoding
        // of a bitmap a quarter of the decoded size on each side, so the result can still be
        // larger than maxLimit.
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        int compressQuality = 75;
        int counter = 0;
        do {
            if (compressQuality <= 0) {
                Matrix matrix = new Matrix();
                matrix.setScale(0.5f, 0.5f);
                bitmap = transformBitmap(bitmap, matrix);
                bs.reset();
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100 - counter * 15, bs);
                } catch (Exception ignored) {
                }
                counter++;
                if (counter >= 2) {
                    break;
                }
            }
            bs.reset();
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, bs);
            } catch (Exception ignored) {
            }

            compressQuality -= 25;
        } while (bs.size() > maxLimit);

        // Only the encoded bytes in bs are needed from here on, so the last bitmap is freed before
        // writing.
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        FileOutputStream fos = null;
        try {
            // The output stream is opened only after prepareFile accepts the path, and the whole
            // buffer is written in one call.
            if (!FileUtils.prepareFile(output, false)) {
                return false;
            }
            fos = new FileOutputStream(output);
            fos.write(bs.toByteArray());
            fos.flush();
        } catch (Exception e) {
            ZMLog.e(TAG, e, "[comporessImage] failed to compress image.");
            return false;
        } finally {
            FileIoUtils.closeQuietly(fos);
            FileIoUtils.closeQuietly(bs);
        }
        return true;
    }

    /**
     * Quality 0 is treated as 100, so this method cannot produce the lowest quality setting. The
     * bitmap is not recycled; opening dest creates or truncates it, and open or encode failures
     * are logged and returned as false.
     */
    public static boolean saveBitmapAsJpeg(Bitmap bitmap, String dest, int qualityPercent) {
        if (bitmap == null || dest == null) {
            return false;
        }
        if (qualityPercent == 0) {
            qualityPercent = 100;
        }
        FileOutputStream writer = null;
        boolean result = false;
        try {
            writer = new FileOutputStream(dest);
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, qualityPercent, writer);
        } catch (Exception e) {
            ZMLog.w(TAG, e, "saveBitmapAsJPEG, save image failed");
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }

        return result;
    }

    /**
     * Uses the shared pixel cap with no box, no forced resolution check, no forced rotation and
     * RGB_565.
     */
    public static boolean compressImageFromUri(@NonNull Context context, @NonNull Uri sourceUri, @NonNull String destFile, int maxSize) {
        return compressImageFromUri(context, sourceUri, destFile, maxSize, DEFAULT_MAX_RESOLUTION, null, false, false, Bitmap.Config.RGB_565);
    }

    /**
     * Same as the full overload with no box limit.
     */
    public static boolean compressImageFromUri(@NonNull Context context, @NonNull Uri sourceUri, @NonNull String destFile, int maxSize, int limitResolution, boolean forceCheckResolution, boolean alwaysCheckRotate, Bitmap.Config imageCompressConfig) {
        return compressImageFromUri(context, sourceUri, destFile, maxSize, limitResolution, null, forceCheckResolution, alwaysCheckRotate, imageCompressConfig);
    }

    public static boolean compressImageFromUri(@NonNull Context context, @NonNull Uri sourceUri, @NonNull String destFile, int maxSize, int limitResolution, Rect limitRect, boolean forceCheckResolution, boolean alwaysCheckRotate, Bitmap.Config imageCompressConfig) {
        // Compresses a content or file URI into destFile. It first tries a direct channel copy
        // when the source is within maxSize and neither forced rotation nor a failed forced
        // resolution check rules that out. Otherwise it decodes with a doubling sample size,
        // applies EXIF rotation, and lowers JPEG quality and size like compressImage. Any
        // exception falls back to copying the URI to a temp file and running compressImage on it.
        ZMLog.i(TAG, "compressImageFromUri: start");
        ContentResolver cr = context.getContentResolver();
        // destFile is opened, created or truncated, before anything is known about the source, and
        // stays open for both the copy path and the final write. All these resources close in
        // reverse order when the block exits.
        try (
                ParcelFileDescriptor parcelFileDescriptor =
                        cr.openFileDescriptor(sourceUri, "r");
                FileInputStream fis =
                        new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                BufferedInputStream bis = new BufferedInputStream(fis);
                FileOutputStream fos = new FileOutputStream(destFile);
                FileChannel inChannel = fis.getChannel();
                FileChannel outChannel = fos.getChannel();
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
        ) {
            long size;
            // Marks the buffered stream with a read limit equal to the bytes available, so each
            // bounds decode can be undone with reset and the full decode later starts from the
            // beginning.
            bis.mark(bis.available());
            size = inChannel.size();
            // The copy shortcut needs all three conditions: size within maxSize, alwaysCheckRotate
            // off, and either no forced resolution check or dimensions that pass isWithinLimit. A
            // partial transfer, or an exception during transfer, falls through to the decode path
            // below.
            if (size <= maxSize && !alwaysCheckRotate
                    && (!forceCheckResolution || isWithinLimit(sourceUri, context, limitResolution, limitRect))) {
                try {
                    if (outChannel.transferFrom(inChannel, 0, size) == size) {
                        return true;
                    }
                } catch (Exception ignored) {
                    // fall back to decoding and compressing below
                }
            }
            // Rotation is read through a separate resolver stream, so bis keeps its marked
            // position.
            int degrees = getJpegRotation(context, sourceUri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            int sampleSize = 1;//1, 2, 4, 8.

            int originalWidth = -1;
            int originalHeight = -1;

            // Each bounds decode reports the sampled size, so every doubling of sampleSize halves
            // the measured sides until isWithinLimit accepts them. originalWidth and
            // originalHeight therefore end up holding the sampled dimensions, not the source's.
            do {
                options.inSampleSize = sampleSize;
                BitmapFactory.decodeStream(bis, null, options);
                bis.reset();
                originalWidth = options.outWidth;
                originalHeight = options.outHeight;
                if (isWithinLimit(originalWidth, originalHeight, limitResolution, limitRect)) {
                    break;
                } else {
                    sampleSize <<= 1;
                }
            } while (true);
            // Non-positive dimensions mean the stream could not be read as an image, and the
            // method ends with false without a full decode.
            if (originalWidth > 0 && originalHeight > 0) {
                Bitmap bitmap;
                options = new BitmapFactory.Options();
                options.inPreferredConfig = imageCompressConfig;
                options.inSampleSize = sampleSize;
                ZMLog.i(TAG, "compressImageFromUri: decodeStream");
                bitmap = BitmapFactory.decodeStream(bis, null, options);
                // rotateBitmap returns null when memory runs out. The source is recycled
                // regardless, so the null then reaches the check below and the method returns
                // false.
                if (degrees != 0 && bitmap != null) {
                    Bitmap temp = rotateBitmap(bitmap, degrees);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    bitmap = temp;
                }
                if (bitmap == null) {
                    ZMLog.d(TAG, "compressImageFromUri failed, decodeStream error");
                    return false;
                }

                // Same quality schedule as compressImage: 75, 50, 25 and 0, then up to two
                // halvings encoded at 100 and 85, after which the loop stops even if bs still
                // exceeds maxSize.
                int originCompressRate = 75;
                int partCompressRate;
                int counter = 0;
                do {
                    if (originCompressRate <= 0) {
                        partCompressRate = 100 - counter * 15;
                        Matrix matrix = new Matrix();
                        matrix.setScale(0.5f, 0.5f);
                        bitmap = transformBitmap(bitmap, matrix);
                        if (bitmap == null) {
                            return false;
                        }
                        bs.reset();
                        try {
                            ZMLog.i(TAG, "compressImageFromUri: compress");
                            bitmap.compress(Bitmap.CompressFormat.JPEG, partCompressRate, bs);
                        } catch (Exception ignored) {
                        }
                        counter++;
                        if (counter >= 2) {
                            break;
                        }
                    }

                    bs.reset();
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, originCompressRate, bs);
                    } catch (Exception ignored) {
                    }

                    originCompressRate -= 25;
                } while (bs.size() > maxSize);
                if (bitmap != null) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                // prepareFile is called on a path whose stream is already open from the resources
                // above, and the bytes go through that same stream.
                if (!FileUtils.prepareFile(destFile, false)) {
                    ZMLog.d(TAG, "compressImageFromUri failed, write error");
                    return false;
                }
                fos.write(bs.toByteArray());
                fos.flush();
                return true;

            } else {
                ZMLog.d(TAG, "compressImageFromUri failed, size error,originalWidth:" + originalWidth + " originalHeight:" + originalHeight);
                return false;
            }
        } catch (Exception e) {
            // Any exception triggers the fallback, including a failed descriptor open or a reset
            // after reading past the mark limit. The URI is copied to a temp file with destFile's
            // extension and compressed by the path-based compressImage, which receives
            // limitResolution but not limitRect, forceCheckResolution or alwaysCheckRotate. The
            // temp file is deleted only when the fallback succeeds.
            ZMLog.d(TAG, e, "compressImageFromUri failed, try copy and compress from fle.");
            String tmpFile = FileUtils.getTempFilePath(
                    "pic",
                    FileUtils.getTempDirPath(context, false, true),
                    FileUtils.getFileExtension(destFile));
            if (FileIoUtils.copyUriToFile(context, sourceUri, tmpFile)
                    && compressImage(tmpFile, destFile, maxSize, limitResolution, imageCompressConfig)) {
                FileUtils.deleteFile(tmpFile);
                return true;
            }
            ZMLog.d(TAG, e, "compressImageFromUri failed");
            return false;
        }
    }

    /**
     * Measures through its own ContentResolver stream, so the caller's streams keep their
     * positions. The dimensions are judged by the same rule as the public overload.
     */
    private static boolean isWithinLimit(Uri uri,@NonNull Context context, int maxResolution, Rect rect) {
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            return isWithinLimit(options.outWidth, options.outHeight, maxResolution, rect);
        } catch (Exception e) {
            // an unreadable size does not block copying the file directly
            return true;
        }
    }


    /**
     * A non-positive limitResolution disables the pixel-count test. limitRect, when given, caps
     * width at right and height at bottom and ignores left and top. Example: 2000x1500 passes the
     * default count (3,000,000), but with right 1920 and bottom 1080 it fails on both sides.
     */
    public static boolean isWithinLimit(int originalWidth, int originalHeight, int limitResolution, Rect limitRect) {
        if (limitResolution <= 0 || originalWidth * originalHeight <= limitResolution) {
            if (limitRect == null) {
                return true;
            }
            return originalWidth <= limitRect.right && originalHeight <= limitRect.bottom;
        }
        return false;
    }

    /**
     * On success the source is recycled and the transformed copy is returned. On an exception the
     * source comes back unchanged, and a null matrix returns the source as is, so callers keep a
     * non-null bitmap for a non-null input in both cases.
     */
    public static Bitmap transformBitmap(Bitmap src, Matrix matrix) {
        if (src == null) {
            return null;
        }
        if (matrix == null) {
            return src;
        }
        Bitmap ret = null;
        try {
            ret = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "scale bitmap failure");
            ErrorLogger errorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (errorLogger != null) {
                errorLogger.logError(Thread.currentThread(), e, "ZmImageUtils scale bitmap failure");
            }
        }
        if (ret != null) {
            if (!src.isRecycled()) {
                src.recycle();
            }
            src = ret;
        }

        return src;
    }


    /**
     * Rotations of 90 or 270 degrees swap width and height. Returns null when memory runs out, and
     * never recycles bmp, so each caller decides which bitmap to free.
     */
    public static Bitmap rotateBitmap(Bitmap bmp, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        Bitmap newBmp = null;
        try {
            newBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            // out of memory , ignore it.
        }
        return newBmp;
    }

    /**
     * Copies an image into the temp directory under a name built from file and a suffix chosen by
     * MIME type. GIFs are copied byte for byte; everything else is re-encoded through
     * compressImageFromUri with the forced resolution check, forced rotation and ARGB_8888.
     * Returns the temp path, or an empty string on any failure.
     */
    public static String copyImageToTempPath(String currentPreviewPath, String file, int fileSize, int resolutionSize) {
        ZMLog.i(TAG, "copyImageToTempPath: start");
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return "";
        }
        if (currentPreviewPath.startsWith("content:")) {
            ZMLog.i(TAG, "copyImageToTempPath: is uri");
            Uri fileUri = Uri.parse(currentPreviewPath);
            String suffix;
            boolean withGif = false;
            String mimeTypeKey;
            if (context.getContentResolver() != null) {
                mimeTypeKey = context.getContentResolver().getType(fileUri);
            } else {
                mimeTypeKey = "";
            }
            if (!ZmStringUtils.isEmptyOrNull(mimeTypeKey) && ImageUtils.MIME_GIF.equals(mimeTypeKey)) {
                suffix = "gif";
                withGif = true;
            } else {
                if (ImageUtils.MIME_PNG.equals(mimeTypeKey)) {
                    suffix = "png";
                } else {
                    suffix = "jpg";
                }
            }
            String uriFile = FileUtils.getTempFilePath(file, ZmStringUtils.safeString(
                    FileUtils.getTempDirPath(context, false, true)), suffix);
            if (ZmStringUtils.isEmptyOrNull(uriFile)) {
                return "";
            }
            boolean re;
            if (withGif) {
                re = FileIoUtils.copyUriToFile(context, fileUri, uriFile);
            } else {
                re = compressImageFromUri(context, fileUri, uriFile, fileSize, resolutionSize, null, true,true, Bitmap.Config.ARGB_8888);
            }
            if (re) {
                return ZmStringUtils.safeString(uriFile);
            }
            return "";
        }
        String mimeType = ImageUtils.getMimeType(currentPreviewPath);
        String suffix;
        boolean withGif = false;
        if (ImageUtils.MIME_GIF.equals(mimeType)) {
            suffix = "gif";
            withGif = true;
        } else {
            if (ImageUtils.MIME_PNG.equals(mimeType)) {
                suffix = "png";
            } else {
                suffix = "jpg";
            }
        }
        String uriFile = FileUtils.getTempFilePath(file, ZmStringUtils.safeString(
                FileUtils.getTempDirPath(context, false, true)), suffix);
        if (ZmStringUtils.isEmptyOrNull(uriFile)) {
            return "";
        }
        boolean re;
        if (withGif) {
            re = FileIoUtils.copyFile(currentPreviewPath, uriFile);
        } else {
            re = compressImageFromUri(context, Uri.parse("file://" + currentPreviewPath), uriFile, fileSize, resolutionSize, null, true,true, Bitmap.Config.ARGB_8888);
        }
        if (re) {
            return ZmStringUtils.safeString(uriFile);
        }
        return "";
    }

    /**
     * Sizes the view for an image without decoding its pixels. It reads the bounds of the file at
     * pic, swaps them for EXIF 90 or 270 orientations, shrinks them to fit maxPicLength, then
     * multiplies by a power-of-two factor from calcSampleSize. The view's image is cleared and
     * completedHandler receives the path; an empty path or unreadable bounds shows defaultResId
     * and passes null.
     */
    public static void setPicToImageView(Context context, ImageView messagePhoto, String pic, int maxPicLength, int defaultResId, ImageSetCallback completedHandler) {
        if (pic == null || pic.isEmpty()) {
            messagePhoto.setBackground(null);
            messagePhoto.setPadding(0, 0, 0, 0);
            messagePhoto.setImageResource(defaultResId);
            if (completedHandler != null) {
                completedHandler.onImageSet(messagePhoto, null);
            }
            return;
        }
        Uri localUri = Uri.parse("file://" + pic);
        int imageWidth = 0, imageHeight = 0;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream is = context.getContentResolver().openInputStream(localUri)) {
                BitmapFactory.decodeStream(is, null, options);
            }

            int srcWidth = options.outWidth;
            int srcHeight = options.outHeight;
            // inJustDecodeBounds는 이미지 방향 정보를 반영하지 않으므로, 이미지 방향이 rotate인 경우 srcWidth와 srcHeight를 바꿀 필요가 있습니다.
            int orientation = getExifOrientation(pic);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                int temp = srcWidth;
                srcWidth = srcHeight;
                srcHeight = temp;
            }
            if (srcWidth <= maxPicLength && srcHeight <= maxPicLength) {
                 imageWidth = srcWidth;
                 imageHeight = srcHeight;
            } else {
                // rate is the larger side ratio, so the longer side lands on maxPicLength:
                // 2000x1000 with maxPicLength 500 gives rate 4 and 500x250.
                float rate = Math.max(srcWidth * 1.0f / maxPicLength, srcHeight * 1.0f / maxPicLength);
                imageWidth = (int) (srcWidth / rate);
                imageHeight = (int) (srcHeight / rate);
            }
        } catch (Exception e) {
            ZMLog.w(TAG, "setPic, decode bitmap bounds failed. pic=%s", pic);
        }

        if (imageWidth > 0 && imageHeight > 0) {
            messagePhoto.setBackgroundResource(0);
            messagePhoto.setPadding(0, 0, 0, 0);
            float density = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before rounding turns density 2.0 into 3, 1.5 into 2 and 2.75 into 3.
            // Example: a 300x200 image with maxPicLength 1000 at density 2.0 gets maxScale 3,
            // scale 2 and a 600x400 view.
            int maxScale = Math.round(density + 0.5f);
            int scale = ImageUtils.calcSampleSize(imageWidth, imageHeight, maxPicLength, maxScale);
            // The existing layout params are changed in place, so the view must already have
            // non-null LayoutParams attached.
            messagePhoto.getLayoutParams().width = imageWidth * scale;
            messagePhoto.getLayoutParams().height = imageHeight * scale;
            messagePhoto.setImageResource(0);
            if (completedHandler != null) {
                completedHandler.onImageSet(messagePhoto, pic);
            }
        }
        else {
            messagePhoto.setBackground(null);
            messagePhoto.setPadding(0, 0, 0, 0);
            messagePhoto.setImageResource(defaultResId);
            if (completedHandler != null) {
                completedHandler.onImageSet(messagePhoto, null);
            }
        }
    }
}
