/*
 * Holds the three colors of a secondary button: default, pressed and disabled. Equality is by
 * value, so two instances built from the same theme colors compare equal. The companion's
 * composable factories read MambaTheme, so they can only be called during composition. All four
 * factories use foreground.disabled as the disabled color.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Secondary button colors
 */
@Immutable
class SecondaryButtonColors(
    val defaultColor: Color,
    val pressedColor: Color,
    val disabledColor: Color
) {

    /**
     * Two instances are equal only when all three colors match, even if they are different
     * objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecondaryButtonColors) return false

        if (defaultColor != other.defaultColor) return false
        if (pressedColor != other.pressedColor) return false
        if (disabledColor != other.disabledColor) return false

        return true
    }

    /**
     * The colors are folded with multiplier 31 in the same order equals compares them, so equal
     * instances always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = defaultColor.hashCode()
        result = 31 * result + pressedColor.hashCode()
        result = 31 * result + disabledColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "SecondaryButtonColors(" +
                "defaultColor=$defaultColor, " +
                "pressedColor=$pressedColor, " +
                "disabledColor=$disabledColor" +
                ")"
    }

    /**
     * Each factory reads the current theme when called, so the colors follow the active
     * MambaTheme.
     */
    companion object {

        @Composable
        fun accent(): SecondaryButtonColors {
            return SecondaryButtonColors(
                defaultColor = MambaTheme.colors.accentPrimary.default,
                pressedColor = MambaTheme.colors.accentPrimary.press,
                disabledColor = MambaTheme.colors.foreground.disabled,
            )
        }

        /**
         * Uses the theme's mamba palette for the default and pressed colors.
         */
        @Composable
        fun mamba(): SecondaryButtonColors {
            return SecondaryButtonColors(
                defaultColor = MambaTheme.colors.mamba.colorDefault,
                pressedColor = MambaTheme.colors.mamba.press,
                disabledColor = MambaTheme.colors.foreground.disabled,
            )
        }

        /**
         * The neutral outlined look: the border palette instead of an accent.
         */
        @Composable
        fun outline(): SecondaryButtonColors {
            // The disabled color still comes from foreground, not from the border palette.
            return SecondaryButtonColors(
                defaultColor = MambaTheme.colors.border.default,
                pressedColor = MambaTheme.colors.border.press,
                disabledColor = MambaTheme.colors.foreground.disabled,
            )
        }

        /**
         * Uses static white for the default color and static press for the pressed color.
         */
        @Composable
        fun white(): SecondaryButtonColors {
            return SecondaryButtonColors(
                defaultColor = MambaTheme.colors.static.white,
                pressedColor = MambaTheme.colors.static.press,
                disabledColor = MambaTheme.colors.foreground.disabled,
            )
        }
    }
}
