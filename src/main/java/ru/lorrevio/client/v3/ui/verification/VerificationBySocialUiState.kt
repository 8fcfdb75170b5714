/*
 * Holds all that the social verification screen draws: password text, phase, error flag and button
 * enablement.
 */
package ru.lorrevio.client.v3.ui.verification

import androidx.compose.runtime.Immutable

@Immutable
data class VerificationBySocialUiState(
    val passwordInput: String,
    val state: VerificationBySocialViewModel.ScreenState,
    val passwordHasError: Boolean,
    val passwordCheckBtnEnabled: Boolean,
)
