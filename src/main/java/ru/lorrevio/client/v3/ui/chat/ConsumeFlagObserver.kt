/*
 * Keeps the interactor's consumeFlag flow collected, discarding its values, while the calling
 * coroutine runs.
 */
package ru.lorrevio.client.v3.ui.chat

class ConsumeFlagObserver(private val model: ChatScreenViewModel) {
    suspend fun start() {
        model.messageListInteractor.consumeFlag.collect(ConsumeFlagCollector)
    }
}
