/*
 * Holds one composable lambda that renders RegBirthdayScreen from a remembered birthday state, a
 * new OnboardingFabState and two callbacks that do nothing.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.time.LocalDate

object ComposableSingletonsRegBirthdayScreenKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        val state = remember {
            // LocalDate.now() is read once, when remember first runs, so the date stays fixed
            // while this stays in composition; the four values are passed by position.
            mutableStateOf(
                value = RegBirthdayUiState(
                    "MyName",
                    null,
                    LocalDate.now(),
                    null
                )
            )
        }
        RegBirthdayScreen(
            uiState = state,
            onboardingFabState = OnboardingFabState(),
            onDateInput = { },
            onNextClick = { }
        )
    }
}
