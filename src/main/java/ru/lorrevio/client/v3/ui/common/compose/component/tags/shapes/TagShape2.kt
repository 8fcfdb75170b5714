/*
 * Builds a second tag outline of the same kind: rounded caps of fixed size at each end, joined by
 * top and bottom edges whose x coordinates scale with the available width. The left cap sits 5 dp
 * below the top of the middle section, so the top edge climbs from it towards the right before
 * dropping to meet the right cap 4 dp down. Design values in dp become pixels through
 * density.density, and size.height and layoutDirection are ignored. A composable lambda draws it
 * as a success-coloured background.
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

object TagShape2 : Shape, TagShape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path().apply {
            // levelWork pushes the whole left cap 5 dp down, so the path starts at y = 5 + 31 = 36
            // dp and the cap ends at (16, 5) dp.
            val levelWork = 5f * density.density
            val startPointX = 16f * density.density
            val sideHeight = 31f * density.density
            val bottom = levelWork + sideHeight
            moveTo(startPointX, bottom)
            cubicTo(
                8.9918f * density.density,
                bottom,
                -2.658f * density.density,
                25.1013f * density.density + levelWork,
                0.5457f * density.density,
                9.9331f * density.density + levelWork
            )
            cubicTo(
                1.4958f * density.density,
                5.435f * density.density + levelWork,
                7.2354f * density.density,
                2.2412f * density.density + levelWork,
                startPointX,
                levelWork
            )

            // topLevel shifts the top edge and the bottom edge's end 0.73 dp down. This makes the
            // top edge finish at 3.265 + 0.73 ≈ 4 dp, matching rightTop.
            val topLevel = 0.73f * density.density
            val shapeWidth = 74f * density.density
            val workingWidth = size.width - startPointX - startPointX
            // Both margins are 16 dp, so unitWidth = (width − 32 dp) / 74 dp whatever the density.
            // A 106 dp wide tag gives exactly 1, and the top edge then ends at 90 dp, which is
            // endHorizontal.
            val unitWidth = workingWidth / shapeWidth

            cubicTo(
                15.2055f * density.density * unitWidth + startPointX,
                0.4065f * density.density + topLevel,
                38.9739f * density.density * unitWidth + startPointX,
                -0.5406f * density.density + topLevel,
                55.7534f * density.density * unitWidth + startPointX,
                0.265f * density.density + topLevel
            )
            cubicTo(
                60.5921f * density.density * unitWidth + startPointX,
                0.4973f * density.density + topLevel,
                71.1738f * density.density * unitWidth + startPointX,
                1.8118f * density.density + topLevel,
                shapeWidth * unitWidth + startPointX,
                3.265f * density.density + topLevel
            )
            val endHorizontal = size.width - startPointX
            val rightTop = 4f * density.density
            // The right cap uses unscaled offsets from endHorizontal, so it keeps its size. It
            // bulges about 14.2 dp out at y ≈ 28 dp and returns at rightTop + sideHeight = 35 dp.
            cubicTo(
                19.079f * density.density + endHorizontal,
                5.0895f * density.density + rightTop,
                16.9685f * density.density + endHorizontal,
                16.3713f * density.density + rightTop,
                14.2377f * density.density + endHorizontal,
                23.9888f * density.density + rightTop
            )
            cubicTo(
                12.7577f * density.density + endHorizontal,
                28.1174f * density.density + rightTop,
                6.9649f * density.density + endHorizontal,
                30.0754f * density.density + rightTop,
                endHorizontal,
                rightTop + sideHeight
            )

            val b1Top = 35.2585f * density.density + topLevel

            // The bottom edge curves from the right cap back to 62.6238 units into the scaled
            // section, at y ≈ 36 dp.
            cubicTo(
                70.2645f * density.density * unitWidth + startPointX,
                35.2209f * density.density + topLevel,
                65.8872f * density.density * unitWidth + startPointX,
                b1Top,
                62.6238f * density.density * unitWidth + startPointX,
                b1Top
            )
            // A straight segment carries the bottom edge to the left cap's x at y ≈ 35.99 dp. This
            // is a fraction of a dp away from the starting y of 36 dp.
            lineTo(startPointX, b1Top)
        }
        return Outline.Generic(path)
    }
}

/**
 * Draws the shape as the background of an empty Box that is inset by 64 dp and stretched to the
 * remaining width, in the theme's default success colour.
 */
internal val tagShape2Lambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .padding(64.dp)
            .fillMaxWidth()
            .background(
                color = MambaTheme.colors.success.default,
                shape = TagShape2
            )
    )
}
