/*
 * Builds a rounded-rectangle outline whose right side carries a pointer that reaches the full
 * width at mid-height, so it can serve as a tooltip background or clip. The one method traces a
 * single closed contour clockwise from the top-left corner: the top edge, then the right edge with
 * the pointer, then the bottom and left edges. Each corner is a 10dp-radius quarter arc. Every
 * length is a dp value multiplied by density.density. layoutDirection is never read, so the
 * pointer stays on the right in both directions. The body stops 12dp short of the right bound, and
 * only the pointer fills that strip.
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
 * Right tooltip shape.
 */
internal class RightTooltipShape : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // A new Path is built on each call and the class has no fields, so the outline depends
        // only on size and density.
        return Outline.Generic(
            Path().apply {
                // The 20dp square gives a 10dp radius, and the sweep from 180° to 270° runs from
                // (0, 10dp) up to (10dp, 0). Because the path is still empty, this arc opens the
                // contour at its own start point.
                arcTo(
                    rect = Rect(
                        left = 0f,
                        top = 0f,
                        right = 20f * density.density,
                        bottom = 20f * density.density
                    ),
                    startAngleDegrees = 180f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // This line stops at width − 32dp, but the next arc starts at width − 22dp. With
                // forceMoveTo = false, arcTo bridges that gap with a straight segment along the
                // same top edge.
                lineTo(x = size.width - 32f * density.density, y = 0f)
                arcTo(
                    rect = Rect(
                        left = size.width - 32f * density.density,
                        top = 0f,
                        right = size.width - 12f * density.density,
                        bottom = 20f * density.density
                    ),
                    startAngleDegrees = -90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // The pointer spans from height/2 − 20dp to height/2 + 18dp on the body edge at
                // width − 12dp. This segment runs downward from the corner end at 10dp only while
                // height ≥ 60dp. Example: at density 2 with size 300×160 px, the body edge is x =
                // 276 px and this segment ends at y = 40 px.
                lineTo(
                    x = size.width - 12f * density.density,
                    y = size.height / 2 - 20f * density.density
                )
                // Leaves the body edge vertically and ends at the tip (width, height/2 − 1dp),
                // which is (300, 78) px in the example above.
                cubicTo(
                    x1 = size.width - 12f * density.density,
                    y1 = size.height / 2 - 20f * density.density + 8f * density.density,
                    x2 = size.width - 3f * density.density,
                    y2 = size.height / 2 - 20f * density.density + 15f * density.density,
                    x3 = size.width,
                    y3 = size.height / 2 - 20f * density.density + 19f * density.density
                )
                // Mirrors the previous curve about the tip and returns to the body edge at
                // height/2 + 18dp, which is y = 116 px in the example.
                cubicTo(
                    x1 = size.width - 3f * density.density,
                    y1 = size.height / 2 - 20f * density.density + 23f * density.density,
                    x2 = size.width - 12f * density.density,
                    y2 = size.height / 2 - 20f * density.density + 30f * density.density,
                    x3 = size.width - 12f * density.density,
                    y3 = size.height / 2 - 20f * density.density + 38f * density.density
                )
                // Running downward from the pointer's end requires height/2 + 18dp ≤ height −
                // 20dp, so the whole outline needs a height of at least 76dp.
                lineTo(
                    x = size.width - 12f * density.density,
                    y = size.height - 20f * density.density
                )
                // This bottom-right corner is centred at (width − 22dp, height − 10dp). It starts
                // at (width − 12dp, height − 10dp), so the right edge continues straight down into
                // it.
                arcTo(
                    rect = Rect(
                        left = size.width - 32f * density.density,
                        top = size.height - 20f * density.density,
                        right = size.width - 12f * density.density,
                        bottom = size.height
                    ),
                    startAngleDegrees = 0f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                lineTo(x = 20f * density.density, y = size.height)
                // This bottom-left corner runs from (10dp, height) to (0, height − 10dp). The line
                // ending at 20dp is joined to it automatically.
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
                // close() adds the last 10dp from (0, 20dp) to the contour's start at (0, 10dp).
                lineTo(x = 0f, y = 20f * density.density)
                close()
            }
        )
    }
}
