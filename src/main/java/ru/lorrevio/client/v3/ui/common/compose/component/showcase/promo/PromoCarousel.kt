/*
 * Shows promo items in a horizontal pager with dot indicators below, and can move forward one page
 * after each five-second pause in scrolling. PromoCarouselInfinite makes a page count far larger
 * than the item list and picks a start page near its middle, then passes both to PromoCarousel.
 * PromoCarousel maps each page index back to an item by modulo and calls that item's Item with the
 * shared pager state and the page index.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.lorrevio.client.v3.ui.common.compose.component.pager.indicator.DotsPagingIndicator

@Composable
fun PromoCarousel(
    modifier: Modifier = Modifier,
    items: List<CarouselItem>,
    pageCount: Int = items.size,
    initialPage: Int = 0,
    autoScroll: Boolean = true
) {
    // An empty list draws nothing, which also keeps the page-to-item modulo from dividing by zero.
    if (items.isEmpty()) return

    val itemsLen = items.size
    val state = rememberPagerState(
        initialPage = initialPage,
        pageCount = { pageCount }
    )

    // Reading this value below makes the composable recompose when scrolling starts or stops.
    val isScrollingState = remember { derivedStateOf { state.isScrollInProgress } }
    val coroutineScope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        HorizontalPager(
            state = state,
            modifier = Modifier,
            beyondViewportPageCount = itemsLen,
            verticalAlignment = Alignment.CenterVertically
        ) { page ->
            // Pages wrap around the item list
            val item = items[page % itemsLen]
            item.Item(Modifier, state, page)
        }

        Spacer(modifier = Modifier.height(24.dp))
        // The dot count is the number of distinct items, not the number of pages.
        DotsPagingIndicator(
            modifier = Modifier.padding(vertical = 16.dp),
            pagerState = state,
            size = itemsLen
        )
    }

    // When scrolling starts, this branch leaves composition and its effect is cancelled. When
    // scrolling stops, the effect re-enters and the five-second wait starts over.
    if (!isScrollingState.value && autoScroll) {
        LaunchedEffect(Unit) {
            delay(5000)
            // The scroll runs in the composable's scope, so cancelling the effect when the page
            // starts moving does not cut the animation short.
            coroutineScope.launch {
                state.animateScrollToPage(
                    state.currentPage + 1,
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
                )
            }
        }
    }
}

@Composable
fun PromoCarouselInfinite(
    modifier: Modifier = Modifier,
    items: List<CarouselItem>,
    autoScroll: Boolean = true
) {
    if (items.isEmpty()) return

    val itemsLen = items.size
    val pageCount = itemsLen * 1000
    // Start near the middle, on a page that shows the first item
    val initialPage = 0.let { offset ->
        val centerPage = pageCount / 2
        // For example, 3 items give 3000 pages and a centre of 1500, and 1500 % 3 = 0, so the
        // start page is 1500, which shows item 0.
        offset + (centerPage - centerPage % itemsLen)
    }

    PromoCarousel(
        modifier = modifier,
        items = items,
        pageCount = pageCount,
        initialPage = initialPage,
        autoScroll = autoScroll
    )
}
