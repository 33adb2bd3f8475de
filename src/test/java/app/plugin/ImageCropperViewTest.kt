/*
 * A cropper is built with a 1000 by 1000 frame and drawn once onto a bitmap of that size. Each
 * test then drags with a down event and a move event and compares getCropRect with the expected
 * rectangle. The touch points fall on the crop's edges or corners, so each drag picks which sides
 * move.
 */
package app.plugin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/*
 * Drags the crop rectangle's handles with touch events, as a user's finger would.
 */
@RunWith(RobolectricTestRunner::class)
class ImageCropperViewTest {
    private val view = ImageCropperView(RuntimeEnvironment.getApplication()).apply {
        setCropFrame(RectF(0f, 0f, 1000f, 1000f))
        draw(Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Only down and move are sent, with no up, and the rectangle is read while the drag is still
     * in progress.
     */
    private fun drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0))
    }

    @Test
    fun draggingAnEdgeMovesThatSideOfTheCrop() {
        // The grab is on the left edge at mid-height. Only the left side follows to x = 200; the
        // 20-pixel vertical drift is ignored.
        drag(0f, 500f, 200f, 480f)

        assertEquals(RectF(200f, 0f, 1000f, 1000f), view.getCropRect())
    }

    @Test
    fun edgesStayInTheFrameAndKeepTheMinimumSize() {
        // Dragging the bottom edge 300 pixels below the frame leaves it at the frame's bottom,
        // 1000.
        drag(500f, 1000f, 500f, 1300f)
        assertEquals(1000f, view.getCropRect().bottom)

        // The crop keeps a width of 360 (40% of the frame at most), so the left edge stops at 640.
        drag(0f, 500f, 900f, 500f)
        assertEquals(RectF(640f, 0f, 1000f, 1000f), view.getCropRect())
    }

    @Test
    fun draggingACornerMovesItsTwoEdges() {
        // Grabbing the top-right corner moves the right side to 800 and the top to 100, while the
        // other two sides stay put.
        drag(1000f, 0f, 800f, 100f)

        assertEquals(RectF(0f, 100f, 800f, 1000f), view.getCropRect())
    }

    @Test
    fun aFrameSetAfterDrawingResetsTheCropToIt() {
        // The cropper was already drawn in setup, so this checks that a new frame replaces the
        // crop entirely.
        view.setCropFrame(RectF(0f, 0f, 2000f, 2000f))

        assertEquals(RectF(0f, 0f, 2000f, 2000f), view.getCropRect())
    }
}
