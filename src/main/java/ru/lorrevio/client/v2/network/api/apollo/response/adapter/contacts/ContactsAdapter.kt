/*
 * Turns one page of the contacts list query into paging info, contact records and list counters,
 * all computed when the adapter is constructed.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.contacts

import ru.lorrevio.client.api.ql.ContactsQuery
import ru.lorrevio.client.core_module.contacts.ContactListPagingInfo

class ContactsAdapter(
    private val isFirstPage: Boolean,
    private val data: ContactsQuery.Data
) {
    val pagingInfo = with(data.my.messenger.contactsList.contacts) {
        ContactListPagingInfo(
            pageInfo.hasNextPage,
            pageInfo.endCursor,
            nodes.maxOfOrNull {
                it.chatContactCustom.changeTime
            } ?: 0,
            isFirstPage && nodes.isEmpty()
        )
    }

    val contacts =
        data.my.messenger.contactsList.contacts.nodes.map { it.chatContactCustom.toDbo() }

    val countersAdapter = ContactCountersAdapter(data.my.messenger.listsCounters.contactCounters)

}
