/*
 * Renders one carousel page as a centered column: an optional subheading title, then a StopChat
 * block showing the item's text. Because this is a data class, two items with equal title and text
 * compare equal.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.StopChat
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

data class StopChatCarouselItem(
    val stopChatTitle: String,
    val stopChatText: String,
) : CarouselItem() {

    /**
     * Draws the page inside the modifier supplied by the caller. The title and the StopChat block
     * are its only children, with 12 dp between them when both are present.
     */
    @Composable
    override fun Item(
        modifier: Modifier,
        pagerState: PagerState,
        index: Int,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An empty title is skipped entirely, so the column then holds only the StopChat block
            // and no gap is added above it.
            if (stopChatTitle.isNotEmpty()) {
                Text(
                    text = stopChatTitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = MambaTheme.colors.foreground.colorDefault,
                    style = Typography.subheading,
                    textAlign = TextAlign.Center,
                )
            }
            // The caller's modifier goes only to the Column, so any size or padding it carries
            // is applied once, to the column and not again to this block.
            StopChat(
                modifier = Modifier,
                text = stopChatText,
            )
        }
    }
}
