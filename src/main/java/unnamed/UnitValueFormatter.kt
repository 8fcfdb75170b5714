package unnamed

import android.content.res.Resources

/**
 * Sets a number picker up for one unit: bounds and value in the picker's units, and the text of
 * each picker value. The default format shows the plain number.
 */
abstract class UnitValueFormatter(
    private val currentValue: Int,
    private val minValue: Int,
    private val maxValue: Int
) {

    /** Converts a field value (as passed in) to the picker's units. */
    protected open fun toUi(value: Int): Int = value

    open fun isDefaultFormat(): Boolean = true

    open fun format(value: Int, resources: Resources): String = value.toString()

    fun getMin(): Int = toUi(minValue)

    fun getMax(): Int = toUi(maxValue)

    fun getCurrentValue(): Int = toUi(currentValue)
}
