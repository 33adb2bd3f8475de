/*
 * One corner of the crop rectangle of ImageCropperView. horizontalNeighbour is the corner on the
 * same vertical edge, which follows this corner's x; verticalNeighbour is the one on the same
 * horizontal edge, which follows its y. A touch within touchRadius of the corner grabs it, and
 * its L-shaped handle is length long and twice thickness wide.
 */
package app.plugin

import android.graphics.Point
import kotlin.math.hypot

class CropCorner(owner: ImageCropperView, point: Point) {
    var x: Int = point.x

    var y: Int = point.y

    var horizontalNeighbour: CropCorner? = null

    var verticalNeighbour: CropCorner? = null

    val length = 60

    val thickness = 6

    private var touchRadius = 120F

    fun linkVertical(corner: CropCorner) {
        horizontalNeighbour = corner
    }

    fun linkHorizontal(corner: CropCorner) {
        verticalNeighbour = corner
    }

    fun isTouched(x: Int, y: Int): Boolean = hypot((this.x - x).toFloat(), (this.y - y).toFloat()) < touchRadius

    /**
     * Same rule as CropBorder.setSpacing.
     */
    fun setSpacing(spacing: Float) {
        touchRadius = spacing
    }

    /**
     * A vertical edge moves sideways (shift) and a horizontal one up or down (slide).
     */
    fun shift(deltaX: Int, deltaY: Int) {
        x += deltaX
    }

    fun slide(deltaX: Int, deltaY: Int) {
        y += deltaY
    }
}
