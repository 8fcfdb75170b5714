package ru.lorrevio.client.v3.ui.common.compose.component.pager.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing

/**
 * One dot per page under a pager, the current page's dot in the text colour and the others
 * muted. [size] is the number of dots; a pager that wraps over fewer items than pages passes the
 * item count, and the current page is taken modulo it.
 */
@Composable
fun DotsPagingIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    size: Int = pagerState.pageCount
) {
    if (size <= 0) return
    val current = pagerState.currentPage % size
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(size) { index ->
            Box(
                modifier = Modifier
                    .size(Spacing.spacing8)
                    .background(
                        color = if (index == current) MambaTheme.colors.foreground.colorDefault
                        else MambaTheme.colors.foreground.muted,
                        shape = CircleShape
                    )
            )
        }
    }
}
