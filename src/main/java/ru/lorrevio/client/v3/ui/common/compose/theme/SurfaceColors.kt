package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The first surface, the same color as the page in both themes.
 */
@Immutable
data class SurfaceColors(
    val primary: Color,
) {
    companion object {
        fun forTheme(themeOptions: MambaThemeOptions) = when (themeOptions.themeType) {
            MambaThemeType.LIGHT -> SurfaceColors(primary = getLightPage())
            MambaThemeType.DARK -> SurfaceColors(primary = getDarkPage())
        }
    }
}
