package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.runtime.Immutable

/**
 * Модель дополнительных данных об ошибке для отображения в [TextInputField].
 *
 * @property errorMessage Текстовое сообщение об ошибке.
 */
@Immutable
data class InputError(
    val errorMessage: String?,
)
