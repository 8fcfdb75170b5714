/*
 * Holds a movie gain value checked at construction to lie between 0 and 1, with shared muted and
 * full constants.
 */
package ru.ok.android.webrtc.participant.movie

import androidx.annotation.FloatRange

@JvmInline
value class MovieVolume(
    @FloatRange val value: Float
) {
    init {
        // Both ends are inclusive, so 0f and 1f pass, while NaN fails.
        require(value in 0f..1f) {
            "Gain must be in range of 0f and 1f"
        }
    }

    companion object {
        @JvmStatic
        val MUTED = MovieVolume(0f)

        @JvmStatic
        val FULL = MovieVolume(1f)
    }
}
