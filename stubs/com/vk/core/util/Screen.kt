// Stand-in for com.vk.core.util.Screen of VK's superapp core (no registry serves it): screen metrics;
// only the members this project calls.
package com.vk.core.util

import android.content.res.Resources
import kotlin.math.roundToInt

object Screen {
    /** [dp] density-independent pixels in pixels, rounded. */
    @JvmStatic
    fun dp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** [dp] density-independent pixels in pixels, rounded. */
    @JvmStatic
    fun dp(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** The screen's width in pixels. */
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
