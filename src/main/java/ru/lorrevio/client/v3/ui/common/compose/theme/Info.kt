/*
 * Holds the info-state colors for one theme. create reads only themeType and builds a new instance
 * from shared constants and inline literals. equals, hashCode and toString each list all nine
 * properties, so adding a property means updating all three, or equal palettes may hash
 * differently.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
class Info(
    val colorDefault: Color,
    val soft: Color,
    val hover: Color,
    val press: Color,
    val onInfo: Color,
    val opacityDefault: Color,
    val opacityHover: Color,
    val opacityPress: Color,
    val opacityOnInfo: Color,
) {
    companion object {
        // Picks the info palette for the light or dark theme
        fun create(themeOptions: MambaThemeOptions): Info {
            return when (themeOptions.themeType) {
                // In light, onInfo is onAccentLight and opacityOnInfo is foregroundLight; the dark
                // branch changes these to foregroundLight and foregroundDark.
                MambaThemeType.LIGHT -> Info(
                    infoDefaultLight,
                    infoSoft,
                    infoHover,
                    infoPress,
                    onAccentLight,
                    Color(0x7A5180FB),
                    Color(0xA35180FB),
                    Color(0xCC5180FB),
                    foregroundLight,
                )
                // soft, hover and press reuse the light constants; only colorDefault, the
                // on-colors and the opacity colors differ.
                MambaThemeType.DARK -> Info(
                    infoDefaultDark,
                    infoSoft,
                    infoHover,
                    infoPress,
                    foregroundLight,
                    Color(0x295180FB),
                    Color(0x1F5180FB),
                    Color(0x145180FB),
                    foregroundDark,
                )
            }
        }
    }

    /**
     * Checks value equality over all nine colors in constructor order and stops at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Info) return false

        if (colorDefault != other.colorDefault) return false
        if (soft != other.soft) return false
        if (hover != other.hover) return false
        if (press != other.press) return false
        if (onInfo != other.onInfo) return false
        if (opacityDefault != other.opacityDefault) return false
        if (opacityHover != other.opacityHover) return false
        if (opacityPress != other.opacityPress) return false
        if (opacityOnInfo != other.opacityOnInfo) return false

        return true
    }

    /**
     * For three fields a, b and c the fold gives (31 * a + b) * 31 + c, that is 961 * a + 31 * b +
     * c on their hashes, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = colorDefault.hashCode()
        result = 31 * result + soft.hashCode()
        result = 31 * result + hover.hashCode()
        result = 31 * result + press.hashCode()
        result = 31 * result + onInfo.hashCode()
        result = 31 * result + opacityDefault.hashCode()
        result = 31 * result + opacityHover.hashCode()
        result = 31 * result + opacityPress.hashCode()
        result = 31 * result + opacityOnInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "Info(default=${colorDefault}, soft=${soft}, hover=${hover}, " +
                "press=${press}, onInfo=${onInfo}, " +
                "opacityDefault=${opacityDefault}, opacityHover=${opacityHover}, " +
                "opacityPress=${opacityPress}, opacityOnInfo=${opacityOnInfo})"
    }
}
