/*
 * Builds a rounded rectangle outline with corners of about 36 dp. Its top edge bends from y 0 at
 * the left to 4 dp at the right, and its bottom edge runs flat along the bottom. The path starts
 * at the top-left, runs counter-clockwise on screen (left edge, bottom, right edge, top) and
 * finishes with close(). Corner offsets are dp times density, and the top and bottom curves place
 * their control points at fractions of middleWidth.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class Photo4Shape : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        val d = density.density
        val path = Path().apply {
            // middleWidth is the span in pixels between the two 36 dp corners.
            val middleWidth = size.width - 36f * d - 36f * d

            moveTo(36f * d, 0f * d)
            cubicTo(
                7f * d,
                1f * d,
                0f,
                23.702f * d,
                0f,
                36f * d
            )
            lineTo(0f, size.height - 36f * d)

            // The bottom-left corner ends 2 dp above the bottom.
            cubicTo(
                0f,
                size.height - 10f * d,
                21f * d,
                size.height - 4f * d,
                36f * d,
                size.height - 2f * d
            )

            // Control points at 22.8% and 76% of middleWidth keep this edge on y = height.
            // Example: width 300 px and d = 1 give middleWidth 228, with controls at x 87.98 and
            // 209.28.
            cubicTo(
                36f * d + middleWidth * 0.228f,
                size.height,
                36f * d + middleWidth * 0.76f,
                size.height,
                size.width - 36f * d,
                size.height,
            )

            cubicTo(
                size.width - 5f * d,
                size.height,
                size.width,
                size.height - 23f * d,
                size.width,
                size.height - 36f * d
            )

            lineTo(size.width, 36f * d)

            // Ends the top-right corner at (width - 36 dp, 4 dp), so the right side starts 4 dp
            // lower than the left.
            cubicTo(
                size.width,
                10.4702f * d,
                size.width - 19.5f * d,
                4f * d,
                size.width - 36f * d,
                4f * d,
            )

            // Curves back along the top to the start point; the first control point is 4.1464 dp
            // down and the second lies on y 0.
            cubicTo(
                36f * d + 0.728f * middleWidth,
                4.1464f * d,
                36f * d + middleWidth * 0.271f,
                0f,
                36f * d,
                0f
            )
            close()
        }

        return Outline.Generic(path)
    }
}
