/*
 * Holds the brand colors for one theme: the nine-color layout of the error and info palettes plus
 * one extra, opacitySoft. create reads only themeType and returns a new instance. equals, hashCode
 * and toString cover all ten properties and must be changed together.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * All ten properties are val Colors, so an instance never changes after create returns it.
 */
@Immutable
class Mamba(
    val colorDefault: Color,
    val soft: Color,
    val hover: Color,
    val press: Color,
    val onMamba: Color,
    val opacityDefault: Color,
    val opacityHover: Color,
    val opacityPress: Color,
    val opacityOnMamba: Color,
    val opacitySoft: Color,
) {
    companion object {
        // Picks the brand palette for the light or dark theme
        fun create(themeOptions: MambaThemeOptions): Mamba {
            return when (themeOptions.themeType) {
                // Light and dark share colorDefault, hover and press; they differ in soft, the
                // on-colors and the opacity literals. onMamba is foregroundDark in light and
                // foregroundLight in dark, the reverse of opacityOnMamba.
                MambaThemeType.LIGHT -> Mamba(
                    mambaDefault,
                    mambaSoftLight,
                    mambaHover,
                    mambaPress,
                    foregroundDark,
                    Color(0x7AFF8640),
                    Color(0xA3FF8640),
                    Color(0xCCFF8640),
                    foregroundLight,
                    Color(0x3DFF8640),
                )
                MambaThemeType.DARK -> Mamba(
                    mambaDefault,
                    mambaSoftDark,
                    mambaHover,
                    mambaPress,
                    foregroundLight,
                    Color(0x29FF8640),
                    Color(0x14FF8640),
                    Color(0x0FFF8640),
                    foregroundDark,
                    Color(0x1FFF8640),
                )
            }
        }
    }

    /**
     * Compares all ten colors, so two palettes built for the same theme type are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Mamba) return false

        if (colorDefault != other.colorDefault) return false
        if (soft != other.soft) return false
        if (hover != other.hover) return false
        if (press != other.press) return false
        if (onMamba != other.onMamba) return false
        if (opacityDefault != other.opacityDefault) return false
        if (opacityHover != other.opacityHover) return false
        if (opacityPress != other.opacityPress) return false
        if (opacityOnMamba != other.opacityOnMamba) return false
        if (opacitySoft != other.opacitySoft) return false

        return true
    }

    /**
     * Folds the ten hashes in constructor order with multiplier 31. Reordering these lines would
     * change the hash values but keep them consistent with equals.
     */
    override fun hashCode(): Int {
        var result = colorDefault.hashCode()
        result = 31 * result + soft.hashCode()
        result = 31 * result + hover.hashCode()
        result = 31 * result + press.hashCode()
        result = 31 * result + onMamba.hashCode()
        result = 31 * result + opacityDefault.hashCode()
        result = 31 * result + opacityHover.hashCode()
        result = 31 * result + opacityPress.hashCode()
        result = 31 * result + opacityOnMamba.hashCode()
        result = 31 * result + opacitySoft.hashCode()
        return result
    }

    /**
     * Prints colorDefault under the label default; every other label matches its property name.
     */
    override fun toString(): String {
        return "Mamba(default=${colorDefault}, soft=${soft}, hover=${hover}, " +
                "press=${press}, onMamba=${onMamba}, " +
                "opacityDefault=${opacityDefault}, opacityHover=${opacityHover}, " +
                "opacityPress=${opacityPress}, opacityOnMamba=${opacityOnMamba}, " +
                "opacitySoft=${opacitySoft})"
    }
}
