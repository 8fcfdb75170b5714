/*
 * Builds a card outline with rounded top corners and a wavy bottom edge, and mirrors it for
 * right-to-left layouts. createOutline converts dp to pixels through the given density. It sets a
 * sign (direction) and an origin on the start edge, then traces arcs, straight sides and four
 * cubic curves into a Path wrapped as Outline.Generic. The wave is drawn for a 351 dp wide card,
 * and other widths are handled by shifting its far-side points by widthShift.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * topCornersRadius sets both top corner arcs and the height below the top where the side edges
 * begin.
 */
class EncountersCardShape(
    private val topCornersRadius: Dp = 40.dp
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        return with(density) {
            // left is the corner radius in pixels; the last lineTo uses it as the x where the top
            // edge meets the start-side arc.
            val left = topCornersRadius.toPx()
            val path = Path()

            val isRtl = layoutDirection == LayoutDirection.Rtl
            // Every x is written as originX plus an offset times direction, so RTL measures from
            // the right edge leftwards. Example: width 360 px and offset 40 px give 40 in LTR and
            // 360 - 40 = 320 in RTL.
            val direction = if (isRtl) -1f else 1f

            val originX = if (isRtl) size.width else 0f

            val startX = originX + direction * 0f
            val startY = 0f

            // Horizontal shift of the bottom wave, which is drawn for a 351dp wide card
            val widthShift = size.width - 351.dp.toPx()

            // Puts the start-corner square at x 0 for LTR or at width - 2r for RTL.
            val mirroredOffset =
                Offset(if (isRtl) size.width - topCornersRadius.toPx() * 2 else 0f, 0f)
            // The inner Rect only supplies a size: its left equals the offset x and its right is
            // either width (RTL) or 2r (LTR), so the square is 2r by 2r in both directions.
            val mirroredRect = Rect(
                offset = mirroredOffset,
                size = Rect(
                    left = mirroredOffset.x,
                    top = 0f,
                    right = if (isRtl) size.width else topCornersRadius.toPx() * 2,
                    bottom = topCornersRadius.toPx() * 2
                ).size
            )

            // Draws the start-side top corner as a quarter circle from the side (y = r) to the top
            // edge. LTR starts at 180° and sweeps +90°; RTL starts at 0° and sweeps -90°.
            path.arcTo(
                rect = Rect(
                    left = mirroredRect.left,
                    top = mirroredRect.top,
                    right = mirroredRect.right,
                    bottom = mirroredRect.bottom
                ),
                startAngleDegrees = if (isRtl) 0f else 180f,
                sweepAngleDegrees = if (isRtl) -90f else 90f,
                forceMoveTo = false
            )

            // Begins a new contour at the start edge, one radius below the top, where the first
            // arc began; the arc drawn before it stays its own subpath.
            path.moveTo(
                x = startX,
                y = startY + topCornersRadius.toPx()
            )
            // All bottom y values are measured from size.height - 81.5 dp, so the wave keeps its
            // height whatever the card height. Here the side edge stops 59.2545 dp above the
            // bottom.
            path.lineTo(
                x = startX,
                y = size.height - 81.5.dp.toPx() + 22.2455.dp.toPx()
            )
            // Rounds the start-side bottom corner, ending 42.2705 dp in from the start edge and
            // 12.4106 dp (81.5 - 69.0894) above the bottom.
            path.cubicTo(
                x1 = startX,
                y1 = size.height - 81.5.dp.toPx() + 40.0263.dp.toPx(),
                x2 = originX + 6.5384.dp.toPx() * direction,
                y2 = size.height - 81.5.dp.toPx() + 69.0894.dp.toPx(),
                x3 = originX + 42.2705.dp.toPx() * direction,
                y3 = size.height - 81.5.dp.toPx() + 69.0894.dp.toPx()
            )
            // From here the far-side x values add widthShift, while the previous anchor stays
            // fixed. Example: a 375 dp card gives widthShift 24 dp, so this curve ends 221.3531 dp
            // from the start edge.
            path.cubicTo(
                x1 = originX + 86.9357.dp.toPx() * direction,
                y1 = size.height - 81.5.dp.toPx() + 69.0894.dp.toPx(),
                x2 = originX + (133.dp.toPx() + widthShift) * direction,
                y2 = size.height - 81.5.dp.toPx() + 69.5544.dp.toPx(),
                x3 = originX + (197.3531.dp.toPx() + widthShift) * direction,
                y3 = size.height - 81.5.dp.toPx() + 73.0639.dp.toPx()
            )
            // Carries the wave down to 0.0952 dp above the bottom (81.5 - 81.4048); on a 375 dp
            // card this point is 334.2431 dp from the start edge.
            path.cubicTo(
                x1 = originX + (261.4263.dp.toPx() + widthShift) * direction,
                y1 = size.height - 81.5.dp.toPx() + 76.5581.dp.toPx(),
                x2 = originX + (285.211.dp.toPx() + widthShift) * direction,
                y2 = size.height - 81.5.dp.toPx() + 79.9245.dp.toPx(),
                x3 = originX + (310.2431.dp.toPx() + widthShift) * direction,
                y3 = size.height - 81.5.dp.toPx() + 81.4048.dp.toPx()
            )
            // The first control point lies 1.3851 dp below the card bottom. The end x is 351 dp +
            // widthShift, which equals size.width, so the curve lands on the far edge 37.5756 dp
            // above the bottom.
            path.cubicTo(
                x1 = originX + (335.2753.dp.toPx() + widthShift) * direction,
                y1 = size.height - 81.5.dp.toPx() + 82.8851.dp.toPx(),
                x2 = originX + (351.dp.toPx() + widthShift) * direction,
                y2 = size.height - 81.5.dp.toPx() + 64.6485.dp.toPx(),
                x3 = originX + (351.dp.toPx() + widthShift) * direction,
                y3 = size.height - 81.5.dp.toPx() + 43.9244.dp.toPx()
            )
            // Runs up the far edge to one radius below the top, where the far-corner arc starts.
            path.lineTo(
                x = originX + size.width * direction,
                y = startY + topCornersRadius.toPx()
            )
            // Draws the far-side top corner in a 2r square at the opposite end from the first arc.
            // LTR starts at 0° and sweeps -90°; RTL starts at -180° and sweeps +90°. Both end on
            // the top edge, one radius in from the far side.
            path.arcTo(
                rect = Rect(
                    offset = Offset(if (isRtl) 0f else size.width - topCornersRadius.toPx() * 2, 0f),
                    size = Size(
                        width = topCornersRadius.toPx() * 2,
                        height = topCornersRadius.toPx() * 2
                    )
                ),
                startAngleDegrees = if (isRtl) -180f else 0f,
                sweepAngleDegrees = if (isRtl) 90f else -90f,
                forceMoveTo = false
            )
            // Draws the top edge back to the point one radius in from the start edge, where the
            // first arc ended.
            path.lineTo(
                x = originX + left * direction,
                y = startY
            )

            Outline.Generic(path)
        }
    }
}
