/*
 * Applies the rounded-corner delegate to a FrameLayout. super.draw paints the background and
 * children first, and the delegate then clears the selected corners on top. Size changes are
 * forwarded so the corner paths follow the current size, and sides passes straight through to the
 * delegate, whose default is the top corners only.
 */
package com.vk.superapp.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import com.vk.superapp.ui.VkRoundedTopDelegate.CornerSide

class VkRoundedTopFrameLayout : FrameLayout {

    /**
     * The lambdas read this view's width and height each time they are called, so the delegate
     * always sees the current size.
     */
    private val delegate = VkRoundedTopDelegate(
        width = { width },
        height = { height }
    )

    var sides: Set<CornerSide>
        get() = delegate.sides
        set(value) {
            // Does not invalidate, so a new set of sides appears on the next draw.
            delegate.sides = value
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun draw(canvas: Canvas?) {
        // Keep this order: corners cleared before super.draw would be painted over again by the
        // children and background.
        super.draw(canvas)
        delegate.draw(canvas)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Gives the delegate the new and old sizes, so it rebuilds only the corner paths whose
        // dimension changed.
        delegate.updateCornerPaths(width, height, oldWidth, oldHeight)
    }
}
