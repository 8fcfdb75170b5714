/*
 * Renders the contact list inside a box. A loaded state becomes a lazy column with a leading
 * divider, then mixed ad, promo and contact rows, then a trailing loader while more pages exist;
 * an empty state becomes a stub chosen from the filter. Scrolling to the last row sends
 * LoadMoreGeneral through onEvent, and the header height from scrollState sets the top padding so
 * that rows start below the header.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.v2.domain.social.advertising.MambaAdView
import ru.lorrevio.client.v2.view.promo.ListItem
import ru.lorrevio.client.v3.ui.common.compose.component.PromoBannerContactsLegacy

@Composable
fun BoxScope.VerticalContactList(
    scrollState: ContactListScrollingState,
    contactsState: ContactListState,
    selectionMode: Boolean,
    selectedProfileIds: List<Long>,
    currentFilter: ContactFilter,
    onEvent: (ContactUiEvent) -> Unit
) {
    // The list state is remembered only inside the Default branch, so moving to Empty forgets it,
    // and a later Default starts again from the top.
    when (contactsState) {
        is ContactListState.Default -> {
            val contacts = contactsState.contactListAd

            val listState = rememberLazyListState()
            // The last item is visible and it is not the only item on screen
            val reachedBottom by remember {
                derivedStateOf {
                    val layoutInfo = listState.layoutInfo
                    val visibleItemsInfo = layoutInfo.visibleItemsInfo

                    val lastVisibleItem = visibleItemsInfo.lastOrNull()

                    // Indexes count the divider at 0 and any loader at the end. With the divider,
                    // one contact and a loader, totalItemsCount is 3, and seeing index 2 gives
                    // true; a column holding only the divider gives false.
                    lastVisibleItem != null &&
                        lastVisibleItem.index != 0 &&
                        lastVisibleItem.index == layoutInfo.totalItemsCount - 1
                }
            }
            // The effect restarts whenever reachedBottom or hasNextPage changes and fires only
            // when both are true, not on every scroll frame.
            LaunchedEffect(reachedBottom, contacts.hasNextPage) {
                if (reachedBottom && contacts.hasNextPage) {
                    onEvent(ContactUiEvent.LoadMoreGeneral)
                }
            }

            // Padding is rebuilt only when the header height changes; that height is read as dp,
            // so 120 gives 120.dp of top padding.
            val contentPadding = remember(scrollState.getTotalHeaderHeight()) {
                PaddingValues(top = scrollState.getTotalHeaderHeight().dp)
            }

            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = contentPadding
            ) {
                // The divider always sits at index 0, which is why the bottom check excludes index
                // 0 and why data rows start at index 1.
                item(contentType = 0, content = dividerItem)

                val promoItems = contacts.items.items
                items(
                    promoItems.size,
                    key = { index ->
                        when (val listItem = promoItems[index]) {
                            is ListItem.Ad -> {
                                listItem.nativeAd.cacheId
                            }

                            is ListItem.Promo -> {
                                listItem.promoAd.memoryCacheId
                            }

                            is ListItem.Regular -> {
                                listItem.item.contactId
                            }

                            is ListItem.Unknown -> {
                                -1
                            }
                        }
                    },
                    contentType = { index ->
                        when (promoItems[index]) {
                            is ListItem.Ad -> 4
                            is ListItem.Promo -> 3
                            is ListItem.Regular -> 2
                            is ListItem.Unknown -> 5
                        }
                    }
                ) { index ->
                    when (val listItem = promoItems[index]) {
                        is ListItem.Ad -> {
                            MambaAdView(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 16.dp)
                                    .animateItem(),
                                ad = listItem.nativeAd,
                                placement = MambaAdView.Placement.CONTACTS
                            )
                        }

                        is ListItem.Promo -> {
                            PromoBannerContactsLegacy(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 16.dp)
                                    .animateItem(),
                                promoAd = listItem.promoAd,
                                onButtonClick = {
                                    onEvent(ContactUiEvent.PromoClick(listItem.promoAd))
                                }
                            )
                        }

                        is ListItem.Regular -> {
                            val contactItem = listItem.item
                            ContactSwipeable(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .animateItem(),
                                contact = contactItem,
                                selectionEnabled = selectionMode,
                                checked = selectedProfileIds.contains(contactItem.profileId),
                                onEvent = onEvent
                            )
                        }

                        is ListItem.Unknown -> {}
                    }
                }

                // When the loader is present it is the last item, so scrolling it into view is
                // what makes reachedBottom true.
                if (contacts.hasNextPage) {
                    item(contentType = 1, content = loadingIndicatorItem)
                }
            }
        }

        is ContactListState.Empty -> {
            // The first matching rule wins. IGNORED gives EMPTY_IGNORED, and any other filter
            // except ALL gives EMPTY_FILTER. With ALL, the stub is NO_CHATS when
            // hasHorizontalContacts is set, and FULL_EMPTY otherwise.
            val style = when {
                currentFilter == ContactFilter.IGNORED -> {
                    ContactListEmptyStubStyle.EMPTY_IGNORED
                }

                currentFilter != ContactFilter.ALL -> {
                    ContactListEmptyStubStyle.EMPTY_FILTER
                }

                scrollState.hasHorizontalContacts -> {
                    ContactListEmptyStubStyle.NO_CHATS
                }

                else -> {
                    ContactListEmptyStubStyle.FULL_EMPTY
                }
            }
            ContactListEmptyStub(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                style = style,
                onEvent = onEvent
            )
        }
    }
}
