/*
 * Builds a card background path whose left or right edge is swapped for two cubic curves bowing in
 * to a tip at mid-height, half the offset's size from that edge. Positive offset bends the left
 * edge, zero or negative the right. outward false gives the rectangle minus the bulge; outward
 * true gives only the bulge.
 */
package ru.lorrevio.client.v3.ui.encounters.widget

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import kotlin.math.abs

internal fun createAnimationPath(size: Size, offset: Float, outward: Boolean = false) : Path {
    return Path().apply {
        if(offset > 0f) {
            val curveCtrlX = offset / 2f
            moveTo(0f, 0f)

            if(!outward) {
                lineTo(size.width, 0f)
                lineTo(size.width, size.height)
                lineTo(0f, size.height)
            } else {
                lineTo(0f, size.height)
            }

            // For height 600 and offset 40, this curve runs from (0, 600) to the tip (20, 300),
            // with controls (0, 420) and (20, 400).
            cubicTo(
                0f,
                size.height / 10f * 7,
                curveCtrlX,
                4 * (size.height / 6f),
                curveCtrlX,
                size.height / 2f)
            cubicTo(
                curveCtrlX,
                2 * (size.height / 6f),
                0f,
                3 * (size.height / 10f),
                0f,
                0f)
        } else {
            // Only the magnitude counts here: offset -40 on width 100 puts the tip at x 80.
            val curveCtrlX = size.width - abs(offset) / 2f

            if(!outward) {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
            } else {
                moveTo(size.width, 0f)
            }

            cubicTo(
                size.width,
                size.height / 10f * 3,
                curveCtrlX,
                size.height / 6f * 2,
                size.width - abs(offset) / 2f,
                size.height / 2f,)

            cubicTo(
                size.width - abs(offset) / 2f,
                size.height / 6f * 4,
                size.width,
                7 * (size.height / 10f),
                size.width,
                size.height
            )

            if(!outward) {
                lineTo(0f, size.height)
                lineTo(0f, 0f)
            } else {
                lineTo(size.width, 0f)
            }
        }
    }
}
