/*
 * Turns images from file paths, content URIs or http(s) URIs into bitmaps small enough to hold in
 * memory, and can compress them to JPEG or PNG streams and files. The URI route reads only the
 * image bounds first (decodeBitmapInArea or decodeSmallBitmap), then decodeScaledBitmap picks a
 * sample size, decodes, turns JPEGs upright from their EXIF orientation and, when strict or
 * cropCenter asks for it, redraws into an exact-size or centered square bitmap. Path-based
 * decodeBitmap can read and fill BitmapMemoryCache, keyed by path and modification time.
 * Out-of-memory errors while decoding retry with a larger sample size; other failures are logged,
 * reported to an ErrorLogger when one is registered, and end as null or false.
 */
package us.zoom.video_sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZMContextUtil;
import us.zoom.libtools.utils.ZmStringUtils;

public class BitmapLoader {
    public static final String logTag = "ZMBitmapFactory";

    /**
     * A recycled bitmap has lost its pixels and can't be drawn, so it counts as invalid just like
     * null.
     */
    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * Same as the five-argument form with cropCenter false; maxArea is a pixel budget, not a side
     * length.
     */
    public static boolean saveAreaAsJpeg(Context context, Uri imageUri, int maxArea, String outFile) throws FileNotFoundException {
        return saveAreaAsJpeg(context, imageUri, maxArea, false, outFile);
    }

    /**
     * PNG counterpart of saveAreaAsJpeg, with cropCenter false.
     */
    public static boolean saveSmallPng(Context context, Uri imageUri, int maxArea, String outFile) throws FileNotFoundException {
        return saveSmallPng(context, imageUri, maxArea, false, outFile);
    }

    /**
     * Decodes through the memory cache at full size, as the six-argument decodeBitmap does with
     * maxArea -1.
     */
    public static Bitmap decodeBitmap(String pathName) {
        return decodeBitmap(pathName, false);
    }

    /**
     * outFile is opened before decoding, so it is created or emptied even when the decode then
     * fails; the constructor throws FileNotFoundException when the path can't be opened, and the
     * stream is closed on every return.
     */
    public static boolean saveAreaAsJpeg(Context context, Uri imageUri, int maxArea, boolean cropCenter, String outFile) throws FileNotFoundException {
        if (outFile == null) {
            return false;
        }
        FileOutputStream out = new FileOutputStream(outFile);
        try {
            return writeSmallImage(context, imageUri, maxArea, cropCenter, out, Bitmap.CompressFormat.JPEG);
        } finally {
            FileIoUtils.closeQuietly(out);
        }
    }

    /**
     * Same steps as saveAreaAsJpeg but writes PNG.
     */
    public static boolean saveSmallPng(Context context, Uri imageUri, int maxArea, boolean cropCenter, String outFile) throws FileNotFoundException {
        if (outFile == null) {
            return false;
        }
        FileOutputStream out = new FileOutputStream(outFile);
        try {
            return writeSmallImage(context, imageUri, maxArea, cropCenter, out, Bitmap.CompressFormat.PNG);
        } finally {
            FileIoUtils.closeQuietly(out);
        }
    }

    /**
     * Full-file decode with no cache and no area limit, at the given sample size and pixel format.
     */
    public static Bitmap decodeBitmap(String pathName, Bitmap.Config config, int inSampleSize) {
        return decodeBitmap(pathName, -1, false, false, config, inSampleSize);
    }

    /**
     * Area-limited decode that reads and fills the memory cache.
     */
    public static Bitmap decodeBitmap(String pathName, int maxArea) {
        return decodeBitmap(pathName, maxArea, true, false);
    }

    /**
     * Writes to the caller's stream and leaves it open; the caller closes it.
     */
    public static boolean writeAreaAsJpeg(Context context, Uri imageUri, int maxArea, boolean cropCenter, OutputStream stream) {
        return writeSmallImage(context, imageUri, maxArea, cropCenter, stream, Bitmap.CompressFormat.JPEG);
    }

    public static boolean writeSmallPng(Context context, Uri imageUri, int maxArea, boolean cropCenter, OutputStream stream) {
        return writeSmallImage(context, imageUri, maxArea, cropCenter, stream, Bitmap.CompressFormat.PNG);
    }

    /**
     * With fromMemCacheOnly true this never decodes: a cache miss returns null.
     */
    public static Bitmap decodeBitmap(String pathName, int maxArea, boolean fromMemCacheOnly) {
        return decodeBitmap(pathName, maxArea, true, fromMemCacheOnly);
    }

    /**
     * strict makes the bitmap be redrawn within the computed bound when sampling alone leaves it
     * larger.
     */
    public static Bitmap loadSmallBitmap(Context context, Uri imageUri, int maxArea, boolean strict) {
        return decodeBitmapInArea(context, imageUri, maxArea, strict, false);
    }

    public static boolean isJpegPath(String imagePath) {
        // Only all-lower or all-upper extensions match, so a name ending in .Jpg counts as
        // non-JPEG and skips rotation.
        return imagePath != null && (imagePath.endsWith(".jpg") || imagePath.endsWith(".JPG") || imagePath.endsWith(".jpeg") || imagePath.endsWith(".JPEG"));
    }

    public static int getJpegRotation(String imagePath) throws IOException {
        ZMLog.i(logTag, "getJpegRotation: start");
        // A missing orientation tag reads as ORIENTATION_NORMAL, which maps to 0; an unreadable
        // file throws IOException to the caller.
        int orientation = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        return rotationForOrientation(orientation);
    }

    /**
     * maxArea -1 means no area limit, so the file decodes at full size.
     */
    public static Bitmap decodeBitmap(String pathName, boolean fromMemCacheOnly) {
        return decodeBitmap(pathName, -1, true, fromMemCacheOnly);
    }

    public static Bitmap decodeBitmapInArea(Context context, Uri imageUri, int maxArea, boolean strict, boolean cropCenter) {
        ZMLog.i(logTag, "translateImageAsSmallBitmapInArea: start");
        // A null context or URI, or a non-positive area, returns null before any stream is opened.
        if (context == null || imageUri == null || maxArea <= 0) {
            return null;
        }
        InputStream is = null;
        Uri orig_uri = imageUri;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            String uriStr = imageUri.toString();
            String scheme = imageUri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                URL url = new URL(imageUri.toString());
                String filePath = FileUtils.getLocalFilePath(context, url);
                if (filePath == null) {
                    return null;
                }
                is = new FileInputStream(filePath);
                orig_uri = Uri.parse("file://" + filePath);
            } else if (!ZmStringUtils.isEmptyOrNull(scheme)) {
                is = context.getContentResolver().openInputStream(imageUri);
            } else {
                is = new FileInputStream(uriStr);
                orig_uri = Uri.parse("file://" + uriStr);
            }
            ZMLog.i(logTag, "translateImageAsSmallBitmapInArea: decodeStream");
            // Consumes the stream only to read the header; the pixels are decoded later from a new
            // stream.
            BitmapFactory.decodeStream(is, null, options);
            // Pick the side length so that the scaled image covers about maxArea pixels.
            float ratio = (float) options.outWidth / options.outHeight;
            // Example: 4000 x 3000 with maxArea 1000000 gives ratio 1.333, width sqrt(1333333) =
            // 1154 and height max(1154, 3000 * 1154 / 4000 = 865) = 1154; a 3000 x 4000 image
            // gives width 866 and height 1154. Either way the longer side's target, 1154, is
            // passed on as the side bound.
            int width = (int) Math.sqrt(ratio * maxArea);
            int height = Math.max(width, (options.outHeight * width) / options.outWidth);
            // Passes orig_uri rather than imageUri, so an http(s) image is decoded from its local
            // file.
            return decodeScaledBitmap(context, orig_uri, options.outWidth, options.outHeight, height, strict, cropCenter);
        } catch (Exception e) {
            ZMLog.e(logTag, e, "decode bitmap failure");
            // The ErrorLogger is looked up only on failure and may be absent, in which case only
            // the log line remains.
            ErrorLogger mErrorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (mErrorLogger != null) {
                mErrorLogger.logError(Thread.currentThread(), e, "ZMBitmapFactory translateImageAsSmallBitmapInArea bitmap failure=%s", orig_uri.toString());
            }
            return null;
        } finally {
            // Closes only the bounds stream; decodeScaledBitmap opens its own.
            FileIoUtils.closeQuietly(is);
        }
    }

    public static String getFilePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        return FileUtils.getPathFromUri(context, uri, null);
    }

    /**
     * ARGB_8888 with sample size 1: four bytes per pixel at full resolution unless maxArea is
     * positive.
     */
    public static Bitmap decodeBitmap(String pathName, int maxArea, boolean useMemCache, boolean fromMemCacheOnly) {
        return decodeBitmap(pathName, maxArea, useMemCache, fromMemCacheOnly, Bitmap.Config.ARGB_8888, 1);
    }

    public static Bitmap decodeBitmap(String pathName, int maxArea, boolean useMemCache, boolean fromMemCacheOnly, Bitmap.Config config) {
        return decodeBitmap(pathName, maxArea, useMemCache, fromMemCacheOnly, config, 1);
    }

    public static Bitmap decodeBitmap(String pathName, Bitmap.Config config) {
        return decodeBitmap(pathName, -1, false, false, config, 1);
    }

    /**
     * Null comes back for an empty path, a missing file, no app context, a cache-only miss, an
     * undecodable file or repeated out-of-memory errors.
     */
    public static Bitmap decodeBitmap(String pathName, int maxArea, boolean useMemCache, boolean fromMemCacheOnly, Bitmap.Config config, int inSampleSize) {
        if (ZmStringUtils.isEmptyOrNull(pathName)) {
            return null;
        }
        File file = new File(pathName);
        if (!file.exists()) {
            return null;
        }
        Context context = ZMContextUtil.getContext();
        if (context == null) {
            return null;
        }
        // The modification time is part of the cache key, so rewriting the file makes the old
        // entry miss.
        long mTime = file.lastModified();
        Bitmap bitmap;
        if (useMemCache) {
            bitmap = getCachedBitmap(pathName, null, mTime);
        } else {
            bitmap = null;
        }
        // Decodes when the cache is off, or when it is on, missed, and cache-only wasn't
        // requested; with both flags true a miss returns null.
        if (bitmap == null && (!useMemCache || !fromMemCacheOnly)) {
            // A positive maxArea takes the area route, which ignores config and inSampleSize.
            if (maxArea > 0) {
                bitmap = decodeBitmapInArea(context, Uri.fromFile(file), maxArea, false, false);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A non-positive sample size is treated as 1, full resolution.
                if (inSampleSize <= 0) {
                    options.inSampleSize = 1;
                } else {
                    options.inSampleSize = inSampleSize;
                }
                if (config != null) {
                    options.inPreferredConfig = config;
                }
                try {
                    // Each out-of-memory error raises the sample size by 1 and tries again; from a
                    // start of 1 it tries 1 through 32 and returns null as soon as the size would
                    // pass 32.
                    while (true) {
                        try {
                            bitmap = BitmapFactory.decodeFile(pathName, options);
                            break;
                        } catch (OutOfMemoryError e) {
                            ZMLog.w(logTag, "out of memory on decodeStream. Reduce size. o.inSampleSize=%d", options.inSampleSize);
                            options.inSampleSize++;
                            if (options.inSampleSize > 32) {
                                ZMLog.w(logTag, "giveup loading this bitmap for target size is too small");
                                return null;
                            }
                        }
                    }
                } catch (Exception e) {
                    ZMLog.i(logTag, "decodeFile, cannot decode file: %s, %s", pathName, e.toString());
                    return null;
                }
            }
            // Only a freshly decoded bitmap is stored, under the same path and time the lookup
            // used.
            if (bitmap != null && useMemCache) {
                putCachedBitmap(pathName, null, bitmap, mTime);
            }
        }
        return bitmap;
    }

    /**
     * Needs a path or a key, plus a bitmap; otherwise nothing is stored.
     */
    public static void putCachedBitmap(String pathName, String key, Bitmap bitmap, long timestamp) {
        if ((pathName != null || key != null) && bitmap != null) {
            BitmapMemoryCache.getInstance().put(new BitmapMemoryCache.CacheKey(pathName, key, timestamp), bitmap);
        }
    }

    public static Bitmap getCachedBitmap(String pathName, String key, long timestamp) {
        if (pathName != null || key != null) {
            BitmapMemoryCache cache = BitmapMemoryCache.getInstance();
            // Lookups reuse one shared key instance.
            BitmapMemoryCache.CacheKey cacheKey = BitmapMemoryCache.CacheKey.lookupKey;
            // All three fields are overwritten before each get, so no value from an earlier lookup
            // is carried into this one.
            cacheKey.pathName = pathName;
            cacheKey.key = key;
            cacheKey.timestamp = timestamp;
            return cache.get(cacheKey);
        }
        return null;
    }

    /**
     * maxWidthHeight bounds each side rather than the pixel count.
     */
    public static boolean saveSmallJpeg(Context context, Uri imageUri, int maxWidthHeight, String outFile) throws FileNotFoundException {
        return saveSmallJpeg(context, imageUri, maxWidthHeight, false, outFile);
    }

    public static boolean saveSmallJpeg(Context context, Uri imageUri, int maxWidthHeight, boolean cropCenter, String outFile) throws FileNotFoundException {
        if (outFile == null) {
            return false;
        }
        // Opened before decoding, as in saveAreaAsJpeg, and closed on every return.
        FileOutputStream out = new FileOutputStream(outFile);
        try {
            return writeSmallJpeg(context, imageUri, maxWidthHeight, cropCenter, out);
        } finally {
            FileIoUtils.closeQuietly(out);
        }
    }

    public static boolean writeSmallJpeg(Context context, Uri imageUri, int maxWidthHeight, boolean cropCenter, OutputStream stream) {
        // Null inputs or a non-positive bound give false; the stream stays open and belongs to the
        // caller.
        if (context == null || imageUri == null || stream == null || maxWidthHeight <= 0) {
            return false;
        }
        try {
            Bitmap bitmap = decodeSmallBitmap(context, imageUri, maxWidthHeight, false, cropCenter);
            if (bitmap == null) {
                return false;
            }
            // Quality 60 of 100; the bitmap is recycled right after, so only the compressed bytes
            // reach the caller.
            boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            bitmap.recycle();
            return result;
        } catch (Exception e) {
            ZMLog.e(logTag, e, "decode bitmap failure, imageUri=%s", imageUri.toString());
            ErrorLogger mErrorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (mErrorLogger != null) {
                mErrorLogger.logError(Thread.currentThread(), e, "ZMBitmapFactorydecode bitmap failure, imageUri=%s", imageUri.toString());
                return false;
            }
            return false;
        }
    }

    /**
     * Same steps as writeSmallJpeg but sized by area through decodeBitmapInArea; PNG output
     * ignores the quality value because PNG is lossless.
     */
    public static boolean writeSmallImage(Context context, Uri imageUri, int maxArea, boolean cropCenter, OutputStream stream, Bitmap.CompressFormat format) {
        ZMLog.i(logTag, "translateImageAsSmallImageInArea: start");
        if (context == null || imageUri == null || stream == null || maxArea <= 0) {
            return false;
        }
        try {
            Bitmap bitmap = decodeBitmapInArea(context, imageUri, maxArea, false, cropCenter);
            if (bitmap == null) {
                return false;
            }
            ZMLog.i(logTag, "translateImageAsSmallImageInArea: bitmap.compress");
            boolean result = bitmap.compress(format, 60, stream);
            bitmap.recycle();
            return result;
        } catch (Exception e) {
            ZMLog.e(logTag, e, "decode bitmap failure, imageUri=%s", imageUri.toString());
            ErrorLogger mErrorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (mErrorLogger != null) {
                mErrorLogger.logError(Thread.currentThread(), e, "ZMBitmapFactorydecode bitmap failure, imageUri=%s", imageUri.toString());
                return false;
            }
            return false;
        }
    }

    public static Bitmap decodeSmallBitmap(Context context, Uri imageUri, int maxWidthHeight, boolean strict) {
        return decodeSmallBitmap(context, imageUri, maxWidthHeight, strict, false);
    }

    public static Bitmap decodeSmallBitmap(Context context, String imagePath, int maxWidthHeight, boolean strict) {
        return decodeSmallBitmap(context, imagePath, maxWidthHeight, strict, false);
    }

    /**
     * File-path form of the sampling and redraw steps: origWidth and origHeight must be the file's
     * bounds, as decodeSmallBitmap reads them.
     */
    public static Bitmap decodeScaledBitmap(Context context, String imagePath, int origWidth, int origHeight, int maxWidthHeight, boolean strict, boolean cropCenter) {
        if (context == null || imagePath == null || maxWidthHeight <= 0) {
            return null;
        }
        File file = new File(imagePath);
        if (!file.exists()) {
            return null;
        }
        try {
            int scale = 1;
            // width and height track the estimated decoded size, original size / scale, and later
            // decide whether a strict or square redraw is needed.
            int width = origWidth;
            int height = origHeight;
            // Grow the sample size while the scaled image stays well above the target size.
            if (cropCenter) {
                while (true) {
                    // For scales below 3, stops when the next scale would take either side below
                    // three quarters of the target; demanding both sides keeps the short side
                    // large enough to fill the square.
                    if (scale < 3 && (origWidth / (scale + 1) < maxWidthHeight * 3 / 4 || origHeight / (scale + 1) < maxWidthHeight * 3 / 4)) {
                        break;
                    }
                    // Stops once either side is below 1.5 times the target.
                    if (width < maxWidthHeight * 3 / 2 || height < maxWidthHeight * 3 / 2) {
                        break;
                    }
                    scale++;
                    width = origWidth / scale;
                    height = origHeight / scale;
                }
            } else {
                while (true) {
                    // Without cropping, the early stop needs both sides to fall below three
                    // quarters of the target at the next scale.
                    if (scale < 3 && origWidth / (scale + 1) < maxWidthHeight * 3 / 4 && origHeight / (scale + 1) < maxWidthHeight * 3 / 4) {
                        break;
                    }
                    // Example: 4000 x 3000, target 1000 (limits 750 and 1500). Scales 1 and 2 pass
                    // both checks, giving 2000 x 1500 after the second step; at scale 3 the
                    // estimate 1333 x 1000 has both sides under 1500, so the loop stops with
                    // inSampleSize 3.
                    if (width < maxWidthHeight * 3 / 2 && height < maxWidthHeight * 3 / 2) {
                        break;
                    }
                    scale++;
                    width = origWidth / scale;
                    height = origHeight / scale;
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            Bitmap bitmap;
            // Out-of-memory retries raise the sample size by 1 and give up once both estimated
            // sides fall below a quarter of the target, e.g. under 250 for a target of 1000.
            while (true) {
                try {
                    bitmap = BitmapFactory.decodeFile(imagePath, options);
                    break;
                } catch (OutOfMemoryError e) {
                    ZMLog.w(logTag, "out of memory on decodeStream. Reduce size. scale=%d, width=%d, height=%d", scale, width, height);
                    scale++;
                    width = origWidth / scale;
                    height = origHeight / scale;
                    options.inSampleSize = scale;
                    if (width < maxWidthHeight / 4 && height < maxWidthHeight / 4) {
                        ZMLog.w(logTag, "giveup loading this bitmap for target size is too small");
                        return null;
                    }
                }
            }
            // decodeFile returns null rather than throwing for a file it can't decode.
            if (bitmap == null) {
                return null;
            }
            // Rotation works on the decoded bitmap; width and height still describe the unrotated
            // estimate.
            if (isJpegPath(imagePath)) {
                try {
                    int rotate = getJpegRotation(imagePath);
                    if (rotate > 0) {
                        // rotateBitmap returns null when out of memory, and the unrotated bitmap
                        // is then kept; the identity check keeps the bitmap being returned from
                        // being recycled.
                        Bitmap rotated = rotateBitmap(bitmap, rotate);
                        if (rotated != null && rotated != bitmap) {
                            bitmap.recycle();
                            bitmap = rotated;
                        }
                    }
                } catch (Exception e) {
                    ZMLog.e(logTag, e, "get jpeg rotation failure");
                    ErrorLogger mErrorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
                    if (mErrorLogger != null) {
                        mErrorLogger.logError(Thread.currentThread(), e, "ZMBitmapFactory get jpeg rotation failure");
                    }
                }
            }
            // Returned as decoded when strict is off or the estimate fits, and cropping is off or
            // the estimate is already square; the estimate, not the real bitmap size, decides.
            if ((!strict || (width <= maxWidthHeight && height <= maxWidthHeight)) && (!cropCenter || width == height)) {
                return bitmap;
            }
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();
            // Fits the longer side to the target and keeps the aspect: a 2000 x 1500 bitmap with
            // target 1000 draws at 1000 x 750.
            int drawWidth = maxWidthHeight;
            int drawHeight = maxWidthHeight;
            if (bmpWidth >= bmpHeight) {
                drawHeight = (bmpHeight * drawWidth) / bmpWidth;
            } else {
                drawWidth = (bmpWidth * drawHeight) / bmpHeight;
            }
            int offsetX = 0;
            int offsetY = 0;
            // Centers the square: for 1000 x 750, offsetX is 125 and the square 750, so the
            // destination runs from -125 to 875 across, still 1000 wide, and the middle 750
            // columns land on the canvas.
            if (cropCenter) {
                if (drawWidth > drawHeight) {
                    offsetX = (drawWidth - drawHeight) / 2;
                } else {
                    offsetY = (drawHeight - drawWidth) / 2;
                }
                int square = Math.min(drawWidth, drawHeight);
                drawWidth = square;
                drawHeight = square;
            }
            Bitmap shrinked = null;
            try {
                // Uses the decoded bitmap's config, so the copy keeps its pixel format.
                shrinked = Bitmap.createBitmap(drawWidth, drawHeight, bitmap.getConfig());
            } catch (OutOfMemoryError e) {
                ZMLog.w(logTag, "out of memory on translateImageAsSmallBitmap strictly.");
            }
            // When the copy can't be allocated, the larger decoded bitmap is returned instead of
            // null.
            if (shrinked == null) {
                return bitmap;
            }
            Canvas canvas = new Canvas(shrinked);
            Paint paint = new Paint();
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(-offsetX, -offsetY, offsetX + drawWidth, offsetY + drawHeight), paint);
            // The source is recycled after drawing; the caller only ever holds the new bitmap.
            bitmap.recycle();
            return shrinked;
        } catch (Exception e) {
            ZMLog.e(logTag, e, "decode bitmap failure");
            ErrorLogger mErrorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (mErrorLogger != null) {
                mErrorLogger.logError(Thread.currentThread(), e, "ZMBitmapFactory decode bitmap failure");
                return null;
            }
            return null;
        }
    }

    /**
     * URI form that takes the side bound directly; sources resolve as in decodeBitmapInArea.
     */
    public static Bitmap decodeSmallBitmap(Context context, Uri imageUri, int maxWidthHeight, boolean strict, boolean cropCenter) {
        InputStream is = null;
        if (context == null || imageUri == null || maxWidthHeight <= 0) {
            return null;
        }
        Uri orig_uri = imageUri;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            String uriStr = imageUri.toString();
            String scheme = imageUri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                URL url = new URL(imageUri.toString());
                String filePath = FileUtils.getLocalFilePath(context, url);
                if (filePath == null) {
                    return null;
                }
                is = new FileInputStream(filePath);
                orig_uri = Uri.parse("file://" + filePath);
            } else if (!ZmStringUtils.isEmptyOrNull(scheme)) {
                is = context.getContentResolver().openInputStream(imageUri);
            } else {
                is = new FileInputStream(uriStr);
                orig_uri = Uri.parse("file://" + uriStr);
            }
            // Bounds only; the stream is closed in finally and decodeScaledBitmap reopens the
            // source.
            BitmapFactory.decodeStream(is, null, options);
            return decodeScaledBitmap(context, orig_uri, options.outWidth, options.outHeight, maxWidthHeight, strict, cropCenter);
        } catch (Exception e) {
            ZMLog.e(logTag, e, "decode bitmap failure");
            ErrorLogger mErrorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (mErrorLogger != null) {
                mErrorLogger.logError(Thread.currentThread(), e, "ZMBitmapFactory decode bitmap failure=%s", orig_uri.toString());
            }
            return null;
        } finally {
            FileIoUtils.closeQuietly(is);
        }
    }

    /**
     * Path form: reads the bounds straight from the file, then the file-path decodeScaledBitmap
     * does the rest.
     */
    public static Bitmap decodeSmallBitmap(Context context, String imagePath, int maxWidthHeight, boolean strict, boolean cropCenter) {
        if (context == null || imagePath == null || maxWidthHeight <= 0) {
            return null;
        }
        File file = new File(imagePath);
        if (!file.exists()) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            return decodeScaledBitmap(context, imagePath, options.outWidth, options.outHeight, maxWidthHeight, strict, cropCenter);
        } catch (Exception e) {
            ZMLog.e(logTag, e, "decode bitmap failure");
            ErrorLogger mErrorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (mErrorLogger != null) {
                mErrorLogger.logError(Thread.currentThread(), e, "ZMBitmapFactory translateImageAsSmallBitmap bitmap failure=%s", imagePath);
            }
            return null;
        }
    }

    /**
     * URI form of the sampling and redraw steps; unlike the file-path form it opens a new stream
     * for every decode attempt.
     */
    public static Bitmap decodeScaledBitmap(Context context, Uri imageUri, int origWidth, int origHeight, int maxWidthHeight, boolean strict, boolean cropCenter) {
        Uri orig_uri = imageUri;
        ZMLog.i(logTag, "translateImageAsSmallBitmap: start");
        if (context == null || imageUri == null || maxWidthHeight <= 0) {
            return null;
        }
        try {
            // The path serves only the JPEG rotation check; when FileUtils gives none, isJpegPath
            // sees null and the image stays unrotated.
            String filePath = FileUtils.getPathFromUri(context, imageUri, null);
            int scale = 1;
            int width = origWidth;
            int height = origHeight;
            // Grow the sample size while the scaled image stays well above the target size.
            if (cropCenter) {
                while (true) {
                    if (scale < 3 && (origWidth / (scale + 1) < maxWidthHeight * 3 / 4 || origHeight / (scale + 1) < maxWidthHeight * 3 / 4)) {
                        break;
                    }
                    if (width < maxWidthHeight * 3 / 2 || height < maxWidthHeight * 3 / 2) {
                        break;
                    }
                    scale++;
                    width = origWidth / scale;
                    height = origHeight / scale;
                }
            } else {
                while (true) {
                    if (scale < 3 && origWidth / (scale + 1) < maxWidthHeight * 3 / 4 && origHeight / (scale + 1) < maxWidthHeight * 3 / 4) {
                        break;
                    }
                    if (width < maxWidthHeight * 3 / 2 && height < maxWidthHeight * 3 / 2) {
                        break;
                    }
                    scale++;
                    width = origWidth / scale;
                    height = origHeight / scale;
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            Bitmap smallBitmap;
            // Retry with a larger sample size after running out of memory.
            while (true) {
                // A fresh stream for each attempt, since a failed decode has already consumed part
                // of the previous one.
                InputStream is = null;
                try {
                    String scheme = orig_uri.getScheme();
                    String uriStr = orig_uri.toString();
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        URL url = new URL(orig_uri.toString());
                        String localFilePath = FileUtils.getLocalFilePath(context, url);
                        if (localFilePath == null) {
                            return null;
                        }
                        is = new FileInputStream(localFilePath);
                        orig_uri = Uri.parse("file://" + localFilePath);
                    } else if (!ZmStringUtils.isEmptyOrNull(scheme)) {
                        is = context.getContentResolver().openInputStream(orig_uri);
                    } else {
                        is = new FileInputStream(uriStr);
                        orig_uri = Uri.parse("file://" + uriStr);
                    }
                    ZMLog.i(logTag, "translateImageAsSmallBitmap: decodeStream");
                    smallBitmap = BitmapFactory.decodeStream(is, null, options);
                    break;
                } catch (OutOfMemoryError e) {
                    ZMLog.w(logTag, "out of memory on decodeStream. Reduce size. scale=%d, width=%d, height=%d", scale, width, height);
                    scale++;
                    width = origWidth / scale;
                    height = origHeight / scale;
                    options.inSampleSize = scale;
                    if (width < maxWidthHeight / 4 && height < maxWidthHeight / 4) {
                        ZMLog.w(logTag, "giveup loading this bitmap for target size is too small");
                        return null;
                    }
                } finally {
                    // Closes each attempt's stream, also on the null return for a missing local
                    // file.
                    FileIoUtils.closeQuietly(is);
                }
            }
            if (smallBitmap == null) {
                return null;
            }
            if (isJpegPath(filePath)) {
                try {
                    int rotate = getJpegRotation(filePath);
                    if (rotate > 0) {
                        ZMLog.i(logTag, "translateImageAsSmallBitmap: rotateBitmap");
                        Bitmap rotated = rotateBitmap(smallBitmap, rotate);
                        if (rotated != null && rotated != smallBitmap) {
                            smallBitmap.recycle();
                            smallBitmap = rotated;
                        }
                    }
                } catch (Exception e) {
                    ZMLog.e(logTag, e, "get jpeg rotation failure");
                    ErrorLogger mErrorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
                    if (mErrorLogger != null) {
                        mErrorLogger.logError(Thread.currentThread(), e, "ZMBitmapFactory get jpeg rotation failure");
                    }
                }
            }
            // Same test as the file-path form, written the other way round: redraw when strict and
            // the estimate is too big, or when cropping and the estimate isn't square.
            if ((strict && (width > maxWidthHeight || height > maxWidthHeight)) || (cropCenter && width != height)) {
                int bmpWidth = smallBitmap.getWidth();
                int bmpHeight = smallBitmap.getHeight();
                int drawWidth = maxWidthHeight;
                int drawHeight = maxWidthHeight;
                if (bmpWidth >= bmpHeight) {
                    drawHeight = (bmpHeight * drawWidth) / bmpWidth;
                } else {
                    drawWidth = (bmpWidth * drawHeight) / bmpHeight;
                }
                int offsetX = 0;
                int offsetY = 0;
                if (cropCenter) {
                    if (drawWidth > drawHeight) {
                        offsetX = (drawWidth - drawHeight) / 2;
                    } else {
                        offsetY = (drawHeight - drawWidth) / 2;
                    }
                    int square = Math.min(drawWidth, drawHeight);
                    drawWidth = square;
                    drawHeight = square;
                }
                Bitmap shrinked = null;
                try {
                    shrinked = Bitmap.createBitmap(drawWidth, drawHeight, smallBitmap.getConfig());
                } catch (OutOfMemoryError e) {
                    ZMLog.w(logTag, "out of memory on translateImageAsSmallBitmap strictly.");
                }
                if (shrinked == null) {
                    // An allocation failure returns the bigger bitmap instead of failing.
                    return smallBitmap;
                }
                Canvas canvas = new Canvas(shrinked);
                Paint paint = new Paint();
                ZMLog.i(logTag, "translateImageAsSmallBitmap: drawBitmap");
                canvas.drawBitmap(smallBitmap, new Rect(0, 0, smallBitmap.getWidth(), smallBitmap.getHeight()), new Rect(-offsetX, -offsetY, offsetX + drawWidth, offsetY + drawHeight), paint);
                smallBitmap.recycle();
                return shrinked;
            }
            return smallBitmap;
        } catch (Exception e) {
            ZMLog.e(logTag, e, "decode bitmap failure");
            ErrorLogger mErrorLogger = ServiceLocator.getInstance().get(ErrorLogger.class);
            if (mErrorLogger != null) {
                mErrorLogger.logError(Thread.currentThread(), e, "ZMBitmapFactory decode bitmap failure");
                return null;
            }
            return null;
        }
    }

    /**
     * Rotates about the origin and createBitmap shifts the result into view, so a 90 or 270 turn
     * swaps the sides (2000 x 1500 becomes 1500 x 2000). Filtering smooths the resampled pixels.
     * Returns null when out of memory and leaves bmp untouched.
     */
    public static Bitmap rotateBitmap(Bitmap bmp, int angle) {
        Matrix m = new Matrix();
        m.postRotate(angle);
        try {
            return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Only the three pure rotations map to angles; normal, flips, transpose, transverse and
     * unknown values all give 0, so mirrored images are left as decoded.
     */
    public static int rotationForOrientation(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_TRANSVERSE:
            default:
                return 0;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
        }
    }
}
