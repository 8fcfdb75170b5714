/*
 * Builds a dropdown for picking a contact filter, with one entry per filter in contactFilters in
 * list order and a check mark on the current filter. A divider follows, then a requests entry that
 * shows a badge icon when hasNewRequests is true. Clicks come back as an index only, and they are
 * mapped by position. Indices below the filter count pick that filter, and any higher index counts
 * as the requests entry.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuIconParams
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuItemStyle
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuListItem
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.DropdownContextualMenu
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
fun ChooseContactFilterPopup(
    currentFilter: ContactFilter,
    hasNewRequests: Boolean,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onFilterClick: (ContactFilter) -> Unit,
    onRequestsClick: () -> Unit,
) {
    val badgeColor = MambaTheme.colors.accentPrimary.default
    val context = LocalContext.current
    // The list is rebuilt only when currentFilter or hasNewRequests changes. The context and badge
    // colour are captured from the composition in which it was built.
    val menuItems = remember(currentFilter, hasNewRequests) {
        buildList {
            val filterMenuItems = contactFilters.map { filter ->
                ContextualMenuListItem.Item(
                    style = ContextualMenuItemStyle.DEFAULT,
                    title = getFilterTitle(context, filter),
                    leadingIcon = ContextualMenuIconParams(
                        iconRes = if (filter == currentFilter) R.drawable.ic_check_mw else null
                    )
                )
            }
            addAll(filterMenuItems)

            add(ContextualMenuListItem.Divider)
            add(
                ContextualMenuListItem.Item(
                    style = ContextualMenuItemStyle.DEFAULT,
                    title = context.getString(R.string.contact_request_badge_title_more),
                    leadingIcon = ContextualMenuIconParams(
                        iconRes = if (hasNewRequests) R.drawable.ic_orange_circle else null,
                        iconColor = badgeColor
                    )
                )
            )
        }
    }

    // With the six filters, indices 0 to 5 map to SUPERLIKE through ALL. Any index of 6 or more,
    // which covers the requests entry at 7, calls onRequestsClick, and the payload is ignored.
    val onPopupItemClick: (index: Int, payload: Any?) -> Unit = { index, _ ->
        when {
            (index < contactFilters.size) -> {
                onFilterClick(contactFilters[index])
            }
            else -> {
                onRequestsClick()
            }
        }
    }

    DropdownContextualMenu(
        list = menuItems,
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        onItemClick = onPopupItemClick
    )
}

/**
 * Both the menu order and the index-to-filter mapping read this list. Reordering or adding filters
 * therefore keeps the two in step, as long as the filter entries stay first in the menu.
 */
private val contactFilters = listOf(
    ContactFilter.SUPERLIKE,
    ContactFilter.AUTODELETE,
    ContactFilter.UNREAD,
    ContactFilter.ONLINE,
    ContactFilter.FAV,
    ContactFilter.ALL
)
