/*
 * Builds a fixed capsule outline, 152 by 80 dp. Its right end is a round cap of radius 40 dp, and
 * its left end is a smaller cap spanning y 8 to 72 dp; the two are joined by slightly sloping
 * straight edges. Coordinates are dp design values times density, so the outline does not depend
 * on the size passed in. For right-to-left layouts each x is negated and shifted by 152 dp, which
 * mirrors the shape inside the same box.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class LikeSuperLikeBackgroundShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // d converts the dp design values to pixels.
        val d = density.density
        val direction = if (layoutDirection == LayoutDirection.Rtl) -1f else 1f

        // Example for RTL with d = 2: design x 152 gives 152·2·(-1) + 304 = 0, and design x 0
        // gives 304, so the large cap moves to the left.
        val offsetX = if (layoutDirection == LayoutDirection.Rtl) 152f * d else 0f

        val path = Path().apply {

            // Starts at the rightmost point, the middle of the large cap at y 40 dp, and goes
            // round the bottom first.
            moveTo(152f * d * direction + offsetX, 40.0071f * d)
            cubicTo(
                152f * d * direction + offsetX,
                62.0945f * d,
                134.0914f * d * direction + offsetX,
                79.9999f * d,
                112f * d * direction + offsetX,
                79.9999f * d,
            )
            // This curve and the next line form a tiny step from the cap's end at x 112 onto the
            // bottom edge at x 109.5, y 80 dp.
            cubicTo(
                111.1605f * d * direction + offsetX,
                79.9999f * d,
                110.3271f * d * direction + offsetX,
                79.974f * d,
                109.5005f * d * direction + offsetX,
                79.923f * d,
            )
            lineTo(
                109.5f * d * direction + offsetX,
                80f * d,
            )

            // The bottom edge rises 8 dp over its run to the left cap, which is why that cap is
            // shorter than the right one.
            lineTo(
                31f * d * direction + offsetX,
                72.0015f * d,
            )
            // A 0.0154 dp vertical step joins the edge to the left cap's curve.
            lineTo(
                31f * d * direction + offsetX,
                71.9861f * d,
            )
            // This curve and the next form the left cap; they meet at x 0, about 40 dp down.
            cubicTo(
                13.7896f * d * direction + offsetX,
                71.4579f * d,
                0f * d * direction + offsetX,
                57.3427f * d,
                0f * d * direction + offsetX,
                40.0073f * d,
            )

            cubicTo(
                0f * d * direction + offsetX,
                22.6719f * d,
                13.7896f * d * direction + offsetX,
                8.5566f * d,
                31f * d * direction + offsetX,
                8.0284f * d,
            )

            // Mirrors the bottom step and leads into the top edge, which falls 7.5805 dp toward
            // the right cap.
            lineTo(
                31f * d * direction + offsetX,
                8.0131f * d,
            )

            lineTo(
                105.8706f * d * direction + offsetX,
                0.4326f * d,
            )

            // Three short cubics smooth the join from the top edge into the top of the right cap
            // at x 112, y 0.0144 dp. One control point sits 0.0072 dp above the box.
            cubicTo(
                107.2258f * d * direction + offsetX,
                0.2239f * d,
                108.6035f * d * direction + offsetX,
                0.0833f * d,
                110f * d * direction + offsetX,
                0.0145f * d,
            )
            cubicTo(
                110.4416f * d * direction + offsetX,
                -0.0072f * d,
                110.8851f * d * direction + offsetX,
                0f * d,
                111.3303f * d * direction + offsetX,
                0.0072f * d
            )
            cubicTo(
                111.5531f * d * direction + offsetX,
                0.0108f * d,
                111.7763f * d * direction + offsetX,
                0.0144f * d,
                112f * d * direction + offsetX,
                0.0144f * d
            )

            // Finishes the right cap back at the start point; close() then ends the contour.
            cubicTo(
                134.0914f * d * direction + offsetX,
                0.0144f * d,
                152f * d * direction + offsetX,
                17.9197f * d,
                152f * d * direction + offsetX,
                40.0071f * d,
            )
            close()
        }

        return Outline.Generic(path)
    }
}
