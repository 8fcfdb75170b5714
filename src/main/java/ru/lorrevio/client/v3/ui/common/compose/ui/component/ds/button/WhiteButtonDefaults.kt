/*
 * Builds the color set for the white button from the theme's secondary accent colors. Border
 * colors exist only when a border is requested.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.compose.runtime.Composable
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object WhiteButtonDefaults {
    /**
     * If hasBorder is false, both borderColor and disabledBorderColor are null. If it is true,
     * they use the default border color and the disabled background color.
     */
    @Composable
    fun buttonColors(hasBorder: Boolean): BaseButtonColors {
        return BaseButtonColors(
            containerColor = MambaTheme.colors.accentSecondary.default,
            contentColor = MambaTheme.colors.accentSecondary.onAccentSecondary,
            disabledContainerColor = MambaTheme.colors.background.disabled,
            disabledContentColor = MambaTheme.colors.foreground.disabled,
            pressedContainerColor = MambaTheme.colors.accentSecondary.press,
            borderColor = if (hasBorder) MambaTheme.colors.border.default else null,
            disabledBorderColor = if (hasBorder) MambaTheme.colors.background.disabled else null
        )
    }
}
