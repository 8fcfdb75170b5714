/*
 * Sets up an image view that is clipped to an outline rounding only its top-right corner, with the
 * radius read from styled attributes. It also loads three optional badge drawables from the same
 * attributes. The outline provider reads the radius each time it is asked, so the radius setter
 * invalidates the outline to make the clip follow new values.
 */
package com.vk.superapp.ui

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.vk.superapp.R

class VkNotificationBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var giftIcon: Drawable? = null
    private var discountIcon: Drawable? = null
    private var updateIcon: Drawable? = null

    /**
     * A changed radius asks for a new outline as well as a redraw, because the clip comes from the
     * outline provider.
     */
    var topRightCornerRadius: Float = 0f
        set(value) {
            if (field != value) {
                field = value
                invalidateOutline()
                invalidate()
            }
        }

    init {
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view == null) return
                if (outline == null) return
                with(outline) {
                    // The rectangle reaches past the left and bottom edges by the radius, so only
                    // the top-right rounding falls inside the view. Example: width 100, height 40
                    // and radius 8 give the rectangle (-8, 0, 100, 48), which leaves the left and
                    // bottom corners square.
                    setRoundRect(
                        -topRightCornerRadius.toInt(),
                        0,
                        view.width,
                        view.height + topRightCornerRadius.toInt(),
                        topRightCornerRadius
                    )
                }
            }
        }

        val array = context.obtainStyledAttributes(attrs, R.styleable.VkNotificationBadgeView, defStyleAttr, 0)
        try {
            // Goes through the setter. getDimension returns pixels, and the 0f fallback gives
            // square corners.
            topRightCornerRadius = array.getDimension(
                R.styleable.VkNotificationBadgeView_vk_top_right_corner_radius,
                0f
            )
            // getDrawable returns null when the attribute is absent, which is why these fields are
            // nullable.
            giftIcon = array.getDrawable(R.styleable.VkNotificationBadgeView_vk_badge_gift_icon)
            discountIcon =
                array.getDrawable(R.styleable.VkNotificationBadgeView_vk_badge_discount_icon)
            updateIcon = array.getDrawable(R.styleable.VkNotificationBadgeView_vk_badge_update_icon)
        } finally {
            array.recycle()
        }
    }
}
