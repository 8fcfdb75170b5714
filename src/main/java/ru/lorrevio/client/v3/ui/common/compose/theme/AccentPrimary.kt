/*
 * Picks the primary accent colors for a theme: forTheme switches on the theme type and fills each
 * role from shared color getters, and the class is @Immutable so Compose can treat it as stable.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AccentPrimary(
    val default: Color,
    val hover: Color,
    val press: Color,
    val onAccentPrimary: Color
) {
    companion object {
        fun forTheme(themeOptions: MambaThemeOptions) = when (themeOptions.themeType) {
            MambaThemeType.LIGHT -> AccentPrimary(
                default = getDarkSurface2(),
                hover = getLightAccentPrimaryHover(),
                press = getLightAccentPrimaryPress(),
                onAccentPrimary = getLightOnAccentPrimary()
            )
            // getDarkSurface2 serves as the light default and as the dark content color.
            MambaThemeType.DARK -> AccentPrimary(
                default = getDarkAccentPrimary(),
                hover = getDarkAccentPrimaryHover(),
                press = getDarkAccentPrimaryPress(),
                onAccentPrimary = getDarkSurface2()
            )
        }
    }
}
