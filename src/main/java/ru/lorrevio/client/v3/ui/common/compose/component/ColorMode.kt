/*
 * Pairs a background colour with the colour for text drawn on it. Companion presets read their
 * values from MambaTheme during composition. Both coins and vip resolve to the sunshine default
 * and onSunshine colours, so they look identical.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Immutable
class ColorMode(
    val background: Color,
    val description: Color
) {

    companion object {

        /**
         * Each read builds a new instance. ReadOnlyComposable allows the getter only to read theme
         * values from composable code.
         */
        val coins: ColorMode
            @Composable
            @ReadOnlyComposable
            get() = ColorMode(
                background = MambaTheme.colors.sunshine.default,
                description = MambaTheme.colors.sunshine.onSunshine
            )

        val vip: ColorMode
            @Composable
            @ReadOnlyComposable
            get() = ColorMode(
                background = MambaTheme.colors.sunshine.default,
                description = MambaTheme.colors.sunshine.onSunshine
            )
    }
}
