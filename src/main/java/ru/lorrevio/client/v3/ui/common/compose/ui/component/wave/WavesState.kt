/*
 * Groups the observable state of a wave animation: a play flag, the animation state starting at
 * CALM, progress, amplitude starting at 75, wave count, an optional floating object, offset and
 * visibility. Each field is its own Compose state holder that callers read and write directly.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.wave

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

@Stable
class WavesState(playing: Boolean = true) {
    val playing = mutableStateOf(playing)

    val animState = mutableStateOf(WavesAnimState.CALM)

    val progress = mutableFloatStateOf(0f)

    val amplitude = mutableFloatStateOf(75f)

    val waveCount = mutableIntStateOf(0)

    val floatingObject = mutableStateOf<FloatingObject?>(null)

    val offset = mutableFloatStateOf(0f)

    val isVisible = mutableStateOf(true)
}
