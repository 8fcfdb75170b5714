/*
 * Shows the promos from VipPromos.buildPromos(40) as a full-size, page-coloured scrolling list.
 * Each row is drawn through its promo's Item with a pager. The private composable is reachable
 * only through the internal lambda.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip.VipPromos
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
private fun AnimatedPromoCarouselContent() {
    // Size is set before background, so the page colour fills the whole list area even when the
    // rows are shorter than it.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MambaTheme.colors.background.page)
    ) {
        this.animatedPromoItems()
    }
}

/**
 * Wraps the private composable as a lambda value that can be used outside this file.
 */
internal val animatedPromoCarouselLambda: @Composable () -> Unit = {
    AnimatedPromoCarouselContent()
}

private fun LazyListScope.animatedPromoItems() {
    // The same list supplies both the rows and promos.size for each row's pager, so each pager's
    // count always equals the number of rows.
    val promos = VipPromos.buildPromos(40)
    items(promos) { promo ->
        // Each item gets its own pager sized to the whole promo list
        promo.Item(
            Modifier.fillMaxWidth(),
            rememberPagerState { promos.size },
            3
        )
    }
}
