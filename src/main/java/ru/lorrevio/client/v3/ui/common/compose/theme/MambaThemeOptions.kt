/*
 * Holds the selected theme type that the palette factories branch on; the default is LIGHT.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.runtime.Immutable

@Immutable
data class MambaThemeOptions(val themeType: MambaThemeType) {
    companion object {
        fun defaultOptions(): MambaThemeOptions {
            return MambaThemeOptions(MambaThemeType.LIGHT)
        }
    }
}
