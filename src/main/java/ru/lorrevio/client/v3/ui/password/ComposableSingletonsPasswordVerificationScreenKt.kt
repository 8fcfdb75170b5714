/*
 * Holds two composable lambdas that draw previews: one of the onboarding toolbar, one of the
 * password verification screen. Each preview uses fixed sample state, and every screen callback is
 * a no-op that does nothing when the preview is used.
 */
package ru.lorrevio.client.v3.ui.password

import androidx.compose.runtime.Composable
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

internal object ComposableSingletonsPasswordVerificationScreenKt {
    @JvmField
    val toolbarContent: @Composable () -> Unit = @Composable {
        toolbarPreview()
    }

    @JvmField
    val screenPreviewContent: @Composable () -> Unit = @Composable {
        screenPreview()
    }

    @Composable
    private fun toolbarPreview() {
        val toolbarState = rememberToolbarState()
        ToolbarWithTitle(toolbarState, "")
    }

    @Composable
    private fun screenPreview() {
        // Sample state with a three-character password and the delete action enabled.
        val state = PasswordVerificationViewModel.State(currentPassword = "123", deleteEnabled = true)
        PasswordVerificationScreen(state, this::onPreviewPasswordChanged, this::onPreviewDeleteClick, this::onPreviewForgotPasswordClick)
    }

    /**
     * These handlers ignore their input, so interacting with the preview never changes its state.
     */
    private fun onPreviewPasswordChanged(it: String) {
    }

    private fun onPreviewDeleteClick() {
    }

    private fun onPreviewForgotPasswordClick() {
    }
}
