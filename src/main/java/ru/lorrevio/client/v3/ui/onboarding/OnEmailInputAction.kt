/*
 * Function object that forwards each email text change to the view model's updateEmail.
 */
package ru.lorrevio.client.v3.ui.onboarding

internal class OnEmailInputAction(private val viewModel: OnboardingViewModel) : (String) -> Unit {
    override fun invoke(it: String) = viewModel.updateEmail(it)
}
