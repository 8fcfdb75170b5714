/*
 * Builds a Compose chat bubble outline from a rounded rectangle plus an optional tail.
 * createOutline asks tipPosition for its tipType and anchors the tail on the left or right edge.
 * It then traces the tail with drawBigTip or drawSmallTip from MessageBubbleShapeKt. Next it
 * insets the rectangle by 12dp on the side the position names, leaving room for the tail. Both
 * contours go into one Path, returned as a generic outline.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class MessageBubbleShape(
    private val tipPosition: TipPosition,
    private val cornerRadius: Dp = 20.dp
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val tip = tipPosition.tipType
        val path = Path().apply {
            // Converted with the density passed to createOutline, so the radius follows the
            // current screen scale.
            val cornerRadiusPx = with(density) { cornerRadius.toPx() }
            when (tip) {
                // NO has no tail: only the rounded rectangle is drawn.
                null -> {}
                is BigTipType -> {
                    // layoutDirection is not consulted, so START tips always anchor at x = 0 and
                    // END tips at the full width.
                    val tipX = when (tip) {
                        BigTipType.TOP_START, BigTipType.BOTTOM_START -> 0f
                        BigTipType.TOP_END, BigTipType.BOTTOM_END -> size.width
                    }
                    val tipY = when (tip) {
                        // Top tips anchor 3dp below the top edge and bottom tips 2dp above the
                        // bottom. At density 2 and height 100px, a bottom tip gets tipY = 96.
                        BigTipType.TOP_START, BigTipType.TOP_END -> density.density * 3f
                        BigTipType.BOTTOM_START, BigTipType.BOTTOM_END -> size.height - density.density * 2f
                    }
                    drawBigTip(tip, tipX, tipY, density)
                }

                is SmallTipType -> {
                    val tipX = if (tip == SmallTipType.START) 0f else size.width
                    // Centres the small tail's roughly 17dp-tall contour vertically. At height
                    // 100px and density 2, tipY = 50 - 17 = 33.
                    val tipY = size.height / 2f - density.density * 17f / 2f
                    drawSmallTip(tip, tipX, tipY, density)
                }
            }

            // The 12dp inset on the tail side keeps the tail outside the rectangle. At width 300px
            // and density 2 with a START position, the rectangle spans x 24 to 300, a width of
            // 276.
            val corrStart = when(tipPosition) {
                TipPosition.BOTTOM_START -> density.density * 12f
                TipPosition.TOP_START -> density.density * 12f
                TipPosition.CENTER_START -> density.density * 12f
                else -> 0f
            }
            val corrEnd = when (tipPosition) {
                TipPosition.BOTTOM_END -> density.density * 12f
                TipPosition.TOP_END -> density.density * 12f
                TipPosition.CENTER_END -> density.density * 12f
                else -> 0f
            }

            val rect = Rect(
                offset = Offset(corrStart, 0f),
                size = Size(size.width - corrEnd - corrStart, size.height)
            )
            addRoundRect(
                RoundRect(
                    rect = rect,
                    cornerRadius = CornerRadius(cornerRadiusPx)
                ),
                direction = when(tipPosition) {
                    TipPosition.BOTTOM_START -> Path.Direction.Clockwise
                    TipPosition.CENTER_START -> Path.Direction.Clockwise
                    TipPosition.TOP_END -> Path.Direction.Clockwise
                    else -> Path.Direction.CounterClockwise
                }
            )
            close()
        }

        return Outline.Generic(path)
    }

    companion object
}
