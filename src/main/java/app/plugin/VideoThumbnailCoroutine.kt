/*
 * Grabs the frame nearest the start of a video and scales it to the size ThumbnailSizer computes
 * against maxsize. It is then compressed as JPEG and returned as Base64 text, and any failure is
 * printed and yields null.
 */
package app.plugin

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream

internal fun videoThumbnail(application: Activity, videoUri: Uri, sizer: ThumbnailSizer, maxsize: Int): String? {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(application.applicationContext, videoUri)
        // OPTION_CLOSEST_SYNC picks the sync frame nearest time 0. A null frame makes the whole
        // function return null.
        val bitmap = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        bitmap?.let {
            val (width, height) = sizer.computeSize(it.width, it.height, maxsize)
            val newBitmap = Bitmap.createScaledBitmap(it, width, height, false)
            val baos = ByteArrayOutputStream()
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            baos.use {
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
                Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        // Runs on the success, null and exception paths alike, so the retriever is always
        // released.
        retriever.release()
    }
}
