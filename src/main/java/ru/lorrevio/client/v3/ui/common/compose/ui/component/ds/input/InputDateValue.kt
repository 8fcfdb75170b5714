package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import java.time.LocalDate

/**
 * Текущее состояние значения в [InputDate].
 */
sealed class InputDateValue {

    /**
     * Дата успешно определена.
     *
     * @property localDate Дата в формате [LocalDate].
     */
    data class Normal(val localDate: LocalDate) : InputDateValue()

    /**
     * Значение даты неизвестно.
     * Возвращается, если хотя бы один компонент не был введён, либо был введён некорректно.
     */
    data object Undefined : InputDateValue()
}
