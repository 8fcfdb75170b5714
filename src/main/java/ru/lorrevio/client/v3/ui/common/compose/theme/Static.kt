/*
 * Holds colors that are the same in both themes. forThemeOptions returns a Static whose fields
 * match in the light and dark branches, built from the static tokens plus three translucent
 * literals. Because Static is a data class, the two results compare equal.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Static(
    val soft: Color,
    val opacityBlack: Color,
    val black: Color,
    val accent: Color,
    val white: Color,
    val hover: Color,
    val opacityWhite: Color,
    val opacityWhite2: Color,
    val press: Color
) {

    companion object {
        fun forThemeOptions(themeOptions: MambaThemeOptions): Static =
            when (themeOptions.themeType) {
                MambaThemeType.LIGHT -> {
                    // opacityWhite and opacityWhite2 are white with leading alpha bytes 0xA3 and
                    // 0x51, which are 163 and 81 of 255, so the second is about half as opaque.
                    // opacityBlack uses the same 0xA3 alpha over 111111.
                    Static(
                        soft = staticSoft,
                        opacityBlack = Color(0xA3111111),
                        black = staticBlack,
                        accent = staticAccent,
                        white = staticWhite,
                        hover = staticHover,
                        opacityWhite = Color(0xA3FFFFFF),
                        opacityWhite2 = Color(0x51FFFFFF),
                        press = staticPress
                    )
                }

                MambaThemeType.DARK -> {
                    // This repeats the light branch value for value, so a change meant for both
                    // themes has to be made in both branches.
                    Static(
                        soft = staticSoft,
                        opacityBlack = Color(0xA3111111),
                        black = staticBlack,
                        accent = staticAccent,
                        white = staticWhite,
                        hover = staticHover,
                        opacityWhite = Color(0xA3FFFFFF),
                        opacityWhite2 = Color(0x51FFFFFF),
                        press = staticPress
                    )
                }
            }
    }
}
