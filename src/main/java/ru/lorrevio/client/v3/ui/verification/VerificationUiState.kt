/*
 * Holds the verification screen's rendered state: the available verification methods and whether a
 * refresh is running.
 */
package ru.lorrevio.client.v3.ui.verification

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.core_module.verification.VerificationMethod

@Immutable
data class VerificationUiState(
    val verificationMethods: List<VerificationMethod>,
    val isRefreshing: Boolean
)
