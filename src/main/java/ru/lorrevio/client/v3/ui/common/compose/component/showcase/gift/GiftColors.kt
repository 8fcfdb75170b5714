/*
 * Holds the two colors a gift card uses: its background and its selected-state color. make reads
 * them from MambaTheme, so it can only be called from composable code. Both branches of
 * isSubcategory read the same theme tokens.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Immutable
data class GiftColors(
    val background: Color,
    val selected: Color
) {
    companion object {
        @Composable
        fun make(isSubcategory: Boolean): GiftColors {
            return if (isSubcategory) GiftColors(
                background = MambaTheme.colors.background.surface3,
                selected = MambaTheme.colors.accentPrimary.default
            ) else {
                GiftColors(
                    background = MambaTheme.colors.background.surface3,
                    selected = MambaTheme.colors.accentPrimary.default
                )
            }
        }
    }
}
