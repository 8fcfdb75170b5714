/*
 * Builds a rounded rectangle outline with corners of about 36 dp and a slight tilt: the top edge
 * drops 2.59 dp toward the right, and the bottom edge rises 0.5 dp toward the left. Corner offsets
 * are dp design values times density, straight edges follow the given size, and layout direction
 * is not read.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class Photo2Shape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        val d = density.density
        val path = Path().apply {
            moveTo(0f * d, (35.4133f * d))

            cubicTo(0f * d, 23.2606f * d, 5.5f * d, 2f * d, 36f * d, 0f)

            // 36 * d is Int times Float, so it yields a Float like the other terms.
            lineTo(size.width - 36 * d, 2.59f * d)

            // The corner ends on the right edge at y 36.0033 dp (2.59 + 33.4133).
            cubicTo(
                size.width - 36f * d + 12.5f * d,
                2f * d + 2.59f * d,
                size.width - 36f * d + 36f * d,
                2.59f * d + 8.2133f * d,
                size.width - 36f * d + 36f * d,
                2.59f * d + 33.4133f * d,
            )

            lineTo(size.width, size.height - 36f * d)

            // The second control point is 1.3333 dp below the bottom edge.
            cubicTo(
                size.width - 36f * d + 36f * d,
                size.height - 36f * d + 32f * d,
                size.width - 36f * d + 12f * d,
                size.height - 36f * d + 37.3333f * d,
                size.width - 36f * d,
                size.height - 36f * d + 36f * d,
            )

            lineTo(36f * d, size.height - 0.5f * d)

            // Measured from size.height - 35.5 dp. The first control point is 1.2 dp below the
            // bottom, and the curve ends 35.5 dp above the bottom, 0.5 dp lower than where the
            // next contour begins.
            cubicTo(
                7.2f * d,
                size.height - 35.5f * d + 36.7f * d,
                0f * d,
                size.height - 35.5f * d + 12.3333f * d,
                0f * d,
                size.height - 35.5f * d
            )

            // Begins a second contour for the left edge, running up to the start point; close()
            // ends it.
            moveTo(0f * d, size.height - 36f * d)
            lineTo(0f * d, 35.4133f * d)

            close()
        }
        return Outline.Generic(path)
    }
}
