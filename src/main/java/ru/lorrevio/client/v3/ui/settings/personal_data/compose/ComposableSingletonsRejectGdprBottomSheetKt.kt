/*
 * Preview of the reject sheet with a sample Russian confirmation message and buttons whose
 * callbacks do nothing.
 */
package ru.lorrevio.client.v3.ui.settings.personal_data.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState

@Preview
@Composable
fun RejectGdprBottomSheetPreview() {
    val bottomSheetState = rememberMambaBottomSheetState()
    // The flag is set on the state before the sheet reads it, so the preview renders with it
    // already true.
    bottomSheetState.visibleState.value = true
    RejectGdprBottomSheet(
        state = bottomSheetState,
        rejectLexeme = "Вы уверены, что хотите отказаться от обработки персональных данных?",
        onDeleteClick = {  },
        onCancelClick = {  }
    )
}
