/*
 * Returns the border colors for a theme type from forTheme; most roles are literal colors rather
 * than getters, and hover and press in the dark branch reuse the cold palette getters.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Border(
    val default: Color,
    val hard: Color,
    val muted: Color,
    val hover: Color,
    val press: Color,
    val disabled: Color,
    val soft: Color,
) {
    companion object {

        fun forTheme(themeOptions: MambaThemeOptions) = when (themeOptions.themeType) {
            // Within each branch default, hard, muted and soft share one base color and differ
            // only in the alpha byte, so their translucency sets how strong they look.
            MambaThemeType.LIGHT -> Border(
                default = Color(0x7A7F7472),
                hard = Color(0xA37F7472),
                muted = Color(0x297F7472),
                hover = getLightBorderHover(),
                press = getLightBorderPress(),
                disabled = Color(0x3D627F99),
                soft = Color(0x3D7F7472)
            )
            MambaThemeType.DARK -> Border(
                default = Color(0x7A627F99),
                hard = Color(0xA3627F99),
                muted = Color(0x29627F99),
                hover = getColdDefault(),
                press = getColdPress(),
                disabled = Color(0x3D627F99),
                soft = Color(0x3D627F99)
            )
        }
    }
}
