/*
 * Wraps the contact repository to mark a profile as ignored and to delete a contact, and publishes
 * the delete outcome through LiveData.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.lorrevio.client.core_module.contacts.ContactCreds
import ru.lorrevio.client.core_module.contacts.IContactRepository
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.utils.Result

class ContactInteractor @Inject constructor(
    private val repository: IContactRepository,
) {

    val deleteResult = MutableLiveData<Boolean>()

    suspend fun updateProfileContact(profileId: Long) {
        repository.setIgnored(listOf(profileId), true)
    }

    suspend fun deleteContact(contactCred: ContactCreds) {
        logTrace("delete: $contactCred")
        val result = repository.deleteContacts(listOf(contactCred))
        // The value is true only for Result.Success, and any other result gives false. LiveData's
        // value setter must be called on the main thread.
        deleteResult.value = result is Result.Success
    }
}
