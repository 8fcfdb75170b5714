/*
 * Builds a third tag outline: a fixed-size rounded cap at each end, joined by gently waving top
 * and bottom edges whose x coordinates scale with the width. The top and bottom edges are each
 * drawn as two curves. The path ends exactly on its starting point, so no closing line is added.
 * Design values in dp are converted with density.density, and size.height and layoutDirection are
 * not read. A composable lambda draws the shape as a success-coloured background.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.tags.shapes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

object TagShape3 : Shape, TagShape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path().apply {
            // levelWork moves the left cap 2 dp down, so it runs from y = 36 dp at the bottom up
            // to y = 2 dp.
            val levelWork = 2f * density.density
            val startPointX = 16f * density.density
            val bottom = 34f * density.density + levelWork
            moveTo(startPointX, bottom)
            cubicTo(
                12f * density.density,
                bottom,
                0.3555f * density.density,
                31.6561f * density.density + levelWork,
                0.0091f * density.density,
                18.0028f * density.density + levelWork
            )
            cubicTo(
                -0.3234f * density.density,
                4.8972f * density.density + levelWork,
                8.5f * density.density,
                levelWork,
                startPointX,
                levelWork
            )

            val shapeWidth = 74f * density.density
            val workingWidth = size.width - startPointX - startPointX
            // unitWidth = (width − 32 dp) / 74 dp. At 180 dp wide it is 2, so the top edge's
            // midpoint at 38.9088 units sits at 16 + 77.8 ≈ 93.8 dp.
            val unitWidth = workingWidth / shapeWidth

            cubicTo(
                9.5f * unitWidth * density.density + startPointX,
                1.9899f * density.density,
                26.2479f * unitWidth * density.density + startPointX,
                0.0249f * density.density,
                38.9088f * unitWidth * density.density + startPointX,
                0.7581f * density.density
            )
            // The second curve ends at 74 units, which is exactly endHorizontal, the point where
            // the fixed right cap takes over.
            cubicTo(
                50.5371f * unitWidth * density.density + startPointX,
                1.4315f * density.density,
                62.4734f * unitWidth * density.density + startPointX,
                -1.4286f * density.density,
                74f * unitWidth * density.density + startPointX,
                0.9899f * density.density
            )

            val topLevel = 1f * density.density
            val endHorizontal = size.width - startPointX
            // The right cap uses unscaled offsets in two curves. It goes out to 15.9465 dp past
            // endHorizontal at y ≈ 14.5 dp, about 0.05 dp inside size.width, and then back to
            // endHorizontal at b1Top = 36 dp.
            cubicTo(
                7.5f * density.density + endHorizontal,
                topLevel,
                15.4946f * density.density + endHorizontal,
                4.2924f * density.density + topLevel,
                15.9465f * density.density + endHorizontal,
                13.4972f * density.density + topLevel
            )

            val b1Top = topLevel + 35f * density.density

            cubicTo(
                16.8116f * density.density + endHorizontal,
                31.1144f * density.density + topLevel,
                6.9922f * density.density + endHorizontal,
                b1Top,
                endHorizontal,
                b1Top
            )
            val bottomLevel = 35.9582f * density.density
            // The bottom edge mirrors the top. It runs back through its midpoint at 37.5394 units
            // and ends at startPointX, y = 36 dp, which is the moveTo point.
            cubicTo(
                69.892f * unitWidth * density.density + startPointX,
                35.9899f * density.density,
                46.8871f * unitWidth * density.density + startPointX,
                bottomLevel,
                37.5394f * unitWidth * density.density + startPointX,
                bottomLevel
            )
            cubicTo(
                27.1324f * unitWidth * density.density + startPointX,
                bottomLevel,
                8.5813f * unitWidth * density.density + startPointX,
                35.9898f * density.density,
                0f * unitWidth * density.density + startPointX,
                36f * density.density
            )
        }
        return Outline.Generic(path)
    }
}

/**
 * Draws the shape as the background of an empty Box that is inset by 64 dp and stretched to the
 * remaining width, in the theme's default success colour.
 */
internal val tagShape3Lambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .padding(64.dp)
            .fillMaxWidth()
            .background(
                color = MambaTheme.colors.success.default,
                shape = TagShape3
            )
    )
}
