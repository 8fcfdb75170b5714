/*
 * Holds an integer progress value in Compose snapshot state, so composables that read progress
 * recompose whenever it is assigned; no bounds are enforced.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf

@Stable
class ProgressState(
    progressPercent: Int
) {
    private val progressState = mutableIntStateOf(
        value = progressPercent
    )

    var progress: Int
        get() = progressState.intValue
        set(value) { progressState.intValue = value }
}
