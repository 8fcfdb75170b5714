/*
 * Holds contact items from a promo-items provider, together with paging and refreshing flags, and
 * compares by value across all three fields.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.v2.view.promo.ImmutablePromoItemsProvider

@Immutable
class ContactListAdVO(
    val items: ImmutablePromoItemsProvider<ContactVO>,
    val hasNextPage: Boolean,
    private val refreshing: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactListAdVO) return false
        // Equality depends on the provider's own equals, and the private refreshing flag counts as
        // well.
        return items == other.items
                && hasNextPage == other.hasNextPage
                && refreshing == other.refreshing
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + hasNextPage.hashCode()
        result = 31 * result + refreshing.hashCode()
        return result
    }

    override fun toString(): String {
        // Shows only the item count, not the items.
        return "{size: ${items.getSize()}, hasNextPage: $hasNextPage, refreshing: $refreshing}"
    }
}
