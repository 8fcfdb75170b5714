/*
 * Holds the nine warning colors of a theme and builds them per light or dark theme type.
 * fromThemeOptions chooses a branch on the theme type and fills each field from named color
 * constants or literal colors. equals, hashCode and toString then treat all nine fields as the
 * value, so two separately built instances with the same colors count as equal.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
class Warning(
    val defaultColor: Color,
    val softColor: Color,
    val hoverColor: Color,
    val pressColor: Color,
    val onSuccessColor: Color,
    val opacityDefault: Color,
    val opacityHover: Color,
    val opacityPress: Color,
    val opacityOnSuccess: Color
) {

    companion object {

        /**
         * soft, hover, press and onSuccess are the same in both branches; defaultColor,
         * opacityOnSuccess and the three literal opacity colors differ. The light branch reuses
         * warningOnSuccess for opacityOnSuccess.
         */
        fun fromThemeOptions(themeOptions: MambaThemeOptions): Warning = when (themeOptions.themeType) {
            MambaThemeType.LIGHT -> Warning(
                defaultColor = warningDefaultLight,
                softColor = warningSoft,
                hoverColor = warningHover,
                pressColor = warningPress,
                onSuccessColor = warningOnSuccess,
                opacityDefault = Color(0x7AF29100),
                opacityHover = Color(0xA3F29100),
                opacityPress = Color(0xCCF29100),
                opacityOnSuccess = warningOnSuccess
            )

            MambaThemeType.DARK -> Warning(
                defaultColor = warningDefaultDark,
                softColor = warningSoft,
                hoverColor = warningHover,
                pressColor = warningPress,
                onSuccessColor = warningOnSuccess,
                opacityDefault = Color(0x29F29100),
                opacityHover = Color(0x1FF29100),
                opacityPress = Color(0x14F29100),
                opacityOnSuccess = warningOpacityOnSuccessDark
            )
        }
    }

    /**
     * Without this override a plain class compares by identity, so two Warnings built from the
     * same theme would not be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Each field is checked in turn, and the first mismatch returns false.
        if (other !is Warning) return false
        if (defaultColor != other.defaultColor) return false
        if (softColor != other.softColor) return false
        if (hoverColor != other.hoverColor) return false
        if (pressColor != other.pressColor) return false
        if (onSuccessColor != other.onSuccessColor) return false
        if (opacityDefault != other.opacityDefault) return false
        if (opacityHover != other.opacityHover) return false
        if (opacityPress != other.opacityPress) return false
        if (opacityOnSuccess != other.opacityOnSuccess) return false

        return true
    }

    /**
     * Mixes the same fields that equals compares, multiplying by 31 each step, so equal instances
     * hash alike; a new field must be added to both methods.
     */
    override fun hashCode(): Int {
        var result = defaultColor.hashCode()
        result = 31 * result + softColor.hashCode()
        result = 31 * result + hoverColor.hashCode()
        result = 31 * result + pressColor.hashCode()
        result = 31 * result + onSuccessColor.hashCode()
        result = 31 * result + opacityDefault.hashCode()
        result = 31 * result + opacityHover.hashCode()
        result = 31 * result + opacityPress.hashCode()
        result = 31 * result + opacityOnSuccess.hashCode()
        return result
    }

    /**
     * Prints every field under a shortened label, such as default for defaultColor.
     */
    override fun toString(): String {
        return "Warning(default=$defaultColor, soft=$softColor, hover=$hoverColor, press=$pressColor, onSuccess=$onSuccessColor, opacityDefault=$opacityDefault, opacityHover=$opacityHover, opacityPress=$opacityPress, opacityOnSuccess=$opacityOnSuccess)"
    }
}
