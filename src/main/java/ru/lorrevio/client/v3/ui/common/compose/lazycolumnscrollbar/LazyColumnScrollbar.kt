/*
 * Overlays a thin scrollbar on a lazy column, placing a fixed-length thumb along the end edge
 * according to the list's first visible index. The position comes from a derived state remembered
 * per list state, so it is recomputed only when the layout info or index it reads changes. While a
 * scroll is in progress the track and the thumb switch to their active alpha and colour.
 */
package ru.lorrevio.client.v3.ui.common.compose.lazycolumnscrollbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip

/**
 * Draws [content] (a lazy column driven by [state]) with a scrollbar along its end edge. The
 * thumb position follows the share of items scrolled past; nothing is drawn when the settings hide
 * the scrollbar or the whole list fits.
 */
@Composable
fun LazyColumnScrollbar(
    modifier: Modifier = Modifier,
    state: LazyListState,
    settings: ScrollbarSettings,
    content: @Composable () -> Unit
) {
    // content is drawn first, so the scrollbar sits on top of the list.
    Box(modifier = modifier) {
        content()
        // Share of the list scrolled past, 0 at the top and 1 at the end
        val scrolled by remember(state) {
            derivedStateOf {
                val info = state.layoutInfo
                val visible = info.visibleItemsInfo.size
                val hidden = info.totalItemsCount - visible
                // hidden counts the items beyond one screenful. For example, 20 items with 5
                // visible gives 15, and a first visible index of 6 gives 0.4. When every item fits
                // on screen the result is null and no bar is drawn.
                if (hidden <= 0) null else (state.firstVisibleItemIndex.toFloat() / hidden).coerceIn(0f, 1f)
            }
        }
        val fraction = scrolled
        if (settings.isVisible && fraction != null) {
            val active = state.isScrollInProgress
            BoxWithConstraints(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .fillMaxHeight()
                    .padding(end = settings.padding)
                    .width(settings.thickness)
                    .alpha(if (active) settings.activeAlpha else settings.idleAlpha)
                    .clip(settings.shape)
                    .background(settings.backgroundColor)
            ) {
                // The thumb is capped at the track height, so a fixed length longer than the list
                // cannot overflow the track.
                val thumbLength = when (val length = settings.length) {
                    is ScrollbarLength.Fixed -> length.length
                }.coerceAtMost(maxHeight)
                // The thumb moves over the track height minus its own length: a 400 dp track, a 40
                // dp thumb and a fraction of 0.4 place it 144 dp from the top.
                Box(
                    modifier = Modifier
                        .offset(y = (maxHeight - thumbLength) * fraction)
                        .width(settings.thickness)
                        .height(thumbLength)
                        .clip(settings.shape)
                        .background(if (active) settings.color else settings.thumbColor)
                )
            }
        }
    }
}
