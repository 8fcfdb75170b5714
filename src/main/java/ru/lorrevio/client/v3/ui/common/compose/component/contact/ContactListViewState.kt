/*
 * Gathers everything the contact list view renders: an optional horizontal strip, the main list
 * state, selection mode with its two actions and chosen profile ids, the active filter, and the
 * request and filter flags.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.runtime.Immutable

import ru.lorrevio.client.core_module.entities.ContactFilter

@Immutable
data class ContactListViewState(
    val horizontalContacts: ContactListVO?,
    val contacts: ContactListState,
    val isSelectionMode: Boolean,
    val accentSelectionAction: ContactSelectionAction,
    val secondarySelectionAction: ContactSelectionAction,
    val selectedProfileIds: List<Long>,
    val currentFilter: ContactFilter,
    val haveNewContactRequests: Boolean,
    val filterChoiceAvailable: Boolean
) {
    /**
     * Only the two list fields appear, on separate lines; the selection and filter fields are left
     * out.
     */
    override fun toString(): String {
        return "horizontalContacts: $horizontalContacts\n" + "contacts: $contacts"
    }
}
