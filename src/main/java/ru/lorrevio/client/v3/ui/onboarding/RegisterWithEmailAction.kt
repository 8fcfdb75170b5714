/*
 * Function object that starts registration through the view model's registerWithoutSocial.
 */
package ru.lorrevio.client.v3.ui.onboarding

internal class RegisterWithEmailAction(private val viewModel: OnboardingViewModel) : () -> Unit {
    override fun invoke() = viewModel.registerWithoutSocial()
}
