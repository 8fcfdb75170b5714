/*
 * Shows a single indicator image whose layout background is a GradientDrawable. Callers can
 * recolour that background, swap the icon or replace the background outright. The view keeps a 4
 * dp end margin toward whatever follows it, unless it is marked last. setLast stores the flag and
 * reapplies the margin, and a layout-direction change reapplies it as well.
 */
package ru.lorrevio.client.v2.view.profile.indicator

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.lorrevio.client.databinding.ProfileIndicatorBinding
import ru.lorrevio.client.v2.view.dpToPx

class ProfileIndicatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ProfileIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The safe cast yields null when the layout's background is not a GradientDrawable, and
     * setCircleBackgroundColor then does nothing.
     */
    private val circleBackground = binding.indicator.background as? GradientDrawable
    private var isLast: Boolean = false

    /**
     * marginEnd depends on layout direction, so the margin is set again each time the RTL
     * properties are resolved.
     */
    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        updateMarginEnd()
    }

    private fun updateMarginEnd() {
        // Before the view is attached there are no layout params, so FrameLayout defaults are
        // generated to hold the margin.
        val params = layoutParams ?: generateDefaultLayoutParams()
        val lp = params as? FrameLayout.LayoutParams
        // Params that are not FrameLayout.LayoutParams keep their margin; for example, isLast true
        // gives 0, otherwise 4 dp.
        lp?.marginEnd = if (isLast) 0 else 4.dpToPx()
        // The params are assigned back so the new margin is picked up on the next layout.
        layoutParams = params
    }

    fun setCircleBackgroundColor(@ColorRes color: Int) {
        circleBackground?.setColor(ContextCompat.getColor(context, color))
    }

    fun setIcon(@DrawableRes resId: Int?) {
        // Both null and 0 clear the image rather than loading a resource.
        if (resId != null && resId != 0) {
            binding.indicator.setImageResource(resId)
        } else {
            binding.indicator.setImageDrawable(null)
        }
    }

    fun setJustIcon(res: Drawable?) {
        binding.indicator.background = res
    }

    fun setLast(value: Boolean) {
        isLast = value
        updateMarginEnd()
    }
}
