/*
 * Declares the image operations the camera code relies on. These cover decoding bitmaps from
 * files, streams and byte arrays, and writing or compressing them to files and the gallery. They
 * also cover resize, rotate, flip, crop and matrix transforms, plus reading decode options. The
 * path and stream decoders return a nullable Bitmap, while decodeByteArray promises a non-null
 * one. Resizing and gallery saving report failure through an OSCAMRError callback instead of a
 * return value, and resizing reports success as a String.
 */
package app.plugin

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import com.ixtazo.plugins.camera.model.OSCAMRError
import java.io.File
import java.io.IOException
import java.io.InputStream

interface BitmapProcessor {
    fun decodeFile(path: String): Bitmap?
    fun decodeInputStream(inputStream: InputStream): Bitmap?
    fun decodeByteArray(byteArray: ByteArray): Bitmap
    @Throws(IOException::class)
    fun writeBitmapToFile(bitmap: Bitmap, file: File)
    @Throws(IOException::class)
    fun compressBitmapToFile(bitmap: Bitmap, path: String, quality: Int, pictureEditorImageType: Int)
    fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int, onSuccess: (String) -> Unit, onError: (OSCAMRError) -> Unit)
    fun resizeBitmapAsync(bitmap: Bitmap, width: Int, height: Int, onSuccess: (String) -> Unit, onError: (OSCAMRError) -> Unit)
    fun rotateBitmap(bitmap: Bitmap, angle: Int): Bitmap
    fun flipBitmap(bitmap: Bitmap, flipType: Int): Bitmap
    fun cropBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap
    fun transformBitmap(bitmap: Bitmap, transform: Matrix): Bitmap
    @Throws(IOException::class)
    fun saveBitmapToGallery(activity: Activity, uri: Uri, bitmap: Bitmap, bitmapFormat: Bitmap.CompressFormat, quality: Int, onError: (OSCAMRError) -> Unit)
    fun recycleBitmap(bitmap: Bitmap)
    fun extractImageUris(data: Intent): List<Uri>
    fun hasInSampleSize(options: BitmapFactory.Options): Boolean
    fun decodeStream(inputStream: InputStream, bitmapOptions: BitmapFactory.Options): Bitmap?
    fun readImageWidth(bitmapOptions: BitmapFactory.Options): Int
    fun readImageHeight(bitmapOptions: BitmapFactory.Options): Int
}
