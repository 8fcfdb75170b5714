/*
 * Holds one composable lambda that renders RegEmailScreen inside a column on the theme's primary
 * background. The screen receives a remembered email state with empty input, no error, the
 * register button disabled and no registration running, plus an empty remembered list of sign-in
 * methods and three callbacks that do nothing.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.onboarding.SignInMethod

object ComposableSingletonsRegEmailScreenKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(
                    color = MambaTheme.colors.background.primary
                )
        ) {
            val state = remember {
                mutableStateOf(
                    value = RegEmailUiState(
                        emailInput = "",
                        emailError = null,
                        regBtnEnabled = false,
                        registrationInProgress = false
                    )
                )
            }
            // The explicit type argument makes the empty list a List<SignInMethod>, the element
            // type that regSignInMethods takes.
            val methods = remember {
                mutableStateOf(
                    value = emptyList<SignInMethod>()
                )
            }
            RegEmailScreen(
                uiState = state,
                regSignInMethods = methods,
                onEmailInput = { },
                onRegisterClick = { },
                navigateToSignInMethod = { }
            )
        }
    }
}
