/*
 * Declares the shared-contact contract. User data and contact clicks are sent per Type, and each
 * call reports a LoadingState. Contacts are read as a Flow or fetched one at a time by Type.
 */
package ru.lorrevio.client.core_module.sharing

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.core_module.entities.sharing.SharedContact.Type

interface SharedContactRepository {

    suspend fun sendUserData(type: Type, userData: String): LoadingState

    suspend fun notifyContactClicked(type: Type, incoming: Boolean): LoadingState

    fun getSharedContacts(): Flow<List<SharedContact>?>

    suspend fun getSharedContact(type: Type): SharedContact?

    suspend fun clear()

    suspend fun refresh(updateOnly: Boolean = false): LoadingState
}
