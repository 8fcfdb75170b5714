package ru.lorrevio.client.v3.ui.contacts

import androidx.lifecycle.n
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.v3.domain.utils.SelectionBridge

class ContactsSelectionBridge(
    private val allContacts: n<List<Contact>>
) : SelectionBridge() {
    init {
        // Attach the contacts source so its value stays current while the selection is observed
        selectionState().addSource(allContacts) {}
    }

    /**
     * Every loaded contact whose id passes isAvailable, so support contacts and bots are never
     * included; with no list loaded this is empty.
     */
    override fun selectedIds(): List<Long> {
        return (allContacts.U() ?: emptyList())
            .map { it.id.toLong() }
            .filter { isAvailable(it) }

    }

    override fun isAvailable(id: Long): Boolean {
        // Until the source has a value no id is available; an id matching several contacts counts
        // if any one of them is neither support nor a bot.
        val contacts = allContacts.U() ?: return false
        return contacts.filter { it.id.toLong() == id }.any { contact ->
            !(contact.contactType == Contact.Type.SUPPORT || contact.isBot)
        }
    }

    fun getFirstSelectedContact(): Contact? {
        return if (checkedIds().isNotEmpty()) {
            // Only the first checked id is looked up; null if it matches no loaded contact.
            val id = checkedIds().first()
            allContacts.U()?.firstOrNull { it.id.toLong() == id }
        } else {
            null
        }
    }

    /**
     * Result follows the loaded list's order, not the order ids were checked.
     */
    fun getSelectedContacts(): List<Contact> {
        val selectedIds = checkedIdList()

        return allContacts.U()?.filter { contact ->
            selectedIds.contains(contact.id.toLong())
        } ?: emptyList()
    }
}
