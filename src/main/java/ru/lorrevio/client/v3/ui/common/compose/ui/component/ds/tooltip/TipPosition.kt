/*
 * Names the place of a tooltip's arrow and maps each place to the shape drawn for it. The four
 * side flags group the eight values by side, and shape returns the shape class for a value.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip

import androidx.compose.ui.graphics.Shape
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.shapes.BottomCenterTooltipShape
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.shapes.BottomLeftTooltipShape
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.shapes.BottomRightTooltipShape
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.shapes.LeftTooltipShape
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.shapes.RightTooltipShape
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.shapes.TopCenterTooltipShape
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.shapes.TopLeftTooltipShape
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.shapes.TopRightTooltipShape

/**
 * Where the tooltip's arrow sits on its body; the name of each value is the side (and, for top and
 * bottom, the end of that side) of its shape that carries the arrow.
 */
enum class TipPosition {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT,
    LEFT,
    RIGHT;

    /**
     * Three values are top, three are bottom, and LEFT and RIGHT stand alone, so exactly one of
     * the four flags is true for any value.
     */
    val isTop: Boolean get() = this == TOP_LEFT || this == TOP_CENTER || this == TOP_RIGHT
    val isBottom: Boolean get() = this == BOTTOM_LEFT || this == BOTTOM_CENTER || this == BOTTOM_RIGHT
    val isLeft: Boolean get() = this == LEFT
    val isRight: Boolean get() = this == RIGHT

    /**
     * This is a getter, so each read builds a new shape object. The when has no else branch, so a
     * new position will not compile until it has a shape here.
     */
    val shape: Shape
        get() = when (this) {
            TOP_LEFT -> TopLeftTooltipShape()
            TOP_CENTER -> TopCenterTooltipShape()
            TOP_RIGHT -> TopRightTooltipShape()
            BOTTOM_LEFT -> BottomLeftTooltipShape()
            BOTTOM_CENTER -> BottomCenterTooltipShape()
            BOTTOM_RIGHT -> BottomRightTooltipShape()
            LEFT -> LeftTooltipShape()
            RIGHT -> RightTooltipShape()
        }
}
