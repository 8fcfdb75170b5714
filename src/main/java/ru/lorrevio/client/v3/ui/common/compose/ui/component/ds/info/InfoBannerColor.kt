/*
 * Defines three banner colour variants, and maps each one to a background colour and a matching
 * foreground colour taken from MambaTheme.colors.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.info

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

sealed class InfoBannerColor {
    data object Pearl : InfoBannerColor()
    data object Purpur : InfoBannerColor()
    data object Rose : InfoBannerColor()

    val background: Color
        @Composable get() = when (this) {
            Pearl -> MambaTheme.colors.pearl.default
            Purpur -> MambaTheme.colors.purpur.default
            Rose -> MambaTheme.colors.rose.default
        }

    val text: Color
        @Composable get() = when (this) {
            Pearl -> MambaTheme.colors.pearl.onPearl
            Purpur -> MambaTheme.colors.purpur.onPurpur
            Rose -> MambaTheme.colors.rose.onRose
        }
}
