/*
 * Builds a card-like Compose Shape on a 114 by 185 design grid whose straight sides sit at x = 1
 * and x = 113, leaving one grid unit free on each side. createOutline traces a single Path from
 * the left edge down, along a wavy bottom, up the right side, back along the top and down to its
 * start, scaling every point by width/114 and height/185.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ProductShape3 : Shape {

    /**
     * With a width of 114 the factor is 1 and the sides fall at 1 and 113 px; with 228 they fall
     * at 2 and 226. Width and height scale independently, so stretching the size distorts the
     * curves.
     */
    private fun Size.scaleX(value: Float, size: Float = width / 114): Float = value * size
    private fun Size.scaleY(value: Float, size: Float = height / 185): Float = value * size

    /**
     * The outline depends only on size; layoutDirection and density are ignored, so right-to-left
     * layouts get the same unmirrored path.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()
        path.moveTo(size.scaleX(1f), size.scaleY(154.002f))
        path.lineTo(size.scaleX(1f), size.scaleY(168.511f))
        path.cubicTo(
            x1 = size.scaleX(1f), y1 = size.scaleY(177.481f),
            x2 = size.scaleX(7.49022f), y2 = size.scaleY(182.467f),
            x3 = size.scaleX(13.9567f), y3 = size.scaleY(183.464f)
        )
        path.cubicTo(
            x1 = size.scaleX(17.7639f), y1 = size.scaleY(184.05f),
            x2 = size.scaleX(24.3214f), y2 = size.scaleY(183.601f),
            x3 = size.scaleX(30.9999f), y3 = size.scaleY(183.132f)
        )
        path.cubicTo(
            x1 = size.scaleX(36.596f), y1 = size.scaleY(182.792f),
            x2 = size.scaleX(41.9343f), y2 = size.scaleY(182.467f),
            x3 = size.scaleX(46.3411f), y3 = size.scaleY(182.467f)
        )
        path.cubicTo(
            x1 = size.scaleX(58.7239f), y1 = size.scaleY(182.467f),
            x2 = size.scaleX(69.8498f), y2 = size.scaleY(183.292f),
            x3 = size.scaleX(83f), y3 = size.scaleY(184.125f)
        )
        path.cubicTo(
            x1 = size.scaleX(86.9393f), y1 = size.scaleY(184.413f),
            x2 = size.scaleX(91.0885f), y2 = size.scaleY(184.702f),
            x3 = size.scaleX(95.5654f), y3 = size.scaleY(184.959f)
        )
        path.cubicTo(
            x1 = size.scaleX(109.493f), y1 = size.scaleY(185.756f),
            x2 = size.scaleX(113.332f), y2 = size.scaleY(174.325f),
            x3 = size.scaleX(113f), y3 = size.scaleY(169.01f)
        )
        // Three collinear lines on x = 113 form one straight right side from y = 169 up to y = 14,
        // where the top-right corner curve begins.
        path.lineTo(size.scaleX(113f), size.scaleY(154.002f))
        path.lineTo(size.scaleX(113f), size.scaleY(29.002f))
        path.lineTo(size.scaleX(113f), size.scaleY(14.042f))
        path.cubicTo(
            x1 = size.scaleX(113f), y1 = size.scaleY(7.06579f),
            x2 = size.scaleX(108.006f), y2 = size.scaleY(0.0897217f),
            x3 = size.scaleX(95.5706f), y3 = size.scaleY(0.0897217f)
        )
        path.cubicTo(
            x1 = size.scaleX(92.2199f), y1 = size.scaleY(0.0897217f),
            x2 = size.scaleX(88.0386f), y2 = size.scaleY(0.289183f),
            x3 = size.scaleX(83.0558f), y3 = size.scaleY(0.526874f)
        )
        path.cubicTo(
            x1 = size.scaleX(70.1458f), y1 = size.scaleY(1.05981f),
            x2 = size.scaleX(52.6879f), y2 = size.scaleY(1.77752f),
            x3 = size.scaleX(31f), y3 = size.scaleY(0.894846f)
        )
        path.cubicTo(
            x1 = size.scaleX(26.9782f), y1 = size.scaleY(0.705894f),
            x2 = size.scaleX(22.7883f), y2 = size.scaleY(0.443261f),
            x3 = size.scaleX(18.4336f), y3 = size.scaleY(0.0895521f)
        )
        // Ends at x = 0.999998, so the following lines make a near-vertical left side that returns
        // exactly to the start point and closes the outline.
        path.cubicTo(
            x1 = size.scaleX(3.70978f), y1 = size.scaleY(-1.10636f),
            x2 = size.scaleX(0.668381f), y2 = size.scaleY(10.2216f),
            x3 = size.scaleX(0.999998f), y3 = size.scaleY(16.0351f)
        )
        path.lineTo(size.scaleX(1f), size.scaleY(29.0018f))
        path.lineTo(size.scaleX(1f), size.scaleY(154.002f))

        return Outline.Generic(path = path)
    }
}
