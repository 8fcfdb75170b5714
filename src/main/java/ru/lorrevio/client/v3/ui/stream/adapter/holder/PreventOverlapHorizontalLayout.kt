/*
 * Keeps children on one line by measuring them as a RelativeLayout, then walking them in index
 * order and collapsing each child whose running total of measured widths passes the width left
 * after horizontal padding.
 */
package ru.lorrevio.client.v3.ui.stream.adapter.holder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import ru.lorrevio.client.v2.view.hide

class PreventOverlapHorizontalLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val childWidths: HashMap<View, Int> = HashMap()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val hMode = MeasureSpec.UNSPECIFIED
        // The collapsed re-measure leaves height unconstrained.
        val hMeasureSpec = MeasureSpec.makeMeasureSpec(0, hMode)
        val wMode = MeasureSpec.EXACTLY
        val wMeasuredSpec = MeasureSpec.makeMeasureSpec(0, wMode)
        var totalWidth = 0
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        childWidths.clear()
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            // The running sum keeps each child's first-pass width and never shrinks, so every
            // child after the first overflow also overflows; maxWidth 100 with widths 40, 50, 30,
            // 20 gives totals 40, 90, 120, 140, and the last two children are collapsed.
            totalWidth += child.measuredWidth
            // Children that no longer fit into the available width are re-measured to zero width
            if (totalWidth > maxWidth) {
                child.measure(wMeasuredSpec, hMeasureSpec)
                hide(child)
            }
            childWidths[child] = child.measuredWidth
        }
    }
}
