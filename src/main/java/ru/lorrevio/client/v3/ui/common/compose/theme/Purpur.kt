/*
 * Builds the purpur palette for a theme: create switches on the type in MambaThemeOptions and
 * returns one immutable set of colors. Solid roles come from the purpurShade values, onPurpur is
 * onAccentColor for both types, and the six opacity roles are fixed Color literals. The properties
 * are declared in a different order from Pearl and Rose, with hover and press before onPurpur. The
 * construction below uses named arguments, so it is unaffected, but positional construction or
 * destructuring gets a different order.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Purpur(
    val default: Color,
    val soft: Color,
    val hard: Color,
    val hover: Color,
    val press: Color,
    val onPurpur: Color,
    val opacityDefault: Color,
    val opacityHover: Color,
    val opacityPress: Color,
    val opacityOnPurpur: Color,
    val opacitySoft: Color,
    val opacityHard: Color
) {
    companion object {
        /**
         * Each call builds a new instance, and the when has exactly one branch per theme type, so
         * it needs no fallback.
         */
        fun create(themeOptions: MambaThemeOptions): Purpur {
            return when (themeOptions.themeType) {
                // LIGHT uses shade 1 for soft and shade 7 for hard, a wider spread than the shades
                // 2 and 6 used by DARK.
                MambaThemeType.LIGHT -> Purpur(
                    default = purpurShade3,
                    soft = purpurShade1,
                    hard = purpurShade7,
                    hover = purpurShade4,
                    press = purpurShade5,
                    onPurpur = onAccentColor,
                    opacityDefault = Color(2060368895),
                    opacityHover = Color(2748234751),
                    opacityPress = Color(3436100607),
                    opacityOnPurpur = onAccentColor,
                    opacitySoft = Color(1036958719),
                    opacityHard = Color(1385195263)
                )

                // Dark uses lighter shade indices than light for each role, and opacityOnPurpur
                // uses opacityOnAccentDark instead of onAccentColor.
                MambaThemeType.DARK -> Purpur(
                    default = purpurShade1,
                    soft = purpurShade2,
                    hard = purpurShade6,
                    hover = purpurShade3,
                    press = purpurShade4,
                    onPurpur = onAccentColor,
                    opacityDefault = Color(701414399),
                    opacityHover = Color(349092863),
                    opacityPress = Color(265206783),
                    opacityOnPurpur = opacityOnAccentDark,
                    opacitySoft = Color(533642239),
                    opacityHard = Color(1387040255)
                )
            }
        }
    }
}
