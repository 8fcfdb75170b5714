/*
 * Holds the text of one date part (day, month or year) as Compose state and filters typed input
 * for it. The starting text is the matching component of initialDate passed through
 * padWithLeadingZero, or empty. onInputChanged strips surplus leading zeros and then does one of
 * three things: it clears the value and calls onValueEmpty, or it reports the extra digits through
 * onValueOverflow without storing them, or it stores the value and calls onValueReady once no
 * further digit could fit. setValue writes the state directly, with none of these checks.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate
import ru.lorrevio.client.util.padWithLeadingZero

class DateFieldState(
    dateFieldType: DateField,
    initialDate: LocalDate?,
    private val onValueEmpty: () -> Unit = {},
    private val onValueReady: () -> Unit = {},
    private val onValueOverflow: (String) -> Unit = {},
) {

    private val mutableValue = mutableStateOf(
        initialDate
            ?.let {
                when (dateFieldType) {
                    DateField.DAY -> it.dayOfMonth
                    DateField.MONTH -> it.monthValue
                    DateField.YEAR -> it.year
                }.toString()
                    .padWithLeadingZero()
            }
            .orEmpty()
    )
    val valueState: State<String> = mutableValue
    val value: String
        get() = valueState.value

    // Upper bound per part. The day bound is 31 whatever the month.
    private val maxValue: Int = when (dateFieldType) {
        DateField.DAY -> 31
        DateField.MONTH -> 12
        DateField.YEAR -> 9999
    }

    private val maxLength: Int = when (dateFieldType) {
        DateField.DAY, DateField.MONTH -> 2
        DateField.YEAR -> 4
    }

    /**
     * Если поле заполнено полностью
     * то возвращает false, иначе true
     * Если значение 0, тоже возвращает true,
     * так как в целом поле еще не подтверждено
     *
     * ex:
     * 3 -> true (можно продолжать вводить)
     * 31 -> false (полностью заполнено, нельзя)
     * 30 -> false (полностью заполнено, нельзя)
     */
    private fun isValidPrefix(rawValue: String, value: Int) =
        value == 0 || (value * 10) <= maxValue && rawValue.length < maxLength

    // Drops leading zeros only while the text is longer than maxLength. For a day, "012" becomes
    // "12" and "007" becomes "07". "123" stays as it is because it has no leading zero.
    private fun String.stripLeadingZeros() =
        if (length <= maxLength) {
            this
        } else {
            var valueToTransform = this
            while ((valueToTransform.length) > maxLength && valueToTransform[0] == '0') {
                valueToTransform = valueToTransform.substring(1)
            }
            valueToTransform
        }


    fun onInputChanged(newInput: String) {

        val value = newInput.stripLeadingZeros()

        val intValue = value.toIntOrNull()
        when {
            // Empty or non-numeric input clears the value.
            intValue == null -> {
                setValue("")
                onValueEmpty()
            }

            // Too-large input is not stored. Only the digits typed after the current value are
            // reported. Example: the day holds "3" and the input is "35", which is over 31, so "5"
            // goes to onValueOverflow and the value stays "3". Nothing is reported when the
            // current value is empty.
            intValue > maxValue -> {
                this.value
                    .toIntOrNull()
                    ?.toString()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { currentValueString ->
                        val newValueString = intValue.toString()
                        val newPortion = newValueString.removePrefix(currentValueString)
                        if (newPortion.isNotEmpty()) {
                            onValueOverflow(newPortion)
                        }
                    }
            }

            else -> {
                setValue(value)
                // The field counts as complete when a further digit could not fit. Day "4" is
                // ready because 40 is over 31. Day "3" is not ready because 30 is within 31 and
                // only one digit is typed. A "0" value is never ready.
                if (isValidPrefix(value, intValue).not()) {
                    onValueReady()
                }
            }
        }
    }

    fun setValue(newValue: String) {
        mutableValue.value = newValue
    }

}
