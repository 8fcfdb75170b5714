/*
 * Keeps toolbar visibility and the close-style flag in Compose snapshot state, so a composable
 * that reads either property recomposes when its setter assigns a new value.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

@Stable
class ToolbarState(
    visible: Boolean,
    showAsClose: Boolean
) {
    private val visibleState = mutableStateOf(visible)
    var visible
        get() = visibleState.value
        set(value) {
            visibleState.value = value
        }

    private val showAsCloseState = mutableStateOf(showAsClose)

    var showAsClose
        get() = showAsCloseState.value
        set(value) {
            showAsCloseState.value = value
        }
}
