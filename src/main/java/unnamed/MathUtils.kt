package unnamed

import kotlin.math.roundToInt

/**
 * Rounds a size or a factor computed as a Double to the nearest Int, halves rounding up.
 */
object MathUtils {

    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()
}
