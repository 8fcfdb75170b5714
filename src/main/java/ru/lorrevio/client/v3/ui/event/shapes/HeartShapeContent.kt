/*
 * Shows HeartShape filled with the theme's sunshine colour in a 113 dp square box inset by 64 dp
 * of padding.
 */
package ru.lorrevio.client.v3.ui.event.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
fun HeartShapeContent() {
    // The 113 dp size matches the path's dp extent, and because padding precedes size, the fill
    // covers only the inner square.
    Box(
        modifier = Modifier
            .padding(64.dp)
            .size(113.dp)
            .background(
                color = MambaTheme.colors.sunshine.default,
                shape = HeartShape()
            )
    )
}
