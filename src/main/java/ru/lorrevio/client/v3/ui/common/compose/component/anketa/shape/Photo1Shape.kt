/*
 * Builds a rounded rectangle outline with corners of about 36 dp and slightly tilted edges: the
 * top edge drops 4 dp from left to right, and the bottom-right corner ends 6 dp above the bottom.
 * Corner offsets come from the density, while the straight edges follow the given size; layout
 * direction is not read.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class Photo1Shape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        val d = density.density
        val outline = Path().apply {

            moveTo(0f, 36f * d)

            cubicTo(
                0f,
                23.5f * d,
                5.9872f * d,
                0f * d,
                36f * d,
                0f * d
            )

            // Example at d = 1 and width 200 px: the top edge ends at (164, 4) and the next curve
            // ends at (200, 40).
            lineTo(size.width - 36f * d, 4f * d)

            cubicTo(
                size.width - 36f * d + 11.5f * d,
                4f * d,
                size.width - 36f * d + 36f * d,
                4f * d + 4.5714f * d,
                size.width - 36f * d + 36f * d,
                4f * d + 32f * d,
            )

            // With a width or height under 72 dp, the corner coordinates cross each other.
            lineTo(size.width, size.height - 36f * d)

            // size.width - 36d + 36d is just size.width; each offset is written from the corner's
            // starting point.
            cubicTo(
                size.width - 36f * d + 36f * d,
                size.height - 36f * d + 24f * d,
                size.width - 36f * d + 12f * d,
                size.height - 36f * d + 30f * d,
                size.width - 36f * d,
                size.height - 6f * d,
            )

            lineTo(36f * d, size.height)

            cubicTo(
                4.5f * d,
                size.height - 36f * d + 36f * d,
                0f,
                size.height - 36f * d + 13f * d,
                0f,
                size.height - 36f * d,
            )

            // Starts a second contour at the end of the bottom-left curve and draws the left edge
            // up to the start point; close() ends that contour.
            moveTo(0f * d, size.height - 36f * d)
            lineTo(0f * d, 36f * d)

            close()
        }

        return Outline.Generic(outline)
    }
}
