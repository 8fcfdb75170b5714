/*
 * Collects the interactor's recipient LiveData as a flow, so each recipient change reaches
 * ContactCollector.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.lifecycle.asFlow

class ContactObserver(private val viewModel: ChatScreenViewModel) {
    suspend operator fun invoke() {
        viewModel.messageListInteractor.recipient.asFlow().collect(ContactCollector(viewModel))
    }
}
