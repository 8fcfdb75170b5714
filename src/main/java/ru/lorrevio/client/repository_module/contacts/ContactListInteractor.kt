/*
 * Ties one ContactFilter to the repository: the contacts flow is obtained once at construction,
 * and each suspend action passes that same filter.
 */
package ru.lorrevio.client.repository_module.contacts

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.contacts.ContactListData
import ru.lorrevio.client.core_module.contacts.IContactRepository
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

/**
 * Интерактор списка контактов, отобранных по фильтру
 */
class ContactListInteractor(
    val filter: ContactFilter,
    private val repository: IContactRepository
) {

    /**
     * Обсервер для списка контактов
     */
    val contacts: Flow<ContactListData> = repository.observeContacts(filter)

    /**
     * Each action returns the repository's Result unchanged, with no mapping or error handling in
     * this class.
     */
    suspend fun refreshContacts(): Result<EmptyData> = repository.resetByFilter(filter)

    suspend fun hideContacts(): Result<EmptyData> = repository.deleteByFilter(filter)

    suspend fun unhideContacts(): Result<EmptyData> = repository.applyFilter(filter)

}
