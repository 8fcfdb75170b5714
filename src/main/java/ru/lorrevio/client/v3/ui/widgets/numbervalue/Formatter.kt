package ru.lorrevio.client.v3.ui.widgets.numbervalue

import android.content.res.Resources

/**
 * How a number-value widget shows its values: the range it offers, the value it starts on and the
 * label of each value.
 */
interface Formatter {

    fun getInitialValue(): Int

    fun formatValue(value: Int, resources: Resources): String

    fun getMax(): Int

    fun getMin(): Int
}
