/*
 * Suspends while feeding each listState value to a ListStateCollector for this model.
 */
package ru.lorrevio.client.v3.ui.chat

internal suspend fun ChatScreenViewModel.observeListState() {
    listState.collect(ListStateCollector(this))
}
