/*
 * Models the main contact list as either loaded with its ad data or empty with a stub style.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.runtime.Immutable

@Immutable
sealed class ContactListState {
    data class Default(
        val contactListAd: ContactListAdVO
    ) : ContactListState()

    /// Состояние, когда список пустой
    data class Empty(
        val style: ContactListEmptyStubStyle,
    ) : ContactListState()

    /**
     * Because this is final, neither data class generates its own toString, so Empty prints
     * without its style.
     */
    final override fun toString(): String = when (this) {
        is Empty -> "EMPTY"
        is Default -> "DEFAULT: $contactListAd"
    }
}
