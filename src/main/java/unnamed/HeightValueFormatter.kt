package unnamed

import android.content.res.Resources
import ru.lorrevio.client.R

/**
 * Heights are kept in millimetres and shown in centimetres with the unit.
 */
class HeightValueFormatter(currentValue: Int, minValue: Int, maxValue: Int) :
    UnitValueFormatter(currentValue, minValue, maxValue) {

    override fun toUi(value: Int): Int = NumberUnitConverter.heightValueToUi(value)

    override fun isDefaultFormat(): Boolean = false

    override fun format(value: Int, resources: Resources): String =
        "$value ${resources.getString(R.string.search_setting_dialog_tab_option_centimeter)}"
}
