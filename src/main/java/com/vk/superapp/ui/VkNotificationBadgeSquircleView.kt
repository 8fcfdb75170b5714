/*
 * Builds three badge drawables from styled attributes. Each one wraps a supplied icon and clips it
 * to a squircle whose curvature comes from the same attributes. The curvature is read first and
 * checked by CurvatureValidator before any wrapper is created, so every wrapper gets the checked
 * value. On each size change the view gives all three wrappers its full bounds, and each wrapper
 * rebuilds its clip path from those bounds through SquirclePaths. When a wrapper draws, it saves
 * the canvas, clips it, moves the icon to the right edge and then restores the canvas.
 */
package com.vk.superapp.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.CurvatureValidator
import unnamed.SquirclePaths
import com.vk.superapp.R

class VkNotificationBadgeSquircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Each holds a SquircleBadgeDrawable once init completes, and onSizeChanged sizes them.
     */
    private var giftIcon: Drawable? = null
    private var discountIcon: Drawable? = null
    private var updateIcon: Drawable? = null

    /**
     * The setter only invalidates when the value really differs. The wrappers keep the curvature
     * they were given at construction, so setting this later does not reach them.
     */
    var curvature: Double = 3.9
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.VkNotificationBadgeSquircleView,
            defStyleAttr,
            0
        )
        try {
            // The attribute falls back to 0f when it is not set, and that replaces the 3.9 field
            // default before validation runs.
            curvature =
                array.getFloat(
                    R.styleable.VkNotificationBadgeSquircleView_vk_squircle_curvature,
                    0f
                ).toDouble()

            CurvatureValidator.validate(curvature)

            // requireNotNull throws IllegalArgumentException when the icon attribute is missing,
            // and the finally block still recycles the array.
            giftIcon = SquircleBadgeDrawable(
                curvature = curvature,
                badgeDrawable = requireNotNull(
                    array.getDrawable(R.styleable.VkNotificationBadgeSquircleView_vk_badge_squircle_gift_icon)
                )
            )

            discountIcon = SquircleBadgeDrawable(
                curvature = curvature,
                badgeDrawable = requireNotNull(
                    array.getDrawable(R.styleable.VkNotificationBadgeSquircleView_vk_badge_squircle_discount_icon)
                )
            )

            updateIcon = SquircleBadgeDrawable(
                curvature = curvature,
                badgeDrawable = requireNotNull(
                    array.getDrawable(R.styleable.VkNotificationBadgeSquircleView_vk_badge_squircle_update_icon)
                )
            )
        } finally {
            // Runs whether validation or requireNotNull succeeds or throws, so the TypedArray is
            // recycled exactly once.
            array.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // setBounds leads to onBoundsChange in each wrapper, which recomputes its squircle clip
        // for the new width and height.
        giftIcon?.setBounds(0, 0, w, h)
        discountIcon?.setBounds(0, 0, w, h)
        updateIcon?.setBounds(0, 0, w, h)
    }

    private class SquircleBadgeDrawable(
        private val curvature: Double,
        private val badgeDrawable: Drawable
    ) : Drawable() {
        /**
         * At this point bounds is still the Drawable default, so this path is only a starting
         * value until onBoundsChange supplies real bounds.
         */
        private val clipPath = Path().apply {
            SquirclePaths.updatePath(this, curvature, bounds)
        }

        init {
            val badgeWidth = badgeDrawable.intrinsicWidth
            val badgeHeight = badgeDrawable.intrinsicHeight
            // The badge keeps its intrinsic size anchored at the origin, and draw uses that width
            // to align it to the right.
            badgeDrawable.setBounds(0, 0, badgeWidth, badgeHeight)
        }

        override fun draw(canvas: Canvas) = with(canvas) {
            val state = save()
            clipPath(clipPath)
            // Example: a wrapper 48 px wide and a badge 20 px wide give a shift of 28, so the
            // badge's right edge meets the wrapper's right edge and its top stays at 0.
            translate((bounds.width() - badgeDrawable.bounds.width()).toFloat(), 0f)
            badgeDrawable.draw(this)
            // Restoring to the saved count removes both the clip and the translation, so the
            // caller's canvas state is left as it was.
            restoreToCount(state)
        }

        override fun setAlpha(alpha: Int) {
            // no op
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // no op
        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSPARENT
        }

        /**
         * Keeps the clip path matched to the current bounds whenever the view resizes this
         * drawable.
         */
        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)
            SquirclePaths.updatePath(clipPath, curvature, bounds)
        }
    }
}
