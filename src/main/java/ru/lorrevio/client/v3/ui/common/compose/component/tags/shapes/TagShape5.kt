/*
 * Builds a second wavy tag outline with the same layout rules as TagShape4: fixed 16dp end caps
 * and a middle section stretched from a 74dp design span to the real width. createOutline traces a
 * single path from the lower left, up the left cap, along the top, around the right cap and back
 * along the bottom. It returns that path as a generic outline. Only the width of the given size is
 * read, so the height stays near 36dp. No state is kept between calls.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.tags.shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Shared stateless instance. The layout direction is ignored, so right-to-left layouts get the
 * same unmirrored outline.
 */
object TagShape5 : Shape, TagShape {
    /**
     * The result depends only on size.width and density; every y coordinate is a fixed dp value.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // A new path is made for each size and density.
        val path = Path()

        with(density) {
            // The start point (16dp, 35dp) is the lower end of the left cap, where the bottom edge
            // will return.
            path.moveTo(16.dp.toPx(), 1f.dp.toPx() + 34.dp.toPx())
            // Left cap, lower half, pulled out to x ≈ 0 about 19dp down; absolute x values keep
            // the cap 16dp wide at any width.
            path.cubicTo(
                8.2936f.dp.toPx(),
                1f.dp.toPx() + 32.3461f.dp.toPx(),
                0.2861f.dp.toPx(),
                1f.dp.toPx() + 27.9985f.dp.toPx(),
                0.0105f.dp.toPx(),
                1f.dp.toPx() + 18.3136f.dp.toPx()
            )
            // Left cap, upper half, ending at (16dp, 1dp), where the scaled top edge starts.
            path.cubicTo(
                -0.3377f.dp.toPx(),
                1f.dp.toPx() + 6.0758f.dp.toPx(),
                8.0034f.dp.toPx(),
                1f.dp.toPx() + 1.8244f.dp.toPx(),
                16.dp.toPx(),
                1f.dp.toPx()
            )
            // The middle part stretches with the width, the 16dp edges keep their size
            path.cubicTo(
                16.dp.toPx() + (4.3669f.dp.toPx()) * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx(),
                0.2135f.dp.toPx(),
                16.dp.toPx() + (12.8003f.dp.toPx()) * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx(),
                0.0f,
                16.dp.toPx() + (16.0333f.dp.toPx()) * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx(),
                0.0f
            )
            // Middle x values use 16dp + a × (width − 32dp) / 74dp. At width 143dp the factor is
            // 1.5, so a = 41.7244 maps to about 78.6dp.
            path.cubicTo(
                16.dp.toPx() + (30.4016f.dp.toPx()) * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx(),
                0.0f,
                16.dp.toPx() + (41.7244f.dp.toPx()) * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx(),
                0.9963f.dp.toPx(),
                16.dp.toPx() + (54.6422f.dp.toPx()) * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx(),
                0.4183f.dp.toPx()
            )
            // With a = 74 the end point is width − 16dp, joining the top edge to the right cap.
            // One control point sits at y = −0.111dp, slightly above the top of the bounds.
            path.cubicTo(
                16.dp.toPx() + (59.7962f.dp.toPx()) * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx(),
                -0.111f.dp.toPx(),
                16.dp.toPx() + (67.0998f.dp.toPx()) * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx(),
                0.0216f.dp.toPx(),
                16.dp.toPx() + (74.dp.toPx()) * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx(),
                0.9983f.dp.toPx()
            )
            // Right cap, upper half, offset from width − 16dp so it moves with the right edge at a
            // fixed size.
            path.cubicTo(
                size.width - 16.dp.toPx() + 8.0831f.dp.toPx(),
                1f.dp.toPx() + 1.4135f.dp.toPx(),
                size.width - 16.dp.toPx() + 15.4836f.dp.toPx(),
                1f.dp.toPx() + 4.9019f.dp.toPx(),
                size.width - 16.dp.toPx() + 15.9587f.dp.toPx(),
                1f.dp.toPx() + 13.3052.dp.toPx()
            )
            // Right cap, lower half, back to x = width − 16dp at y = 35dp.
            path.cubicTo(
                size.width - 16.dp.toPx() + 16.6793f.dp.toPx(),
                1f.dp.toPx() + 26.0524f.dp.toPx(),
                size.width - 16.dp.toPx() + 7.8386f.dp.toPx(),
                1f.dp.toPx() + 31.849f.dp.toPx(),
                size.width - 16.dp.toPx() + 0.0f,
                1f.dp.toPx() + 34.dp.toPx()
            )
            // The bottom edge heads back left with the same scaling. Its first control point is at
            // 36.4396dp, a little below the 36dp line.
            path.cubicTo(
                16.dp.toPx() + (63.5167f.dp.toPx()) * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx(),
                36.dp.toPx() + 0.4396f.dp.toPx(),
                16.dp.toPx() + (51.3939f.dp.toPx()) * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx(),
                35.9086f.dp.toPx(),
                16.dp.toPx() + (41.0091f.dp.toPx()) * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx(),
                35.9086f.dp.toPx()
            )
            // Ends at (16dp, 34.9421dp), just short of the (16dp, 35dp) start; the path is not
            // closed explicitly.
            path.cubicTo(
                16.dp.toPx() + (27.7032f.dp.toPx()) * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx(),
                35.9086f.dp.toPx(),
                16.dp.toPx() + (13.5667f.dp.toPx()) * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx(),
                35.7511f.dp.toPx(),
                16.dp.toPx() + 0.0f,
                34.9421f.dp.toPx()
            )
        }

        // Wrapping the path as a generic outline makes drawing and clipping follow the curves.
        return Outline.Generic(path)
    }
}
