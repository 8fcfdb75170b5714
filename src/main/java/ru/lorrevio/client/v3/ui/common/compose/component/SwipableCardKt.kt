/*
 * Animates a swipable card after a drag decision and reports dismissals. offset and dragOffset are
 * two names for the same floatValue of a MutableFloatState. observeSwipableCardState launches a
 * coroutine for the transitional states. Swiping back springs the offset to 0 and sets CENTER.
 * Swiping away drives the offset to twice maxWidth on its side, then fires the matching callback
 * and sets SWIPED_AWAY_*.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Horizontal offset of the card
internal var MutableFloatState.offset: Float
    get() = floatValue
    set(value) {
        floatValue = value
    }

// Last normalized drag amount
internal var MutableFloatState.dragOffset: Float
    get() = floatValue
    set(value) {
        floatValue = value
    }

private suspend fun returnSwipableCardToCenter(
    state: SwipableCardState,
    offset: MutableFloatState
) {
    // animate writes every frame into offset, and CENTER is set only after the animation finishes.
    animate(
        initialValue = offset.offset,
        targetValue = 0f,
        block = { value, _ ->
            offset.offset = value
        }
    )
    state.state = SwipableCardState.State.CENTER
}

private suspend fun swipeSwipableCardAway(
    maxWidth: Int,
    state: SwipableCardState,
    onSwipeRight: () -> Unit,
    onSwipeLeft: () -> Unit,
    offset: MutableFloatState
) {
    // For example, maxWidth 400 and offset 0.4 give 800f, while any offset not above 0 goes to
    // -800f.
    val end = if (offset.offset > 0) maxWidth * 2 else -maxWidth * 2
    animate(
        initialValue = offset.offset,
        targetValue = end.toFloat(),
        block = { value, _ ->
            offset.offset = value
        }
    )
    // The callback follows the state, not the offset sign. Both come from the same sign test in
    // onDragEnd.
    state.state = if (state.state == SwipableCardState.State.SWIPING_AWAY_RIGHT) {
        onSwipeRight.invoke()
        SwipableCardState.State.SWIPED_AWAY_RIGHT
    } else {
        onSwipeLeft.invoke()
        SwipableCardState.State.SWIPED_AWAY_LEFT
    }
}

private fun CoroutineScope.observeSwipableCardState(
    state: SwipableCardState,
    offset: MutableFloatState,
    maxWidth: Int,
    onSwipeRight: () -> Unit,
    onSwipeLeft: () -> Unit
) {
    // Each call made while in a transitional state launches another coroutine, so repeated calls
    // start overlapping animations.
    when (state.state) {
        SwipableCardState.State.SWIPING_BACK_FROM_RIGHT, SwipableCardState.State.SWIPING_BACK_FROM_LEFT ->
            launch {
                returnSwipableCardToCenter(state, offset)
            }

        SwipableCardState.State.SWIPING_AWAY_RIGHT, SwipableCardState.State.SWIPING_AWAY_LEFT ->
            launch {
                swipeSwipableCardAway(maxWidth, state, onSwipeRight, onSwipeLeft, offset)
            }

        SwipableCardState.State.CENTER -> {}
        SwipableCardState.State.SWIPED_AWAY_RIGHT -> {}
        SwipableCardState.State.SWIPED_AWAY_LEFT -> {}
    }
}
