/*
 * A RecyclerView whose touch interception can be switched off. While skipsTouchInterception is
 * true, onInterceptTouchEvent returns false, so gestures stay with child views instead of being
 * taken for scrolling. Otherwise the normal RecyclerView behaviour applies.
 */
package ru.lorrevio.client.v3.ui.photoviewer.adapter.manager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

open class LockableTouchRecyclerView : RecyclerView {

    var skipsTouchInterception = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (skipsTouchInterception) {
            false
        } else super.onInterceptTouchEvent(event)
    }
}
