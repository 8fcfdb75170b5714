package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

/**
 * The three parts of a date entered field by field.
 */
enum class DateField {
    DAY,
    MONTH,
    YEAR;

    /** The field after this one; the year wraps back to the day, as InputDateState.moveToNextField does. */
    fun next(): DateField = entries[(ordinal + 1) % entries.size]
}
