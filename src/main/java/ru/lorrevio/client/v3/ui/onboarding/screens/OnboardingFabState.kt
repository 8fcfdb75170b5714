package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import ru.lorrevio.client.v3.ui.onboarding.OnboardingRoute

@Stable
class OnboardingFabState {

    /**
     * Plain field, not state: changing the handler triggers no recomposition, so readers only see
     * it on their next recomposition.
     */
    private var onFabClick: (() -> Unit)? = null

    private val routeState: MutableState<OnboardingRoute> =
        mutableStateOf(OnboardingRoute.ONBOARDING)
    private val isVisible: MutableState<Boolean> = mutableStateOf(false)
    private val isLoading: MutableState<Boolean> = mutableStateOf(false)
    private val isEnabled: MutableState<Boolean> = mutableStateOf(false)

    fun getOnFabClick(): (() -> Unit)? = onFabClick

    /**
     * These getters hand out the MutableState itself, so callers can both read and write it;
     * writes recompose whatever reads the value.
     */
    fun getRouteState(): MutableState<OnboardingRoute> = routeState

    fun getIsVisible(): MutableState<Boolean> = isVisible

    fun getIsLoading(): MutableState<Boolean> = isLoading

    fun getIsEnabled(): MutableState<Boolean> = isEnabled

    fun setOnFabClick(onFabClick: (() -> Unit)?) {
        this.onFabClick = onFabClick
    }
}
