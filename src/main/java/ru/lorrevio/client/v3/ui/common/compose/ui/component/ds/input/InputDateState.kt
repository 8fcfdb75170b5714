/*
 * Holds the day, month and year text of a date input and turns them into an InputDateValue. Each
 * part is a DateFieldState whose callbacks route back here to move focus, carry overflowing text
 * into the next field and normalize the text. The derived value re-parses the three field states
 * whenever any of them changes. getDateValue and updateIfNotEqual normalize first, so they can
 * rewrite field text as a side effect. Focus is tracked as an active field plus an optional
 * pending field, which handleOverflow sets and clearPendingField removes.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate
import ru.lorrevio.client.util.padWithLeadingZero
import ru.lorrevio.client.v2.utils.logTrace

/**
 * Состояние для [InputDate].
 *
 * @param initialDate Начальная дата.
 * @param hintDate Дата-подсказка для подставновки placeholder-значений.
 */
class InputDateState(
    internal val initialDate: LocalDate?,
    internal val hintDate: LocalDate?,
) {

    /**
     * Day passes no onValueEmpty handler. Its ready handler focuses month and normalizes, and its
     * overflow handler forwards the extra text through handleOverflow.
     */
    private val dayState = DateFieldState(
        dateFieldType = DateField.DAY,
        initialDate = initialDate,
        onValueReady = { onDayOverflow() },
        onValueOverflow = { onDayChanged(it) },
    )
    /**
     * The onValueEmpty handler returns focus to day, the ready handler focuses year and
     * normalizes, and overflowing text is forwarded through handleOverflow.
     */
    private val monthState = DateFieldState(
        dateFieldType = DateField.MONTH,
        initialDate = initialDate,
        onValueEmpty = { onMonthUnderflow() },
        onValueReady = { onMonthOverflow() },
        onValueOverflow = { onMonthChanged(it) },
    )
    /**
     * Year gets only an onValueEmpty handler, which returns focus to month.
     */
    private val yearState = DateFieldState(
        dateFieldType = DateField.YEAR,
        initialDate = initialDate,
        onValueEmpty = { onYearUnderflow() },
    )
    /**
     * derivedStateOf tracks the three State reads in computeValue, so it recomputes only when a
     * field's text changes. It never normalizes, so day 31, month 04 and year 2024 stay Undefined
     * here until normalization clamps the day to 30.
     */
    private val dateValueState by derivedStateOf {
        computeValue()
    }

    private val activeField = mutableStateOf<DateField>(DateField.DAY)
    private val pendingField = mutableStateOf<DateField?>(null)
    internal val dayInput = dayState.valueState
    internal val monthInput = monthState.valueState
    internal val yearInput = yearState.valueState

    val value: InputDateValue get() = dateValueState

    internal fun setActiveField(field: DateField) {
        activeField.value = field
    }

    internal fun setPendingField(field: DateField?) {
        pendingField.value = field
    }

    internal fun isPendingField(field: DateField): Boolean = getPendingField() == field

    /**
     * Normalizes before parsing, so calling this can rewrite the day or month text by padding or
     * clamping, which in turn changes value.
     */
    internal fun getDateValue(): InputDateValue {
        normalizeFields()
        return parseValue(dayInput.value, monthInput.value, yearInput.value)
    }

    internal fun getActiveField(): DateField {
        return activeField.value
    }

    internal fun getPendingField(): DateField? = pendingField.value

    /**
     * Compares against the parsed date. With newDate null and incomplete fields, both sides are
     * null and nothing is cleared, so partial input survives. Otherwise all three fields are
     * overwritten and then normalized.
     */
    internal fun updateIfNotEqual(newDate: LocalDate?) {
        val currentDate = (getDateValue() as? InputDateValue.Normal)?.localDate
        logTrace("updateIfNotEqual, newDate = $newDate, currentDate = $currentDate")
        if (currentDate == newDate) {
            return
        }
        dayState.setValue(newDate?.dayOfMonth?.toString()?.padWithLeadingZero() ?: "")
        monthState.setValue(newDate?.monthValue?.toString()?.padWithLeadingZero() ?: "")
        yearState.setValue(newDate?.year?.toString() ?: "")
        normalizeFields()
    }

    /**
     * Cycles DAY to MONTH to YEAR, and wraps from YEAR back to DAY.
     */
    internal fun moveToNextField(currentField: DateField) {
        val nextField = when (currentField) {
            DateField.DAY -> DateField.MONTH
            DateField.MONTH -> DateField.YEAR
            DateField.YEAR -> DateField.DAY
        }
        focusField(nextField)
    }

    internal fun focusField(field: DateField) {
        setActiveField(field)
    }

    internal fun markPendingField(field: DateField) {
        setPendingField(field)
    }

    /**
     * Clears only when the given field is the pending one, so a clear issued for another field
     * leaves a newer mark in place.
     */
    internal fun clearPendingField(field: DateField) {
        if (getPendingField() == field) {
            setPendingField(null)
        }
    }

    internal fun getCurrentField(): DateField {
        return getActiveField()
    }

    /**
     * The target field is emptied before the overflowed text is fed in, so its input handler sees
     * only that text and not old content. The field is marked pending before the write and focused
     * last.
     */
    internal fun handleOverflow(overflowedField: DateField, overflowedValue: String) {
        val nextField = overflowedField.next()
        markPendingField(nextField)

        val field = when (nextField) {
            DateField.DAY -> dayState
            DateField.MONTH -> monthState
            DateField.YEAR -> yearState
        }
        field.setValue("")
        field.onInputChanged(overflowedValue)
        focusField(nextField)
    }

    /**
     * Falls back to zero placeholders of two or four characters when no hint date is given.
     */
    internal fun getHintText(field: DateField): String {
        return when (field) {
            DateField.DAY -> hintDate?.dayOfMonth?.toString()?.padWithLeadingZero() ?: "00"
            DateField.MONTH -> hintDate?.monthValue?.toString()?.padWithLeadingZero() ?: "00"
            DateField.YEAR -> hintDate?.year?.toString() ?: "0000"
        }
    }

    internal fun onFieldInput(field: DateField, input: String) {
        when (field) {
            DateField.DAY -> dayState.onInputChanged(input)
            DateField.MONTH -> monthState.onInputChanged(input)
            DateField.YEAR -> yearState.onInputChanged(input)
        }
    }

    /**
     * Returns the same State objects that are exposed as dayInput, monthInput and yearInput.
     */
    @Composable
    @ReadOnlyComposable
    internal fun getInputForField(field: DateField): State<String> {
        return when (field) {
            DateField.DAY -> dayState.valueState
            DateField.MONTH -> monthState.valueState
            DateField.YEAR -> yearState.valueState
        }
    }

    private fun onDayChanged(it: String) {
        handleOverflow(DateField.DAY, it)
    }

    private fun onDayOverflow() {
        focusField(DateField.MONTH)
        normalizeFields()
    }

    private fun onMonthChanged(it: String) {
        handleOverflow(DateField.MONTH, it)
    }

    private fun onMonthUnderflow() {
        focusField(DateField.DAY)
    }

    private fun onMonthOverflow() {
        focusField(DateField.YEAR)
        normalizeFields()
    }

    private fun onYearUnderflow() {
        focusField(DateField.MONTH)
    }

    private fun normalizeFields() {
        val dayNumber = dayState.value.toIntOrNull()
        val monthNumber = monthState.value.toIntOrNull()
        val yearNumber = yearState.value.toIntOrNull()

        // логика нормалайза: приводим к двузначному формату, если компонент не в фокусе
        if (monthNumber != null && getCurrentField() != DateField.MONTH) {
            // Day and month are padded only when they are not the current field, so the active
            // field's text is left as typed.
            monthState.setValue(monthNumber.toString().padWithLeadingZero())
        }
        if (dayNumber != null && getCurrentField() != DateField.DAY) {
            dayState.setValue(dayNumber.toString().padWithLeadingZero())
        }

        // Clamps the day to the month's length: year 2023, month 2 and day 31 give lengthOfMonth
        // 28, so the day becomes the padded 28. An invalid month such as 13 makes LocalDate.of
        // throw, which is swallowed and leaves the day unchanged.
        if (yearNumber != null && monthNumber != null && dayNumber != null) {
            try {
                val maxDay = LocalDate.of(yearNumber, monthNumber, 1).lengthOfMonth()
                if (dayNumber > maxDay) {
                    dayState.setValue(maxDay.toString().padWithLeadingZero())
                }
            } catch (ignored: Exception) {
                /* no op */
            }
        }
    }

    /**
     * Returns Undefined when any part is not an integer or when LocalDate.of rejects the
     * combination, for example day 30 with month 2.
     */
    private fun parseValue(day: String, month: String, year: String): InputDateValue {
        val dayInt = day.toIntOrNull()
        val monthInt = month.toIntOrNull()
        val yearInt = year.toIntOrNull()

        if (dayInt == null || monthInt == null || yearInt == null) {
            return InputDateValue.Undefined
        }

        return try {
            val date = LocalDate.of(yearInt, monthInt, dayInt)
            InputDateValue.Normal(date)
        } catch (e: Exception) {
            InputDateValue.Undefined
        }
    }

    private fun computeValue(): InputDateValue{
        return parseValue(dayInput.value, monthInput.value, yearInput.value)
    }
}
