/*
 * Renders the data state of the account events screen: a pull-to-refresh two-column grid of event
 * cards, promo banners, ads and a loading row, with a call-to-action bar below it for non-VIP
 * users. EventsDataState owns the grid scroll state and watches it so that it can ask for the next
 * page when the last item scrolls into view. SwipeRefreshContent hosts the grid, and buildGrid
 * maps each list item to its composable. A remembered height value is written by event cards as
 * they are placed and read by promo banners as their minimum height. Every user action goes up
 * through the single onEvent callback.
 */
package ru.lorrevio.client.v3.ui.event.states

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.R
import ru.lorrevio.client.v2.domain.social.advertising.MambaAdView
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v3.mvp.event.model.AccountEventItem
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsEvent
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsViewState
import ru.lorrevio.client.v3.mvp.event.model.UserState
import ru.lorrevio.client.v3.ui.common.compose.component.PromoBanner
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.TeaserCardEvents
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FlamingoSwipeToRefreshBox
import ru.lorrevio.client.v3.ui.common.compose.ui.component.OwnCircularProgressIndicator
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.calculateSidePadding
import ru.lorrevio.client.v3.ui.event.views.OpenAllProfiles

/**
 * Draws a 1dp divider, then a full-width accent button with a crown icon, padded above and below;
 * text is a string resource id that is resolved inside.
 */
@Composable
private fun BottomBar(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .background(color = MambaTheme.colors.background.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Разделитель
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(MambaTheme.colors.border.muted)
        )

        Spacer(Modifier.height(12.dp))

        PrimaryAccentButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            size = ComponentSize.LARGE,
            text = stringResource(text),
            iconRes = R.drawable.ic_crown_24dp,
            isEnabled = true
        )
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * The grid takes whatever height is left in the column, and the bottom bar, when shown, sits under
 * it.
 */
@Composable
internal fun EventsDataState(
    modifier: Modifier = Modifier,
    state: AccountEventsViewState.Data,
    onEvent: (AccountEventsEvent) -> Unit,
) {

    val lazyGridState = rememberLazyGridState()

    // Wrapping the check in derivedStateOf means readers only recompose when the true/false result
    // flips, not on every scroll frame that changes layoutInfo.
    val reachedBottomState = remember {
        derivedStateOf {
            // The last item is visible and it is not the first one
            val lastVisibleItem = lazyGridState.layoutInfo.visibleItemsInfo.lastOrNull()
            // With 10 items and index 9 visible this gives true. A one-item list gives false
            // because index 0 is excluded. With nothing visible, lastOrNull is null, null ==
            // totalItemsCount - 1 is false, and the result is false.
            lastVisibleItem?.index != 0 &&
                lastVisibleItem?.index == lazyGridState.layoutInfo.totalItemsCount - 1
        }
    }

    val reachedBottom by reachedBottomState

    // Keying on reachedBottom restarts the effect only when the flag changes, so EndReached is
    // sent once per arrival at the bottom rather than on every recomposition.
    LaunchedEffect(reachedBottom) {
        // canLoadMore is checked here, so a bottom reached after the last page sends nothing.
        if (reachedBottomState.value && state.canLoadMore) {
            onEvent(AccountEventsEvent.EndReached)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {


        // weight(1f, false) lets the refresh area shrink to its content but never push the bottom
        // bar off screen; clipToBounds keeps the refresh indicator and scrolled content inside
        // that area.
        FlamingoSwipeToRefreshBox(
            isRefreshing = state.isRefreshingWithPullToRefresh,
            onRefresh = {
                onEvent(AccountEventsEvent.RefreshRequested)
            },
            modifier = Modifier
                .weight(1f, false)
                .clipToBounds(),
        ) {
            SwipeRefreshContent(lazyGridState, state, onEvent)
        }

        // The when covers each UserState; VIP users get no bar.
        when (state.state) {
            // Non-VIP users get a "see all" label that sends ViewAllClicked, while users with
            // votes get a "buy VIP" label that sends BuyVipClicked.
            UserState.NON_VIP -> BottomBar(
                text = R.string.events_see_all,
                onClick = { onEvent(AccountEventsEvent.ViewAllClicked) }
            )

            UserState.NON_VIP_WITH_VOTES -> BottomBar(
                text = R.string.events_buy_vip,
                onClick = { onEvent(AccountEventsEvent.BuyVipClicked) }
            )

            UserState.VIP -> {}
        }

    }
}

@Composable
private fun BoxScope.SwipeRefreshContent(
    lazyGridState: LazyGridState,
    state: AccountEventsViewState.Data,
    onEvent: (AccountEventsEvent) -> Unit,
) {

    // Starts at 0.dp, so promo banners have no extra minimum height until the first event card has
    // been placed.
    val maxItemHeight = remember {
        mutableStateOf(0.dp)
    }

    val density = LocalDensity.current
    val sidePadding = calculateSidePadding()

    // Two fixed columns; each item's span decides how many of them it covers. Side padding adds
    // calculateSidePadding to the base 16dp.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.padding(horizontal = 16.dp + sidePadding),
        state = lazyGridState,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        buildGrid(
            data = state,
            density = density,
            onEvent = onEvent,
            maxItemHeight = maxItemHeight,
        )
    }
}

private fun LazyGridScope.buildGrid(
    data: AccountEventsViewState.Data,
    density: Density,
    onEvent: (AccountEventsEvent) -> Unit,
    maxItemHeight: MutableState<Dp>,
) {

    val list = data.list

    // Items are keyed by item.key so scroll position and item state follow the same entry across
    // list updates; Compose lazy grids fail on duplicate keys, so keys must be unique within the
    // list.
    itemsIndexed(
        items = list,
        key = { _, item -> item.key },
        span = { _, item -> GridItemSpan(item.span) }
    ) { _, item ->
        when (item) {

            is AccountEventItem.Event -> {
                TeaserCardEvents(
                    // Remembers the tallest card height so promo banners can match it
                    Modifier.onPlaced {
                        // The placed pixel height is converted to Dp with the captured density,
                        // and the value only ever grows: cards measured at 200dp and then 240dp
                        // leave 240dp stored, and a later 180dp card changes nothing.
                        if (maxItemHeight.value < density.run { it.size.height.toDp() }) {
                            maxItemHeight.value = density.run { it.size.height.toDp() }
                        }
                    },
                    item.style,
                    item.eventType,
                    item.photoWithCenter,
                    item.name,
                    item.age,
                    item.isOnline,
                    item.isLiked,
                    { onEvent(AccountEventsEvent.EventClick(item)) },
                    {
                        // A like is sent only when the item has a photoId. Without one, the tap
                        // does nothing.
                        item.photoId?.let { photoId ->
                            onEvent(AccountEventsEvent.LikeClick(photoId))
                        }
                    },
                )
            }

            // LoadingMore is matched as a single object rather than by type.
            AccountEventItem.LoadingMore -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // align(Alignment.Center) overrides the box's TopStart alignment for the
                    // indicator only.
                    OwnCircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center)
                            .padding(vertical = 16.dp),
                        color = MambaTheme.colors.accent.primary
                    )
                }
            }

            is AccountEventItem.OpenAllProfiles -> {
                // Shows the profile count carried by the item.
                OpenAllProfiles(profilesCount = item.profilesCount)
            }

            is AccountEventItem.Promo -> {
                // fillMaxSize together with the remembered minimum height makes the banner at
                // least as tall as the tallest event card placed so far, so it lines up with the
                // card next to it.
                PromoBanner(
                    Modifier
                        .fillMaxSize()
                        .defaultMinSize(minHeight = maxItemHeight.value),
                    item.promoType,
                    item.text,
                    item.buttonText,
                    {
                        // Each known promo type has its own event; any other type falls back to
                        // FeaturePhotoClicked, the same as PROMO_TYPE_FEATURE_PHOTO.
                        val event = when (item.promoType) {
                            PromoType.PROMO_TYPE_GET_UP -> AccountEventsEvent.GetUpClicked
                            PromoType.PROMO_TYPE_BUY_VIP_STATUS -> AccountEventsEvent.BuyVipClicked
                            PromoType.PROMO_TYPE_FEATURE_PHOTO -> AccountEventsEvent.FeaturePhotoClicked
                            else -> AccountEventsEvent.FeaturePhotoClicked
                        }
                        onEvent(event)
                    },
                )
            }

            is AccountEventItem.Ad -> {
                // The ad is rendered with the EVENTS placement.
                MambaAdView(
                    ad = item.ad,
                    placement = MambaAdView.Placement.EVENTS
                )
            }
        }
    }
}
