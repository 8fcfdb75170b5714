/*
 * Copies the new-message counts of the all, ignored, favourite and new lists into
 * ContactListCounters, in that argument order.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.contacts

import ru.lorrevio.client.api.ql.fragment.ContactCounters
import ru.lorrevio.client.repository_module.contacts.ContactListCounters

class ContactCountersAdapter(val data: ContactCounters) {
    val counters = ContactListCounters(
        data.all.newMessagesCount,
        data.ignored.newMessagesCount,
        data.fav.newMessagesCount,
        data.newCounters.newMessagesCount
    )
}
