/*
 * Builds a swipeable card stack on top of LazyLayout. Cards come from an item provider bound to
 * the state, and a measure policy lays out the current card and the one after it. When a swipe
 * finishes, the state snaps forward by one index and the caller is then told which card went and
 * in which direction.
 */
package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper.SwipeDirection
import ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper.swiper

@Composable
fun LazyCardStack(
    modifier: Modifier = Modifier,
    allowedDirections: Set<SwipeDirection> = setOf(SwipeDirection.Left, SwipeDirection.Right),
    state: LazyCardStackState = rememberLazyCardStackState(),
    onSwipedItem: (Int, SwipeDirection) -> Unit = { _, _ -> },
    cardTopOffset: Int? = null,
    cardHeight: Int? = null,
    content: LazyCardStackScope.() -> Unit
) {

    val itemProvider = rememberLazyCardStackItemProviderLambda(state, content)
    val measurePolicy =
        rememberLazyCardStackMeasurePolicy(
            state = state,
            cardTopOffset = cardTopOffset,
            cardHeight = cardHeight,
            itemProviderLambda = itemProvider)
    val coroutineScope = rememberCoroutineScope()

    // The caller's modifier is chained last, after the remeasurement, first-layout and swipe
    // modifiers.
    LazyLayout(itemProvider = itemProvider,
        modifier = Modifier
            .then(state.remeasurementModifier)
            .then(state.awaitFirstLayoutModifier)
            .swiper(state.swiperState, allowedDirections) { direction ->
                handleSwipe(state = state, coroutineScope, onSwipedItem = onSwipedItem, direction = direction)
            }
            .then(modifier),
        measurePolicy = measurePolicy)
}

private fun handleSwipe(
    state: LazyCardStackState,
    coroutineScope: CoroutineScope,
    onSwipedItem: (Int, SwipeDirection) -> Unit,
    direction: SwipeDirection
) {
    // The index is read before launching, so the callback gets the card that was on top when the
    // swipe ended; for example, swiping card 3 snaps to 4 and reports 3.
    val currentIndex = state.firstVisibleItemIndex
    coroutineScope.launch {
        // snapTo runs inside the launched coroutine, and onSwipedItem is called only after it
        // returns.
        state.snapTo(currentIndex + 1)
        onSwipedItem(currentIndex, direction)
    }
}
