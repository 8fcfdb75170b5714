/*
 * Builds a tooltip bubble outline with its pointer at the middle of the bottom edge, as one closed
 * path traced clockwise from the top-left corner. Each offset is a dp value times density.density,
 * so the path is in pixels. The body ends 12dp above the bottom, and the corner arcs sit in 20dp
 * squares, giving a 10dp radius. The pointer fills those last 12dp.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.shapes

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class BottomCenterTooltipShape : Shape {
    /**
     * Нижняя граница, закругления 20dp - С-образная.
     * */
    override fun createOutline(
        size: Size, layoutDirection: LayoutDirection, density: Density,
    ): Outline {
        // With no current point, the first arc starts the contour at (0, 10dp). Later arcs pass
        // forceMoveTo = false, so a straight segment joins each one to the previous point.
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


        // This is the left end of the 38dp pointer base, centred on size.width / 2. Example:
        // density 2, 200x100px gives 62. The line runs from (180, 76) to (138, 76), the tip is at
        // (100, 100) and the pointer ends at (62, 76). Widths under 58dp push the base past the
        // bottom corners.
        val arrowLeftSideX = (size.width / 2f) - (19f * density.density)
        //arrow - 2/6 (straight line to end of bezier )
        path.lineTo(
            x = arrowLeftSideX + 38f * density.density,
            y = size.height - (12f * density.density),
        )

        //arrow - 3/6 "end to middle" bottom point of triangle
        //19dp half width arrow
        path.cubicTo(
            x1 = arrowLeftSideX + (30f * density.density),
            y1 = size.height - (12f * density.density),
            x2 = arrowLeftSideX + (23f * density.density),
            y2 = size.height - (3f * density.density),
            x3 = arrowLeftSideX + (19f * density.density),
            y3 = size.height,
        )

        // This curve mirrors the previous one about the tip, with control points 4dp and 11dp to
        // the left, so the pointer is symmetric.
        path.cubicTo(
            x1 = arrowLeftSideX + (15f * density.density),
            y1 = size.height - (3f * density.density),
            x2 = arrowLeftSideX + (8f * density.density),
            y2 = size.height - (12f * density.density),
            x3 = arrowLeftSideX,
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
        // This closes the gap from the left border's end at (0, 20dp) back to the start at (0,
        // 10dp).
        path.close()


        // Generic is the Outline variant for arbitrary paths, which a pointed contour needs.
        return Outline.Generic(path)
    }
}
