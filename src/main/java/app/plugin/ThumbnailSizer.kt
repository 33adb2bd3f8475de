/*
 * Computes the size of a video thumbnail: a frame whose longer side exceeds maxSize is scaled
 * down to maxSize on that side, keeping its aspect ratio; a smaller frame keeps its size.
 */
package app.plugin

import kotlin.math.max
import kotlin.math.roundToInt

class ThumbnailSizer {
    fun computeSize(width: Int, height: Int, maxSize: Int): Pair<Int, Int> {
        val longer = max(width, height)
        if (longer <= maxSize) return Pair(width, height)
        val scale = maxSize.toFloat() / longer
        return Pair(max(1, (width * scale).roundToInt()), max(1, (height * scale).roundToInt()))
    }
}
