/*
 * Renders the search screen: a toolbar with a filter button above a body that shows either a
 * geo-restriction blocking screen or a pull-to-refresh two-column grid of profile cards, promo
 * banners and ads. It also shows an inline notice view. Screen data arrives through viewState, and
 * user actions leave only through the callback lambdas. For paging, isLastItemVisible feeds a
 * derived flag, and a LaunchedEffect then calls onLoadMore. The key, span and contentType helpers
 * classify each provider entry by its ListItem subtype so the grid keeps per-kind identity and
 * layout. Profile cards record their tallest placed height in storedHeight, which caps promo
 * banner height.
 */
package ru.lorrevio.client.v3.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import ru.lorrevio.client.R
import ru.lorrevio.client.repository_module.search.SearchLoadingState
import ru.lorrevio.client.v2.domain.social.advertising.MambaAdView
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoAd
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v2.view.promo.ImmutablePromoItemsProvider
import ru.lorrevio.client.v2.view.promo.ListItem.Ad
import ru.lorrevio.client.v2.view.promo.ListItem.Promo
import ru.lorrevio.client.v2.view.promo.ListItem.Regular
import ru.lorrevio.client.v2.view.promo.ListItem.Unknown
import ru.lorrevio.client.v3.ui.common.compose.component.PromoBanner
import ru.lorrevio.client.v3.ui.common.compose.component.WrapContentImageButton
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.TeaserCardSearch
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ContentOrBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FlamingoSwipeToRefreshBox
import ru.lorrevio.client.v3.ui.common.compose.utils.calculateSidePadding
import ru.lorrevio.client.v3.ui.geo.restrictions.GeoBlockTarget
import ru.lorrevio.client.v3.ui.geo.restrictions.GeoRestrictionsBlockingScreen
import ru.lorrevio.client.v3.ui.notice.InlineNoticeStub

/**
 * Holds no state of its own except the grid scroll position and the stored card height. The caller
 * owns SearchScreenState and acts on every callback.
 */
@Composable
internal fun SearchScreen(
    viewState: State<SearchScreenState>,
    onPullToRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onProfileClick: (SearchProfileVO) -> Unit,
    onPromoClick: (promoAd: PromoAd) -> Unit,
    onGeoBlockClick: () -> Unit,
    onFiltersClick: () -> Unit,
) {
    // Reading viewState.value during composition subscribes this function to the State, so each
    // new SearchScreenState recomposes the screen.
    val screenState = viewState.value
    val items = screenState.items

    val listState = rememberLazyGridState()

    // Request the next page once the last item becomes visible.
    val reachedBottom by remember { derivedStateOf { listState.isLastItemVisible() } }
    // Keyed on reachedBottom and items, so onLoadMore fires when the flag turns true or a page
    // arrives while the end is still visible, not on every recomposition. After a page arrives, the
    // new items push the last index off screen. The flag
    // drops to false and can rise again at the new end.
    LaunchedEffect(reachedBottom, items) {
        // Both conditions must hold. At the end of the list with canLoadMore false, nothing is
        // requested.
        if (reachedBottom && screenState.canLoadMore) {
            onLoadMore()
        }
    }

    // Applied to the whole column after system bar padding, so the toolbar and body together end
    // 48dp above the bottom inset.
    val marginBottom = 48.dp

    // Remembered across recompositions and only ever raised, never lowered, by the card onPlaced
    // callback below. It starts at 0.dp.
    val storedHeight = remember { mutableStateOf(0.dp) }
    // Used to convert the pixel height reported by onPlaced into dp before comparing it with
    // storedHeight.
    val density = LocalDensity.current
    // Serves both as the outer horizontal inset, added to sidePadding, and as the spacing between
    // grid rows and columns.
    val gutter = 16.dp
    val sidePadding = calculateSidePadding()

    Column(
        modifier = Modifier
            .systemBarsPadding()
            .padding(bottom = marginBottom)
    ) {
        // Placed outside the Box, so the toolbar stays put whether the body shows the blocking
        // screen or the grid.
        Toolbar(onClick = onFiltersClick)

        // Clipping to the box bounds keeps anything its children draw from spilling over the
        // toolbar above.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RectangleShape)
        ) {
            // With restrictions present, the loader, grid and inline notice are not composed at
            // all.
            if (screenState.geoRestrictions.hasRestrictions()) {
                GeoRestrictionsBlockingScreen(
                    resolution = screenState.geoRestrictions,
                    target = GeoBlockTarget.SEARCH,
                    onClick = onGeoBlockClick,
                )
            } else {
                // visible is true only for the LOADING state; every other loading state passes
                // false.
                ContentOrBirdLoader(visible = screenState.loadingState == SearchLoadingState.LOADING) {
                    FlamingoSwipeToRefreshBox(
                        modifier = Modifier
                            .background(
                                MambaTheme.colors.background.primary
                            ),
                        isRefreshing = screenState.isRefreshingByPullToRefresh,
                        onRefresh = onPullToRefresh
                    ) {
                        // For example, if calculateSidePadding returned 8.dp, each side would get
                        // 24dp of padding. Full-width entries span both of the two fixed columns.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = gutter + sidePadding),
                            state = listState,
                            verticalArrangement = Arrangement.spacedBy(gutter),
                            horizontalArrangement = Arrangement.spacedBy(gutter),
                        ) {
                            // Grid keys must be unique, so the fixed keys 0 and 1 share one key
                            // space with the per-entry keys produced by key().
                            item(key = 0, span = { GridItemSpan(2) }, contentType = 0, content = ComposableSingletonsSearchScreenKt.dividerItem)

                            // Count, key, span, contentType and content all read the provider at
                            // the same index, so each entry is classified the same way everywhere.
                            items(
                                count = items.getSize(),
                                key = { index -> items.key(index) },
                                span = { index -> items.span(index) },
                                contentType = { index -> items.contentType(index) },
                            ) { index ->
                                when (val item = items.getItem2(index)) {
                                    is Ad -> MambaAdView(
                                        ad = item.nativeAd,
                                        placement = MambaAdView.Placement.SEARCH,
                                    )
                                    is Promo -> {
                                        val promoType = item.promoAd.promoType

                                        // Any promo type not listed falls back to the same strings
                                        // as PROMO_TYPE_GET_UP.
                                        val (titleRes, buttonRes) = when (promoType) {
                                            PromoType.PROMO_TYPE_GET_UP ->
                                                R.string.get_up_in_search_to_be_more_popular to
                                                        R.string.get_up_profile

                                            PromoType.PROMO_TYPE_FEATURE_PHOTO ->
                                                R.string.events_promo_feature_photo to
                                                        R.string.activate_featured_shows

                                            PromoType.PROMO_TYPE_BUY_VIP_STATUS ->
                                                R.string.activate_vip_status_to_know_who_make_a_like to
                                                        R.string.vip

                                            else ->
                                                R.string.get_up_in_search_to_be_more_popular to
                                                        R.string.get_up_profile
                                        }

                                        // Declared var because the feature-photo branch below may
                                        // replace both strings.
                                        var title = stringResource(titleRes)
                                        var button = stringResource(buttonRes)

                                        val done = screenState.featuredPhotosImpressionsDone
                                        val total = screenState.featuredPhotosImpressionsTotal
                                        // Example: done 3 and total 10 give remaining 7, formatted
                                        // with 7 and 10. Done 10 and total 10, or either count
                                        // null, keeps the default strings.
                                        if (
                                            promoType == PromoType.PROMO_TYPE_FEATURE_PHOTO
                                            && done != null
                                            && total != null
                                            && done < total
                                        ) {
                                            val remaining = total - done
                                            title = stringResource(
                                                R.string.events_feature_photo_views_remaining,
                                                remaining,
                                                total
                                            )
                                            button = stringResource(
                                                R.string.events_promo_feature_photo_button_get_more
                                            )
                                        }

                                        // A promo spans one column and sits beside a profile card.
                                        // The max height keeps the banner no taller than the
                                        // tallest card placed so far.
                                        PromoBanner(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .heightIn(max = storedHeight.value),
                                            promoType = promoType,
                                            text = title,
                                            buttonText = button,
                                            onButtonClick = { onPromoClick(item.promoAd) }
                                        )
                                    }
                                    is Regular -> {
                                        var modifier: Modifier = Modifier

                                        val model = item.item
                                        // onPlaced runs on each placement. A larger height is
                                        // written to storedHeight, which recomposes the banners
                                        // that read it. For example, cards placed at 240dp then
                                        // 260dp leave 260dp.
                                        TeaserCardSearch(
                                            modifier = modifier
                                                .onPlaced { layoutCoordinates ->
                                                    with(density) {
                                                        val height = layoutCoordinates.size.height.toDp()
                                                        if (storedHeight.value < height) {
                                                            storedHeight.value = height
                                                        }
                                                    }
                                                },
                                            photo = model.photoWithCenter,
                                            name = model.userName,
                                            age = model.userAge,
                                            showIcon = model.incognito,
                                            isOnline = model.isUserOnline,
                                            isVip = model.isUserVip,
                                            onClick = { onProfileClick(model) },
                                        )
                                    }
                                    is Unknown -> {
                                        // Nothing.
                                    }
                                }
                            }

                            // When present, this item sits just before the bottom spacer, so
                            // scrolling to the end brings it into view as the next page loads.
                            if (screenState.canLoadMore) {
                                item(key = 1, span = { GridItemSpan(2) }, contentType = 1, content = ComposableSingletonsSearchScreenKt.progressItem)
                            }

                            // With no explicit key, the grid falls back to a position-based key.
                            // As the final entry, this spacer's visibility is what
                            // isLastItemVisible detects.
                            item(span = { GridItemSpan(2) }, content = ComposableSingletonsSearchScreenKt.bottomSpacerItem)
                        }
                    }
                }

                // The factory runs once per view creation. The id lets view-based lookups by
                // R.id.inline_notice find this view. As a later Box child, it draws above the
                // refresh box at the top-start corner.
                AndroidView(
                    modifier = Modifier.fillMaxWidth(),
                    factory = { context ->
                        InlineNoticeStub(context).apply {
                            id = R.id.inline_notice
                        }
                    },
                )
            }
        }
    }
}

/**
 * Compares the index of the last visible entry with the last index overall. With no visible
 * entries, lastOrNull gives null and the result is false. Example: 23 entries with index 22
 * visible gives true.
 */
private fun LazyGridState.isLastItemVisible(): Boolean {
    val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
    // Any time index 0 is the furthest visible entry counts as not at the end, even when the
    // grid's totalItemsCount is 1.
    if (lastItem?.index == 0) {
        // Only the leading item is visible.
        return false
    }
    return lastItem?.index == layoutInfo.totalItemsCount - 1
}

/**
 * The toolbar is 48dp high, with the filter button pushed to the end of a Row and the title
 * centred separately over the full width.
 */
@Composable
private fun Toolbar(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .zIndex(3f)
            .padding(horizontal = 16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted spacer takes all free width, pushing the button to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            WrapContentImageButton(
                indication = ripple(bounded = false, radius = 16.dp),
                onClick = { onClick() },
                content = ComposableSingletonsSearchScreenKt.filterIcon
            )
        }
        // As a second Box child aligned to centre, the title stays centred on the full width
        // regardless of the button's size.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.app_menu_search),
            color = MambaTheme.colors.text.primary,
            style = Typography.textMedium
        )
    }
}

/**
 * Each kind of entry takes its key from its own identifier, so an entry keeps its grid state when
 * others are inserted before it.
 */
private fun ImmutablePromoItemsProvider<SearchProfileVO>.key(index: Int): Any = when (val item = getItem2(index)) {
    is Ad -> item.nativeAd.cacheId
    // Each Unknown entry is keyed by its position.
    is Unknown -> "unknown_$index"
    is Promo -> item.promoAd.memoryCacheId
    is Regular -> item.item.anketaId
}

/**
 * The values 2 to 5 differ from the 0 and 1 used by the fixed items, so the grid reuses
 * compositions only between entries of the same kind.
 */
private fun ImmutablePromoItemsProvider<SearchProfileVO>.contentType(index: Int) = when (getItem2(index)) {
    is Ad -> 4
    is Unknown -> 5
    is Promo -> 3
    is Regular -> 2
}

/**
 * Ads take the full row. Promos, regular cards and unknown entries take one column each, two per
 * row.
 */
private fun ImmutablePromoItemsProvider<SearchProfileVO>.span(index: Int): GridItemSpan = when (getItem2(index)) {
    is Ad -> GridItemSpan(2)
    else -> GridItemSpan(1)
}
