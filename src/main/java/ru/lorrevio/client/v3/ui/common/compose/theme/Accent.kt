/*
 * Holds the accent colour pair for the current theme, chosen by the theme type.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The primary accent and the color on it, as in AccentPrimary.
 */
@Immutable
data class Accent(
    val primary: Color,
    val onPrimary: Color,
) {
    companion object {
        /**
         * The light theme uses the dark surface2 as its accent, and the dark theme uses that same
         * surface2 for content on its accent, so the two themes mirror each other.
         */
        fun forTheme(themeOptions: MambaThemeOptions) = when (themeOptions.themeType) {
            MambaThemeType.LIGHT -> Accent(
                primary = getDarkSurface2(),
                onPrimary = getLightOnAccentPrimary()
            )
            MambaThemeType.DARK -> Accent(
                primary = getDarkAccentPrimary(),
                onPrimary = getDarkSurface2()
            )
        }
    }
}
