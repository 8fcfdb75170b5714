/*
 * A LinearLayout that hides any child which ends up shorter after layout than it measured when it
 * was added. onMeasure saves the latest measure specs, addView measures each new child with them
 * and records its height, and onLayout compares each child's current measured height against that
 * record. Before the first onMeasure both specs are 0, which Android reads as UNSPECIFIED with
 * size 0.
 */
package ru.lorrevio.client.v3.ui.encounters.widget.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.lorrevio.client.v2.view.setGone

class RestrictedLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(
    context, attrs, defStyle
) {
    private var widthMeasureSpec = 0
    private var heightMeasureSpec = 0
    /**
     * Keyed by the child View instance. Entries are only cleared in removeAllViews.
     */
    private val childHeights = HashMap<View, Int>()

    override fun addView(child: View?) {
        super.addView(child)
        child?.let {
            it.measure(widthMeasureSpec, heightMeasureSpec)
            childHeights[it] = it.measuredHeight
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Hide children that got less height than they had when they were added
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            childAt?.run {
                // A child with no recorded height falls back to this layout's own measured height,
                // so it is hidden only if it is shorter than the layout. For example, a child
                // recorded at 120 px and now measured at 80 px is set gone.
                if ((childHeights[this] ?: this@RestrictedLinearLayout.measuredHeight) > measuredHeight) {
                    setGone()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        this.widthMeasureSpec = widthMeasureSpec
        this.heightMeasureSpec = heightMeasureSpec
    }

    override fun removeAllViews() {
        super.removeAllViews()
        childHeights.clear()
    }
}
