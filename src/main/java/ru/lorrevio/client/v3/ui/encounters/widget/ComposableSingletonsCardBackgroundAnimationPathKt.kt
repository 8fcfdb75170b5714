/*
 * Holds a composable that fills its space and, behind any content, paints the right-edge bulge
 * from createAnimationPath in the theme's primary background colour.
 */
package ru.lorrevio.client.v3.ui.encounters.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object ComposableSingletonsCardBackgroundAnimationPathKt {
    // Full-size box with the outward animation path drawn behind it
    val cardBackgroundContent: @Composable () -> Unit = {
        val color = MambaTheme.colors.background.primary
        val density = LocalDensity.current
        Box(
            Modifier
                .fillMaxSize()
                .drawBehind {
                    // -200dp becomes pixels through the captured density, which picks the negative
                    // branch, so the bulge peaks 100dp in from the right edge.
                    drawPath(
                        createAnimationPath(size, -with(density) { 200.dp.toPx() }, true),
                        color
                    )
                }
        )
    }
}
