/*
 * Builds a rounded-rectangle outline with an upward pointer centred on its top edge. The body
 * fills the bounds below a 12dp strip at the top, and the pointer rises into that strip. One
 * closed contour runs clockwise from the upper-left corner, across the top edge and pointer, then
 * down, along the bottom and back up. The corners are 10dp-radius arcs cut from 20dp squares. All
 * lengths are dp values scaled by density.density. layoutDirection is never read.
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
 * Top center tooltip shape.
 */
internal class TopCenterTooltipShape : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Outline.Generic(
            Path().apply {
                // The arc's rectangle spans y = 12dp to 32dp, which places the top of the body at
                // 12dp. On the empty path, this arc from (0, 22dp) to (10dp, 12dp) begins the
                // contour.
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
                // The pointer's base is 38dp wide, from width/2 − 19dp to width/2 + 19dp, so it
                // stays centred whatever the width. Example: at density 3 and width 600 px, the
                // base spans 243–357 px.
                lineTo(
                    x = size.width / 2 - 19f * density.density,
                    y = 12f * density.density
                )
                // Rises from the base, leaving it horizontally, up to the shoulder at (width/2 −
                // 3dp, 2dp).
                cubicTo(
                    x1 = size.width / 2 - 19f * density.density + 5f * density.density,
                    y1 = 12f * density.density,
                    x2 = size.width / 2 - 19f * density.density + 12f * density.density,
                    y2 = 6f * density.density,
                    x3 = size.width / 2 - 19f * density.density + 16f * density.density,
                    y3 = 2f * density.density
                )
                // Rounds the tip. The endpoints sit at y = 2dp and both control points at y = 1dp,
                // so at t = 0.5 the curve peaks at 2/8 + 3/8 + 3/8 + 2/8 = 1.25dp. That peak lies
                // exactly at width/2 because the control points sit at ±2dp around the centre.
                cubicTo(
                    x1 = size.width / 2 - 19f * density.density + 17f * density.density,
                    y1 = 1f * density.density,
                    x2 = size.width / 2 - 19f * density.density + 21f * density.density,
                    y2 = 1f * density.density,
                    x3 = size.width / 2 - 19f * density.density + 22f * density.density,
                    y3 = 2f * density.density
                )
                // Descends symmetrically to the first curve and lands back on the body edge at
                // width/2 + 19dp.
                cubicTo(
                    x1 = size.width / 2 - 19f * density.density + 26f * density.density,
                    y1 = 6f * density.density,
                    x2 = size.width / 2 - 19f * density.density + 33f * density.density,
                    y2 = 12f * density.density,
                    x3 = size.width / 2 - 19f * density.density + 38f * density.density,
                    y3 = 12f * density.density
                )
                // Running rightward from the pointer's end requires width/2 + 19dp ≤ width − 20dp,
                // so this outline needs a width of at least 78dp.
                lineTo(
                    x = size.width - 20f * density.density,
                    y = 12f * density.density
                )
                // This top-right corner runs from (width − 10dp, 12dp) to (width, 22dp). Its
                // automatic connector carries the top edge the last 10dp.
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
                // This edge runs downward from 22dp only while height ≥ 42dp. The left edge needs
                // the same height for its climb to 32dp.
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
