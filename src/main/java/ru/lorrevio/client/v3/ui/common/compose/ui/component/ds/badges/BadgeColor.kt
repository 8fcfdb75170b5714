/*
 * Defines a closed set of badge palettes and maps each one to three theme colours: a solid
 * background, a muted background and a text colour. The getters are @Composable because they read
 * MambaTheme, so they can only be used during composition.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.badges

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

sealed class BadgeColor {

    data object Pearl : BadgeColor()

    data object Purpur : BadgeColor()

    data object Rose : BadgeColor()

    val background: Color
        @Composable
        get() = when (this) {
            Pearl -> MambaTheme.colors.pearl.default
            Purpur -> MambaTheme.colors.purpur.default
            Rose -> MambaTheme.colors.rose.default
        }

    val backgroundMuted: Color
        @Composable
        get() = when (this) {
            Pearl -> MambaTheme.colors.pearl.opacitySoft
            Purpur -> MambaTheme.colors.purpur.opacitySoft
            Rose -> MambaTheme.colors.rose.opacitySoft
        }

    val text: Color
        @Composable
        get() = when (this) {
            Pearl -> MambaTheme.colors.pearl.onPearl
            Purpur -> MambaTheme.colors.purpur.onPurpur
            Rose -> MambaTheme.colors.rose.onRose
        }
}
