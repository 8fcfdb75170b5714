/*
 * Builds a rounded blob outline from three cubic curves drawn in a 210 by 200 design box. The
 * curves are stretched to the given size on each axis separately, and neither density nor layout
 * direction is read.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class MorePhotosShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        val xFactor = size.width / 210f // Масштабирование по X (w-[210px])
        // Example: size 105×100 px gives factors 0.5 and 0.5, so the start point becomes (82.39,
        // 92.41).
        val yFactor = size.height / 200f

        val path = Path().apply {
            moveTo(164.7813f * xFactor, 184.8165f * yFactor)
            cubicTo(
                136.3636f * xFactor, 203.5003f * yFactor,
                38.0279f * xFactor, 218.1941f * yFactor,
                10.6218f * xFactor, 144.5332f * yFactor
            )
            // Some control points lie outside the design box (x -23.6359, y -7.0087, y 218.1941, x
            // 237.1029), while every anchor point stays inside it.
            cubicTo(
                -23.6359f * xFactor, 52.4571f * yFactor,
                27.7506f * xFactor, -7.0087f * yFactor,
                124.814f * xFactor, 0.6643f * yFactor
            )
            // Ends on the start point, so close() adds no visible segment.
            cubicTo(
                221.8774f * xFactor, 8.3373f * yFactor,
                237.1029f * xFactor, 133.0236f * yFactor,
                164.7813f * xFactor, 184.8165f * yFactor
            )
            close()
        }

        return Outline.Generic(path)
    }
}
