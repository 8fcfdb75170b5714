/*
 * Turns drags on a card into swipes. swiper converts the screen size to pixels and pushes it, with
 * the allowed directions, into SwiperState after each composition. It then attaches
 * draggableSwiper to the state's 2D drag state. draggableSwiper feeds each drag delta into that
 * state, mirroring it in right-to-left layouts, and runs the start and stop callbacks in
 * coroutines. When a drag stops, the swiper asks the state for a fling, reports any swipe
 * direction and clears the anchor.
 */
package ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Draggable2DState
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun Modifier.swiper (
    state: SwiperState,
    directions: Set<SwipeDirection>,
    onSwiped: (SwipeDirection) -> Unit
): Modifier = composed {
    swiperModifier(directions, state, onSwiped)
}

@Composable
private fun Modifier.swiperModifier(
    directions: Set<SwipeDirection>,
    state: SwiperState,
    onSwiped: (SwipeDirection) -> Unit
): Modifier {
    // With no allowed directions the composed element adds nothing, so the card ignores drags.
    if (directions.isEmpty()) {
        return Modifier
    }

    val window = LocalConfiguration.current
    // Screen dp are converted to pixels with the current density; for example, 400 dp at density
    // 2.5 gives 1000 px.
    val w = with(LocalDensity.current) { Dp(window.screenWidthDp.toFloat()).roundToPx() }
    val h = with(LocalDensity.current) { Dp(window.screenHeightDp.toFloat()).roundToPx() }

    // Keeps the state in sync with the allowed directions and the window size in pixels
    SideEffect { state.setAllowedDirections(directions); state.setSize(w, h) }

    // The drag-start touch position becomes the anchor offset for the rest of the gesture.
    return draggableSwiper(
        state.getDraggableState(),
        {state.setAnchorOffset(it)},
        {
            // performFling may return null, and then onSwiped is not called; the anchor is reset
            // either way.
            state.performFling()?.let(onSwiped)
            state.setAnchorOffset(Offset.Zero)
        }
    )
}

internal fun Modifier.draggableSwiper(
    state: Draggable2DState,
    onDragStarted: suspend CoroutineScope.(Offset) -> Unit = {},
    onDragStopped: suspend CoroutineScope.() -> Unit = {},

): Modifier = composed {
    // The composed receiver is passed in so that pointerInput is chained onto it.
    draggableSwiperModifier(onDragStarted, onDragStopped, state, this)
}

@Composable
private fun draggableSwiperModifier(
    onDragStarted: suspend CoroutineScope.(Offset) -> Unit,
    onDragStopped: suspend CoroutineScope.() -> Unit,
    state: Draggable2DState,
    modifier: Modifier
): Modifier {
    val scope = rememberCoroutineScope()
    val dragOffset = remember { mutableStateOf(Offset(0f, 0f)) }
    val isRtlDirection = LocalLayoutDirection.current
    val currentOnDragStarted = rememberUpdatedState(onDragStarted)
    val currentOnDragStopped = rememberUpdatedState(onDragStopped)
    // The gesture detector restarts when the state or the layout direction changes; the
    // callbacks are read from their latest values.
    return modifier.pointerInput(state, isRtlDirection) {
        detectDragGestures(
            onDragStart = { offset ->
                // The drag-start value is a touch position inside the card, so it is not mirrored
                scope.launch {
                    currentOnDragStarted.value.invoke(this, offset)
                }
            },
            onDragEnd = { scope.launch {
                // Both ending and cancelling a drag run the stop callback, so an interrupted
                // gesture also gets the fling check and anchor reset.
                currentOnDragStopped.value.invoke(this)
            } },
            onDragCancel = { scope.launch {
                currentOnDragStopped.value.invoke(this)
            } },
            onDrag = { change, offset ->
                if (change.positionChange() != Offset.Zero) change.consume()
                val fixedDragAmount = if (isRtlDirection == LayoutDirection.Rtl) {
                    // In right-to-left layouts only x is negated; a delta of (30, 5) becomes (-30,
                    // 5).
                    offset.copy(x = -offset.x)
                } else {
                    offset
                }
                dragOffset.value = fixedDragAmount
                scope.launch {
                    // Each move is applied in its own coroutine through dragBy, at UserInput
                    // priority.
                    state.drag(MutatePriority.UserInput) {
                        dragBy(fixedDragAmount)
                    }
                }
            }
        )
    }
}
