/*
 * Builds a wavy tag outline whose height is fixed in dp and whose width follows the layout size.
 * createOutline traces one path: from the lower left, up the left cap, along the top, around the
 * right cap and back along the bottom. It then wraps the path as a generic outline. The two 16dp
 * end caps sit at fixed offsets from x = 0 and x = width − 16dp. Every point in between is scaled
 * from a 74dp design span onto the real middle width. The object keeps no state, and each call
 * makes a new Path.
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
 * Stateless singleton, so one instance can be handed to anything that takes a Shape. It never
 * reads size.height or layoutDirection, so the outline stays about 36dp tall whatever the bounds
 * and is not mirrored for right-to-left layouts.
 */
object TagShape4 : Shape, TagShape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The path is built fresh on each call because its points depend on the size and density
        // passed in.
        val path = Path()

        // Bringing Density into scope lets each dp literal be turned into pixels with toPx.
        with(density) {
            // Starts near the bottom of the left cap at x = 16dp, close to where the bottom edge
            // later ends.
            path.moveTo(15.999f.dp.toPx(), 1f + 34.9684f.dp.toPx())
            // Left cap, lower half, bulging out to x ≈ 0 at about mid-height; these x values are
            // absolute, so the cap keeps its size as the tag widens.
            path.cubicTo(
                9.2183f.dp.toPx(),
                1f + 35.3354f.dp.toPx(),
                0.3381f.dp.toPx(),
                1f + 32.6561f.dp.toPx(),
                0.0127f.dp.toPx(),
                1f + 19.0028f.dp.toPx()
            )
            // Left cap, upper half, ending at x = 16dp, where the scaled middle section begins.
            path.cubicTo(
                -0.3942f.dp.toPx(),
                1f + 1.9362f.dp.toPx(),
                9.0827f.dp.toPx(),
                1f,
                15.999f.dp.toPx(),
                1f
            )
            // The middle part stretches with the width, the 16dp edges keep their size
            path.cubicTo(
                16f.dp.toPx() + (4.7389f.dp.toPx() * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx()),
                0.9887f.dp.toPx(),
                16f.dp.toPx() + (27.2367f.dp.toPx() * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx()),
                -0.9963f.dp.toPx(),
                16f.dp.toPx() + (38.9446f.dp.toPx() * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx()),
                0.6589f.dp.toPx()
            )
            // Each middle x is 16dp + a × (width − 32dp) / 74dp, while y stays unscaled. At width
            // 106dp the factor is 1, so a = 48.311 lands at 64.311dp. At width 180dp the factor is
            // 2, and it lands at about 112.6dp.
            path.cubicTo(
                16f.dp.toPx() + (48.311f.dp.toPx() * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx()),
                1.983f.dp.toPx(),
                16f.dp.toPx() + (58.8322f.dp.toPx() * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx()),
                1.4771f.dp.toPx(),
                16f.dp.toPx() + (64.4074f.dp.toPx() * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx()),
                0.9254f.dp.toPx()
            )
            // Ends at a = 74, which gives exactly x = width − 16dp, so the top edge meets the
            // right cap without a gap.
            path.cubicTo(
                16f.dp.toPx() + (66.21f.dp.toPx() * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx()),
                0.516f.dp.toPx(),
                16f.dp.toPx() + (71.0693f.dp.toPx() * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx()),
                0.5f.dp.toPx(),
                16f.dp.toPx() + (74f.dp.toPx() * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx()),
                0.9254f.dp.toPx()
            )
            // Right cap, upper half; x is measured from width − 16dp, so the cap keeps its 16dp
            // shape and follows the right edge.
            path.cubicTo(
                size.width - 16f.dp.toPx() + 0f.dp.toPx() + 7.602f.dp.toPx(),
                1f.dp.toPx() + 0.8406f.dp.toPx(),
                size.width - 16f.dp.toPx() + 0f.dp.toPx() + 15.5041f.dp.toPx(),
                1f.dp.toPx() + 4.1204f.dp.toPx(),
                size.width - 16f.dp.toPx() + 0f.dp.toPx() + 15.9475f.dp.toPx(),
                1f.dp.toPx() + 13.6594.dp.toPx()
            )
            // Right cap, lower half, returning to x = width − 16dp at y = 36dp, the start of the
            // bottom edge.
            path.cubicTo(
                size.width - 16f.dp.toPx() + 0f.dp.toPx() + 16.7602f.dp.toPx(),
                1f.dp.toPx() + 31.1437f.dp.toPx(),
                size.width - 16f.dp.toPx() + 0f.dp.toPx() + 7.9904f.dp.toPx(),
                1f.dp.toPx() + 35.dp.toPx(),
                size.width - 16f.dp.toPx() + 0f.dp.toPx() + 0.0f,
                1f.dp.toPx() + 35.dp.toPx()
            )
            // The bottom edge runs back from right to left with the same width scaling. Below 32dp
            // wide the factor turns negative, and the middle curves fold the other way.
            path.cubicTo(
                16f.dp.toPx() + (68.5185f.dp.toPx() * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx()),
                36f.dp.toPx(),
                16f.dp.toPx() + (47.0655f.dp.toPx() * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx()),
                35.9683f.dp.toPx(),
                16f.dp.toPx() + (37.5508f.dp.toPx() * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx()),
                35.9683f.dp.toPx()
            )
            // Ends at (16dp, 35.3dp), a short step from the starting point; no close() call
            // follows.
            path.cubicTo(
                16f.dp.toPx() + (26.9579f.dp.toPx() * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx()),
                35.9683f.dp.toPx(),
                16f.dp.toPx() + (8.7345f.dp.toPx() * (size.width - 16f.dp.toPx() * 2) / 74.dp.toPx()),
                35.9683f.dp.toPx(),
                16f.dp.toPx() + 0f.dp.toPx(),
                35.3f.dp.toPx()
            )
        }

        // A generic outline carries an arbitrary path, so whatever draws with this Shape follows
        // the curves rather than a rectangle.
        return Outline.Generic(path)
    }
}
