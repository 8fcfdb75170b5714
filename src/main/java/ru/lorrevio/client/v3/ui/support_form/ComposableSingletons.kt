/*
 * Renders the support form for the IDE preview with a fixed state: empty text fields, the error
 * type NONE for all four inputs and a null last field. Every callback is a no-op, so the preview
 * stays static. Wrapping the state in remember keeps the same instance across preview
 * recompositions.
 */
package ru.lorrevio.client.v3.ui.support_form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun PreviewSupportFormScreen() {
    SupportFormScreen(
        uiState = remember {
            mutableStateOf(
                SupportFormUiState(
                    false,
                    "",
                    "",
                    "",
                    "",
                    true,
                    true,
                    SupportFormViewModel.InputErrorType.NONE,
                    SupportFormViewModel.InputErrorType.NONE,
                    SupportFormViewModel.InputErrorType.NONE,
                    SupportFormViewModel.InputErrorType.NONE,
                    null,
                )
            )
        },
        onNameInput = {},
        onLoginInput = {},
        onEmailInput = {},
        onDescriptionInput = {},
        onRemoveImageClick = {},
        onPickupPhotoClick = {},
        onSendClick = {}
    )
}
