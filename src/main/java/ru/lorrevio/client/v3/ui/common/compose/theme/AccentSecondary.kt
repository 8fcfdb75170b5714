/*
 * Builds the secondary accent color set by switching forTheme on the theme type and filling each
 * role from shared color getters.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AccentSecondary(
    val default: Color,
    val hover: Color,
    val press: Color,
    val onAccentSecondary: Color
) {
    companion object {
        fun forTheme(themeOptions: MambaThemeOptions) = when (themeOptions.themeType) {
            MambaThemeType.LIGHT -> AccentSecondary(
                default = getLightPage(),
                hover = getAccentSecondaryHover(),
                press = getAccentSecondaryPress(),
                onAccentSecondary = getDarkSurface2()
            )
            // This branch repeats the light values, so both theme types yield equal instances
            // under data class equality.
            MambaThemeType.DARK -> AccentSecondary(
                default = getLightPage(),
                hover = getAccentSecondaryHover(),
                press = getAccentSecondaryPress(),
                onAccentSecondary = getDarkSurface2()
            )
        }
    }
}
