/*
 * Pairs the Material SheetState with a Compose flag that decides whether MambaBottomSheet composes
 * at all. show sets the flag before animating in, hide animates out before clearing it, and
 * onDismissed only clears it.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

@Stable
class MambaBottomSheetState @OptIn(ExperimentalMaterial3Api::class) constructor(
    val sheetState: SheetState
) {
    var visibleState: MutableState<Boolean> =
        mutableStateOf<Boolean>(false)

    @OptIn(ExperimentalMaterial3Api::class)
    suspend fun hide() {
        sheetState.hide()
        // Reached only if the hide animation finishes; a cancelled hide throws first and leaves
        // the flag true.
        visibleState.value = false
    }

    fun onDismissed() {
        visibleState.value = false
    }

    @OptIn(ExperimentalMaterial3Api::class)
    suspend fun show() {
        visibleState.value = true
        sheetState.show()
    }
}
