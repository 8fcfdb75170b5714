/*
 * Holds the screen's input text, error flag, apply-button enablement and in-progress flag.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Immutable

@Immutable
data class PromoCodeOnboardingUiState(
    val promoInput: String,
    val codeWrong: Boolean,
    val applyBtnEnabled: Boolean,
    val codeApplyingInProgress: Boolean
)
