/*
 * Renders LogoutBottomSheet in the IDE preview in its BLOCKING_NOTICE case, with click handlers
 * that do nothing.
 */
package ru.lorrevio.client.v3.ui.logout

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun LogoutBottomSheetPreview() {
    // Starting from Expanded makes the sheet appear at once in the preview instead of starting
    // hidden.
    val bottomSheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded)
    // remember keeps one wrapper across recompositions, always around the same Material sheet
    // state.
    val sheetState = remember { MambaBottomSheetState(bottomSheetState) }
    LogoutBottomSheet(
        sheetState = sheetState,
        case = LogoutDialogCase.BLOCKING_NOTICE,
        onSignoutClick = {},
        onCancelClick = {},
    )
}
