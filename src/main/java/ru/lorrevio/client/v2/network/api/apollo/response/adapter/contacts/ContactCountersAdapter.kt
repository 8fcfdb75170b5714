package ru.lorrevio.client.v2.network.api.apollo.response.adapter.contacts

import ru.lorrevio.client.api.ql.fragment.ContactCounters
import ru.lorrevio.client.repository_module.contacts.ContactListCounters

class ContactCountersAdapter(val data: ContactCounters) {
    val counters = ContactListCounters(
        data.all.count,
        data.ignored.count,
        data.fav.count,
        data.newCounters.count
    )
}
