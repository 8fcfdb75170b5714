/*
 * Holds four foreground colors for one theme. create switches on themeType and returns a new
 * instance. equals, hashCode and toString cover all four properties and must be extended together
 * if one is added.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
class Foreground(
    val colorDefault: Color,
    val soft: Color,
    val muted: Color,
    val disabled: Color,
) {
    companion object {
        // Picks the foreground palette for the light or dark theme
        fun create(themeOptions: MambaThemeOptions): Foreground {
            return when (themeOptions.themeType) {
                MambaThemeType.LIGHT -> Foreground(
                    foregroundLight,
                    foregroundSoftLight,
                    foregroundMutedLight,
                    Color(0x66627F99),
                )
                // Only the first three colors differ between the themes; disabled is the same
                // literal in both branches.
                MambaThemeType.DARK -> Foreground(
                    foregroundDark,
                    foregroundSoftDark,
                    foregroundMutedDark,
                    Color(0x66627F99),
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Foreground) return false

        if (colorDefault != other.colorDefault) return false
        if (soft != other.soft) return false
        if (muted != other.muted) return false
        if (disabled != other.disabled) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold as the other palettes, in constructor order, so it stays
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = colorDefault.hashCode()
        result = 31 * result + soft.hashCode()
        result = 31 * result + muted.hashCode()
        result = 31 * result + disabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "Foreground(default=${colorDefault}, soft=${soft}, " +
                "muted=${muted}, disabled=${disabled})"
    }
}
