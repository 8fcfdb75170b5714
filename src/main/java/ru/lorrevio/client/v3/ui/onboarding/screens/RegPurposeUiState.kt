/*
 * Immutable snapshot of the name shown in the goal screen's heading.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Immutable

@Immutable
data class RegPurposeUiState(
    val nameInput: String
)
