/*
 * Holds everything RegEmailScreen shows; @Immutable tells Compose its properties never change
 * after construction.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Immutable

import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError

@Immutable
data class RegEmailUiState(
    val emailInput: String,
    val emailError: InputError?,
    val regBtnEnabled: Boolean,
    val registrationInProgress: Boolean,
)
