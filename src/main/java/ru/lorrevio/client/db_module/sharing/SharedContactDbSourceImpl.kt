/*
 * Connects the shared-contact DAO to the core SharedContactDbSource interface. Writes turn each
 * SharedContact into a SharedContactEntity first. Reads pass the DAO's entities straight through
 * as SharedContact values.
 */
package ru.lorrevio.client.db_module.sharing

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.core_module.sharing.SharedContactDbSource
import ru.lorrevio.client.db_module.sharing.entity.SharedContactEntity

class SharedContactDbSourceImpl @Inject constructor(
    private val dao: SharedContactDao,
): SharedContactDbSource {

    private fun toEntity(contact: SharedContact) =
        SharedContactEntity(contact.type, contact.isEmpty, contact.value, contact.url)

    override suspend fun clearAll() = dao.clearAll()

    /**
     * Replaces the whole stored set in one transaction, so an empty list leaves the table empty.
     */
    override suspend fun clearAndSaveSharedContacts(contacts: List<SharedContact>) =
        dao.clearAndSave(contacts.map(::toEntity))

    override suspend fun getSharedContact(type: SharedContact.Type): SharedContact? =
        dao.getSharedContact(type)

    override fun getSharedContacts(): Flow<List<SharedContact>> = dao.getSharedContacts()

    /**
     * Inserts without deleting first, so stored contacts not in the list remain and conflicting
     * rows are overwritten.
     */
    override suspend fun updateSharedContacts(contacts: List<SharedContact>) =
        dao.save(contacts.map(::toEntity))
}
