/*
 * Draws a filled half-disc facing LEFT, RIGHT, TOP or BOTTOM. The canvas is stretched by 2 along
 * that axis so the full-bounds oval becomes twice as wide or tall. For RIGHT and BOTTOM it is
 * shifted back by half the bounds, then the matching 180° wedge is painted inside the bounds.
 * setAlpha and setColorFilter do nothing.
 */
package ru.lorrevio.client.v3.ui.encounters.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class SemiCircleDrawable(private var color: Int, private val direction: Direction) : Drawable() {

    enum class Direction {
        LEFT, RIGHT, TOP, BOTTOM
    }

    private val paint = Paint()
    private val rect = RectF()

    init {
        paint.color = color
        paint.style = Paint.Style.FILL
    }

    override fun setAlpha(alpha: Int) {}

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    override fun setColorFilter(cf: ColorFilter?) {}

    override fun draw(canvas: Canvas) {
        // The save is matched by a restore at the end of draw.
        canvas.save()

        val bounds = bounds
        if (direction == Direction.LEFT || direction == Direction.RIGHT) {
            canvas.scale(2f, 1f)
            if (direction == Direction.RIGHT) {
                // The translate is in scaled units. With bounds 0..100 it is -50, which is -100 px
                // on screen, so the oval spans -100..100 and its right half fills the bounds.
                canvas.translate(-(bounds.right/2).toFloat(), 0f)
            }
        } else {
            canvas.scale(1f, 2f)
            if (direction == Direction.BOTTOM) {
                canvas.translate(0f, -(bounds.bottom/2).toFloat())
            }
        }

        rect.set(bounds)
        when (direction) {
            // Angles run clockwise from 3 o'clock, so 90° to 270° covers the left half. Using the
            // center makes a filled wedge rather than just an arc.
            Direction.LEFT -> canvas.drawArc(rect, 90f, 180f, true, paint)
            Direction.TOP -> canvas.drawArc(rect, -180f, 180f, true, paint)
            Direction.RIGHT -> canvas.drawArc(rect, 270f, 180f, true, paint)
            Direction.BOTTOM -> canvas.drawArc(rect, 0f, 180f, true, paint)
        }
        canvas.restore()
    }
}
