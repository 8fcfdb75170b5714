/*
 * Describes the contacts screen as either initializing, carrying only an optional filter, or
 * showing a list; toString prints a short tag, plus the list's own text for Default.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.core_module.entities.ContactFilter

@Immutable
sealed class ContactsScreenState(
    open val filter: ContactFilter?
) {
    data class Initializing(override val filter: ContactFilter?) : ContactsScreenState(filter)

    /**
     * Default takes its filter from contactsList.currentFilter rather than from a parameter of its
     * own.
     */
    data class Default(
        val contactsList: ContactListViewState,
        val isRefreshing: Boolean,
        val multipleChoiceAvailable: Boolean
    ) : ContactsScreenState(contactsList.currentFilter)

    override fun toString(): String {
        return when (this) {
            is Initializing -> "INITIALIZING"
            is Default -> "DEFAULT: $contactsList"
        }
    }
}
