/*
 * Fills a fixed 382 by 88 dp box with the theme's primary accent colour inside the
 * RightTooltipShape outline, and reaches callers only through the public lambda.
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

/**
 * Wraps the private composable so it can be handed on as a composable lambda.
 */
val rightTooltipShapeLambda = @Composable { drawRightTooltipShape() }

@Composable
private fun drawRightTooltipShape() {
    Box(
        modifier = Modifier
            .padding(12.dp)
            .size(width = 382.dp, height = 88.dp)
            .background(MambaTheme.colors.accentPrimary.default, RightTooltipShape())
    )
}
