package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.compose.runtime.Composable
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object WhiteButtonDefaults {
    @Composable
    fun buttonColors(hasBorder: Boolean): BaseButtonColors {
        return BaseButtonColors(
            containerColor = MambaTheme.colors.button.background,
            contentColor = MambaTheme.colors.button.content,
            disabledContainerColor = MambaTheme.colors.surface.disabled,
            disabledContentColor = MambaTheme.colors.text.disabled,
            pressedContainerColor = MambaTheme.colors.button.pressed,
            borderColor = if (hasBorder) MambaTheme.colors.border.regular else null,
            disabledBorderColor = if (hasBorder) MambaTheme.colors.surface.disabled else null
        )
    }
}
