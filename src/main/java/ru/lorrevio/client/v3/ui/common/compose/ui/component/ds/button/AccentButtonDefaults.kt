/*
 * Builds the accent button's color set from the current MambaTheme colors. A new BaseButtonColors
 * is created on each call. The only input, withBorder, decides whether the border colors are
 * filled in.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Базовые значения дефолтных состояний Accent button.
 *
 * - Цвета фона
 * - Цвета контента
 * - Цвета границ
 */
object AccentButtonDefaults {

    /**
     * Базовые цвета контента кнопки.
     */
    @Composable
    @ReadOnlyComposable
    fun buttonColors(withBorder: Boolean): BaseButtonColors {
        // When withBorder is true, the border uses border.hard normally and background.disabled
        // when disabled. When it is false, both border colors are null, which BaseButtonColors
        // documents as no border. Only the container has a pressed color.
        return BaseButtonColors(
            containerColor = MambaTheme.colors.accentPrimary.default,
            contentColor = MambaTheme.colors.accentPrimary.onAccentPrimary,
            disabledContainerColor = MambaTheme.colors.background.disabled,
            disabledContentColor = MambaTheme.colors.foreground.disabled,
            pressedContainerColor = MambaTheme.colors.accentPrimary.press,
            borderColor = if (withBorder) MambaTheme.colors.border.hard else null,
            disabledBorderColor = if (withBorder) MambaTheme.colors.background.disabled else null,
        )
    }

}
