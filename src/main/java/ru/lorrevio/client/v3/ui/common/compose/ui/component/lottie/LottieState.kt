/*
 * Holds the play and loop flags of a Lottie animation in Compose state, so a composition that
 * reads either flag recomposes when it changes. Only playing can be changed after construction.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.lottie

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

@Stable
class LottieState(playing: Boolean = true, looping: Boolean = false) {
    private val playingState = mutableStateOf(playing)
    private val loopingState = mutableStateOf(looping)

    var playing: Boolean
        get() = playingState.value
        set(value) {
            playingState.value = value
        }

    val looping
        get() = loopingState.value
}
