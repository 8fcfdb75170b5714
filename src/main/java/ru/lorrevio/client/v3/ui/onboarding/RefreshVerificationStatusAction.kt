/*
 * Function object that asks the verification view model to refresh its status each time it is
 * invoked.
 */
package ru.lorrevio.client.v3.ui.onboarding

import ru.lorrevio.client.v3.ui.verification.VerificationViewModel

internal class RefreshVerificationStatusAction(
    private val viewModel: VerificationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.refreshVerificationStatus()
    }
}
