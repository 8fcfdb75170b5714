/*
 * Immutable snapshot of the name step: input text, enum or text error, validation progress and
 * whether the next button is enabled.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.v3.ui.onboarding.NameError

@Immutable
data class RegNameUiState(
    val nameInput: String,
    val nameError: NameError?,
    val nameErrorString: String?,
    val nameValidating: Boolean,
    val nextEnabled: Boolean,
)
