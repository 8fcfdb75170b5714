package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.roseSelectedBackground

@Immutable
data class ProductColors(
    val background: Color,
    val selectedBackground: Color,
    val text: Color,
    val selectedText: Color,
    val popularityBackground: Color,
    val popularityText: Color,
) {

    /**
     * The when covers every ProductColorStyle, so adding a style fails compilation until a case is
     * added here.
     */
    companion object {

        /**
         * Composable because it reads MambaTheme colors, which depend on the current theme.
         */
        @Composable
        fun make(colorStyle: ProductColorStyle) = when (colorStyle) {
            // Accent inverts the badge: surface background with content text, unlike the other
            // styles.
            ProductColorStyle.ACCENT -> ProductColors(
                background = MambaTheme.colors.rose.accentBackground,
                selectedBackground = MambaTheme.colors.accent.primary,
                text = MambaTheme.colors.rose.text,
                selectedText = MambaTheme.colors.accent.secondary,
                popularityBackground = MambaTheme.colors.surface.primary,
                popularityText = MambaTheme.colors.content.primary
            )
            // Pearl, Purpur and Rose share the accent-colored popularity badge; only tile colors
            // differ.
            ProductColorStyle.PEARL -> ProductColors(
                background = MambaTheme.colors.pearl.background,
                selectedBackground = MambaTheme.colors.pearl.selectedBackground,
                text = MambaTheme.colors.pearl.text,
                selectedText = MambaTheme.colors.pearl.selectedText,
                popularityBackground = MambaTheme.colors.accent.primary,
                popularityText = MambaTheme.colors.accent.secondary
            )
            ProductColorStyle.PURPUR -> ProductColors(
                background = MambaTheme.colors.purpur.background,
                selectedBackground = MambaTheme.colors.purpur.selectedBackground,
                text = MambaTheme.colors.purpur.text,
                selectedText = MambaTheme.colors.purpur.selectedText,
                popularityBackground = MambaTheme.colors.accent.primary,
                popularityText = MambaTheme.colors.accent.secondary
            )
            // Rose takes its selected background from a fixed theme value, not from
            // MambaTheme.colors.rose.
            ProductColorStyle.ROSE -> ProductColors(
                background = MambaTheme.colors.rose.background,
                selectedBackground = roseSelectedBackground,
                text = MambaTheme.colors.rose.text,
                selectedText = MambaTheme.colors.rose.selectedText,
                popularityBackground = MambaTheme.colors.accent.primary,
                popularityText = MambaTheme.colors.accent.secondary
            )
        }
    }

}
