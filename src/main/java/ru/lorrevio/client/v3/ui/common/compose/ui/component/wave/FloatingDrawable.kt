/*
 * Describes what a floating object shows: a Lottie asset, a piece of text, or an image, each with
 * a foreground or shadow drawable resource. Letter keeps its changing values in Compose state, so
 * any composition that reads them recomposes on change. Because the class is sealed, callers can
 * match the three kinds exhaustively.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.wave

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

@Stable
sealed class FloatingDrawable {
    @Stable
    class Lottie(val assetPath: String, @DrawableRes val foregroundRes: Int?) : FloatingDrawable()

    @Stable
    class Letter(
        letters: String,
        color: Color,
        @DrawableRes val foregroundShadowRes: Int,
    ) : FloatingDrawable() {
        /**
         * Starts from the constructor letters. The letters list below starts empty, and nothing
         * here adds to it.
         */
        var lettersState by mutableStateOf(LettersState(letters))

        var letters = mutableStateListOf<LettersState>()

        val colorState = mutableStateOf(color)
        val color: Color
            get() = colorState.value

        /**
         * Writes the shadow colour, not colorState, so color keeps its constructor value unless
         * colorState is set directly.
         */
        fun updateColorValue(newColor: Color) {
            shadowColor = newColor
        }

        /**
         * text starts as null and changes only through this call. The constructor letters go to
         * lettersState instead.
         */
        fun updateText(newLetters: String) {
            setText(newLetters)
        }

        private val textState = mutableStateOf<String?>(null)
        val text: String?
            get() = textState.value

        private val shadowColorState = mutableStateOf<Color?>(null)
        /**
         * Only updateColorValue can set this; it stays null until that call.
         */
        var shadowColor: Color?
            get() = shadowColorState.value
            private set(value) {
                shadowColorState.value = value
            }

        private fun setText(value: String?) {
            textState.value = value
        }
    }

    @Stable
    class ImageWithShadow(
        @DrawableRes val imageRes: Int,
        @DrawableRes val foregroundRes: Int?
    ) : FloatingDrawable()
}
