/*
 * Handles the result of the search-open analytics request. On success it logs the source and type,
 * then marks the view model so the event is not sent again.
 */
package ru.lorrevio.client.v3.mvp.search.model

import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.Logger
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback

/** Колбек по отправке события открытия поиска */
internal class SearchOpenCallback(
        private val source: CoubstatEventSource,
        private val type: CoubstatEventType,
        private val model: SearchViewModel
) : ApiCallback {
    override fun onSuccess(successMessage: String) {
        Logger.debug(this, "Search open event sent, from = ${source.name}, searchEventType = ${type.name}")
        model.openEventSent = true
    }

    /**
     * Errors are ignored, so openEventSent stays false. The next successful load then calls
     * sendSearchOpenEvent again.
     */
    override fun onError(processErrorInfo: ProcessErrorInfo?) {}
}
