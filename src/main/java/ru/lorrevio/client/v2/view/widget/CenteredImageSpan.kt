/*
 * An image span that draws a drawable resource shifted against the text's font metrics while
 * leaving the line's own metrics unchanged. The drawable comes from ImageSpan or, failing that,
 * from AppCompatResources with intrinsic bounds. It is then held weakly, so draw and getSize reuse
 * it until it is collected.
 */
package ru.lorrevio.client.v2.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import java.lang.ref.WeakReference

class CenteredImageSpan(
    private val context: Context,
    @DrawableRes private val drawableRes: Int
) : ImageSpan(context, drawableRes) {

    /**
     * The weak reference lets the drawable be garbage collected; resolveDrawable fetches it again
     * when the reference is empty.
     */
    private var cachedDrawable: WeakReference<Drawable>? = null

    private fun resolveDrawable(): Drawable? {
        cachedDrawable?.get()?.let {
            return it
        }
        val newDrawable = drawable
        cachedDrawable = WeakReference<Drawable>(newDrawable)
        return newDrawable
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = resolveDrawable()
        canvas.save()
        // Both draw and getSize require the resource to resolve to a drawable.
        val drawableHeight = drawable!!.intrinsicHeight
        val fontAscent = paint.fontMetricsInt.ascent
        val fontDescent = paint.fontMetricsInt.descent
        // Example: bottom 100, bounds.bottom 40, intrinsic height 40, ascent -30 and descent 8
        // give 100-40+(40-8-30)/2 = 61.
        val transY: Int = bottom - drawable.bounds.bottom + (drawableHeight - fontDescent + fontAscent) / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    /**
     * When ImageSpan yields nothing, AppCompatResources loads the resource and the bounds are set
     * to its intrinsic size, which then defines the width returned by getSize.
     */
    override fun getDrawable(): Drawable? {
        return super.getDrawable()
            ?: AppCompatResources.getDrawable(context, drawableRes)
                ?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
    }

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = resolveDrawable()!!
        val rect = drawable.bounds
        // Copies the paint's own metrics, so the span leaves the line height as the text sets it
        // rather than enlarging it to the drawable.
        if (fm != null) {
            with(paint.fontMetricsInt) {
                fm.ascent = ascent
                fm.descent = descent
                fm.top = top
                fm.bottom = bottom
            }
        }
        return rect.right
    }
}
