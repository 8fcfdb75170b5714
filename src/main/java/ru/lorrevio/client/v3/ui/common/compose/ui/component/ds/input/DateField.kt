package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

/**
 * The three parts of a date entered field by field.
 */
enum class DateField {
    DAY,
    MONTH,
    YEAR,
}
