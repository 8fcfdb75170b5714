/*
 * Holds only a Compose-observable visibility flag, false at start, read and written by callers.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

@Stable
class MambaDialogState {
    val visibleState: MutableState<Boolean> = mutableStateOf<Boolean>(false)
}
