/*
 * Shows a bottom sheet whose content is the fixed lambda1 from
 * ComposableSingletonsNameRulesBottomSheetKt.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Composable
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheet
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState

@Composable
fun NameRulesBottomSheet(sheetState: MambaBottomSheetState) {
    // The caller's sheetState is passed straight through, because this function keeps no state of
    // its own.
    MambaBottomSheet(sheetState, ComposableSingletonsNameRulesBottomSheetKt.lambda1)
}
