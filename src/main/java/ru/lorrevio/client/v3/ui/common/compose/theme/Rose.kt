/*
 * Builds the rose palette for a theme by choosing one fixed set of colors from the type in
 * MambaThemeOptions. Solid roles draw on the roseShade values, and onRose is onAccentColor for
 * both types. The opacity roles are literal Color values that do not follow the shades. Because
 * the data class is marked immutable, a theme switch has to produce a new instance through create
 * rather than change one in place.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Rose(
    val default: Color,
    val soft: Color,
    val hard: Color,
    val onRose: Color,
    val hover: Color,
    val press: Color,
    val opacityDefault: Color,
    val opacityHover: Color,
    val opacityPress: Color,
    val opacityOnRose: Color,
    val opacitySoft: Color,
    val opacityHard: Color
) {
    companion object {
        /**
         * The result depends only on themeType, so two calls with equal options return equal
         * palettes under data class equality.
         */
        fun create(themeOptions: MambaThemeOptions): Rose {
            return when (themeOptions.themeType) {
                // LIGHT keeps opacityOnRose equal to onRose, since both use onAccentColor.
                MambaThemeType.LIGHT -> Rose(
                    default = roseShade3,
                    soft = roseShade1,
                    hard = roseShade7,
                    onRose = onAccentColor,
                    hover = roseShade4,
                    press = roseShade5,
                    opacityDefault = Color(2063317471),
                    opacityHover = Color(2751183327),
                    opacityPress = Color(3439049183),
                    opacityOnRose = onAccentColor,
                    opacitySoft = Color(1039907295),
                    opacityHard = Color(1392274109)
                )

                // In DARK each role moves down one or two shades from light, and opacityOnRose
                // uses opacityOnAccentDark.
                MambaThemeType.DARK -> Rose(
                    default = roseShade1,
                    soft = roseShade2,
                    hard = roseShade6,
                    onRose = onAccentColor,
                    hover = roseShade3,
                    press = roseShade4,
                    opacityDefault = Color(704362975),
                    opacityHover = Color(352041439),
                    opacityPress = Color(268155359),
                    opacityOnRose = opacityOnAccentDark,
                    opacitySoft = Color(536590815),
                    opacityHard = Color(1392020169)
                )
            }
        }
    }
}
