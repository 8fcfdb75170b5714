/*
 * Pairs a contact request with its current RequestStatus.
 */
package ru.lorrevio.client.core_module.contacts.request

import ru.lorrevio.client.core_module.entities.ContactRequest

data class ContactRequestModel(
    val request: ContactRequest,
    val status: RequestStatus
)
