/*
 * Builds the pearl palette for a theme: create reads the type from MambaThemeOptions and returns
 * one fixed set of colors per type. Solid roles come from the pearlShade values and the shared
 * accent colors. The opacity roles are Color literals written directly in this file, so changing a
 * shade does not change them. The result never changes after it is built, so a different theme
 * type needs a new call to create.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Pearl(
    val default: Color,
    val soft: Color,
    val hard: Color,
    val onPearl: Color,
    val hover: Color,
    val press: Color,
    val opacityDefault: Color,
    val opacityHover: Color,
    val opacityPress: Color,
    val opacityOnPearl: Color,
    val opacitySoft: Color,
    val opacityHard: Color
) {
    companion object {
        /**
         * The when is used as an expression over the enum, so a theme type without its own branch
         * stops this from compiling instead of falling back to a default.
         */
        fun create(themeOptions: MambaThemeOptions): Pearl {
            return when (themeOptions.themeType) {
                // In LIGHT, opacityOnPearl repeats onAccentColor, the same value as onPearl.
                MambaThemeType.LIGHT -> Pearl(
                    default = pearlShade3,
                    soft = pearlShade1,
                    hard = pearlShade7,
                    onPearl = onAccentColor,
                    hover = pearlShade4,
                    press = pearlShade5,
                    opacityDefault = Color(2063589072),
                    opacityHover = Color(2751454928),
                    opacityPress = Color(3439320784),
                    opacityOnPearl = onAccentColor,
                    opacitySoft = Color(1040178896),
                    opacityHard = Color(1392491421)
                )

                // Dark maps default, hover and press one shade lower than light, while
                // opacityOnPearl switches to opacityOnAccentDark.
                MambaThemeType.DARK -> Pearl(
                    default = pearlShade1,
                    soft = pearlShade2,
                    hard = pearlShade6,
                    onPearl = onAccentColor,
                    hover = pearlShade3,
                    press = pearlShade4,
                    opacityDefault = Color(704634576),
                    opacityHover = Color(352313040),
                    opacityPress = Color(268426960),
                    opacityOnPearl = opacityOnAccentDark,
                    opacitySoft = Color(536862416),
                    opacityHard = Color(1392496313)
                )
            }
        }
    }
}
