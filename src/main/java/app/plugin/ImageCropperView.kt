/*
 * Draws a crop rectangle over a frame region and lets the user resize it by dragging its corners
 * or edges, or move it by dragging inside it. Four CropCorner objects hold the rectangle's
 * geometry, and four CropBorder objects are built from pairs of those corners. Touch events change
 * the corner coordinates and then call invalidate(); onDraw reads the corners back to paint a
 * dimmed overlay with a cleared window, L-shaped handles, borders, rule-of-thirds guides and an
 * outline. setCropFrame must run before getCropRect, because the lateinit corners only exist once
 * initCorners has run.
 */
package app.plugin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

class ImageCropperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    View(context, attrs) {
    companion object {
        private const val TAG = "ImageCropperView"

        private const val MAX_INSET = 120

        private const val DEFAULT_INSET = MAX_INSET

        private const val OPAQUE_ALPHA = 255f

        /**
         * Multiplied by OPAQUE_ALPHA to give the overlay alpha: 255 × 0.7 = 178.5, which toInt()
         * truncates to 178.
         */
        private const val DIM_ALPHA_RATIO = 0.7f

        private const val HANDLE_SIZE = 60

        private const val MIN_HANDLE_SIZE = 60

        private const val STROKE_WIDTH = 2

        private const val MIN_CROP_SIZE = 360

        private const val MAX_ANGLE = 360

        private const val HANDLE_SPACING_DIVISOR = 6

        /**
         * Gives code that holds only a view reference access to that view's private handlePaint.
         */
        fun borderPaint(view: ImageCropperView): Paint = view.handlePaint
    }

    init {
        setWillNotDraw(false)
        // The CLEAR xfermode in clearPaint only punches a transparent window through the dim
        // overlay when drawing goes into an offscreen layer like this one.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    private val dimPaint = Paint().apply {
        color = Color.BLACK
        alpha = (OPAQUE_ALPHA * DIM_ALPHA_RATIO).toInt()
    }

    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    private val gridPaint = Paint().apply {
        strokeWidth = 2f
        style = Paint.Style.FILL_AND_STROKE
        color = Color.WHITE
    }

    private val handlePaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        color = Color.WHITE
    }

    private lateinit var topLeftCorner: CropCorner
    private lateinit var topRightCorner: CropCorner
    private lateinit var bottomLeftCorner: CropCorner
    private lateinit var bottomRightCorner: CropCorner

    private var activeCorner: CropCorner? = null

    /**
     * Stays empty until initCorners runs; onDraw and refreshLayout use the empty state to tell
     * whether the corners exist yet.
     */
    private var corners: Array<CropCorner> = arrayOf()

    /**
     * Minimum crop height in pixels; setCropFrame lowers it to 40% of the frame height (a 600 px
     * frame gives 240). Because it uses coerceAtMost, a later, larger frame never raises it again.
     */
    private var verticalLimit = MIN_CROP_SIZE

    private var horizontalLimit = MIN_CROP_SIZE

    /**
     * Reference point for whole-rectangle moves. It is set on ACTION_DOWN and after every move, so
     * each move applies only the offset since the previous event.
     */
    private var lastTouch = Point(0, 0)

    private lateinit var leftBorder: CropBorder

    private lateinit var rightBorder: CropBorder

    private lateinit var topBorder: CropBorder

    private lateinit var bottomBorder: CropBorder

    private var borders: Array<CropBorder> = arrayOf()

    private var activeBorder: CropBorder? = null

    /**
     * Bounds in view coordinates that limit the crop rectangle. getCropRect reports positions
     * relative to its top-left.
     */
    private var frame = RectF()

    fun setCropFrame(frame: RectF) {
        // Keeps the caller's RectF object itself rather than a copy.
        this.frame = frame
        verticalLimit = verticalLimit.coerceAtMost((frame.height() * 0.4).toInt());
        horizontalLimit = horizontalLimit.coerceAtMost((frame.width() * 0.4).toInt());
        // Corners must be built before borders, because initBorders reads the corner fields.
        initCorners()
        initBorders()
        refreshLayout();
    }

    fun getCropFrame(): RectF {
        return frame
    }

    /**
     * Converts corner positions to frame-relative coordinates. For example, with the frame at left
     * 100, top 50 and the top-left corner at (150, 80), the result starts at left 50, top 30.
     */
    fun getCropRect(): RectF {
        val rect = RectF()
        rect.top = topLeftCorner.y - frame.top
        rect.left = topLeftCorner.x - frame.left
        rect.bottom = bottomRightCorner.y - frame.top
        rect.right = bottomRightCorner.x - frame.left
        return rect
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // If setCropFrame was never called, the corners are built from an empty RectF, so all four
        // start at (0, 0).
        if (corners.isEmpty()) {
            initCorners()
        }

        if (borders.isEmpty()) {
            initBorders()
        }

        updateHandleSpacing()

        // Order matters: later draws paint over earlier ones, so the clear window cuts into the
        // dim layer and the handles and lines sit on top.
        drawDimOverlay(canvas)
        drawClearArea(canvas)
        drawHandles(canvas)
        drawBorders(canvas)
        drawGuideLines(canvas)
        drawCropOutline(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val x: Int = event.getX().toInt()
        val y: Int = event.getY().toInt()


        when (action) {
            // A held corner takes precedence over a held border. With neither held, a drag moves
            // the whole rectangle, but only while the finger is strictly inside it.
            MotionEvent.ACTION_MOVE -> {
                if (activeCorner != null) {
                    dragCorner(x, y)
                    enforceMinSize()
                } else if (activeBorder != null) {
                    dragBorder(x, y)
                    enforceMinSize()
                } else {
                    if (isInsideCropArea(x, y)) {
                        moveWholeCrop(x, y)
                    }
                }
            }

            MotionEvent.ACTION_DOWN -> {
                lastTouch.x = x
                lastTouch.y = y
                // Clears the previous gesture's selection. Other actions, such as ACTION_UP, leave
                // it set until the next press.
                activeCorner = null
                activeBorder = null
                // The loop does not break, so if several corners report a hit, the last one in
                // array order wins. A corner and a border can both be selected at once.
                for (corner in corners) {
                    if (corner.isTouched(x, y)) {
                        activeCorner = corner
                        invalidate()
                    }
                }
                for (border in borders) {
                    if (border.isTouching(x, y)) {
                        activeBorder = border
                        invalidate()
                    }
                }
                // Runs on press too, so touching a handle of a rectangle that is smaller than the
                // limits grows it at once.
                enforceMinSize()
            }
        }

        invalidate()
        // Returning true for every event keeps the MOVE events of the gesture coming to this view.
        return true
    }


    private fun initBorders() {
        leftBorder = CropBorder(this, topLeftCorner, bottomLeftCorner)
        rightBorder = CropBorder(this, topRightCorner, bottomRightCorner)
        topBorder = CropBorder(this, topLeftCorner, topRightCorner)
        bottomBorder = CropBorder(this, bottomLeftCorner, bottomRightCorner)
        borders = arrayOf(leftBorder, rightBorder, topBorder, bottomBorder)
    }

    private fun initCorners() {
        val startL = frame.left.toInt()
        val startT = frame.top.toInt()
        val endR = frame.right.toInt()
        val endB = frame.bottom.toInt()

        // Each corner starts at a frame corner, so the initial crop covers the whole frame.
        topLeftCorner = CropCorner(this, Point().apply { x = startL; y = startT })
        topRightCorner = CropCorner(this, Point().apply { x = endR; y = startT })
        bottomRightCorner = CropCorner(this, Point().apply { x = endR; y = endB })
        bottomLeftCorner = CropCorner(this, Point().apply { x = startL; y = endB })

        // Each corner is linked to the two corners it shares an edge with, one through each link
        // call.
        topLeftCorner.linkVertical(bottomLeftCorner)
        topLeftCorner.linkHorizontal(topRightCorner)
        topRightCorner.linkVertical(bottomRightCorner)
        topRightCorner.linkHorizontal(topLeftCorner)
        bottomRightCorner.linkVertical(topRightCorner)
        bottomRightCorner.linkHorizontal(bottomLeftCorner)
        bottomLeftCorner.linkVertical(topLeftCorner)
        bottomLeftCorner.linkHorizontal(bottomRightCorner)

        corners =
            arrayOf(
                topLeftCorner,
                topRightCorner,
                bottomRightCorner,
                bottomLeftCorner,
            )
    }

    private fun dragCorner(x: Int, y: Int) {
        // The new x is copied to the corner's horizontalNeighbour and the new y to its
        // verticalNeighbour, whichever corners those links hold.
        activeCorner?.let {
            it.x = x
            it.horizontalNeighbour?.x = x
            it.y = y
            it.verticalNeighbour?.y = y
            updateLeftRightBorders()
            updateTopBottomBorders()
        }
    }

    private fun dragBorder(x: Int, y: Int) {
        activeBorder?.let {
            // An X border moves along x, so both of its end points take the touch x. Any other
            // type takes the touch y.
            if (it.borderType == RectangleBorderType.X) {
                it.lowPoint.x = x
                it.highPoint.x = x
                updateLeftRightBorders()
            } else {
                it.lowPoint.y = y
                it.highPoint.y = y
                updateTopBottomBorders()
            }
        }
    }

    private fun moveWholeCrop(x: Int, y: Int) {
        Log.d(
            TAG,
            "TopLeftCorner: ${topLeftCorner.x - frame.left} ${topLeftCorner.y - frame.top}"
        )
        // The offset is the change since the last event. For example, lastTouch (200, 300) and
        // touch (210, 295) give xnudge 10 and ynudge -5.
        var xnudge = -(lastTouch.x - x)
        var ynudge = -(lastTouch.y - y)

        // If moving would put the rectangle on or past either side of the frame, that axis does
        // not move for this event. lastTouch still updates below, so the blocked offset is
        // dropped, not carried to the next event.
        if (topLeftCorner.x + xnudge <= frame.left) {
            xnudge = 0
        } else {
            if (bottomRightCorner.x + xnudge >= frame.right) {
                xnudge = 0
            }
        }

        if (topLeftCorner.y + ynudge <= frame.top) {
            ynudge = 0
        } else {
            if (bottomRightCorner.y + ynudge >= frame.bottom) {
                ynudge = 0
            }
        }

        for (corner in corners) {
            corner.x += xnudge
            corner.y += ynudge
        }

        lastTouch.x = x
        lastTouch.y = y
    }

    /**
     * Gives each vertical border an x range that keeps horizontalLimit between it and the opposite
     * frame side. With frame 0..1000 and a limit of 360, left gets 0..640 and right gets
     * 360..1000.
     */
    private fun updateLeftRightBorders() {
        val leftStart = frame.left.toInt()
        val leftEnd = frame.right.toInt() - horizontalLimit
        val rightStart = frame.left.toInt() + horizontalLimit
        val rightEnd = frame.right.toInt()

        leftBorder.setXRange(leftStart, leftEnd)
        rightBorder.setXRange(rightStart, rightEnd)
    }

    private fun updateTopBottomBorders() {
        val topStart = frame.top.toInt()
        val topEnd = frame.bottom.toInt() - verticalLimit
        val bottomStart = frame.top.toInt() + verticalLimit
        val bottomEnd = frame.bottom.toInt()

        topBorder.setYRange(topStart, topEnd)
        bottomBorder.setYRange(bottomStart, bottomEnd)
    }

    private fun refreshLayout() {
        if (corners.isEmpty()) return
        updateLeftRightBorders()
        updateTopBottomBorders()
        invalidate()
    }

    private fun enforceMinSize() {
        // A positive difference is how far the rectangle is narrower than the limit. A limit of
        // 360 and a width of 300 give 60, and the edge being dragged moves out by 60.
        val hDiff = horizontalLimit - (bottomRightCorner.x - topLeftCorner.x)
        if (hDiff > 0) {
            // Both sides are tried, but moveVerticalEdge only shifts the side whose corner or
            // border is active, so only the edge being dragged gives way.
            adjustLeftEdge(hDiff)
            adjustRightEdge(hDiff)
        }
        val vDiff = verticalLimit - (bottomRightCorner.y - topLeftCorner.y)
        if (vDiff > 0) {
            adjustTopEdge(vDiff)
            adjustBottomEdge(vDiff)
        }
    }

    private fun adjustLeftEdge(delta: Int) {
        // Negative, because the left edge grows the rectangle by moving toward smaller x.
        moveVerticalEdge(topLeftCorner, bottomLeftCorner, leftBorder, -delta)
    }

    private fun adjustRightEdge(delta: Int) {
        moveVerticalEdge(topRightCorner, bottomRightCorner, rightBorder, delta)
    }

    private fun adjustTopEdge(delta: Int) {
        moveHorizontalEdge(topLeftCorner, topRightCorner, topBorder, -delta)
    }

    private fun adjustBottomEdge(delta: Int) {
        moveHorizontalEdge(bottomLeftCorner, bottomRightCorner, bottomBorder, delta)
    }

    private fun moveVerticalEdge(
        corner1: CropCorner, corner2: CropCorner, border: CropBorder, delta: Int
    ) {
        // Shifts the x of both corners on this edge, but only when the user is holding one of them
        // or this edge's border.
        if (activeCorner == corner1 || activeCorner == corner2 || activeBorder == border) {
            corner1.x += delta
            corner2.x += delta
        }
    }

    private fun moveHorizontalEdge(
        corner1: CropCorner, corner2: CropCorner, border: CropBorder, delta: Int
    ) {
        if (activeCorner == corner1 || activeCorner == corner2 || activeBorder == border) {
            corner1.y += delta
            corner2.y += delta
        }
    }

    private fun isInsideCropArea(x: Int, y: Int): Boolean {
        // Strict comparisons, so a touch exactly on an edge is not inside.
        return ((x > topLeftCorner.x) && (x < topRightCorner.x) && (y > topLeftCorner.y) && (y < bottomLeftCorner.y))
    }

    private fun drawDimOverlay(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
    }

    private fun drawClearArea(canvas: Canvas) {
        canvas.drawRect(
            topLeftCorner.x.toFloat(),
            topLeftCorner.y.toFloat(),
            bottomRightCorner.x.toFloat(),
            bottomRightCorner.y.toFloat(),
            clearPaint
        )
    }

    private fun drawCropOutline(canvas: Canvas) {
        val left = topLeftCorner.x.toFloat()
        val top = topLeftCorner.y.toFloat()
        val right = bottomRightCorner.x.toFloat()
        val bottom = bottomRightCorner.y.toFloat()
        canvas.drawLine(left, top, right, top, gridPaint)
        canvas.drawLine(left, bottom, right, bottom, gridPaint)
        canvas.drawLine(left, top, left, bottom, gridPaint)
        canvas.drawLine(right, top, right, bottom, gridPaint)
    }

    private fun drawGuideLines(canvas: Canvas) {
        // third1 is a third of the height and third2 a third of the width. Integer division drops
        // the remainder, so a width of 301 puts the lines at left + 100 and left + 200.
        val width: Int = topRightCorner.x - topLeftCorner.x
        val third1: Int = (bottomLeftCorner.y - topLeftCorner.y) / 3
        val third2: Int = width / 3

        val left = topLeftCorner.x.toFloat()
        val top = topLeftCorner.y.toFloat()
        val right = bottomRightCorner.x.toFloat()
        val bottom = bottomRightCorner.y.toFloat()

        canvas.drawLine(left + third2, top, left + third2, bottom, gridPaint)
        canvas.drawLine(left + 2 * third2, top, left + 2 * third2, bottom, gridPaint)
        canvas.drawLine(left, top + 2 * third1, right, top + 2 * third1, gridPaint)
        canvas.drawLine(left, top + third1, right, top + third1, gridPaint)
    }

    private fun updateHandleSpacing() {
        val w: Int = topRightCorner.x - topLeftCorner.x
        val h: Int = bottomRightCorner.y - topLeftCorner.y

        // The spacing is a sixth of the shorter side, as a float; a 360 × 600 rectangle gives
        // 60.0.
        val spacing = w.coerceAtMost(h) / HANDLE_SPACING_DIVISOR.toFloat()
        corners.forEach { it.setSpacing(spacing) }
        borders.forEach { it.setSpacing(spacing) }
    }

    private fun drawHandles(canvas: Canvas) {
        drawTopLeftCorner(canvas)
        drawBottomLeftCorner(canvas)
        drawTopRightCorner(canvas)
        drawBottomRightCorner(canvas)
    }

    private fun drawBorders(canvas: Canvas) {
        borders.forEach { it.draw(canvas) }
    }

    /**
     * Each handle is two bars meeting at the corner, each 2 × thickness wide around the corner
     * point. Here one arm runs down by length and the other runs right.
     */
    private fun drawTopLeftCorner(canvas: Canvas) {
        with(topLeftCorner) {
            canvas.drawRect(
                x - thickness.toFloat(),
                y - thickness.toFloat(),
                x + thickness.toFloat(),
                y + length.toFloat(),
                handlePaint
            )
            canvas.drawRect(
                x - thickness.toFloat(),
                y - thickness.toFloat(),
                x + length.toFloat(),
                y + thickness.toFloat(),
                handlePaint
            )
        }
    }

    /**
     * The arms run up and right, so they point into the crop area.
     */
    private fun drawBottomLeftCorner(canvas: Canvas) {
        with(bottomLeftCorner) {
            canvas.drawRect(
                x - thickness.toFloat(),
                y - length.toFloat(),
                x + thickness.toFloat(),
                y + thickness.toFloat(),
                handlePaint
            )
            canvas.drawRect(
                x - thickness.toFloat(),
                y - thickness.toFloat(),
                x + length.toFloat(),
                y + thickness.toFloat(),
                handlePaint
            )
        }
    }

    /**
     * The arms run down and left.
     */
    private fun drawTopRightCorner(canvas: Canvas) {
        with(topRightCorner) {
            canvas.drawRect(
                x - thickness.toFloat(),
                y - thickness.toFloat(),
                x + thickness.toFloat(),
                y + length.toFloat(),
                handlePaint
            )
            canvas.drawRect(
                x - length.toFloat(),
                y - thickness.toFloat(),
                x + thickness.toFloat(),
                y + thickness.toFloat(),
                handlePaint
            )
        }
    }

    /**
     * The arms run up and left.
     */
    private fun drawBottomRightCorner(canvas: Canvas) {
        with(bottomRightCorner) {
            canvas.drawRect(
                x - thickness.toFloat(),
                y - length.toFloat(),
                x + thickness.toFloat(),
                y + thickness.toFloat(),
                handlePaint
            )
            canvas.drawRect(
                x - length.toFloat(),
                y - thickness.toFloat(),
                x + thickness.toFloat(),
                y + thickness.toFloat(),
                handlePaint
            )
        }
    }

    /**
     * dragBorder uses this to choose the axis: X borders take the touch x, and every other border
     * takes the touch y.
     */
    enum class RectangleBorderType {
        X,
        Y,
    }
}
