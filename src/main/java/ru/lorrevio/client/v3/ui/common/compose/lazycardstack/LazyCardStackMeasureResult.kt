/*
 * Carries one measure pass's neighbour keys, top card and item count to the state.
 */
package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

class LazyCardStackMeasureResult(
    val previousItemId: Any?,
    val currentItem: LazyCardMeasuredItem?,
    val nextItemId: Any?,
    val itemCount: Int
)
