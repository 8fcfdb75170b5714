/*
 * Pairs the next onboarding route with a flag for navigating back, as one value.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Stable
import ru.lorrevio.client.v3.ui.onboarding.OnboardingRoute

@Stable
data class ChangeBackgroundJob(
    val nextRoute: OnboardingRoute,
    val navigateBack: Boolean
)
