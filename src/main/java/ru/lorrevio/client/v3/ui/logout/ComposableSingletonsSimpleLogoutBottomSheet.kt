/*
 * Shows SimpleLogoutBottomSheet in the IDE preview, starting from an expanded Material sheet state
 * that is wrapped once in a remembered MambaBottomSheetState.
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
private fun SimpleLogoutBottomSheetPreview() {
    val bottomSheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded)
    val sheetState = remember { MambaBottomSheetState(bottomSheetState) }
    // Both empty handlers are passed by position, so which click each one stands for follows the
    // parameter order of SimpleLogoutBottomSheet.
    SimpleLogoutBottomSheet(sheetState, {}, {})
}
