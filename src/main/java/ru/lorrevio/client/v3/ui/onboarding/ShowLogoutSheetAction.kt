/*
 * Suspending action that shows the logout bottom sheet, so it must be called from a coroutine.
 */
package ru.lorrevio.client.v3.ui.onboarding

import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState

internal class ShowLogoutSheetAction(private val logoutBottomSheetState: MambaBottomSheetState) {
    suspend fun invoke() {
        logoutBottomSheetState.show()
    }
}
