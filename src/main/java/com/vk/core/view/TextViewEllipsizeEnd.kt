/*
 * Shows text that TextEllipsizer has fitted to the measured width. setTextWithEllipsis loads the
 * source text, ellipsis and options into the ellipsizer and requests layout. onMeasure then takes
 * the ellipsizer's result and sets it as the displayed text before the normal measure runs.
 */
package com.vk.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.TextEllipsizer

class TextViewEllipsizeEnd @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @JvmField
    val ellipsizer = TextEllipsizer(this)

    var ellipsizeEnabled = true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Ellipsis is recomputed only when the width differs from the ellipsizer's lastWidth, and
        // never in the layout editor.
        if (ellipsizeEnabled && ellipsizer.lastWidth != width && !isInEditMode) {
            text = ellipsizer.ellipsize(width)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setTextWithEllipsis(
        text: CharSequence?,
        ellipsis: CharSequence?,
        singleLine: Boolean,
        preserveSpaces: Boolean = false
    ) = with(ellipsizer) {
        setText(text ?: "")
        setEllipsisText(ellipsis ?: "")
        setSingleLine(singleLine)
        setPreserveSpaces(preserveSpaces)
        setOffset(0)

        requestLayout()
    }
}
