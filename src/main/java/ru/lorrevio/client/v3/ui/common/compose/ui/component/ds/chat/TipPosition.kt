package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

/**
 * Where a message bubble's tail sits: a big tail at a top or bottom corner, a small one in the
 * middle of a side, or none (NO) for bubbles grouped under a previous one.
 */
enum class TipPosition(val tipType: TipType?) {
    NO(null),
    TOP_START(BigTipType.TOP_START),
    TOP_END(BigTipType.TOP_END),
    BOTTOM_START(BigTipType.BOTTOM_START),
    BOTTOM_END(BigTipType.BOTTOM_END),
    CENTER_START(SmallTipType.START),
    CENTER_END(SmallTipType.END),
}

/**
 * A corner tail. The directions say where it points: -1 towards the start (left) or the top, 1
 * towards the end (right) or the bottom.
 */
enum class BigTipType(val directionX: Int, val directionY: Int) : TipType {
    TOP_START(-1, -1),
    TOP_END(1, -1),
    BOTTOM_START(-1, 1),
    BOTTOM_END(1, 1),
}

/**
 * A tail in the middle of the start or end side.
 */
enum class SmallTipType : TipType {
    START,
    END,
}
