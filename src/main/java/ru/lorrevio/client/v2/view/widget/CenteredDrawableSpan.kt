/*
 * Draws a drawable inside text so that it is vertically centred on the font's line box. It also
 * reserves a line height equal to the drawable plus 2 dp.
 */
package ru.lorrevio.client.v2.view.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import ru.lorrevio.client.v2.view.dpToPx

class CenteredDrawableSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        val b = d.bounds
        canvas.save()
        val paintFm = paint.fontMetricsInt
        // This equals y + (top+bottom)/2 - height/2. With top -40, bottom 10, y 100 and an icon 20
        // px high, needY = 100+10-25-10 = 75, so the icon spans 75–95 around the font centre at
        // 85.
        val needY = y + paintFm.bottom - (paintFm.bottom - paintFm.top) / 2 - b.height() / 2
        canvas.translate(x, needY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val b = drawable.bounds
        // The reported metrics form a band iconHeight tall, centred on the font midpoint. With top
        // -40, bottom 10 and an icon 20 px high (22 with the padding), the midpoint is -15 and the
        // band runs from -26 to -4.
        fm?.run {
            val defSizeFm = paint.fontMetricsInt
            val defaultSize = defSizeFm.bottom - defSizeFm.top
            val iconHeight = b.height() + dpToPx(2)
            val midPlusHalf = defSizeFm.top + defaultSize / 2 + iconHeight / 2
            val midMinusHalf = defSizeFm.top + defaultSize / 2 - iconHeight / 2
            top = midMinusHalf
            ascent = midMinusHalf
            descent = midPlusHalf
            bottom = midPlusHalf
        }
        // The width is taken from bounds.right, so a drawable whose bounds start at 0 reports its
        // full width.
        return b.right
    }
}
