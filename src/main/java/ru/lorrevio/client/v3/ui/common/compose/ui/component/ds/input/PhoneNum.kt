package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.runtime.Immutable
import io.michaelrocks.libphonenumber.android.Phonenumber

/**
 * Представляет модель телефонного номера.
 *
 * @property inputValue Значение для ввода телефонного номера.
 * @property phoneNumber Объект телефонного номера (nullable).
 * @property isValid Флаг, указывающий на валидность телефонного номера.
 */
@Immutable
data class PhoneNum(
    val inputValue: String,
    val phoneNumber: Phonenumber.PhoneNumber?,
    val isValid: Boolean
)
