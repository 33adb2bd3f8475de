/*
 * Runs the host's displayed bitmap through its processor and shows the result, switching to the
 * main dispatcher only for the view update.
 */
package app.plugin

import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImageHost.drawableBitmapCoroutine() {
    // The cast throws unless the view currently shows a BitmapDrawable.
    val drawable = imageView.drawable as BitmapDrawable
    val bitmap = drawable.bitmap
    val modifiedBitmap = processor.process(bitmap)
    withContext(Dispatchers.Main) {
        imageView.setImageBitmap(modifiedBitmap)
    }
}
