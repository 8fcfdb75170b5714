/*
 * Resolves the inherited selection state to Contact objects from a LiveData contact list. The init
 * block ties the list to hasSelectionState. Every lookup reads allContacts.value at call time, so
 * each returns empty, null or false until the list has a value.
 */
package ru.lorrevio.client.v3.ui.contacts

import androidx.lifecycle.LiveData
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.v3.domain.utils.SelectionBridge

class ContactsSelectionBridge(
    private val allContacts: LiveData<List<Contact>>
) : SelectionBridge() {
    init {
        // Attach the contacts source so its value stays current while the selection is observed
        hasSelectionState.addSource(allContacts) {}
    }

    /**
     * Returns the id of every loaded contact that passes isAvailable. It reads no selection state,
     * so it covers every eligible contact.
     */
    fun selectedIds(): List<Long> {
        return (allContacts.value ?: emptyList())
            .map { it.id.toLong() }
            .filter { isAvailable(it) }

    }

    fun isAvailable(id: Long): Boolean {
        // An id that matches no loaded contact also yields false, through any on an empty filter.
        val contacts = allContacts.value ?: return false
        return contacts.filter { it.id.toLong() == id }.any { contact ->
            !(contact.contactType == Contact.Type.SUPPORT || contact.isBot)
        }
    }

    fun getFirstSelectedContact(): Contact? {
        // Reads the inherited selectedIds, not the function above, and still returns null when the
        // first id is missing from the current list.
        return if (selectedIds.isNotEmpty()) {
            val id = selectedIds.first()
            allContacts.value?.firstOrNull { it.id.toLong() == id }
        } else {
            null
        }
    }

    fun getSelectedContacts(): List<Contact> {
        // The result keeps allContacts order, not selection order.
        val selectedIds = selectedIds.toList()

        return allContacts.value?.filter { contact ->
            selectedIds.contains(contact.id.toLong())
        } ?: emptyList()
    }
}
