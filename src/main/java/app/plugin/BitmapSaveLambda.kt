/*
 * Holds a host and a bitmap so the save can run later as a suspend block.
 */
package app.plugin

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class BitmapSaveLambda(private val host: PluginHost, private val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The coroutine scope argument goes unused.
        PluginHost.saveBitmap(host, bitmap)
    }
}
