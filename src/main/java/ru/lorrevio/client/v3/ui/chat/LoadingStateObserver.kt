/*
 * Copies every loading state from the interactor into the view model's loadingStateFlow for as
 * long as collection lasts.
 */
package ru.lorrevio.client.v3.ui.chat

class LoadingStateObserver(private val model: ChatScreenViewModel) {
    suspend fun start() {
        model.messageListInteractor.observeLoadingState().collect { state ->
            model.loadingStateFlow.value = state
        }
    }
}
