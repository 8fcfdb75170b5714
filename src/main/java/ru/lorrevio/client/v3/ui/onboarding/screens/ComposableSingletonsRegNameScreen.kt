/*
 * Holds one composable lambda that renders RegNameScreen from a remembered name state, a new
 * OnboardingFabState and two callbacks that do nothing.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object ComposableSingletonsRegNameScreenKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        val state = remember {
            // nextEnabled is true even though the input is empty, so the enabled state here is not
            // derived from the input.
            mutableStateOf(
                value = RegNameUiState(
                    nameInput = "",
                    nameError = null,
                    nameErrorString = null,
                    nameValidating = false,
                    nextEnabled = true
                )
            )
        }
        RegNameScreen(
            uiState = state,
            fabState = OnboardingFabState(),
            onNameInput = { },
            onNextClick = { }
        )
    }
}
