/*
 * Base type for carousel pages: each subclass draws itself from the pager state and its page
 * index.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

abstract class CarouselItem {
    @Composable
    abstract fun Item(modifier: Modifier, pagerState: PagerState, page: Int)
}
