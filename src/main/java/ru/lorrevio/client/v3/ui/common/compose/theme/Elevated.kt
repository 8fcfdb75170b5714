/*
 * Gives the background for each elevation level of a theme type, from bgElevated0 up to
 * bgElevatedXl.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Elevated(
    val bgElevated0: Color,
    val bgElevatedS: Color,
    val bgElevatedM: Color,
    val bgElevatedL: Color,
    val bgElevatedXl: Color,
) {
    companion object {
        fun forTheme(themeOptions: MambaThemeOptions) = when (themeOptions.themeType) {
            // In light mode every level is getLightPage, so elevation does not change the light
            // background color.
            MambaThemeType.LIGHT -> Elevated(
                bgElevated0 = getLightPage(),
                bgElevatedS = getLightPage(),
                bgElevatedM = getLightPage(),
                bgElevatedL = getLightPage(),
                bgElevatedXl = getLightPage(),
            )
            // In dark mode each level steps to the next dark surface getter, ending with
            // getDarkElevatedXl.
            MambaThemeType.DARK -> Elevated(
                bgElevated0 = getDarkPage(),
                bgElevatedS = getDarkSurface2(),
                bgElevatedM = getDarkSurface3(),
                bgElevatedL = getDarkSurface4(),
                bgElevatedXl = getDarkElevatedXl(),
            )
        }
    }
}
