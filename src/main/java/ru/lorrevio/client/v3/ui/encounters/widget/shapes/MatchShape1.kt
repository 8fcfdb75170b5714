/*
 * Describes a card outline with rounded corners and slightly uneven top and bottom edges, in dp
 * values multiplied by density.density. Corner curves keep fixed sizes of about 36dp, while the
 * middle points of the top and bottom edges are spread by k = (width - 72dp) / 88dp and shifted
 * 36dp right, so they stretch with the width between the corners. The path runs clockwise from the
 * left side, and the left edge is the straight line a fill draws from the last point back to the
 * start.
 */
package ru.lorrevio.client.v3.ui.encounters.widget.shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object MatchShape1 : Shape {
    /**
     * Widths under 72dp make k negative, which places the middle edge points beyond the corner
     * ends.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Generic(Path().apply {
            // Starts about 35.4dp below the top, where the top-left corner curve begins.
            moveTo(0f, 35.4133f * density.density)
            cubicTo(
                -0.0001f * density.density ,
                23.2606f * density.density ,
                5.5f * density.density ,
                2f * density.density ,
                36f * density.density ,
            0f

            )

            // In the top edge, the controls sit at small negative y, and the end point k * 88dp +
            // 36dp equals width - 36dp, 2.6dp below the top; at width 248dp, k is 2 and the first
            // control x is about 78dp.
            cubicTo(
                21.0435f * density.density * ((size.width - 36f * density.density - 36f * density.density) / (88f*density.density)) + (36f * density.density),
                -0.2553f * density.density,
                68.1043f * density.density * ((size.width - 36f * density.density - 36f * density.density) / (88f*density.density)) + 36f * density.density,
                -0.6425f * density.density,
                (size.width - 36f * density.density - 36f * density.density) / (88f*density.density) * (88f*density.density) + (36f * density.density),
                2.6176f * density.density
            )

            // The top-right corner, lifted 2.55dp to follow the top edge's end, reaches the right
            // side about 36dp down.
            cubicTo(
                size.width - 36f * density.density + 12.5f * density.density,
                2f * density.density + 2.55f * density.density,
                size.width - 36f * density.density + 36f * density.density,
                8.2133f * density.density + 2.55f * density.density,
                size.width - 36f * density.density + 36f * density.density,
                33.4133f * density.density + 2.55f * density.density
            )

            lineTo(size.width, size.height - 36f * density.density)

            // The bottom-right corner lands at (width - 36dp, height).
            cubicTo(
                size.width - 36f * density.density + 36f * density.density,
                size.height - 36f * density.density + 31.5f * density.density,
                size.width - 36f * density.density + 13f * density.density,
                size.height - 36f * density.density + 36f * density.density,
                size.width - 36f * density.density,
                size.height - 36f * density.density + 36f * density.density
            )

            // The bottom edge runs leftward and rises, split into two curves at x 46.87 * k +
            // 36dp, and ends at (36dp, height - 3.9dp), about 3.9dp above the bottom.
            cubicTo(
                82.2609f * density.density * ((size.width - 72f * density.density) / (88f * density.density)) + 36f * density.density,
                size.height - 36f * density.density + 36f * density.density,
                62.696198f * density.density * ((size.width - 72f * density.density) / (88f * density.density)) + 36f * density.density,
                size.height - 36f * density.density + 34.06f * density.density,
                46.8696f * density.density * ((size.width - 72f * density.density) / (88f * density.density)) + 36f * density.density,
                size.height - 36f * density.density + 33.0867f * density.density
            )

            cubicTo(
                30.6087f * density.density * ((size.width - 72f * density.density) / (88f * density.density)) + 36f * density.density,
                size.height - 36f * density.density + 32.0867f * density.density,
                10.840599f * density.density * ((size.width - 72f * density.density) / (88f * density.density)) + 36f * density.density,
                size.height - 36f * density.density + 32.0867f * density.density,
                36f * density.density,
                size.height - 36f * density.density + 32.0867f * density.density

            )

            // The bottom-left corner climbs back to the left side, 36dp above the bottom.
            cubicTo(
                24f * density.density,
                size.height - 36f * density.density + 32.0867f * density.density,
                0f,
                size.height - 36f * density.density + 31.5f * density.density,
                0f,
                size.height - 36f * density.density
            )
        })
    }
}
