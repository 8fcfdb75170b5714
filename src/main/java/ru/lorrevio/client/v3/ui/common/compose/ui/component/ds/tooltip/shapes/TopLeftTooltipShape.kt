/*
 * Builds a rounded-rectangle outline with an upward pointer near the left end of its top edge. It
 * shares the layout of the other top shapes: a 12dp strip above the body holds the pointer, the
 * corners are 10dp-radius quarter arcs, and the contour runs clockwise from the upper-left corner.
 * Lengths are dp values times density.density. The pointer sits at a fixed offset from the left
 * edge rather than relative to the width, so its tip stays 39dp from the left at any width.
 * layoutDirection is never read, so the pointer does not move in right-to-left layouts.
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
 * Top left tooltip shape.
 */
internal class TopLeftTooltipShape : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Outline.Generic(
            Path().apply {
                // The arc's rectangle spans y = 12dp to 32dp, placing the top of the body at 12dp.
                // As the first command, it starts the contour at (0, 22dp).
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
                // A straight 10dp run from the corner's end at 10dp to the pointer's base at 20dp
                // keeps the pointer clear of the rounded corner.
                lineTo(x = 20f * density.density, y = 12f * density.density)
                // The three curves form the pointer, with its base at 20–58dp, shoulders at (36dp,
                // 2dp) and (42dp, 2dp), and a tip at x = 39dp. Example: at density 2, the base
                // spans 40–116 px and the tip sits at x = 78 px.
                cubicTo(
                    x1 = 20f * density.density + 5f * density.density,
                    y1 = 12f * density.density,
                    x2 = 20f * density.density + 12f * density.density,
                    y2 = 6f * density.density,
                    x3 = 20f * density.density + 16f * density.density,
                    y3 = 2f * density.density
                )
                // Both control points sit at y = 1dp, at 37dp and 41dp, so the rounded tip peaks
                // at 1.25dp, centred on 39dp.
                cubicTo(
                    x1 = 20f * density.density + 17f * density.density,
                    y1 = 1f * density.density,
                    x2 = 20f * density.density + 21f * density.density,
                    y2 = 1f * density.density,
                    x3 = 20f * density.density + 22f * density.density,
                    y3 = 2f * density.density
                )
                // Descends symmetrically to the first curve and ends on the body edge at 58dp.
                cubicTo(
                    x1 = 20f * density.density + 26f * density.density,
                    y1 = 6f * density.density,
                    x2 = 20f * density.density + 33f * density.density,
                    y2 = 12f * density.density,
                    x3 = 20f * density.density + 38f * density.density,
                    y3 = 12f * density.density
                )
                // For this line to run rightward from 58dp, width − 20dp must be at least 58dp, so
                // the outline needs a width of at least 78dp.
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
                // This edge runs downward from the corner's end at 22dp only while height ≥ 42dp.
                lineTo(
                    x = size.width,
                    y = size.height - 20f * density.density
                )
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
                // The bottom edge ends at 20dp, and the next arc's automatic connector adds the
                // last 10dp to its start at (10dp, height).
                lineTo(
                    x = 20f * density.density,
                    y = size.height
                )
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
                // close() adds the last 10dp from (0, 32dp) to the contour's start at (0, 22dp).
                lineTo(x = 0f, y = 32f * density.density)
                close()
            }
        )
    }
}
