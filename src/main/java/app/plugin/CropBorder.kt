/*
 * Models one edge of a crop rectangle spanned by two corner points. borderType marks a vertical
 * edge (X, equal x) or a horizontal one (Y, equal y). The edge midpoint serves both for touch
 * hit-testing within touchRadius and as the center of a small fixed-size handle drawn on the
 * canvas. Moves go to both corners, but only through the method matching the edge type.
 */
package app.plugin

import android.graphics.Canvas
import app.plugin.ImageCropperView.RectangleBorderType
import kotlin.math.sqrt

class CropBorder(
  private val owner: ImageCropperView,
  var lowPoint: CropCorner,
  var highPoint: CropCorner,
) {
  var touchRadius: Float = 120F

  var borderType: RectangleBorderType = RectangleBorderType.X

  /**
   * When neither coordinate matches, the type stays X from its initializer.
   */
  init {
    if (lowPoint.x == highPoint.x) {
      borderType = RectangleBorderType.X
    } else if (lowPoint.y == highPoint.y) {
      borderType = RectangleBorderType.Y
    }
  }

  fun getCenterX() =
    if (borderType == RectangleBorderType.X) {
      lowPoint.x
    } else {
      // Example: corners at x 100 and 300 give center x 200.
      lowPoint.x + ((highPoint.x - lowPoint.x) / 2)
    }

  fun getCenterY() =
    if (borderType == RectangleBorderType.X) {
      lowPoint.y + ((highPoint.y - lowPoint.y) / 2)
    } else {
      lowPoint.y
    }

  fun isTouching(x: Int, y: Int): Boolean {
    // Euclidean distance from the touch point to the edge midpoint.
    val d =
      sqrt(((getCenterX() - x) * (getCenterX() - x) + (getCenterY() - y) * (getCenterY() - y)).toDouble())
    return d < touchRadius
  }

  fun draw(canvas: Canvas) {
    if (borderType == RectangleBorderType.X) {
      canvas.drawRect(
        (getCenterX() - getHalfThickness()).toFloat(),
        (getCenterY() - getHalfLength()).toFloat(),
        (getCenterX() + getHalfThickness()).toFloat(),
        (getCenterY() + getHalfLength()).toFloat(),
        ImageCropperView.borderPaint(owner),
      )
    } else {
      canvas.drawRect(
        (getCenterX() - getHalfLength()).toFloat(),
        (getCenterY() - getHalfThickness()).toFloat(),
        (getCenterX() + getHalfLength()).toFloat(),
        (getCenterY() + getHalfThickness()).toFloat(),
        ImageCropperView.borderPaint(owner),
      )
    }
  }

  fun shiftWhenX(deltaX: Int, deltaY: Int) {
    if (borderType == RectangleBorderType.X) {
      lowPoint.shift(deltaX, deltaY)
      highPoint.shift(deltaX, deltaY)
    }
  }

  fun slideWhenY(deltaX: Int, deltaY: Int) {
    if (borderType == RectangleBorderType.Y) {
      lowPoint.slide(deltaX, deltaY)
      highPoint.slide(deltaX, deltaY)
    }
  }

  /**
   * Keeps a vertical edge between start and end (a horizontal one between start and end in
   * setYRange), so that the crop stays inside its frame and no narrower than the view's limit.
   */
  fun setXRange(start: Int, end: Int) {
    lowPoint.x = lowPoint.x.coerceIn(start, end)
    highPoint.x = highPoint.x.coerceIn(start, end)
  }

  fun setYRange(start: Int, end: Int) {
    lowPoint.y = lowPoint.y.coerceIn(start, end)
    highPoint.y = highPoint.y.coerceIn(start, end)
  }

  /**
   * The view passes a sixth of the crop's shorter side, so the touch areas of the edges and the
   * corners never overlap.
   */
  fun setSpacing(spacing: Float) {
    touchRadius = spacing
  }

  /**
   * The handle is 120 by 12 pixels, its long side running along the edge.
   */
  fun getHalfLength() = 60

  fun getHalfThickness() = 6
}
