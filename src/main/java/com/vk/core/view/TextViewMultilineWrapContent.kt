/*
 * Narrows a multiline text view to the width of its widest laid-out line. After the normal
 * measure, the width becomes that line's width rounded up, plus the compound paddings, and the
 * measured height is kept.
 */
package com.vk.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * [AppCompatTextView] that wraps content when used multiline
 */
class TextViewMultilineWrapContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val textLayout = layout ?: return

        // With fewer than two lines, the width from super is kept.
        if (textLayout.lineCount < 2) return

        val textLayoutLineCount = textLayout.lineCount
        val minWidth = (0 until textLayoutLineCount).fold(initial = 0f) { acc, lineIndex ->
            val lineWidth = textLayout.getLineMax(lineIndex)
            if (lineWidth > acc) lineWidth else acc
        }

        val roundedMinWidth = ceil(minWidth).toInt()

        // For example, a widest line of 120.3 px with paddings of 8 and 8 gives 121 + 16 = 137.
        val width = roundedMinWidth + compoundPaddingLeft + compoundPaddingRight
        val height = measuredHeight

        setMeasuredDimension(width, height)
    }
}
