/*
 * Maps the current ListInteractors to a flow of CombinedListData and forwards every value into the
 * given collector, or a single null while interactors are absent.
 */
package ru.lorrevio.client.v3.ui.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ContactsViewModelFlatMapLatest {
    suspend fun invoke(collector: FlowCollector<Any?>, interactors: ContactsViewModel.ListInteractors?) {
        val flow: Flow<Any?> = if (interactors == null) {
            flowOf(null)
        } else {
            val generalFlow = interactors.generalInteractor.contacts
            val horizontalFlow = interactors.horizontalInteractor?.contacts ?: flowOf(null)
            // combine waits for both sources before its first emission. flowOf(null) gives the
            // horizontal side one null value, so general updates are not held back when there is
            // no horizontal interactor. Both filters are read again on each combination.
            combine(generalFlow, horizontalFlow) { generalData, horizontalData ->
                ContactsViewModel.CombinedListData(
                    general = generalData,
                    generalFilter = interactors.generalInteractor.filter,
                    horizontal = horizontalData,
                    horizontalFilter = interactors.horizontalInteractor?.filter
                )
            }
        }
        collector.emitAll(flow)
    }
}
