/*
 * Holds a theme's splash color roles: default, hover and press states, soft and hard variants, a
 * color for content drawn on the splash, and a translucent counterpart of each. forThemeOptions
 * returns the full set for the MambaThemeType it is given. The dark set reuses light-side tokens
 * one step over, so dark default is splashSoft and dark hover and press are splashDefault and
 * splashHover.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Splash(
    val default: Color,
    val soft: Color,
    val hard: Color,
    val hover: Color,
    val press: Color,
    val onSplash: Color,
    val opacityDefault: Color,
    val opacityHover: Color,
    val opacityPress: Color,
    val opacityOnSplash: Color,
    val opacitySoft: Color,
    val opacityHard: Color,
) {

    companion object {
        fun forThemeOptions(themeOptions: MambaThemeOptions): Splash =
            when (themeOptions.themeType) {
                MambaThemeType.LIGHT -> {
                    // The light opacity colors share the low RGB part B3DBFF and differ only in
                    // the leading byte. Color(Long) reads that byte as alpha, and it rises from
                    // soft 0x3D to default 0x7A, hover 0xA3 and press 0xCC. For example, 0xCC is
                    // 204 of 255, about 80% opaque, and opacityHard uses a different RGB.
                    Splash(
                        default = splashDefault,
                        soft = splashSoft,
                        hard = splashHard,
                        hover = splashHover,
                        press = splashPress,
                        onSplash = onAccentColor,
                        opacityDefault = Color(0x7AB3DBFF),
                        opacityHover = Color(0xA3B3DBFF),
                        opacityPress = Color(0xCCB3DBFF),
                        opacityOnSplash = onAccentColor,
                        opacitySoft = Color(0x3DB3DBFF),
                        opacityHard = Color(0x525AADF7)
                    )
                }

                MambaThemeType.DARK -> {
                    // The dark branch keeps the same RGB at lower alpha, which goes from default
                    // 0x29 to hover 0x14 and press 0x0F. Here opacityOnSplash is
                    // opacityOnAccentDark, while onSplash stays onAccentColor.
                    Splash(
                        default = splashSoft,
                        soft = splashSoftDark,
                        hard = splashHardDark,
                        hover = splashDefault,
                        press = splashHover,
                        onSplash = onAccentColor,
                        opacityDefault = Color(0x29B3DBFF),
                        opacityHover = Color(0x14B3DBFF),
                        opacityPress = Color(0x0FB3DBFF),
                        opacityOnSplash = opacityOnAccentDark,
                        opacitySoft = Color(0x1FB3DBFF),
                        opacityHard = Color(0x527FC3FF)
                    )
                }
            }
    }
}
