/*
 * Maps a single contact query result to an optional contact record and list counters, both
 * computed at construction.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.contacts

import ru.lorrevio.client.api.ql.ContactQuery

class ContactAdapter(
    data: ContactQuery.Data
) {

    val contact =
        data.my.messenger.contact?.chatContactCustom?.toDbo()

    val countersAdapter = ContactCountersAdapter(data.my.messenger.listsCounters.contactCounters)
}
