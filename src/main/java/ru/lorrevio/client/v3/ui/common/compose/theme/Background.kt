/*
 * Maps a theme type to the full set of background colors, mixing shared getters with literal
 * Compose colors whose leading hex byte is alpha. Because the when is used as an expression it
 * must cover every theme type, so a new type needs a branch here and in each sibling forTheme.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class Background(
    val page: Color,
    val surface1: Color,
    val surface2: Color,
    val surface3: Color,
    val opacityDisabled: Color,
    val none: Color,
    val disabled: Color,
    val opacity: Color,
    val opacity2: Color,
    val opacityScrim: Color,
    val surface4: Color,
    val primary: Color,
) {
    companion object {

        fun forTheme(themeOptions: MambaThemeOptions) = when (themeOptions.themeType) {
            // page, surface1 and primary all come from getLightPage, so changing that getter moves
            // all three.
            MambaThemeType.LIGHT -> Background(
                page = getLightPage(),
                surface1 = getLightPage(),
                surface2 = getLightSurface2(),
                surface3 = getLightSurface3(),
                opacityDisabled = Color(0x3D627F99),
                none = Color(0x00FFFFFF),
                disabled = getDisabledBackground(),
                opacity = Color(0x7AFFFFFF),
                opacity2 = Color(0xDCFFFFFF),
                opacityScrim = Color(0x662E2A29),
                surface4 = getLightSurface4(),
                primary = getLightPage()
            )
            // Named arguments allow surface4 to come early here; the translucent literals keep the
            // light alpha bytes over a darker base.
            MambaThemeType.DARK -> Background(
                page = getDarkPage(),
                surface1 = getDarkPage(),
                surface2 = getDarkSurface2(),
                surface3 = getDarkSurface3(),
                surface4 = getDarkSurface4(),
                opacityDisabled = Color(0x3D627F99),
                none = Color(0x00111111),
                disabled = getDisabledBackground(),
                opacity = Color(0x7A111111),
                opacity2 = Color(0xDC111111),
                opacityScrim = Color(0x66232E37),
                primary = getDarkPage()
            )
        }
    }
}
