/*
 * Fills a fixed 382 by 88 dp box with the theme's primary accent colour inside the
 * BottomCenterTooltipShape outline, and exposes it through a public lambda.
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

val bottomCenterTooltipShapeLambda = @Composable { drawBottomCenterTooltipShape() }

@Composable
private fun drawBottomCenterTooltipShape() {
    // Padding comes before size, so the 12dp margin stays unpainted and the whole box takes 406 by
    // 112 dp.
    Box(
        modifier = Modifier
            .padding(12.dp)
            .size(width = 382.dp, height = 88.dp)
            .background(MambaTheme.colors.accentPrimary.default, BottomCenterTooltipShape())
    )
}
