/*
 * Pairs the sheet's visibility with the last url given to openUrl, which sets url before show() so
 * the content reads it.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Stable
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState

@Stable
internal data class WebViewBottomSheetState(
    val sheetState: MambaBottomSheetState
) {
    var url: String? = null
        private set

    suspend fun openUrl(url: String) {
        this.url = url
        sheetState.show()
    }
}
