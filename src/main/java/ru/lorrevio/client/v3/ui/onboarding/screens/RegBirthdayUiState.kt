/*
 * Holds the data the birthday screen renders: the entered name, the current and hint dates, and an
 * optional input error.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError

@Immutable
data class RegBirthdayUiState(
    val nameInput: String,
    val birthdayInput: LocalDate?,
    val hintDate: LocalDate?,
    val error: InputError?
)
