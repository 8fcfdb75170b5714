package unnamed

import android.content.res.Resources
import ru.lorrevio.client.R

/**
 * Weights are kept in grams and shown in kilograms with the unit.
 */
class WeightValueFormatter(currentValue: Int, minValue: Int, maxValue: Int) :
    UnitValueFormatter(currentValue, minValue, maxValue) {

    override fun toUi(value: Int): Int = NumberUnitConverter.weightValueToUi(value)

    override fun isDefaultFormat(): Boolean = false

    override fun format(value: Int, resources: Resources): String =
        "$value ${resources.getString(R.string.search_setting_dialog_tab_option_kilogram)}"
}
