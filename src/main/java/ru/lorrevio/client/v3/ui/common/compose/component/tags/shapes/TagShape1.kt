/*
 * Builds a tag outline with a fixed-size rounded cap at each end, joined by slightly wavy top and
 * bottom edges that stretch to the given width. Design values in dp are turned into pixels by
 * multiplying them by density.density. The x coordinates of the middle section are also multiplied
 * by a scale factor, so the top edge always ends exactly where the fixed right cap begins. A
 * composable lambda at the end draws the shape as a success-coloured background.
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

/**
 * As a stateless object it compares by identity, which is how TagShape.next() finds it with
 * indexOf.
 */
object TagShape1 : Shape, TagShape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The path runs from the bottom-left of the middle section up the left cap to (16, 0) dp,
        // right along the top, down the right cap, then back left. size.height and layoutDirection
        // are never read, so the outline is always about 36 dp tall and is not mirrored for
        // right-to-left layouts.
        val path = Path().apply {
            val widthStart = 16f * density.density
            val bottom = 35f * density.density
            moveTo(widthStart, bottom)
            cubicTo(
                9.9787f * density.density,
                bottom,
                -2.6681f * density.density,
                29.1106f * density.density,
                0.5019f * density.density,
                13.9663f * density.density
            )
            cubicTo(
                2.3127f * density.density,
                5.3154f * density.density,
                7.2266f * density.density,
                1.4964f * density.density,
                widthStart,
                0f
            )
            val shapeWidth = 74f * density.density
            val widthEnd = 16.01f * density.density

            // Stretches the middle part of the outline to the available width
            val scale = (size.width - widthStart - widthEnd) / shapeWidth

            // For a 138 dp wide tag, scale is (138 − 16 − 16.01) / 74 ≈ 1.43, so x6 lands at about
            // 16 + 51.503 × 1.43 ≈ 89.8 dp. The bottom edge later returns to this same x. Below
            // 32.01 dp of width, scale turns negative.
            val x6 = 51.503f * density.density * scale + widthStart

            cubicTo(
                10.9817f * density.density * scale + widthStart,
                -0.897f * density.density,
                27.7038f * density.density * scale + widthStart,
                0.4607f * density.density,
                x6,
                1.0359f * density.density
            )
            val top = 4f * density.density
            // widthStart + shapeWidth * scale equals size.width − widthEnd, so the top edge ends
            // exactly at barEnd, 4 dp down.
            cubicTo(
                61.0476f * density.density * scale + widthStart,
                1.2666f * density.density,
                68.3904f * density.density * scale + widthStart,
                2.5667f * density.density,
                widthStart + shapeWidth * scale,
                top
            )
            // The right cap uses unscaled offsets from barEnd, so it keeps its size at any width.
            // It reaches about 14.3 dp past barEnd at y ≈ 28 dp and comes back to barEnd at y = 35
            // dp.
            val barEnd = size.width - widthEnd
            cubicTo(
                19.0601f * density.density + barEnd,
                5.0585f * density.density + top,
                17f * density.density + barEnd,
                18f * density.density + top,
                14.2553f * density.density + barEnd,
                23.9821f * density.density + top
            )
            cubicTo(
                12f * density.density + barEnd,
                28.8976f * density.density + top,
                6.9664f * density.density + barEnd,
                30.0861f * density.density + top,
                barEnd,
                top + 31f * density.density
            )
            // The bottom edge curves from the right cap back to x6 at y ≈ 36 dp, using the same
            // scaled x as the top edge.
            val y6 = 35.9935f * density.density
            cubicTo(
                widthStart + 66.5947f * density.density * scale,
                35.9353f * density.density,
                widthStart + 57.9558f * density.density * scale,
                y6,
                x6,
                y6
            )
            // A straight segment runs back to the starting point (16, 35) dp.
            lineTo(widthStart, bottom)
        }
        return Outline.Generic(path)
    }
}

/**
 * Draws the shape as the background of an empty Box that is inset by 64 dp and stretched to the
 * remaining width, in the theme's default success colour.
 */
internal val tagShape1Lambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .padding(64.dp)
            .fillMaxWidth()
            .background(
                color = MambaTheme.colors.success.default,
                shape = TagShape1
            )
    )
}
