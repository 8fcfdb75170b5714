package unnamed

import ru.lorrevio.client.util.converter.centimetersToMillimeters
import ru.lorrevio.client.util.converter.metersToMillimeters
import ru.lorrevio.client.util.converter.millimetersToCentimeters
import ru.lorrevio.client.util.converter.millimetersToMeters

/**
 * Converts height and weight between the values the fields keep (millimetres, grams) and the ones a
 * picker shows (centimetres, kilograms).
 */
object NumberUnitConverter {

    fun heightUiToValue(value: Int): Int = centimetersToMillimeters(value)

    fun heightValueToUi(value: Int): Int = millimetersToCentimeters(value)

    fun weightUiToValue(value: Int): Int = metersToMillimeters(value)

    fun weightValueToUi(value: Int): Int = millimetersToMeters(value)
}
