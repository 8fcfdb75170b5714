/*
 * Turns the tooltip hide-event LiveData into a flow and passes each value to
 * ChatScreenViewModelHideKeyboardCollector, suspending the caller while it runs.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.lifecycle.asFlow

class ChatTooltipsObserver(private val viewModel: ChatScreenViewModel) {
    suspend operator fun invoke() = viewModel.chatTooltipsInteractor.hideEvent.asFlow()
        .collect(ChatScreenViewModelHideKeyboardCollector(viewModel))
}
