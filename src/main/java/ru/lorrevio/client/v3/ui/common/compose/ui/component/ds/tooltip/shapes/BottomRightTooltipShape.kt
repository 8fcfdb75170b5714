/*
 * Builds the clockwise tooltip outline with the pointer near the bottom-right corner. The base
 * spans width - 58dp to width - 20dp, with the tip at width - 39dp. Corners are 10dp-radius arcs
 * in 20dp squares, and the body stops 12dp above the bottom. Each call builds a new Path from size
 * and density.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.shapes

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class BottomRightTooltipShape : Shape {
    /**
     * Нижняя граница, закругления 20dp - С-образная.
     * */
    override fun createOutline(
        size: Size, layoutDirection: LayoutDirection, density: Density,
    ): Outline {
        // Starting with an arc on an empty path places the first point at (0, 10dp). Later arcs
        // connect to the previous point by straight lines, keeping one contour.
        val path = Path()

        //left top angle
        path.arcTo(Rect(0f, 0f, 20f * density.density, 20f * density.density), 180f, 90f, false)

        //top border
        path.lineTo(
            x = size.width - (20f * density.density),
            y = 0f,
        )

        //right top angle
        path.arcTo(
            Rect(
                size.width - (20f * density.density),
                0f, size.width,
                20f * density.density,
            ),
            -90f, 90f, false,
        )

        //right border
        path.lineTo(x = size.width, y = size.height - (32f * density.density))

        //arrow 1/6 top -> bottom corner
        path.arcTo(
            Rect(
                left = size.width - (20f * density.density),
                top = size.height - (32f * density.density),
                right = size.width,
                bottom = size.height - (12f * density.density),
            ),
            0f, 90f, false,
        )

        //arrow - 2/6 (straight line to end of bezier )
        path.lineTo(
            x = (size.width - (58f * density.density)) + 38f * density.density,
            y = size.height - (12f * density.density),
        )

        //arrow - 3/6 "end to middle" bottom point of triangle
        //19dp half width arrow
        path.cubicTo(
            x1 = (size.width - (58f * density.density)) + (30f * density.density),
            y1 = size.height - (12f * density.density),
            x2 = (size.width - (58f * density.density)) + (23f * density.density),
            y2 = size.height - (3f * density.density),
            x3 = (size.width - (58f * density.density)) + (19f * density.density),
            y3 = size.height,
        )

        // The return curve mirrors the first, with control points 4dp and 11dp left of the tip,
        // landing at width - 58dp. Example: density 2 and width 200px give a base from 160 to
        // 84px, with the tip at 122px. The straight line before the pointer covers the 10dp from
        // the corner's end to the base. Widths under 78dp put the base's left end left of 20dp, so
        // the bottom-border line runs rightward.
        path.cubicTo(
            x1 = (size.width - (58f * density.density)) + (15f * density.density),
            y1 = size.height - (3f * density.density),
            x2 = (size.width - (58f * density.density)) + (8f * density.density),
            y2 = size.height - (12f * density.density),
            x3 = (size.width - (58f * density.density)),
            y3 = size.height - (12f * density.density),
        )

        //bottom border
        path.lineTo(x = 20f * density.density, y = size.height - (12f * density.density))

        //left bottom angle
        path.arcTo(
            Rect(
                0f,
                size.height - (32f * density.density),
                20f * density.density,
                size.height - (12f * density.density),
            ),
            90f,
            90f,
            false,
        )

        //left border
        path.lineTo(x = 0f, y = 20f * density.density)
        // This joins (0, 20dp) back to the start at (0, 10dp).
        path.close()


        // The path is returned as a generic outline, since it is neither a rectangle nor a rounded
        // rectangle.
        return Outline.Generic(path)
    }
}
