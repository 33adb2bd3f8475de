/*
 * Reads the bitmap shown in the host's image view and encodes it with the host's converter on
 * whatever dispatcher calls run. It then switches to the main dispatcher to update the preview
 * with the encoded result.
 */
package app.plugin

import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapPreviewTask(private val previewHost: PreviewHost) {
    suspend fun run() {
        val bitmap = (previewHost.imageView.drawable as BitmapDrawable).bitmap
        val encodedBitmap = previewHost.converter.convert(bitmap!!)

        withContext(Dispatchers.Main) {
            updatePreview(previewHost, encodedBitmap)
        }
    }
}
