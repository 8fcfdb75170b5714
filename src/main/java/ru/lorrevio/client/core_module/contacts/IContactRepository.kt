/*
 * Contract for filtering, observing, syncing and changing stored contacts. Most mutating calls
 * suspend and report success or failure as Result<EmptyData>. observeContacts instead exposes a
 * Flow of list data for a filter. The two lookups return nullable contacts.
 */
package ru.lorrevio.client.core_module.contacts

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

interface IContactRepository {
    suspend fun applyFilter(filter: ContactFilter): Result<EmptyData>

    suspend fun resetByFilter(filter: ContactFilter): Result<EmptyData>

    suspend fun deleteByFilter(filter: ContactFilter): Result<EmptyData>

    suspend fun refreshContacts(): Result<EmptyData>

    /**
     * Not a suspend call. Each emitted ContactListData carries both contacts and paging info for
     * the given filter.
     */
    fun observeContacts(filter: ContactFilter): Flow<ContactListData>

    suspend fun syncContacts(): Result<EmptyData>

    suspend fun clearAll()

    /**
     * Takes ContactCreds rather than bare profile ids, as deleteContacts and setContactsMuted do.
     */
    suspend fun setUnread(creds: List<ContactCreds>, hasUnread: Boolean): Result<EmptyData>

    suspend fun setFavourite(profileIds: List<Long>, isInFavourite: Boolean): Result<EmptyData>

    suspend fun setIgnored(profileIds: List<Long>, isInIgnored: Boolean): Result<EmptyData>

    /**
     * Returns Unit, so unlike the Result-returning calls it gives the caller no outcome to check.
     */
    suspend fun markContactRead(profileId: Long)

    suspend fun markContactsRead(profileIds: List<Long>)

    suspend fun getContactForChat(profileId: Long): ContactForChat?

    suspend fun getContactForList(profileId: Long): ContactForList?

    suspend fun updateLastMessage(profileId: Long, newLastMessage: Message, messagesCount: Int)

    suspend fun removeContactsByIds(profileIds: List<Long>)

    suspend fun deleteContacts(creds: List<ContactCreds>): Result<EmptyData>

    suspend fun deleteContact(profileId: Long): Result<EmptyData>

    suspend fun clearHistory(profileId: Long)

    suspend fun setContactsMuted(creds: List<ContactCreds>, isMuted: Boolean): Result<EmptyData>
}
