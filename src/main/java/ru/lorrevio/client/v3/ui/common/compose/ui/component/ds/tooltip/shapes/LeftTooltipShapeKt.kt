/*
 * Paints a fixed 382 by 88 dp box in the theme's primary accent colour, shaped by LeftTooltipShape
 * from this package, and exposes it through a public lambda.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

val leftTooltipShapeLambda = @Composable { drawLeftTooltipShape() }

@Composable
private fun drawLeftTooltipShape() {
    // At 88dp high the box clears LeftTooltipShape's 80dp minimum for a straight left edge. The
    // 12dp padding, applied before size, stays unpainted.
    Box(
        modifier = Modifier
            .padding(12.dp)
            .size(width = 382.dp, height = 88.dp)
            .background(MambaTheme.colors.accentPrimary.default, LeftTooltipShape())
    )
}
