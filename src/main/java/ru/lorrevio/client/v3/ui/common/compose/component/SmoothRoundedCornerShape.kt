/*
 * Builds a Compose shape whose corners use smoothed rounding. It does this through a
 * RoundedPolygon from the androidx graphics-shapes library instead of plain circular arcs.
 * CornerBasedShape turns the four CornerSize values into pixels and calls createOutline, which
 * maps start and end to left and right for the layout direction. It then rounds the four rectangle
 * vertices with the shared smoothing factor and converts the polygon path to a Compose Outline.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.toPath

class SmoothRoundedCornerShape(
    val smoothing: Float,
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize
) : CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {

    /**
     * Uses the same Dp radius on all four corners, with a default smoothing of 0.6.
     */
    constructor(
        smoothing: Float = 0.6F,
        radius: Dp,
    ) : this(smoothing, CornerSize(radius))

    constructor(
        smoothing: Float,
        corner: CornerSize
    ) : this(smoothing, corner, corner, corner, corner)

    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection,
    ): Outline {
        // A zero-width or zero-height size yields an empty rectangle outline instead of building a
        // polygon with degenerate vertices.
        if (size.width == 0f || size.height == 0f) {
            return Outline.Rectangle(
                Rect(
                    0f, 0f, 0f, 0f
                )
            )
        }
        // In right-to-left layouts, start maps to the right side, so the top and bottom corner
        // pairs are swapped.
        val isLtr = layoutDirection == LayoutDirection.Ltr
        val topLeftCornerSize = if (isLtr) topStart else topEnd
        val topRightCornerSize = if (isLtr) topEnd else topStart
        val bottomLeftCornerSize = if (isLtr) bottomStart else bottomEnd
        val bottomRightCornerSize = if (isLtr) bottomEnd else bottomStart

        // The vertices are ordered top-left, top-right, bottom-right, bottom-left.
        // perVertexRounding must follow that same order, so each corner gets its own pixel radius.
        val smoothRoundedPolygon = RoundedPolygon(
            // 0f, 0f, width, 0f, width, height, 0f height for rectangle
            vertices = floatArrayOf(
                0f,
                0f,
                size.width,
                0f,
                size.width,
                size.height,
                0f,
                size.height
            ),
            perVertexRounding = listOf(
                CornerRounding(topLeftCornerSize, smoothing),
                CornerRounding(topRightCornerSize, smoothing),
                CornerRounding(bottomRightCornerSize, smoothing),
                CornerRounding(bottomLeftCornerSize, smoothing),
            )
        )

        return Outline.Generic(
            smoothRoundedPolygon.toPath().asComposePath()
        )
    }

    /**
     * The copy keeps this shape's smoothing and changes only the corner sizes.
     */
    override fun copy(
        topStart: CornerSize,
        topEnd: CornerSize,
        bottomEnd: CornerSize,
        bottomStart: CornerSize
    ) = SmoothRoundedCornerShape(smoothing, topStart, topEnd, bottomEnd, bottomStart)
}
