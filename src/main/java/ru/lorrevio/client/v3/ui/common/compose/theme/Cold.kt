/*
 * Supplies the cold color family for a theme type. forTheme fills solid roles from shared getters
 * and the opacity roles from literal colors with one shared base and varying alpha; the dark
 * branch reuses the same getters but shifts them between roles, such as getColdDefault moving from
 * default to hover.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Cold(
    val default: Color,
    val soft: Color,
    val hard: Color,
    val hover: Color,
    val press: Color,
    val onCold: Color,
    val opacityDefault: Color,
    val opacityHover: Color,
    val opacityPress: Color,
    val opacityOnCold: Color,
    val active: Color,
) {
    companion object {
        fun forTheme(themeOptions: MambaThemeOptions) = when (themeOptions.themeType) {
            MambaThemeType.LIGHT -> Cold(
                default = getColdDefault(),
                soft = getColdSoft(),
                hard = getColdHard(),
                hover = getColdHover(),
                press = getColdPress(),
                onCold = getLightSurface3(),
                opacityDefault = Color(0x7A627F99),
                opacityHover = Color(0xA3627F99),
                opacityPress = Color(0xCC627F99),
                opacityOnCold = getColdHard(),
                active = getColdActive()
            )
            // Here the opacity alphas fall from default to press, the reverse of the light branch,
            // and hard and opacityOnCold both take getLightSurface3.
            MambaThemeType.DARK -> Cold(
                default = getColdSoft(),
                soft = getDarkColdSoft(),
                hard = getLightSurface3(),
                hover = getColdDefault(),
                press = getColdHover(),
                onCold = getColdHard(),
                opacityDefault = Color(0x29627F99),
                opacityHover = Color(0x1F627F99),
                opacityPress = Color(0x14627F99),
                opacityOnCold = getLightSurface3(),
                active = getDarkColdActive()
            )
        }
    }
}
