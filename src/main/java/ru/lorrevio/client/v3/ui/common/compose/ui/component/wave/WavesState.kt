package ru.lorrevio.client.v3.ui.common.compose.ui.component.wave

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * All fields are public Compose state holders, so readers recompose when any of them changes. The
 * wave starts calm with amplitude 75, no waves, no floating object and visible.
 */
@Stable
internal class WavesState(playing: Boolean = true) {
    val playingState = mutableStateOf(playing)

    val animStateState = mutableStateOf(WavesAnimState.CALM)

    val progressState = mutableFloatStateOf(0f)

    val amplitudeState = mutableFloatStateOf(75f)

    val waveCountState = mutableIntStateOf(0)

    val floatingObjectState = mutableStateOf<FloatingObject?>(null)

    val offsetState = mutableFloatStateOf(0f)

    val visibleState = mutableStateOf(true)
}
