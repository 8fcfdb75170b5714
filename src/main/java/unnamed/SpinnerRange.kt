package unnamed

import android.content.res.Resources

/**
 * The values a spinner offers, from [min] to [max] inclusive, the one it starts on and how each is
 * shown.
 */
interface SpinnerRange {
    val min: Int
    val max: Int
    var label: String?

    fun showsLabel(): Boolean

    fun initialValue(): Int

    fun format(value: Int, resources: Resources): String
}
