/*
 * Builds a rounded-rectangle outline with an upward pointer near the right end of its top edge.
 * This matches the left-hand top shape, but the pointer is offset from the right bound, so its tip
 * stays 39dp from the right edge at any width. The body lies below a 12dp strip that holds the
 * pointer, and the 10dp-radius corners are cut from 20dp squares. The contour runs clockwise from
 * the upper-left corner. Every length is a dp value scaled by density.density, and layoutDirection
 * is never read.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.shapes

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Top right tooltip shape.
 */
internal class TopRightTooltipShape : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Outline.Generic(
            Path().apply {
                arcTo(
                    rect = Rect(
                        left = 0f,
                        top = 12f * density.density,
                        right = 20f * density.density,
                        bottom = 32f * density.density
                    ),
                    startAngleDegrees = 180f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // The pointer's base starts at width − 58dp. This line runs rightward from the
                // corner's end at 10dp only while width ≥ 68dp. Example: at density 2 and width
                // 400 px, the base spans 284–360 px and the tip sits at x = 322 px.
                lineTo(x = size.width - 58f * density.density, y = 12f * density.density)
                // Rises from the base, leaving it horizontally, to the shoulder at (width − 42dp,
                // 2dp).
                cubicTo(
                    x1 = size.width - 58f * density.density + 5f * density.density,
                    y1 = 12f * density.density,
                    x2 = size.width - 58f * density.density + 12f * density.density,
                    y2 = 6f * density.density,
                    x3 = size.width - 58f * density.density + 16f * density.density,
                    y3 = 2f * density.density
                )
                // Both control points sit at y = 1dp, so the rounded tip peaks at 1.25dp, centred
                // on width − 39dp.
                cubicTo(
                    x1 = size.width - 58f * density.density + 17f * density.density,
                    y1 = 1f * density.density,
                    x2 = size.width - 58f * density.density + 21f * density.density,
                    y2 = 1f * density.density,
                    x3 = size.width - 58f * density.density + 22f * density.density,
                    y3 = 2f * density.density
                )
                // Descends symmetrically to the first curve and ends at width − 20dp on the body
                // edge.
                cubicTo(
                    x1 = size.width - 58f * density.density + 26f * density.density,
                    y1 = 6f * density.density,
                    x2 = size.width - 58f * density.density + 33f * density.density,
                    y2 = 12f * density.density,
                    x3 = size.width - 58f * density.density + 38f * density.density,
                    y3 = 12f * density.density
                )
                // The pointer already ends at width − 20dp, so this line adds no length. The next
                // arc's connector covers the 10dp up to its start at width − 10dp.
                lineTo(
                    x = size.width - 20f * density.density,
                    y = 12f * density.density
                )
                arcTo(
                    rect = Rect(
                        left = size.width - 20f * density.density,
                        top = 12f * density.density,
                        right = size.width,
                        bottom = 32f * density.density
                    ),
                    startAngleDegrees = -90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // This edge runs downward from 22dp only while height ≥ 42dp. The left edge's
                // climb to 32dp needs the same height.
                lineTo(x = size.width, y = size.height - 20f * density.density)
                arcTo(
                    rect = Rect(
                        left = size.width - 20f * density.density,
                        top = size.height - 20f * density.density,
                        right = size.width,
                        bottom = size.height
                    ),
                    startAngleDegrees = 0f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                lineTo(x = 20f * density.density, y = size.height)
                // This bottom-left corner runs from (10dp, height) to (0, height − 10dp) and is
                // joined automatically to the bottom edge ending at 20dp.
                arcTo(
                    rect = Rect(
                        left = 0f,
                        top = size.height - 20f * density.density,
                        right = 20f * density.density,
                        bottom = size.height
                    ),
                    startAngleDegrees = 90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // close() adds the last 10dp from (0, 32dp) up to the contour's start at (0,
                // 22dp).
                lineTo(x = 0f, y = 32f * density.density)
                close()
            }
        )
    }
}
