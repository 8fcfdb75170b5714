/*
 * Holds one composable lambda that renders OnboardingAgreement with a navigateToSupport callback
 * that does nothing.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Composable

object ComposableSingletonsOnboardingAgreementKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        OnboardingAgreement(
            navigateToSupport = { }
        )
    }
}
