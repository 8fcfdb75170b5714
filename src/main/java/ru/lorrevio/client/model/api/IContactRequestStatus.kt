/*
 * Pairs the id of the user who started a contact request with the request's status.
 */
package ru.lorrevio.client.model.api

import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus

interface IContactRequestStatus {
    val initiatorUserId: Long
    val status: ContactRequestStatus
}
