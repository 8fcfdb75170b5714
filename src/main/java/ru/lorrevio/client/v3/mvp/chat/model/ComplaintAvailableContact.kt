/*
 * Reruns the complaint availability check each time a Contact is delivered, without reading the
 * contact.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.core_module.entities.Contact

private class ComplaintAvailableContact(
    private val checkComplaintAvailable: () -> Unit
) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        checkComplaintAvailable()
    }
}
