/*
 * Immutable state that VerificationPhoneScreen reads to toggle its loader, password field and
 * start button.
 */
package ru.lorrevio.client.v3.ui.verification

import androidx.compose.runtime.Immutable

@Immutable
data class VerificationPhoneUiState(
    val isInitializing: Boolean,
    val isPasswordRequired: Boolean,
    val passwordInput: String,
    val isStartVerificationBtnEnabled: Boolean,
    val isStartVerificationInProgress: Boolean,
)
