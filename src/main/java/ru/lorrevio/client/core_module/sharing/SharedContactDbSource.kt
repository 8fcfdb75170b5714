/*
 * Declares local storage for shared contacts, which are looked up one at a time by Type or
 * observed as a Flow whose list may itself be null.
 */
package ru.lorrevio.client.core_module.sharing

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.core_module.entities.sharing.SharedContact.Type

interface SharedContactDbSource {

    suspend fun clearAll()

    suspend fun clearAndSaveSharedContacts(contacts: List<SharedContact>)

    fun getSharedContacts(): Flow<List<SharedContact>?>

    suspend fun updateSharedContacts(contacts: List<SharedContact>)

    suspend fun getSharedContact(type: Type): SharedContact?

}
