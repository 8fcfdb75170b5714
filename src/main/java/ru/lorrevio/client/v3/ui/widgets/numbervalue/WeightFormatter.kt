package ru.lorrevio.client.v3.ui.widgets.numbervalue

import android.content.res.Resources
import ru.lorrevio.client.R

/**
 * Weights are kept in grams and shown in kilograms, as the profile card shows them.
 */
class WeightFormatter(
    private val initValue: Int,
    private val minValue: Int,
    private val maxValue: Int
) : Formatter {

    override fun getInitialValue(): Int = initValue

    override fun formatValue(value: Int, resources: Resources): String =
        resources.getString(R.string.profile_weight, value / 1000)

    override fun getMax(): Int = maxValue

    override fun getMin(): Int = minValue
}
