package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Text colors by role: primary and secondary are the default and soft foreground, inverse is the
 * text on the primary accent.
 */
@Immutable
data class TextColors(
    val primary: Color,
    val secondary: Color,
    val inverse: Color,
) {
    companion object {
        fun forTheme(themeOptions: MambaThemeOptions) = when (themeOptions.themeType) {
            MambaThemeType.LIGHT -> TextColors(
                primary = foregroundLight,
                secondary = foregroundSoftLight,
                inverse = getLightOnAccentPrimary()
            )
            MambaThemeType.DARK -> TextColors(
                primary = foregroundDark,
                secondary = foregroundSoftDark,
                inverse = getDarkSurface2()
            )
        }
    }
}
