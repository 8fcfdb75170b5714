/*
 * Holds a composable that lays out MatchShape1 and MatchShape2 as white 160 by 212 dp boxes, 32 dp
 * apart in a row, on the theme's primary background inside 20 dp padding.
 */
package ru.lorrevio.client.v3.ui.encounters.widget.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object ComposableSingletonsMatchShapesKt {
    // Both match shapes side by side on the theme background
    val matchShapesContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MambaTheme.colors.background.primary)
                .padding(20.dp)
        ) {
            Row {
                // At 160dp wide, each shape's stretch factor (width - 72dp) / 88dp is exactly 1,
                // so its edge curves sit at their base dp positions; a wider box would stretch
                // them.
                Box(Modifier.size(160.dp, 212.dp).background(Color.White, MatchShape1))
                Spacer(Modifier.width(32.dp))
                Box(Modifier.size(160.dp, 212.dp).background(Color.White, MatchShape2))
            }
        }
    }
}
