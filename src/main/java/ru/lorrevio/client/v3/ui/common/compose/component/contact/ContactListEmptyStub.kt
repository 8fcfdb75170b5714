/*
 * Chooses one of four empty-state layouts by style and renders it with ListInfo, wiring any
 * buttons to contact UI events sent through onEvent.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo

@Composable
fun ContactListEmptyStub(
    modifier: Modifier = Modifier,
    style: ContactListEmptyStubStyle,
    onEvent: (ContactUiEvent) -> Unit
) {
    when (style) {
        // Shows artwork with two buttons: encounters is the primary action and sends
        // GotoEncountersClick, while search is the secondary action and sends GotoSearchClick.
        ContactListEmptyStubStyle.FULL_EMPTY -> {
            ListInfo(
                modifier,
                R.drawable.art_promo_aquarium_empty,
                true,
                title = stringResource(R.string.still_no_one_here),
                description = stringResource(R.string.be_more_active_in_searching),
                primaryText = stringResource(R.string.app_menu_encounters),
                primaryIcon = R.drawable.ic_bottom_nav_encounters,
                secondaryText = stringResource(R.string.app_menu_search),
                secondaryIcon = R.drawable.ic_bottom_nav_search,
                onPrimaryClick = { onEvent(ContactUiEvent.GotoEncountersClick) },
                onSecondaryClick = { onEvent(ContactUiEvent.GotoSearchClick) },
            )
        }
        // Uses the same two buttons and events as FULL_EMPTY, but with no image and with
        // chat-specific text.
        ContactListEmptyStubStyle.NO_CHATS -> {
            ListInfo(
                modifier,
                null,
                true,
                title = stringResource(R.string.there_is_no_chats),
                description = stringResource(R.string.type_something_nice_to_your_match_or_find_new),
                primaryText = stringResource(R.string.app_menu_encounters),
                primaryIcon = R.drawable.ic_bottom_nav_encounters,
                secondaryText = stringResource(R.string.app_menu_search),
                secondaryIcon = R.drawable.ic_bottom_nav_search,
                onPrimaryClick = { onEvent(ContactUiEvent.GotoEncountersClick) },
                onSecondaryClick = { onEvent(ContactUiEvent.GotoSearchClick) },
            )
        }
        // Shows one button, which sends ClearFilterClick to reset the filter.
        ContactListEmptyStubStyle.EMPTY_FILTER -> {
            ListInfo(
                modifier,
                null,
                true,
                title = stringResource(R.string.still_no_one_here),
                description = stringResource(R.string.no_one_found_by_current_filter),
                primaryText = stringResource(R.string.reset_filter),
                onPrimaryClick = { onEvent(ContactUiEvent.ClearFilterClick) },
            )
        }
        // Shows artwork and text only, with no buttons, so onEvent is never called in this case.
        ContactListEmptyStubStyle.EMPTY_IGNORED -> {
            ListInfo(
                modifier,
                R.drawable.art_promo_aquarium_empty,
                true,
                title = stringResource(R.string.no_one_here),
                description = stringResource(R.string.it_means_conversations_good),
            )
        }
    }
}
