/*
 * Defines a Compose Shape whose outline is a rounded, slightly wavy card silhouette drawn on a 113
 * by 185 design grid. createOutline builds one Path per call: it starts on the left edge, runs
 * down and around the bottom, goes up the right side, comes back along the top and returns down
 * the left side to its start point. Every coordinate passes through scaleX or scaleY, so the grid
 * is stretched to the given size on each axis independently.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ProductShape2 : Shape {

    /**
     * Width and height scale separately, so the aspect ratio is not kept: for a 226 by 370 size
     * both factors are 2 and the point (112, 155) lands at (224, 310). A zero width turns every x
     * into 0 instead of failing, because the divisor is a constant.
     */
    private fun Size.scaleX(value: Float, size: Float = width / 113): Float = value * size
    private fun Size.scaleY(value: Float, size: Float = height / 185): Float = value * size

    /**
     * Neither layoutDirection nor density is read, so the outline is not mirrored for
     * right-to-left layouts and all values are pixels of size.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()
        path.moveTo(size.scaleX(0f), size.scaleY(155f))
        path.lineTo(size.scaleX(0f), size.scaleY(169.627f))
        path.cubicTo(
            x1 = size.scaleX(0f), y1 = size.scaleY(178.544f),
            x2 = size.scaleX(6.4692f), y2 = size.scaleY(182.506f),
            x3 = size.scaleX(12.9384f), y3 = size.scaleY(183.497f)
        )
        path.cubicTo(
            x1 = size.scaleX(16.5615f), y1 = size.scaleY(184.052f),
            x2 = size.scaleX(22.3625f), y2 = size.scaleY(183.803f),
            x3 = size.scaleX(29.9999f), y3 = size.scaleY(183.665f)
        )
        path.cubicTo(
            x1 = size.scaleX(36.9326f), y1 = size.scaleY(183.557f),
            x2 = size.scaleX(45.1746f), y2 = size.scaleY(183.518f),
            x3 = size.scaleX(54.535f), y3 = size.scaleY(183.992f)
        )
        path.cubicTo(
            x1 = size.scaleX(60.7362f), y1 = size.scaleY(184.307f),
            x2 = size.scaleX(71.816f), y2 = size.scaleY(184.897f),
            x3 = size.scaleX(82f), y3 = size.scaleY(184.988f)
        )
        path.cubicTo(
            x1 = size.scaleX(88.6876f), y1 = size.scaleY(185.057f),
            x2 = size.scaleX(94.9288f), y2 = size.scaleY(184.838f),
            x3 = size.scaleX(98.5402f), y3 = size.scaleY(183.992f)
        )
        path.cubicTo(
            x1 = size.scaleX(109.488f), y1 = size.scaleY(181.428f),
            x2 = size.scaleX(112f), y2 = size.scaleY(174.493f),
            x3 = size.scaleX(112f), y3 = size.scaleY(167.063f)
        )
        // Both lines stay on x = 112, so the point at y = 155 adds no corner and the right side is
        // one straight run up to y = 30.
        path.lineTo(size.scaleX(112f), size.scaleY(155f))
        path.lineTo(size.scaleX(112f), size.scaleY(30f))
        path.cubicTo(
            x1 = size.scaleX(112.033f), y1 = size.scaleY(22.8375f),
            x2 = size.scaleX(112f), y2 = size.scaleY(18.1054f),
            x3 = size.scaleX(112f), y3 = size.scaleY(17f)
        )
        path.cubicTo(
            x1 = size.scaleX(112f), y1 = size.scaleY(10.0651f),
            x2 = size.scaleX(106.99f), y2 = size.scaleY(0.292262f),
            x3 = size.scaleX(94.583f), y3 = size.scaleY(1.20803f)
        )
        path.cubicTo(
            x1 = size.scaleX(90.2205f), y1 = size.scaleY(1.53003f),
            x2 = size.scaleX(86.027f), y2 = size.scaleY(1.72463f),
            x3 = size.scaleX(82f), y3 = size.scaleY(1.82339f)
        )
        path.cubicTo(
            x1 = size.scaleX(70.1458f), y1 = size.scaleY(2.05981f),
            x2 = size.scaleX(52.6879f), y2 = size.scaleY(2.77752f),
            x3 = size.scaleX(34f), y3 = size.scaleY(0.894846f)
        )

        path.cubicTo(
            x1 = size.scaleX(25.2772f), y1 = size.scaleY(-0.0389497f),
            x2 = size.scaleX(21.0878f), y2 = size.scaleY(-0.0934073f),
            x3 = size.scaleX(17.417f), y3 = size.scaleY(0.216874f)
        )

        path.cubicTo(
            x1 = size.scaleX(2.69185f), y1 = size.scaleY(1.46156f),
            x2 = size.scaleX(0f), y2 = size.scaleY(9.54173f),
            x3 = size.scaleX(0f), y3 = size.scaleY(19.0403f)
        )

        // Ends on the start point, which closes the outline without calling close().
        path.lineTo(size.scaleX(0f), size.scaleY(155f))

        return Outline.Generic(path = path)
    }
}
