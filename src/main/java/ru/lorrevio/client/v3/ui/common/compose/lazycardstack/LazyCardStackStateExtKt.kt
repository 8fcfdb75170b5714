/*
 * Watches the first visible card index and calls onLoadMore when the prefetch window reaches past
 * the loaded items.
 */
package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

@Composable
fun LazyCardStackState.PagingObserve(
    prefetchCount: Int,
    onLoadMore: (Int) -> Unit
) {
    // Stores the item count that last triggered a load, so each count triggers at most once.
    val previousTotalItemCount = remember { mutableIntStateOf(0) }
    LaunchedEffect(this) {
        snapshotFlow { firstVisibleItemIndex }
            .collect { visibleIndex ->
                if (itemCount < prefetchCount) {
                    return@collect
                }

                // Request the next page once per item count when the prefetch window passes the end
                if (previousTotalItemCount.intValue != itemCount && prefetchCount + visibleIndex > itemCount) {
                    // Example: prefetchCount 5, itemCount 20, index 16 gives 21 > 20, so it loads
                    // once and stores 20. Index 17 then does nothing until the count changes.
                    previousTotalItemCount.intValue = itemCount
                    onLoadMore(visibleIndex)
                }
            }
    }
}
