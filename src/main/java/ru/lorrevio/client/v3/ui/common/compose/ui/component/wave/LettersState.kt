/*
 * Holds a string with an observable progress value that starts at 0, so composables that read
 * progress recompose as it updates.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.wave

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf

@Stable
class LettersState(val letters: String) {
    private val progressState = mutableFloatStateOf(0f)

    var progress: Float
        get() = progressState.floatValue
        set(value) {
            progressState.floatValue = value
        }
}
