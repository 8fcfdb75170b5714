/*
 * Defines a Compose Shape: a rounded rectangle with an arrow on its left edge. createOutline
 * scales fixed dp constants by density and traces one clockwise path along the top, right and
 * bottom edges and their corners, then up the left edge through the arrow, before closing it. The
 * body starts 12dp from the left so that the arrow tip reaches x = 0. layoutDirection is unused,
 * so the arrow stays on the left in right-to-left layouts.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.shapes

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class LeftTooltipShape() : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        // Multiplying by density converts dp to pixels. Every corner arc sits in a 20dp square
        // rect, so all four corners are 10dp-radius quarter circles.
        val topLeftCornerRadius = 12f * density.density
        val topRightCornerRadius = 20f * density.density
        val bottomLeftCornerRadius = 20f * density.density
        val arrowRadius = 32f * density.density
        val arrowExtend = 20f * density.density

        path.arcTo(
            rect = Rect(
                left = topLeftCornerRadius,
                top = 0f,
                right = arrowRadius,
                bottom = topRightCornerRadius
            ),
            startAngleDegrees = 180.0f,
            sweepAngleDegrees = 90.0f,
            forceMoveTo = false
        )

        path.lineTo(size.width - bottomLeftCornerRadius, 0f)
        path.arcTo(
            rect = Rect(
                left = size.width - bottomLeftCornerRadius,
                top = 0f,
                right = size.width,
                bottom = bottomLeftCornerRadius
            ),
            startAngleDegrees = -90.0f,
            sweepAngleDegrees = 90.0f,
            forceMoveTo = false
        )

        path.lineTo(size.width, size.height - topRightCornerRadius)
        path.arcTo(
            rect = Rect(
                left = size.width - topRightCornerRadius,
                top = size.height - topRightCornerRadius,
                right = size.width,
                bottom = size.height
            ),
            startAngleDegrees = 0.0f,
            sweepAngleDegrees = 90.0f,
            forceMoveTo = false
        )

        path.lineTo(arrowRadius, size.height)
        path.arcTo(
            rect = Rect(
                left = topLeftCornerRadius,
                top = size.height - bottomLeftCornerRadius,
                right = arrowRadius,
                bottom = size.height
            ),
            startAngleDegrees = 90.0f,
            sweepAngleDegrees = 90.0f,
            forceMoveTo = false
        )

        // The arrow spans 38dp down from arrowTop, with its tip at x = 0 and y = arrowTop + 19dp.
        // For an 88dp-high shape, arrowTop is 24dp and the tip sits at y = 43dp, 1dp above the
        // centre.
        val arrowTop = size.height / 2 - arrowExtend
        path.lineTo(topLeftCornerRadius, arrowTop + 38f * density.density)
        path.cubicTo(
            x1 = topLeftCornerRadius, y1 = arrowTop + 30f * density.density,
            x2 = 3f * density.density, y2 = arrowTop + 23f * density.density,
            x3 = 0f, y3 = arrowTop + 19f * density.density,
        )
        path.cubicTo(
            x1 = 3f * density.density, y1 = arrowTop + 15f * density.density,
            x2 = topLeftCornerRadius, y2 = arrowTop + 8f * density.density,
            x3 = topLeftCornerRadius, y3 = arrowTop,
        )

        // Expects arrowTop of at least 20dp, meaning a height of 80dp or more. With a shorter
        // shape this segment runs downward and the left edge doubles back.
        path.lineTo(topLeftCornerRadius, topRightCornerRadius)
        path.close()

        return Outline.Generic(path)
    }
}
