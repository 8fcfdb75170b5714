/*
 * Provides two lazy-list item bodies for the vertical contact list: a full-width strip 0.5 dp tall
 * and a 32 dp progress indicator with 16 dp padding. Both are wrapped as LazyItemScope lambdas.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.OwnCircularProgressIndicator

@Composable
private fun LazyItemScope.LoadingIndicatorItem() {
    // animateItem is only available inside LazyItemScope, which is why both composables are
    // receiver extensions. It animates the item as it appears, disappears or moves within the
    // list.
    OwnCircularProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(32.dp)
            .animateItem(),
        color = MambaTheme.colors.foreground.colorDefault,
    )
}

@Composable
private fun LazyItemScope.VerticalDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .animateItem(),
    )
}

// Thin full-width line between list items.
internal val dividerItem: @Composable LazyItemScope.() -> Unit = {
    VerticalDivider()
}

// Progress indicator shown while more contacts load.
internal val loadingIndicatorItem: @Composable LazyItemScope.() -> Unit = {
    LoadingIndicatorItem()
}
