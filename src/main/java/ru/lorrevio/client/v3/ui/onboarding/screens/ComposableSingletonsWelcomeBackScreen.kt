/*
 * Holds one composable lambda that renders WelcomeBackScreen with CreateProfile as the starting
 * method, a remembered list holding fingerprint and that same method, and three callbacks that do
 * nothing.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.lorrevio.client.v3.ui.onboarding.SignInMethod

object ComposableSingletonsWelcomeBackScreenKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        val startAuthMethod = SignInMethod.CreateProfile
        val signinMethods = remember {
            // Reusing startAuthMethod makes method and the second list entry the same object.
            mutableStateOf(
                value = listOf(
                    SignInMethod.Fingerprint,
                    startAuthMethod
                )
            )
        }
        WelcomeBackScreen(
            method = startAuthMethod,
            signInMethods = signinMethods,
            navigateToSignInMethod = { },
            navigateToSupport = { },
            navigateToUrl = { }
        )
    }
}
