/*
 * Holds one accent palette for the Compose theme: solid shades for the rest, soft, hard, hover and
 * press states, a color for content drawn on the accent, and translucent variants of each. The
 * companion's create picks every shade from the theme type in the given options. Callers therefore
 * get a complete palette per theme instead of filling the twelve fields by hand.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Sunshine(
    val default: Color,
    val soft: Color,
    val hard: Color,
    val hover: Color,
    val press: Color,
    val onSunshine: Color,

    val opacityDefault: Color,
    val opacityHover: Color,
    val opacityPress: Color,
    val opacityOnSunshine: Color,
    val opacitySoft: Color,
    val opacityHard: Color

) {
    companion object {
        fun create(themeOptions: MambaThemeOptions): Sunshine {
            return when (themeOptions.themeType) {
                // Opacity colors are ARGB longs whose top byte is alpha. Here alpha rises from
                // default to hover to press: 0x7A, 0xA3 and 0xCC, about 0.48, 0.64 and 0.8.
                MambaThemeType.LIGHT -> {
                    Sunshine(
                        default = sunshineDefault(),
                        soft = sunshineSoft(),
                        hard = sunshineHard(),
                        hover = sunshineHover(),
                        press = sunshinePress(),
                        onSunshine = onAccentColor,

                        opacityDefault = Color(0x7AFFE179),
                        opacityHover = Color(0xA3FFE179),
                        opacityPress = Color(0xCCFFE179),
                        opacityOnSunshine = onAccentColor,
                        opacitySoft = Color(0x3DFFE179),
                        opacityHard = Color(0x52FFCC17)

                    )
                }

                // Dark shifts each solid role one step: default takes the light soft shade, hover
                // the light default and press the light hover. The opacity alphas instead fall
                // from default to press, 0x29 down to 0x0F.
                MambaThemeType.DARK -> {
                    Sunshine(
                        default = sunshineSoft(),
                        soft = sunshineSoftDark(),
                        hard = sunshineHardDark(),
                        hover = sunshineDefault(),
                        press = sunshineHover(),
                        onSunshine = onAccentColor,

                        opacityDefault = Color(0x29FFE179),
                        opacityHover = Color(0x14FFE179),
                        opacityPress = Color(0x0FFFE179),
                        opacityOnSunshine = onAccentInverse(),
                        opacitySoft = Color(0x1FFFE179),
                        opacityHard = Color(0x52FFDC19)
                    )
                }
            }
        }
    }
}
