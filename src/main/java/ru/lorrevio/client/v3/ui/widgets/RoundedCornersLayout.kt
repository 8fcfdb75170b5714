/*
 * A frame layout that draws its children first and then overlays a mask bitmap. The mask is a full
 * rectangle of maskColor with a rounded rectangle cut out by the CLEAR transfer mode, so the
 * children show only inside the rounded area. dispatchDraw builds the mask and the border
 * rectangle from the current size and reuses them until the size changes. When the view is
 * selected, a stroked rounded border of borderColor and borderWidth is drawn on top. Attributes
 * are read once at construction, and the defaults are a white mask with no border and no rounding.
 */
package ru.lorrevio.client.v3.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import ru.lorrevio.client.R

class RoundedCornersLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    /**
     * Colour left in the corners outside the rounded area. It defaults to white.
     */
    @ColorInt
    private var maskColor: Int = 0

    private var cornerRadius: Float = 0.0f
    private var borderWidth: Float = 0.0f

    @ColorInt
    private var borderColor: Int = 0

    /**
     * Draws the finished mask bitmap as it is, with anti-aliasing.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * First fills the mask, then cuts the rounded hole once CLEAR is set on it.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    private lateinit var maskBitmap: Bitmap
    private lateinit var borderRect: RectF

    init {
        applyAttributes(context, attrs)
    }

    private fun createMaskBitmap(width: Int, height: Int): Bitmap {
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val maskCanvas = Canvas(result)

        clearPaint.color = maskColor
        // A rebuild after a size change must fill normally again, not with the CLEAR mode.
        clearPaint.xfermode = null

        // Fills the whole bitmap with maskColor before the hole is cut.
        maskCanvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), clearPaint)
        clearPaint.xfermode = clearXfermode

        // With radius 16 and border 4, the hole is inset by 4 and uses radius 14, while the border
        // stroke is drawn at inset 2 with radius 16, so the edge of the hole falls under the
        // stroke.
        val correctedRadius = cornerRadius - borderWidth * 0.5f
        maskCanvas.drawRoundRect(RectF(borderWidth, borderWidth, width.toFloat() - borderWidth,
                height.toFloat() - borderWidth), correctedRadius, correctedRadius, clearPaint)
        return result
    }

    private fun updateBorderPaint() {
        with(borderPaint) {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = borderColor
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // The default style attribute and resource are both 0, so only attributes set on the view
        // itself apply.
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornersLayout, 0,
                0)
        borderColor = styledAttrs.getColor(R.styleable.RoundedCornersLayout_borderColor, 0)
        maskColor = styledAttrs.getColor(R.styleable.RoundedCornersLayout_maskColor, Color.WHITE)
        // Pixel sizes are rounded to whole pixels before they become floats.
        borderWidth = styledAttrs.getDimensionPixelSize(
                R.styleable.RoundedCornersLayout_borderWidth, 0).toFloat()
        cornerRadius = styledAttrs.getDimensionPixelSize(
                R.styleable.RoundedCornersLayout_cornerRadius, 0).toFloat()
        styledAttrs.recycle()

        updateBorderPaint()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first so that the mask covers their corners.
        super.dispatchDraw(canvas)
        // Bitmap.createBitmap rejects a zero width or height, so nothing is overlaid until the
        // view has a size.
        if (width == 0 || height == 0) return

        // The mask and border rect are built from the first non-zero size and are rebuilt
        // whenever the size changes.
        val sizeChanged = !this::maskBitmap.isInitialized || maskBitmap.width != width ||
                maskBitmap.height != height
        if (sizeChanged) {
            maskBitmap = createMaskBitmap(width, height)
        }

        if (!this::borderRect.isInitialized || sizeChanged) {
            // The stroke is centred on its path, so an inset of half the width keeps it fully
            // inside the view. A width of 4 gives an inset of 2.
            val borderOffset = borderWidth * 0.5f
            borderRect = RectF(borderOffset, borderOffset, width.toFloat() - borderOffset,
                    height.toFloat() - borderOffset)
        }

        // The transparent hole lets the children show through, while the corners get maskColor.
        canvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint)
        // The border is drawn only in the selected state.
        if (isSelected) {
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint)
        }
    }
}
