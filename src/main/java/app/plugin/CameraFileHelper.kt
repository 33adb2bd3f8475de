/*
 * Declares the file and media operations the camera code delegates to. These include creating
 * image files and resolving between Uri, File, name and path forms. They also stream data into
 * Uris or out of paths, update the gallery and media scanner, remove temp files and read
 * preferences. The lookups that return String? or Uri? can yield null, so callers must handle an
 * unresolved path or Uri. By contrast, getContentPath, getLastCapturePath, getFileExtension and
 * the name helpers always return a String.
 */
package app.plugin

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.InputStream

interface CameraFileHelper {
    fun scanMediaFile(mediaFilePath: String, applicationContext: Context)
    fun getDefaultUri(): Uri?
    fun createImageFile(activity: Activity, imageFileName: String): File
    fun addImageToGallery(activity: Activity, galleryImageFilePath: String, imageFileName: String)
    fun getFilePathFromName(activity: Activity, imageFileName: String): String?
    fun requestUriAccess(activity: Activity, capturedImageUri: Uri)
    fun writeStreamToUri(activity: Activity, stream: InputStream, outputUri: Uri)
    /**
     * Values are typed Any?, so callers cast each entry and must allow for null.
     */
    fun getPreferences(activity: Context): Map<String, Any?>
    fun getPathFromUri(uri: Uri?): String?
    fun getContentPath(originPath: String, activity: Activity): String
    fun getPathFromFile(file: File): String?
    fun getFilePathFromUri(uri: Uri?, activity: Activity): String?
    fun getLastCapturePath(activity: Activity): String
    fun deleteFileAt(path: String, applicationContext: Context)
    fun getFileSize(activity: Activity, uri: Uri): Long?
    fun getFileExtension(path: String): String
    fun canWriteFile(file: File): Boolean
    fun getFileNameFromUri(activity: Activity, uri: Uri): String
    fun getFileNameFromPath(path: String): String
    fun openStreamForPath(path: String, activity: Activity): InputStream
    /**
     * Accepts a null name yet always returns a non-null String.
     */
    fun sanitizeFileName(fileName: String?): String
    fun getUriForFile(activity: Activity, authority: String,file: File?): Uri?
    fun resolveFilePath(lastPicturedTaken: String, application: Activity): String?

    fun saveBitmap(lastFilePath: String, resizedBitmap: Bitmap)

    fun parsePathToUri(originalImagePath: String): Uri
    fun removeTempFile(activity: Context, editedImageFilePath: String)
}
