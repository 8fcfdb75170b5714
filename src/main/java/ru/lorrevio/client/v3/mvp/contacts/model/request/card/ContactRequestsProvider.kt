/*
 * Holds contact requests split by status into pending and processed lists, which the card injector
 * reads to build cards. Each updateRequests call replaces both lists together.
 */
package ru.lorrevio.client.v3.mvp.contacts.model.request.card

import ru.lorrevio.client.core_module.contacts.request.ContactRequestModel
import ru.lorrevio.client.core_module.contacts.request.RequestStatus
import ru.lorrevio.client.core_module.entities.ContactRequest

class ContactRequestsProvider: CardsProvider {

    /** Запросы не в статусе PENDING **/
    var processedRequests: List<ContactRequest> = emptyList()
    /** Запросы в статусе PENDING **/
    var pendingRequests: List<ContactRequest> = emptyList()

    /**
     * The injector uses this count as the position offset of the first pending card.
     */
    override fun count(): Int {
        return processedRequests.size
    }

    fun isPendingEmpty(): Boolean {
        return pendingRequests.isEmpty()
    }

    /**
     * Both filters keep the input order, and an empty input clears both lists.
     */
    fun updateRequests(items: List<ContactRequestModel>) {
        processedRequests = items
            .filter { it.status != RequestStatus.PENDING }
            .map { it.request }

        pendingRequests = items
            .filter { it.status == RequestStatus.PENDING }
            .map { it.request }
    }
}
