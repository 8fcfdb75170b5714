/*
 * Holds the error-state colors for one theme and builds them from the theme options. create reads
 * only themeType and returns a new instance from shared constants and inline literals. equals,
 * hashCode and toString are hand-written over all nine properties, so a new property must be added
 * to all three.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Promises Compose that no property changes after construction; every property here is a val of
 * Color, so the promise holds.
 */
@Immutable
class Error(
    val colorDefault: Color,
    val soft: Color,
    val hover: Color,
    val press: Color,
    val onSuccess: Color,
    val opacityDefault: Color,
    val opacityHover: Color,
    val opacityPress: Color,
    val opacityOnSuccess: Color,
) {
    companion object {
        // Picks the error palette for the light or dark theme
        fun create(themeOptions: MambaThemeOptions): Error {
            return when (themeOptions.themeType) {
                MambaThemeType.LIGHT -> Error(
                    errorDefaultLight,
                    errorSoft,
                    errorHover,
                    errorPress,
                    onAccentLight,
                    Color(0x7AFF3F15),
                    Color(0xA3FF3F15),
                    Color(0xCCFF3F15),
                    foregroundLight,
                )
                // Dark keeps the light soft, hover and press constants. Only colorDefault,
                // onSuccess and the opacity colors differ, with onSuccess becoming foregroundLight
                // and opacityOnSuccess becoming foregroundDark.
                MambaThemeType.DARK -> Error(
                    errorDefaultDark,
                    errorSoft,
                    errorHover,
                    errorPress,
                    foregroundLight,
                    Color(0x29FF3F15),
                    Color(0x1FFF3F15),
                    Color(0x14FF3F15),
                    foregroundDark,
                )
            }
        }
    }

    /**
     * Each create call builds a new object, so palettes are matched here by value, not by
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Error) return false

        if (colorDefault != other.colorDefault) return false
        if (soft != other.soft) return false
        if (hover != other.hover) return false
        if (press != other.press) return false
        if (onSuccess != other.onSuccess) return false
        if (opacityDefault != other.opacityDefault) return false
        if (opacityHover != other.opacityHover) return false
        if (opacityPress != other.opacityPress) return false
        if (opacityOnSuccess != other.opacityOnSuccess) return false

        return true
    }

    /**
     * Folds the hashes in constructor order as 31 * result + next. For two fields a and b that
     * gives 31 * a.hashCode() + b.hashCode(), and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = colorDefault.hashCode()
        result = 31 * result + soft.hashCode()
        result = 31 * result + hover.hashCode()
        result = 31 * result + press.hashCode()
        result = 31 * result + onSuccess.hashCode()
        result = 31 * result + opacityDefault.hashCode()
        result = 31 * result + opacityHover.hashCode()
        result = 31 * result + opacityPress.hashCode()
        result = 31 * result + opacityOnSuccess.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(default=${colorDefault}, soft=${soft}, hover=${hover}, " +
                "press=${press}, onSuccess=${onSuccess}, " +
                "opacityDefault=${opacityDefault}, opacityHover=${opacityHover}, " +
                "opacityPress=${opacityPress}, opacityOnSuccess=${opacityOnSuccess})"
    }
}
