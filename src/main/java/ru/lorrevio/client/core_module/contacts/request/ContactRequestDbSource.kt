/*
 * Local store of contact requests. It counts pending requests, streams them as models and saves
 * API request items with a clearCache flag. It also sets a RequestStatus for the request with a
 * given initiator id.
 */
package ru.lorrevio.client.core_module.contacts.request

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.model.api.v6.ContactRequestItem

interface ContactRequestDbSource {
    suspend fun getPendingRequestsCount(): Int
    fun getContactRequestsFlow(): Flow<List<ContactRequestModel>>
    suspend fun save(requests: List<ContactRequestItem>, clearCache: Boolean)
    suspend fun setRequestConsidered(initiatorUserId: Long, requestStatus: RequestStatus)
    suspend fun clear()
}
