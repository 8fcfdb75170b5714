/*
 * Turns horizontal pointer drags into card motion and, on release, into a swipe decision. Each
 * move adds a width-normalized, multiplied step to offsetX and stores that event's raw normalized
 * step in offsetY. When the drag ends, both values are compared with the thresholds, and cardState
 * is set to a SWIPING_AWAY_* or SWIPING_BACK_* state for observeSwipableCardState to animate.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs

/**
 * Thresholds use the offsets' units: offsetX is in multiples of containerWidth times
 * dragMultiplier, and offsetY is one event's fraction of containerWidth.
 */
class SwipableCardDragHandler(
    private val horizontalThreshold: Float,
    private val verticalThreshold: Float,
    private val cardState: SwipableCardState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val containerWidth: Float,
    private val dragMultiplier: Float
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectHorizontalDragGestures(
            onDragEnd = {
                onDragEnd(
                    horizontalThreshold = horizontalThreshold,
                    verticalThreshold = verticalThreshold,
                    cardState = cardState,
                    offsetX = offsetX,
                    offsetY = offsetY
                )
            }
        ) { change, dragAmount ->
            onDrag(
                containerWidth = containerWidth,
                dragMultiplier = dragMultiplier,
                offsetY = offsetY,
                offsetX = offsetX,
                change = change,
                dragAmount = dragAmount
            )
        }
    }

    private companion object {
        fun onDragEnd(
            horizontalThreshold: Float,
            verticalThreshold: Float,
            cardState: SwipableCardState,
            offsetX: MutableFloatState,
            offsetY: MutableFloatState
        ) {
            // A card is dismissed by distance or by flick. For example, with thresholds 0.3 and
            // 0.05, an offset of 0.1 whose last step was 0.06 still goes away.
            if (
                (abs(offsetX.offset) > horizontalThreshold)
                || (abs(offsetY.dragOffset) > verticalThreshold)
            ) {
                // Direction comes only from the sign of offsetX, so an offset of exactly 0 counts
                // as left.
                cardState.state = if (offsetX.offset > 0) {
                    SwipableCardState.State.SWIPING_AWAY_RIGHT
                } else {
                    SwipableCardState.State.SWIPING_AWAY_LEFT
                }
            } else {
                cardState.state = if (offsetX.offset > 0) {
                    SwipableCardState.State.SWIPING_BACK_FROM_RIGHT
                } else {
                    SwipableCardState.State.SWIPING_BACK_FROM_LEFT
                }
            }
        }

        fun onDrag(
            containerWidth: Float,
            dragMultiplier: Float,
            offsetY: MutableFloatState,
            offsetX: MutableFloatState,
            change: PointerInputChange,
            dragAmount: Float
        ) {
            print(dragAmount)
            // containerWidth must be nonzero, or the float division gives infinity or NaN. For
            // example, width 1000, drag 50 and multiplier 2 give a step of 0.05, and offsetX grows
            // by 0.1.
            val normalizedOffset = dragAmount / containerWidth
            // This value is overwritten rather than summed, so onDragEnd sees only the final
            // event's step.
            offsetY.dragOffset = normalizedOffset
            offsetX.offset += normalizedOffset * dragMultiplier
            // Only events that actually moved are consumed.
            if (change.positionChange() != Offset.Zero) {
                change.consume()
            }
        }
    }
}
