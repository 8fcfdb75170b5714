/*
 * Deletes the confirmed contacts through the repository and hands the result, together with an
 * action describing it, to handleResultFor.
 */
package ru.lorrevio.client.v3.ui.contacts

import ru.lorrevio.client.core_module.contacts.ContactAction
import ru.lorrevio.client.core_module.contacts.ContactCreds

internal class ContactsViewModelRemoveConfirmed(
    private val creds: List<ContactCreds>,
    private val model: ContactsViewModel
) {

    suspend operator fun invoke() {

        // Three creds give DeleteMany(3) and one gives DeleteOne with its profileId. An empty list
        // gives no action, but deletion is still requested.
        val action = when {
            creds.size > 1 -> ContactAction.DeleteMany(creds.size)
            creds.size == 1 -> ContactAction.DeleteOne(creds.first().profileId)
            else -> null
        }

        model.handleResultFor(
            model
                .contactRepository
                .deleteContacts(creds),
            action
        )
    }
}
