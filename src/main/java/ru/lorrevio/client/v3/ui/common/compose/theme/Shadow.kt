/*
 * Holds a theme's three shadow colors. forThemeOptions switches on themeType and returns one
 * immutable Shadow built from either the light or the dark shadow color values.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Shadow(
    val shadow40: Color,
    val shadow20: Color,
    val shadow10: Color,
) {

    companion object {
        fun forThemeOptions(themeOptions: MambaThemeOptions): Shadow =
            when (themeOptions.themeType) {
                MambaThemeType.LIGHT -> {
                    Shadow(
                        shadow40 = shadowLight40,
                        shadow20 = shadowLight20,
                        shadow10 = shadowLight10,
                    )
                }

                MambaThemeType.DARK -> {
                    Shadow(
                        shadow40 = shadowDark40,
                        shadow20 = shadowDark20,
                        shadow10 = shadowDark10,
                    )
                }
            }
    }
}
