/*
 * Builds the measure policy for the card stack. Each pass reads the first visible index without
 * observing it and measures the current card plus at most one card beneath it. It places those
 * cards using the swiper's offset and progress. It then hands the previous and next keys, the top
 * measured card and the item count back to the state.
 */
package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.round

@Composable
fun rememberLazyCardStackMeasurePolicy(
    state: LazyCardStackState,
    cardTopOffset: Int?,
    cardHeight: Int?,
    itemProviderLambda: () -> LazyLayoutItemProvider
): LazyLayoutMeasureScope.(Constraints) -> MeasureResult {
    val layoutDirection = LocalLayoutDirection.current
    val isRtl = (layoutDirection == LayoutDirection.Rtl)

    // The policy is rebuilt when the state, the item provider, the card size or offset, or the
    // layout direction changes, so swipe offsets follow RTL.
    return remember<LazyLayoutMeasureScope.(Constraints) -> MeasureResult>(state, itemProviderLambda, isRtl, cardTopOffset, cardHeight) {
        { constraints ->
            val itemProvider = itemProviderLambda()
            val itemCount = itemProvider.itemCount
            var firstVisibleIndex: Int
            // Reading inside withoutReadObservation means a change to firstVisibleItemIndex does
            // not, through snapshot observation, invalidate this measure pass by itself.
            Snapshot.withoutReadObservation {
                firstVisibleIndex = state.coerceItemIndex(itemProvider, state.firstVisibleItemIndex)
            }

            // Minimum width and height drop to zero, so cards may be smaller than the stack but
            // never wider or taller than its maximum.
            val looseItemConstraint = Constraints(
                maxWidth = constraints.maxWidth,
                maxHeight = constraints.maxHeight
            )

            // A fixed cardHeight pins both minimum and maximum height; for example, cardHeight =
            // 400 measures every card at exactly 400 px, whatever the stack's height.
            val contentConstraints = if (cardHeight != null) {
                looseItemConstraint.copy(minHeight = cardHeight, maxHeight = cardHeight)
            } else {
                looseItemConstraint
            }

            // An index past the end is clamped to the last item; for example, index 5 with
            // itemCount 5 becomes 4.
            firstVisibleIndex = if (firstVisibleIndex >= itemCount) {
                itemCount - 1
            } else {
                firstVisibleIndex
            }
            // With 10 items, index 3 gives 3..4 (the current card and the next), while index 9
            // gives 9..9 only.
            val visibleItemsIndices  = when {
                firstVisibleIndex < itemCount - 1 -> firstVisibleIndex..firstVisibleIndex + 1
                firstVisibleIndex == itemCount - 1 -> firstVisibleIndex..firstVisibleIndex
                else -> IntRange.EMPTY
            }
            // Список видимых элементов
            val visibleItems = visibleItemsIndices.mapIndexed { i, index ->
                val measurables = measure(index, contentConstraints)
                val key = itemProvider.getKey(index)
                LazyCardMeasuredItem(
                    key = key,
                    topOffset = cardTopOffset,
                    dragOffset = state.swiperOffset.round(),
                    rotation = state.swiperProgress,
                    width = constraints.maxWidth,
                    isRtl = isRtl,
                    relativeIndex = i,
                    placeables = measurables
                )
            }

            val width = constraints.maxWidth
            val height = constraints.maxHeight
            // The constraints of every pass are stored on the state.
            state.setConstraints(constraints)

            layout(width, height) {
                // Раскладываем элементы через place()
                visibleItems.forEach {
                    it.place(this)
                }

                // Neighbour keys come from the provider, not from visibleItems, so a previous key
                // is reported even though that card is never measured; at index 0 it is null.
                val previousItemId = if(firstVisibleIndex - 1 >= 0) {
                    itemProvider.getKey(firstVisibleIndex - 1)
                } else {
                    null
                }
                val currentItem = visibleItems.firstOrNull()
                val nextItemId = if(firstVisibleIndex + 1 < itemProvider.itemCount) {
                    itemProvider.getKey(firstVisibleIndex + 1)
                } else {
                    null
                }
                // Применяем MeasureResult к стейту
                state.applyMeasureResult(
                    LazyCardStackMeasureResult(
                        previousItemId = previousItemId,
                        currentItem = currentItem,
                        nextItemId = nextItemId,
                        itemCount = itemCount
                    )
                )
            }
        }
    }
}
