/*
 * Collects contact delete results until cancelled, passing the given scope to
 * ContactDeleteCollector for trace logging.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope

internal suspend fun ChatScreenViewModel.observeContactDelete(viewModelScope: CoroutineScope) {
    contactInteractor.deleteResult.asFlow()
        .collect(ContactDeleteCollector(viewModelScope, this))
}
