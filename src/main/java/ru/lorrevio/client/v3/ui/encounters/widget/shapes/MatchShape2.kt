/*
 * Describes a second card outline built the same way as MatchShape1 but with different control
 * points: rounded corners of about 36dp, and top and bottom edges whose middle points scale by
 * (width - 72dp) / 88dp and shift 36dp right. Here the top edge slopes down 4dp toward the right,
 * and the bottom edge sits 6dp short of the bottom on the right but reaches full height on the
 * left. close() ends the path with a straight left edge back to (0, 36dp).
 */
package ru.lorrevio.client.v3.ui.encounters.widget.shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object MatchShape2 : Shape {
    /**
     * Coordinates are dp constants times density.density, so the outline keeps the same dp shape
     * on any screen density.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Generic(Path().apply {
            // Starts 36dp down the left side, where the top-left corner begins.
            moveTo(
                0f,
                 36f * density.density
            )
            // The top-left corner ends at about (36dp, 0).
            cubicTo(
                -0.0001f * density.density ,
                23.5f * density.density ,
                5.9872f * density.density ,
                0f * density.density ,
                35.9873f * density.density ,
                0f * density.density

            )

            // In the first half of the top edge, at width 160dp the curve reaches (77.58dp, 3dp);
            // at width 248dp, with a factor of 2, that x becomes 119.16dp.
            cubicTo(
                6.8559f * density.density * ((size.width - 72f * density.density) / (88f*density.density))  + (36f * density.density),
                0f * density.density,
                25.1283f * density.density * ((size.width - 72f * density.density) / (88f*density.density))  + (36f * density.density),
                1.4f * density.density,
                41.5824f * density.density * ((size.width - 72f * density.density) / (88f*density.density))  + (36f * density.density),
                3f * density.density
            )

            // The end x reduces to width - 36dp, where the top-right corner takes over 4dp below
            // the top.
            cubicTo(
                58.0365f * density.density * ((size.width - 72f * density.density) / (88f*density.density))  + (36f * density.density),
                4.6f * density.density,
                78.4337f * density.density * ((size.width - 72f * density.density) / (88f*density.density))  + (36f * density.density),
                4f * density.density,
                (size.width - 72f * density.density) / (88f*density.density) * (88f * density.density)  + (36f * density.density),
                4f * density.density

            )

            // The top-right corner reaches the right side 36dp down, the same height as the start
            // on the left.
            cubicTo(
                size.width - 36f * density.density + 11.5f * density.density,
                4f * density.density,
                size.width - 36f * density.density + 36f * density.density,
                4.5714f * density.density + 4f * density.density,
                size.width - 36f * density.density + 36f * density.density,
                32f * density.density + 4f * density.density

            )

            lineTo(size.width, size.height - 36f * density.density )

            // The bottom-right corner ends at (width - 36dp, height - 6dp), so the bottom edge
            // starts 6dp above the bottom.
            cubicTo(
                size.width - 36f * density.density + 36f * density.density,
                size.height - 36f * density.density + 24f * density.density,
                size.width - 36f * density.density + 12f * density.density,
                size.height - 36f * density.density + 30f * density.density,
                size.width - 36f * density.density,
                size.height - 36f * density.density + 30f * density.density
            )

            // Here the x values are scaled by the same ratio as the top edge, so they stretch with
            // width. At width 160dp the ratio is 1, so each
            // x is its dp value plus 36dp.
            cubicTo(
                77.1594f * density.density * ((size.width - 72f * density.density) / (88f * density.density)) + 36f * density.density,
                size.height - 36f * density.density + 30f * density.density,
                51.5565f * density.density * ((size.width - 72f * density.density) / (88f * density.density)) + 36f * density.density,
                size.height - 36f * density.density + 30.6f * density.density,
                35.8696f * density.density * ((size.width - 72f * density.density) / (88f * density.density)) + 36f * density.density,
                size.height - 36f * density.density + 33f * density.density
            )


            // The second half of the bottom edge descends to the bottom at x 36dp, since the final
            // x term is zero times the factor.
            cubicTo(
                20.1826f * density.density * ((size.width - 72f * density.density) / (88f * density.density))  + (36f * density.density),
                size.height - 36f * density.density + 35.4f * density.density,
                5.7391f * density.density * ((size.width - 72f * density.density) / (88f * density.density))  + (36f * density.density),
                size.height - 36f * density.density + 36f * density.density,
                0f * density.density * ((size.width - 72f * density.density) / (88f * density.density))  + (36f * density.density),
                size.height - 36f * density.density + 36f * density.density

            )

            // The bottom-left corner rounds up to (0, height - 36dp), from which close() draws the
            // left edge.
            cubicTo(
                4.5f * density.density ,
                size.height - 36f * density.density + 36f * density.density ,
                0f * density.density ,
                size.height - 36f * density.density + 13f * density.density,
                0f * density.density,
                size.height - 36f * density.density
            )

            close()


        })
    }
}
