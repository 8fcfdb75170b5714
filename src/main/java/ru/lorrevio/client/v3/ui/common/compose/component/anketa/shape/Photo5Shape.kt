/*
 * Defines a photo-frame outline whose four corners keep fixed dp sizes and whose top and bottom
 * edges carry a gentle wave that stretches with the frame. A single path runs clockwise from the
 * upper left side: top-left corner, two wave curves, top-right corner, right side, bottom-right
 * corner, two more wave curves, bottom-left corner. Closing the path draws the left side back to
 * the start.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class Photo5Shape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        val d = density.density
        // Each corner curve spans 36dp horizontally, so the waves fill only the middle width
        // between the corners.
        val edge = 36f * d
        val innerW = size.width - 2 * edge
        // Dividing a wave's y offset by this gives y * innerW / 92dp, so wave depth grows with the
        // middle width. For example, at density 1 and width 164, innerW is 92 and the offsets
        // match the literal values; at width 256 they double.
        val divisor = 92f * d / innerW
        path.moveTo(0f, 33.3014f * d)
        path.cubicTo(
            0f, 4.8569f * d,
            20.5f * d, 1.3014f * d,
            edge, 0.3014f * d / divisor
        )
        // This curve and the next form the top wave. Their x positions are fractions of the middle
        // width, so the wave stretches rather than repeats.
        path.cubicTo(
            edge + 0.072f * innerW, 0.3014f * d / divisor,
            edge + 0.078f * innerW, -0.9986f * d / divisor,
            edge + 0.364f * innerW, 1.8014f * d / divisor
        )
        path.cubicTo(
            edge + 0.586f * innerW, 4.6014f * d / divisor,
            edge + 0.891f * innerW, 2.3014f * d / divisor,
            size.width - edge, 1.3014f * d / divisor
        )
        path.cubicTo(
            size.width - 4f * d, -0.6986f * d,
            size.width, 20.968f * d,
            size.width, 33.3014f * d
        )
        // The right side is the only straight segment. It ends 35dp above the bottom, where the
        // bottom-right corner begins.
        path.lineTo(size.width, size.height - 35f * d)
        path.cubicTo(
            size.width, size.height - 3f * d,
            size.width - 22f * d, size.height,
            size.width - 34f * d, size.height
        )
        // The bottom wave runs right to left, mirroring the top one.
        path.cubicTo(
            edge + 0.927f * innerW, size.height,
            edge + 0.861f * innerW, size.height - 1.7f * d / divisor,
            edge + 0.635f * innerW, size.height - 3.5f * d / divisor
        )
        path.cubicTo(
            edge + 0.409f * innerW, size.height - 7.3f * d / divisor,
            edge + 0.108f * innerW, size.height - 5f * d / divisor,
            edge, size.height - 4f * d / divisor
        )
        path.cubicTo(
            4f * d, size.height - 2f * d,
            0f, size.height - 12.37f * d,
            0f, size.height - 35.7f * d
        )
        // Closing adds the straight left side from 35.7dp above the bottom up to the starting
        // point.
        path.close()
        return Outline.Generic(path)
    }
}
