/*
 * Holds one page of contacts together with paging and refresh flags.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.runtime.Immutable

@Immutable
data class ContactListVO(
    val items: List<ContactVO>,
    val hasNextPage: Boolean,
    val refreshing: Boolean,
) {
    /**
     * Logs only the item count, not each contact.
     */
    override fun toString(): String {
        return "{size: ${items.size}, hasNextPage: $hasNextPage, refreshing: $refreshing}"
    }
}
