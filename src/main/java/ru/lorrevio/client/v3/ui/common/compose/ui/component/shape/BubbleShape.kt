/*
 * Builds a clip outline shaped like a thought bubble: a rounded rectangle that fills the whole
 * size, plus a larger and a smaller circle near the bottom edge. bubbleOnStart puts the circles
 * near the left edge, otherwise they go near the right, and layout direction is not consulted.
 * Every distance is given in dp and converted with the given density.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.shape

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class BubbleShape(
    private val bubbleOnStart: Boolean = false
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline.Generic {
        val bubblePath = Path()
        val bubbleRadius = with(density) { 24.dp.toPx() }

        val bigSpotRadius = with(density) { 8.dp.toPx() }
        val smallSpotRadius = with(density) { 4.dp.toPx() }

        val bubbleInnerPaddingHorizontal = with(density) { 5.dp.toPx() }
        val bubbleInnerPaddingVertical = with(density) { 8.dp.toPx() }
        val bigSpotMargin = with(density) { 8.dp.toPx() }

        bubblePath.addRoundRect(
            RoundRect(
                rect = Rect(
                    top = 0f,
                    left = 0f,
                    right = size.width,
                    bottom = size.height
                ),
                cornerRadius = CornerRadius(bubbleRadius, bubbleRadius)
            )
        )

        // Centre of the larger circle. With density 1 and height 100 it is 100 - 8 + 4 = 96, so
        // the radius-8 circle reaches 104, past the bottom edge.
        val y = size.height - bubbleInnerPaddingVertical + (bigSpotRadius / 2)

        val from = if (bubbleOnStart) bubbleInnerPaddingHorizontal else size.width - bubbleInnerPaddingHorizontal
        val to = from + bigSpotRadius

        // Left is from - radius and right is from + radius, so this is a circle of radius
        // bigSpotRadius centred on from.
        bubblePath.addOval(
            Rect(
                top = y - bigSpotRadius,
                bottom = y + bigSpotRadius,
                left = from - bigSpotRadius,
                right = to
            )
        )

        val leftColorMarginStart = with(density) { 10.dp.toPx() }
        val rightColorMarginEnd = with(density) { 2.dp.toPx() }
        // Worked case at density 1. For the left side, from = 5, so the small circle is centred at
        // -5. For the right side with width 200, from = 195 and to = 203, so the centre is 203 + 8
        // + 4 - 10 = 205.
        val drawColor = if (bubbleOnStart) {
            from - leftColorMarginStart
        } else {
            (to + bigSpotMargin + smallSpotRadius - leftColorMarginStart)
        }
        // With height 100 and density 1, colorY = 100 + 8 - 2 = 106, so the small circle spans 102
        // to 110, wholly below the rectangle.
        val colorY = size.height + bigSpotRadius - rightColorMarginEnd

        bubblePath.addOval(
            Rect(
                top = colorY - smallSpotRadius,
                bottom = colorY + smallSpotRadius,
                left = drawColor - smallSpotRadius,
                right = drawColor + smallSpotRadius
            )
        )

        return Outline.Generic(path = bubblePath)
    }
}
