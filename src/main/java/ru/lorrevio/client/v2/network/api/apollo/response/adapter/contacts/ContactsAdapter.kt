package ru.lorrevio.client.v2.network.api.apollo.response.adapter.contacts

import ru.lorrevio.client.api.ql.ContactsQuery
import ru.lorrevio.client.core_module.contacts.ContactListPagingInfo

class ContactsAdapter(
    private val isFirstPage: Boolean,
    private val data: ContactsQuery.Data
) {
    val pagingInfo = with(data.my.contactList.contacts.connection) {
        ContactListPagingInfo(
            pageInfo.hasNextPage,
            pageInfo.endCursor,
            edges.maxOfOrNull {
                it.chatContactCustom.changeTime
            } ?: 0,
            isFirstPage && edges.isEmpty()
        )
    }

    val contacts =
        data.my.contactList.contacts.connection.edges.map { it.chatContactCustom.toDbo() }

    val countersAdapter = ContactCountersAdapter(data.my.contactList.counters.contactCounters)

}
