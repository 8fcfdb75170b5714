/*
 * Picks the onboarding background and accent for the theme type in the given options, using
 * colours from the warm surface scale in ThemeColors.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colors of the onboarding design: a warm near-white background and the primary accent.
 */
@Immutable
data class Onboarding(
    val background: Color,
    val primary: Color,
) {
    companion object {
        fun forTheme(themeOptions: MambaThemeOptions) = when (themeOptions.themeType) {
            // The light theme's accent is the dark theme's second surface, so light onboarding
            // pairs a warmGray1 background with a warmGray14 accent.
            MambaThemeType.LIGHT -> Onboarding(
                background = getLightSurface2(),
                primary = getDarkSurface2()
            )
            MambaThemeType.DARK -> Onboarding(
                background = getDarkSurface2(),
                primary = getDarkAccentPrimary()
            )
        }
    }
}
