/*
 * Holds the twelve grass colors for one theme: base, soft, hard, hover and press shades, a color
 * for content on top, and six opacity variants. create switches on themeType and returns a new
 * instance. equals, hashCode and toString all walk the same twelve properties in constructor
 * order, so a new property must be added to all three.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Every property is a val of Color, which keeps the immutability promise made to Compose true.
 */
@Immutable
class Grass(
    val colorDefault: Color,
    val soft: Color,
    val hard: Color,
    val hover: Color,
    val press: Color,
    val onGrass: Color,
    val opacityDefault: Color,
    val opacityHover: Color,
    val opacityPress: Color,
    val opacityOnGrass: Color,
    val opacitySoft: Color,
    val opacityHard: Color,
) {
    companion object {
        // Picks the grass palette for the light or dark theme
        fun create(themeOptions: MambaThemeOptions): Grass {
            return when (themeOptions.themeType) {
                MambaThemeType.LIGHT -> Grass(
                    grassDefault,
                    grassSoftLight,
                    grassHardLight,
                    grassHover,
                    grassPress,
                    foregroundLight,
                    Color(0x7AA9E788),
                    Color(0xA3A9E788),
                    Color(0xCCA9E788),
                    foregroundLight,
                    Color(0x3DA9E788),
                    Color(0x526CD634),
                )
                // The dark branch shifts the shared constants by one step: colorDefault takes
                // grassSoftLight, hover takes grassDefault and press takes grassHover, so the dark
                // hover equals the light default. onGrass stays foregroundLight in both themes,
                // while opacityOnGrass switches to foregroundDark.
                MambaThemeType.DARK -> Grass(
                    grassSoftLight,
                    grassSoftDark,
                    grassHardDark,
                    grassDefault,
                    grassHover,
                    foregroundLight,
                    Color(0x29A9E788),
                    Color(0x14A9E788),
                    Color(0x0FA9E788),
                    foregroundDark,
                    Color(0x1FA9E788),
                    Color(0x5287E157),
                )
            }
        }
    }

    /**
     * Compares all twelve colors, so two calls to create with the same theme type give equal but
     * separate objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Grass) return false

        if (colorDefault != other.colorDefault) return false
        if (soft != other.soft) return false
        if (hard != other.hard) return false
        if (hover != other.hover) return false
        if (press != other.press) return false
        if (onGrass != other.onGrass) return false
        if (opacityDefault != other.opacityDefault) return false
        if (opacityHover != other.opacityHover) return false
        if (opacityPress != other.opacityPress) return false
        if (opacityOnGrass != other.opacityOnGrass) return false
        if (opacitySoft != other.opacitySoft) return false
        if (opacityHard != other.opacityHard) return false

        return true
    }

    /**
     * Folds exactly the fields that equals compares, in the same order, so equal objects always
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = colorDefault.hashCode()
        result = 31 * result + soft.hashCode()
        result = 31 * result + hard.hashCode()
        result = 31 * result + hover.hashCode()
        result = 31 * result + press.hashCode()
        result = 31 * result + onGrass.hashCode()
        result = 31 * result + opacityDefault.hashCode()
        result = 31 * result + opacityHover.hashCode()
        result = 31 * result + opacityPress.hashCode()
        result = 31 * result + opacityOnGrass.hashCode()
        result = 31 * result + opacitySoft.hashCode()
        result = 31 * result + opacityHard.hashCode()
        return result
    }

    override fun toString(): String {
        return "Grass(default=${colorDefault}, soft=${soft}, hard=${hard}, " +
                "hover=${hover}, press=${press}, onGrass=${onGrass}, " +
                "opacityDefault=${opacityDefault}, opacityHover=${opacityHover}, " +
                "opacityPress=${opacityPress}, opacityOnGrass=${opacityOnGrass}, " +
                "opacitySoft=${opacitySoft}, opacityHard=${opacityHard})"
    }
}
