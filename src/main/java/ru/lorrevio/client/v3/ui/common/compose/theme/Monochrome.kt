package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Black on light pages and white on dark ones: the default foreground.
 */
@Immutable
data class Monochrome(
    val primary: Color,
) {
    companion object {
        fun forTheme(themeOptions: MambaThemeOptions) = when (themeOptions.themeType) {
            MambaThemeType.LIGHT -> Monochrome(primary = foregroundLight)
            MambaThemeType.DARK -> Monochrome(primary = foregroundDark)
        }
    }
}
