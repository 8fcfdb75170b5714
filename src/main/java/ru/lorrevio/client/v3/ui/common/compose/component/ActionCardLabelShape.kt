/*
 * Builds the badge outline: a straight top edge, two cubic curves around the right cap, a straight
 * bottom edge back, then two cubics around the left cap. Vertical positions are measured in units
 * of height/32, so the curve heights scale with the label's height. The cap widths stay fixed in
 * dp, and only the straight middle stretches with the width.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class ActionCardLabelShape(
    private val leftCapWidth: Dp = 20.dp,
    private val rightCapWidth: Dp = 20.dp,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Converts the caps to pixels with the current density so they match the path's pixel
        // coordinates; these locals shadow the Dp properties.
        val rightCapWidth = with(density) { rightCapWidth.toPx() }
        val leftCapWidth = with(density) { leftCapWidth.toPx() }

        return Outline.Generic(
            Path().apply {
                // -- Configure
                val baseLine = size.height / 32f
                // With a height of 64px, baseLine is 2, so 16.56f.multiply() gives 33.12px, the
                // point where both caps reach farthest out.
                fun Float.multiply() = times(baseLine)
                // At width 200px and a 40px right cap, this is 160px; if the width is less than
                // both caps combined, the straight edges run right to left and the caps overlap.
                val centerField = size.width - rightCapWidth

                // -- Go Up
                moveTo(x = leftCapWidth, y = 0.96f.multiply())
                // The top edge climbs from 0.96 to 0.43 units, so the right end sits slightly
                // higher than the left.
                lineTo(x = centerField, y = 0.43f.multiply())

                // -- RightCup
                cubicTo(
                    x1 = centerField + (0.875f * rightCapWidth), y1 = -1.5f.multiply(),
                    x2 = size.width, y2 = 8.71f.multiply(),
                    x3 = size.width, y3 = 16.56f.multiply(),
                )
                // Finishes the right cap at the bottom, 30.82 units down; the bottom edge then
                // drops to 31.89 units at the left cap.
                cubicTo(
                    x1 = size.width, y1 = 24.4f.multiply(),
                    x2 = centerField + (0.755f * rightCapWidth), y2 = 30.82f.multiply(),
                    x3 = centerField, y3 = 30.82f.multiply(),
                )

                // -- Go Down
                lineTo(x = leftCapWidth, y = 31.89f.multiply())

                // -- LeftCup
                cubicTo(
                    x1 = (0.425f * leftCapWidth), y1 = 31.28f.multiply(),
                    x2 = (0.029499998f * leftCapWidth), y2 = 29.42f.multiply(),
                    x3 = (0.0009999999f * leftCapWidth), y3 = 16.56f.multiply()
                )

                // Ends exactly at the start point, so close() adds no visible segment and only
                // marks the contour as closed for filling.
                cubicTo(
                    x1 = (-0.034f * leftCapWidth), y1 = 0.48f.multiply(),
                    x2 = (0.684f * leftCapWidth), y2 = 0.96f.multiply(),
                    x3 = leftCapWidth, y3 = 0.96f.multiply()
                )

                close()
            }
        )
    }
}
