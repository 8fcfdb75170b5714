/*
 * Renders a collapsible header for a contact list. It shows an optional horizontal row of contact
 * avatars with a paging spinner, then a row with the current filter title and an optional filter
 * button that opens a popup. The block's offset, the avatar size, the bottom spacing and the title
 * fade all follow values read from ContactListScrollingState, so the block slides and shrinks as
 * the list scrolls. User actions leave only through onEvent as ContactUiEvent values, including a
 * load-more request when the row is scrolled to its end.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.v3.ui.common.compose.component.WrapContentImageButton
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.HeaderText
import ru.lorrevio.client.v3.ui.common.compose.ui.component.OwnCircularProgressIndicator
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

@Composable
fun HorizontalContactListAndHeaders(
    scrollState: ContactListScrollingState,
    horizontalContacts: ContactListVO?,
    currentFilter: ContactFilter,
    isFilterActive: Boolean,
    showFilterButton: Boolean,
    onEvent: (ContactUiEvent) -> Unit,
) {
    // Returning here, before any state is remembered, means nothing is drawn or kept when the
    // scrolling state reports no general subheader.
    if (!scrollState.hasGeneralSubheader) return

    // The number from getHeaderOffset() is treated as dp and animated, so jumps in the scroll
    // state become smooth slides.
    val matchesHeaderOffset by animateDpAsState(
        targetValue = scrollState.getHeaderOffset().dp,
        label = "matchesHeaderOffset"
    )

    Column(
        modifier = Modifier
            .offset {
                // Negated so a growing header offset moves the block upward. The lambda form of
                // offset reads the animated value at placement, which moves the block without
                // recomposing the column.
                IntOffset(0, (-matchesHeaderOffset).toPx().toInt())
            }
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        MambaTheme.colors.background.page,
                        MambaTheme.colors.background.page.copy(alpha = 0.96f)
                    )
                )
            )
            .run {
                // When progress is zero or below, an empty click handler with no indication
                // consumes taps on the header, so they do not reach content beneath it. Otherwise
                // the modifier chain is returned unchanged.
                if (scrollState.getProgress() <= 0f) {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { }
                } else this
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null list or a null item list counts the same as an empty one, and both skip the whole
        // avatar section.
        if (horizontalContacts?.items?.isNotEmpty() == true) {
            val lazyListState = rememberLazyListState()
            // True when the last visible item is the last one in the list, unless it is the first item
            val reachedBottom by remember {
                derivedStateOf {
                    val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
                    // With 5 items and the last visible index at 4, this is true. With a single
                    // item the index is 0, so it stays false. With no visible items, null ==
                    // totalItemsCount - 1 is false.
                    lastVisibleItem?.index != 0 && lastVisibleItem?.index == lazyListState.layoutInfo.totalItemsCount - 1
                }
            }

            // This is kept as a State instead of a delegated value, so buildContactItems can read
            // .value inside its item lambdas and follow the animation.
            val avatarSize = animateDpAsState(
                targetValue = scrollState.getTopOffset().dp,
                label = "avatarSize"
            )

            val matchesBottomPadding by animateDpAsState(
                targetValue = scrollState.getCollapsedHeight().dp,
                label = "matchesBottomPadding"
            )

            // The effect is keyed on reachedBottom, so it restarts only when that flag changes.
            // One LoadMoreHorizontal is sent per arrival at the end, and only while hasNextPage is
            // set.
            LaunchedEffect(reachedBottom) {
                if (reachedBottom && horizontalContacts.hasNextPage) {
                    onEvent(ContactUiEvent.LoadMoreHorizontal)
                }
            }

            // The title's alpha equals the progress value, so it fades out completely as progress
            // falls to 0.
            HeaderText(
                modifier = Modifier
                    .padding(top = ContactListSizes.spacingTiny)
                    .padding(horizontal = 16.dp)
                    .height(ContactListSizes.spacingMedium)
                    .alpha(scrollState.getProgress()),
                text = stringResource(id = R.string.my_pairs),
            )

            // requiredHeight forces the row to the animated avatar size, even when the parent's
            // constraints are tighter.
            LazyRow(
                modifier = Modifier
                    .padding(top = ContactListSizes.spacingSmall)
                    .requiredHeight(avatarSize.value),
                state = lazyListState,
                contentPadding = PaddingValues(
                    start = 16.dp,
                    end = 16.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                buildContactItems(horizontalContacts, onEvent, avatarSize)
            }

            // This spacer keeps a gap equal to the animated collapsed height below the avatars.
            Spacer(modifier = Modifier.height(matchesBottomPadding))
        }

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = ContactListSizes.spacingTiny)
        ) {
            HeaderText(
                modifier = Modifier
                    .height(ContactListSizes.spacingMedium)
                    .align(Alignment.CenterVertically),
                text = getFilterTitle(LocalContext.current, currentFilter)
            )

            if (showFilterButton) {
                Spacer(
                    modifier = Modifier.weight(1f)
                )

                // The open flag is remembered only in this composition. The button sets it to
                // true, and the popup's dismiss callback sets it back to false.
                val isMenuExpanded = remember {
                    mutableStateOf(false)
                }

                WrapContentImageButton(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    indication = ripple(bounded = false, radius = 16.dp),
                    onClick = { isMenuExpanded.value = true }
                ) {
                    Icon(
                        modifier = Modifier
                            .padding(4.dp)
                            .size(24.dp)
                            .withSemanticsTag("contact_list_filters"),
                        painter = painterResource(id = R.drawable.ic_encounters_filters),
                        contentDescription = null,
                        tint = MambaTheme.colors.foreground.colorDefault
                    )

                    // A small accent dot in the button's top-end corner appears when
                    // isFilterActive. The same flag is passed to the popup as hasNewRequests.
                    if (isFilterActive) {
                        Spacer(
                            modifier = Modifier
                                .size(8.dp)
                                .background(MambaTheme.colors.accentPrimary.default, CircleShape)
                                .align(Alignment.TopEnd)
                        )
                    }

                    // The popup is declared inside the button's content. Choosing a filter and
                    // opening requests are both forwarded as events, and the popup does not change
                    // currentFilter itself.
                    ChooseContactFilterPopup(
                        currentFilter = currentFilter,
                        hasNewRequests = isFilterActive,
                        expanded = isMenuExpanded.value,
                        onDismissRequest = { isMenuExpanded.value = false },
                        onFilterClick = { onEvent(ContactUiEvent.FilterClick(it)) },
                        onRequestsClick = { onEvent(ContactUiEvent.ContactRequestsClick) }
                    )
                }
            }
        }
    }
}

/**
 * Adds one avatar item per contact, plus a trailing spinner item while more pages exist. Each
 * avatar's size comes from the shared animated State.
 */
private fun LazyListScope.buildContactItems(
    vo: ContactListVO,
    onEvent: (ContactUiEvent) -> Unit,
    avatarSize: State<Dp>
) {
    val contacts = vo.items
    // Each avatar's click sends ContactClick with isMatches set to true. The semantics tag is the
    // contact's profileId as text.
    items(contacts) { contact ->
        Avatar(
            modifier = Modifier
                .size(avatarSize.value)
                .withSemanticsTag(contact.profileId.toString()),
            imageUrl = contact.photoUrl,
            isSuperlike = contact.hasSuperlike,
            isWatch = contact.hasAutodeleteTimer,
            isPhotoSuperlike = contact.isNewContact,
            isIncognito = contact.isIncognito,
            onClick = { onEvent(ContactUiEvent.ContactClick(contact = contact, isMatches = true)) }
        )
    }

    // The spinner is counted in totalItemsCount, so reachedBottom becomes true only once the
    // spinner is the last visible item. With a 64dp avatar, the spinner gets 16dp of padding and a
    // 32dp height.
    if (vo.hasNextPage) {
        item {
            OwnCircularProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(avatarSize.value / 4)
                    .height(avatarSize.value / 2),
                color = MambaTheme.colors.foreground.colorDefault,
            )
        }
    }
}
