/*
 * Turns each ProductColorStyle into a full set of product card colours read from MambaTheme. The
 * set covers the card background and text in plain and selected states, plus the popularity badge.
 * Callers get one ProductColors value from make and then pick the plain or selected fields
 * themselves.
 */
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

    companion object {

        /**
         * Composable because it reads MambaTheme.colors, so it can only be called from
         * composition. The when is used as an expression with no else branch, so adding a
         * ProductColorStyle constant will not compile until it gets its own branch here.
         */
        @Composable
        fun make(colorStyle: ProductColorStyle) = when (colorStyle) {
            // ACCENT is the only style whose selected text colour differs from its plain text
            // colour. It is also the only one whose popularity badge uses surface2 and foreground
            // colours instead of the accent pair.
            ProductColorStyle.ACCENT -> ProductColors(
                background = MambaTheme.colors.rose.hard,
                selectedBackground = MambaTheme.colors.accentPrimary.default,
                text = MambaTheme.colors.rose.onRose,
                selectedText = MambaTheme.colors.accentSecondary.default,
                popularityBackground = MambaTheme.colors.background.surface2,
                popularityText = MambaTheme.colors.foreground.colorDefault
            )
            // PEARL and PURPUR both select by switching to the hard shade of their own palette and
            // keep the same text colour in both states.
            ProductColorStyle.PEARL -> ProductColors(
                background = MambaTheme.colors.pearl.default,
                selectedBackground = MambaTheme.colors.pearl.hard,
                text = MambaTheme.colors.pearl.onPearl,
                selectedText = MambaTheme.colors.pearl.onPearl,
                popularityBackground = MambaTheme.colors.accentPrimary.default,
                popularityText = MambaTheme.colors.accentSecondary.default
            )
            ProductColorStyle.PURPUR -> ProductColors(
                background = MambaTheme.colors.purpur.default,
                selectedBackground = MambaTheme.colors.purpur.hard,
                text = MambaTheme.colors.purpur.onPurpur,
                selectedText = MambaTheme.colors.purpur.onPurpur,
                popularityBackground = MambaTheme.colors.accentPrimary.default,
                popularityText = MambaTheme.colors.accentSecondary.default
            )
            // Rose takes its selected background from a fixed theme value, not from
            // MambaTheme.colors.rose.default.
            ProductColorStyle.ROSE -> ProductColors(
                background = MambaTheme.colors.rose.default,
                selectedBackground = roseSelectedBackground,
                text = MambaTheme.colors.rose.onRose,
                selectedText = MambaTheme.colors.rose.onRose,
                popularityBackground = MambaTheme.colors.accentPrimary.default,
                popularityText = MambaTheme.colors.accentSecondary.default
            )
        }
    }

}
