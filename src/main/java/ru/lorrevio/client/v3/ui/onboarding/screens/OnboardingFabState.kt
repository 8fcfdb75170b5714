/*
 * Holds observable state for the onboarding floating button, which starts hidden, disabled and not
 * loading on the ONBOARDING route. The click handler is a plain var, so replacing it causes no
 * recomposition.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import ru.lorrevio.client.v3.ui.onboarding.OnboardingRoute

@Stable
class OnboardingFabState {

    var onFabClick: (() -> Unit)? = null

    val routeState: MutableState<OnboardingRoute> =
        mutableStateOf(OnboardingRoute.ONBOARDING)
    val isVisible: MutableState<Boolean> = mutableStateOf(false)
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val isEnabled: MutableState<Boolean> = mutableStateOf(false)
}
