/*
 * Shows a bottom sheet whose visibility is controlled by the caller's sheet state, with fixed
 * content that takes no parameters.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Composable
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheet
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState

@Composable
fun PromoCodeInfoBottomSheet(
    sheetState: MambaBottomSheetState,
) {
    MambaBottomSheet(state = sheetState, content = ComposableSingletonsPromoCodeInfoBottomSheetKt.lambda1)
}
