/*
 * An immutable snapshot of the sign-in form: both inputs, an optional error text, and the
 * button-enabled and in-progress flags.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Immutable

@Immutable
data class LoginScreenUiState(
    val loginInput: String,
    val passwordInput: String,
    val errorMessage: String?,
    val loginBtnEnabled: Boolean,
    val loginInProgress: Boolean,
)
