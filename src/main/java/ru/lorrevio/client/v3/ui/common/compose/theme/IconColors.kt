/*
 * Picks the icon tints for the theme type in the given options: the default foreground as primary
 * and the soft foreground as secondary, both taken from ThemeColors.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Icon tints, the same as the default and soft foreground text.
 */
@Immutable
data class IconColors(
    val primary: Color,
    val secondary: Color,
) {
    companion object {
        /**
         * The when has no else branch, so any new theme type needs a branch here.
         */
        fun forTheme(themeOptions: MambaThemeOptions) = when (themeOptions.themeType) {
            MambaThemeType.LIGHT -> IconColors(
                primary = foregroundLight,
                secondary = foregroundSoftLight
            )
            MambaThemeType.DARK -> IconColors(
                primary = foregroundDark,
                secondary = foregroundSoftDark
            )
        }
    }
}
