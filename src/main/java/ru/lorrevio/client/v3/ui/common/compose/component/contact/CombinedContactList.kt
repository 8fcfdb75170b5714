/*
 * Lays out the contact screen as a box that holds a vertical list with a horizontal contact strip
 * and headers drawn over it. One shared scrolling state drives both children and also receives the
 * box's nested scroll events. The state is remembered per subheader flag, horizontal-contacts flag
 * and density, so a change to any of them builds a new state and resets its progress. A helper
 * maps each contact filter to its localized title.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.zIndex
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.entities.ContactFilter

@Composable
fun BoxScope.ContactList(
    modifier: Modifier = Modifier,
    viewState: ContactListViewState,
    onEvent: (ContactUiEvent) -> Unit,
) {
    // The safe-call chain gives null when horizontalContacts or its items is null, and comparing
    // with true counts that as having no horizontal contacts.
    val hasHorizontalContacts = viewState.horizontalContacts?.items?.isNotEmpty() == true
    // The general subheader is left out only for the IGNORED filter.
    val contactListScrollingState = rememberContactListScrollingState(
        hasGeneralSubheader = viewState.currentFilter != ContactFilter.IGNORED,
        hasHorizontalContacts = hasHorizontalContacts
    )

    // The negative zIndex draws this box below its siblings in the enclosing BoxScope, and
    // nestedScroll sends the vertical list's scroll deltas through the shared state.
    Box(
        modifier
            .zIndex(-1f)
            .nestedScroll(contactListScrollingState),
        contentAlignment = Alignment.Center
    ) {
        VerticalContactList(
            scrollState = contactListScrollingState,
            contactsState = viewState.contacts,
            selectionMode = viewState.isSelectionMode,
            selectedProfileIds = viewState.selectedProfileIds,
            currentFilter = viewState.currentFilter,
            onEvent = onEvent,
        )
        // Box draws its children in order, so the strip and headers are drawn above the vertical
        // list; haveNewContactRequests is passed as isFilterActive.
        HorizontalContactListAndHeaders(
            scrollState = contactListScrollingState,
            horizontalContacts = viewState.horizontalContacts,
            currentFilter = viewState.currentFilter,
            isFilterActive = viewState.haveNewContactRequests,
            showFilterButton = viewState.filterChoiceAvailable,
            onEvent = onEvent
        )
    }
}

/**
 * The when is used as an expression over the enum, so it must cover every ContactFilter value or
 * it won't compile.
 */
fun getFilterTitle(context: Context, filter: ContactFilter) = when (filter) {
    ContactFilter.ALL -> context.getString(R.string.account_events_tab_all)
    ContactFilter.FAV -> context.getString(R.string.tab_messages_favorites_title)
    ContactFilter.ONLINE -> context.getString(R.string.search_filter_tag_online)
    ContactFilter.SUPERLIKE -> context.getString(R.string.superlikes)
    ContactFilter.AUTODELETE -> context.getString(R.string.autodeleting)
    ContactFilter.UNREAD -> context.getString(R.string.unreaded)
    ContactFilter.IGNORED -> context.getString(R.string.tab_messages_ignored_title)
    ContactFilter.MATCH -> context.getString(R.string.my_pairs)
    ContactFilter.NEW -> context.getString(R.string.search_filter_tag_new)
}

@Composable
fun rememberContactListScrollingState(
    hasGeneralSubheader: Boolean,
    hasHorizontalContacts: Boolean,
) = with(LocalDensity.current) {
    // Density is a key, so the state is rebuilt whenever the dp-to-px conversion it uses changes.
    remember(hasGeneralSubheader, hasHorizontalContacts, this) {
        ContactListScrollingState(hasGeneralSubheader, hasHorizontalContacts, this)
    }
}
