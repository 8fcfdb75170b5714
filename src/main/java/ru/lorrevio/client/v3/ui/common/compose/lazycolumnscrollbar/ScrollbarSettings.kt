package ru.lorrevio.client.v3.ui.common.compose.lazycolumnscrollbar

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Look of the scrollbar beside a lazy column: the thumb is drawn in [color] while the list
 * scrolls and in [thumbColor] at rest, over a track of [backgroundColor], [thickness] wide and
 * [padding] away from the end edge; its alpha goes from [idleAlpha] to [activeAlpha] while
 * scrolling.
 */
@Immutable
data class ScrollbarSettings(
    val color: Color,
    val thickness: Dp,
    val shape: Shape,
    val backgroundColor: Color,
    val padding: Dp,
    val idleAlpha: Float,
    val activeAlpha: Float,
    val thumbColor: Color,
    val selectionMode: ScrollbarSelectionMode,
    val isVisible: Boolean,
    val length: ScrollbarLength,
)

/**
 * Whether the thumb can be dragged; Disabled makes the scrollbar show the position only.
 */
enum class ScrollbarSelectionMode {
    Disabled
}

/**
 * How long the thumb is.
 */
sealed class ScrollbarLength {
    /** The same length whatever the length of the content. */
    data class Fixed(val length: Dp) : ScrollbarLength()
}
