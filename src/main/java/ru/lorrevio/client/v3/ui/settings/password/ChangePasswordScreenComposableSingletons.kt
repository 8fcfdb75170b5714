/*
 * Renders ChangePasswordScreen in three fixed states for previewing. Each public lambda wraps one
 * private composable, and each of those passes a hard-coded state and empty callbacks. The state
 * alone decides what is drawn: a default Data, a Data with currentPasswordEntered set, or Success.
 */
package ru.lorrevio.client.v3.ui.settings.password

import androidx.compose.runtime.Composable

object ChangePasswordScreenComposableSingletons {
    /**
     * Each lambda is a val of the object, so it is built once and every read returns the same
     * instance.
     */
    val idlePreviewLambda: @Composable () -> Unit = @Composable {
        IdlePreview()
    }
    val loadingPreviewLambda: @Composable () -> Unit = @Composable {
        LoadingPreview()
    }
    val successPreviewLambda: @Composable () -> Unit = @Composable {
        SuccessPreview()
    }
    
    @Composable
    private fun IdlePreview() {
        // All callbacks are no-ops, including the two-argument onNewPasswordChanged, so
        // interacting with the preview never changes the shown state.
        ChangePasswordScreen(
            state = ChangePasswordViewModel.State.Data(),
            onCurrentPasswordChanged = {},
            onNewPasswordChanged = { _, _ -> },
            onConfirmClick = {},
            onForgotPasswordClick = {},
            onNextClick = {},
            onComplete = {}
        )
    }
    
    @Composable
    private fun LoadingPreview() {
        // Only currentPasswordEntered differs from the idle preview; every other Data field keeps
        // its default.
        ChangePasswordScreen(
            state = ChangePasswordViewModel.State.Data(
                currentPasswordEntered = true
            ),
            onCurrentPasswordChanged = {},
            onNewPasswordChanged = { _, _ -> },
            onConfirmClick = {},
            onForgotPasswordClick = {},
            onNextClick = {},
            onComplete = {}
        )
    }
    
    @Composable
    private fun SuccessPreview() {
        // Success is a singleton state, so it is passed as-is rather than constructed like Data.
        ChangePasswordScreen(
            state = ChangePasswordViewModel.State.Success,
            onCurrentPasswordChanged = {},
            onNewPasswordChanged = { _, _ -> },
            onConfirmClick = {},
            onForgotPasswordClick = {},
            onNextClick = { },
            onComplete = { }
        )
    }
}
