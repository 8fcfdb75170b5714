/*
 * Holds the warm accent palette: solid state shades, on-accent colors, translucent overlays, two
 * list-item background overlays and a separate active shade. create chooses the values by theme
 * type. The translucent values are derived with copy(alpha), which keeps a base color's RGB and
 * replaces only its alpha.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Warm(
    val default: Color,
    val soft: Color,
    val hard: Color,
    val hover: Color,
    val press: Color,
    val onWarm: Color,

    val opacityDefault: Color,
    val opacityHard: Color,
    val opacityHover: Color,
    val opacityPress: Color,

    val opacityOnWarm: Color,

    val opacityHoverListItemBg: Color,
    val opacityPressListItemBg: Color,

    val active: Color
) {

    companion object {
        fun create(themeOptions: MambaThemeOptions): Warm {
            return when (themeOptions.themeType) {
                // Light uses onAccentColor as hard and derives opacityHard from it at 0.64 alpha.
                // The other overlays rise from warmDefault at 0.48 to 0.64 to 0.8.
                MambaThemeType.LIGHT -> {
                    Warm(
                        default = warmDefault(),
                        soft = warmSoft(),
                        hard = onAccentColor,
                        hover = warmHover(),
                        press = warmPress(),
                        onWarm = onAccentInverse(),

                        opacityDefault = warmDefault().copy(alpha = 0.48f),
                        opacityHard = onAccentColor.copy(alpha = 0.64f),
                        opacityHover = warmDefault().copy(alpha = 0.64f),
                        opacityPress = warmDefault().copy(alpha = 0.8f),

                        opacityOnWarm = onAccentColor,

                        opacityHoverListItemBg = warmDefault().copy(alpha = 0.08f),
                        opacityPressListItemBg = warmDefault().copy(alpha = 0.24f),

                        active = warmActive()

                    )
                }
                // Dark shifts the solid roles one step as Sunshine does: default comes from
                // warmSoft and press from warmHover. Its overlays fall from 0.16 to 0.12 to 0.08,
                // while the list-item overlays keep the same 0.08 and 0.24 alphas as light.
                MambaThemeType.DARK -> {
                    Warm(
                        default = warmSoft(),
                        soft = warmSoftDark(),
                        hard = warmHardDark(),
                        hover = warmDefault(),
                        press = warmHover(),
                        onWarm = onAccentColor,

                        opacityDefault = warmDefault().copy(alpha = 0.16f),
                        opacityHard = warmHardDark().copy(alpha = 0.20f),
                        opacityHover = warmDefault().copy(alpha = 0.12f),
                        opacityPress = warmDefault().copy(alpha = 0.08f),

                        opacityOnWarm = onAccentInverse(),

                        opacityHoverListItemBg = warmDefault().copy(alpha = 0.08f),
                        opacityPressListItemBg = warmDefault().copy(alpha = 0.24f),

                        active = warmActiveDark()
                    )
                }
            }
        }
    }
}
