/*
 * Builds a rounded rectangle outline with corners of about 36 dp and gently waved top and bottom
 * edges. Corner offsets are dp values times density. The waves are drawn for a 255 dp middle span
 * and scaled by planeWidth to the real width between the corners. The contour runs clockwise on
 * screen from the top-left corner and ends with a line back to its start instead of close().
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class Photo3Shape : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        val d = density.density
        val path = Path().apply {
            moveTo(0.0116f * d, 35.9993f * d)
            // The second control point is 0.7917 dp above the top edge, and the first is 0.3216 dp
            // left of the start.
            cubicTo(
                -0.3216f * d,
                24.0014f * d,
                6.4095f * d,
                -0.7917f * d,
                36.0f * d,
                0.0194f * d
            )
            // planeWidth is the middle span in dp divided by 255, so design x maps to 36 dp +
            // x·d·planeWidth and d cancels. Example: width 400 px and d = 2 give (400 - 144)/255/2
            // ≈ 0.502, and design x 255 maps to about 328 px, which is width - 72 px. A card under
            // 72 dp wide makes planeWidth negative.
            val planeWidth = (size.width - 36.0f * d - 36.0f * d) / 255f / d
            cubicTo(
                15.2446f * d * planeWidth + 36f * d,
                0f * d,
                65.6902f * d * planeWidth + 36f * d,
                0.2996f * d,
                106.712f * d * planeWidth + 36f * d,
                1.4996f * d
            )
            // Ends at design x 255, which equals size.width - 36 dp, 1 dp below the top.
            cubicTo(
                157.9891f * d * planeWidth + 36f * d,
                2.9996f * d,
                218.9674f * d * planeWidth + 36f * d,
                1f * d,
                255f * d * planeWidth + 36f * d,
                1f * d
            )

            // The top-right corner ends on the right edge at y 36.0352 dp.
            cubicTo(
                size.width - 36f * d + 12.5f * d,
                1f * d + (-0.4648f * d),
                size.width - 36f * d + 36f * d,
                1f * d + (4.0352f * d),
                size.width - 36f * d + 36f * d,
                1f * d + (35.0352f * d),
            )

            lineTo(size.width, size.height - 36f * d)

            cubicTo(
                size.width - 36f * d + 36f * d,
                size.height - 36f * d + 32f * d,
                size.width - 36f * d + 12f * d,
                size.height - 36f * d + 37.3333f * d,
                size.width - 36f * d,
                size.height - 36f * d + 36f * d,
            )

            // The bottom edge scales its control points by planeWidth as well, and ends at x 36
            // dp, 0.5 dp above the bottom.
            cubicTo(
                175.1739f * d * planeWidth + 36f * d,
                size.height - 36f * d + 34f * d,
                81.7663f * d * planeWidth + 36f * d,
                size.height - 36f * d + 33.5f * d,
                36f * d,
                size.height - 0.5f * d,
            )

            // The first control point is 0.7 dp below the bottom (-36 + 35.5 + 1.2).
            cubicTo(
                7.2f * d,
                size.height - 36f * d + 35.5f * d + 1.2f * d,
                0f * d,
                size.height - 36f * d + 12.3333f * d,
                0f * d,
                size.height - 36f * d
            )

            // Returns to the exact start coordinates, so the contour ends where it began.
            lineTo(0.0116f * d, 35.9993f * d)
        }

        return Outline.Generic(path)
    }
}
