// Stand-in for the missing part of the edna chat center SDK: a row of stars to rate the operator.
package edna.chatcenter.ui.visual.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

class Rating @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** Told the number of the star clicked, from 1. */
    interface CallBackListener {
        fun onStarClick(ratingCount: Int)
    }

    /** Shows [total] stars with the first [rate] lit. */
    fun initRating(rate: Int, total: Int, selectedIcon: Int, unselectedIcon: Int, listener: CallBackListener?) {
        removeAllViews()
        for (index in 1..total) {
            addView(ImageView(context).apply {
                setImageResource(if (index <= rate) selectedIcon else unselectedIcon)
                setOnClickListener { listener?.onStarClick(index) }
            })
        }
    }
}
