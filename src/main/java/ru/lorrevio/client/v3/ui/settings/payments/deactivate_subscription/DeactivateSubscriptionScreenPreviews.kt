/*
 * Renders DeactivateSubscriptionScreen in the IDE preview for the view model's Activate,
 * Deactivate and Error states. Every callback is left as a no-op, so only the layout of each state
 * is shown.
 */
package ru.lorrevio.client.v3.ui.settings.payments.deactivate_subscription

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(showBackground = true)
private fun activateStatePreview() {
    DeactivateSubscriptionScreen(
        state = DeactivateSubscriptionViewModel.State.Activate,
        onBackClick = {},
        onDeactivateClick = {},
        onOpenVipClick = {},
        onUrlClick = {},
    )
}

@Composable
@Preview(showBackground = true)
private fun deactivateStatePreview() {
    // Uses a cancellable subscription with a null instruction, a value the fragment itself never
    // passes because it reads an absent instruction as an empty string.
    DeactivateSubscriptionScreen(
        state = DeactivateSubscriptionViewModel.State.Deactivate(
            type = "GooglePlay",
            isCancellable = true,
            cancellationInstruction = null,
        ),
        onBackClick = {},
        onDeactivateClick = {},
        onOpenVipClick = {},
        onUrlClick = {},
    )
}

@Composable
@Preview(showBackground = true)
private fun errorStatePreview() {
    DeactivateSubscriptionScreen(
        state = DeactivateSubscriptionViewModel.State.Error,
        onBackClick = {},
        onDeactivateClick = {},
        onOpenVipClick = {},
        onUrlClick = {},
    )
}
