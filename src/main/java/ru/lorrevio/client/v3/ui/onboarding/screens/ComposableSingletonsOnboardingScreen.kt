/*
 * Holds one composable lambda that renders OnboardingScreen with a remembered state listing two
 * sign-in methods and three callbacks that do nothing.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.lorrevio.client.v3.ui.onboarding.SignInMethod

object ComposableSingletonsOnboardingScreenKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        val signInMethods = remember {
            // Wrapped in mutableStateOf and remembered, so the same state object is passed on
            // every recomposition.
            mutableStateOf(
                value = listOf(
                    SignInMethod.Fingerprint,
                    SignInMethod.CreateProfile
                )
            )
        }
        OnboardingScreen(
            signInMethods = signInMethods,
            onNavigateToGenderClick = { },
            navigateToSignInMethod = { },
            navigateToSupport = { }
        )
    }
}
