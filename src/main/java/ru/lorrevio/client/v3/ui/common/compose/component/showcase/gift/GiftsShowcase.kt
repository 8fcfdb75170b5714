/*
 * Renders a gift showcase: a scrolling list of gift categories, with an optional stop-chat banner
 * first, under a translucent bottom panel that holds the send button and an optional payment
 * description. State arrives as GiftsShowcaseState and user actions leave through onEvent, so the
 * only state held here is the list scroll position. On first composition the list jumps to the
 * category that holds the selected gift. That jump depends on addGiftSections placing the banner
 * as item zero whenever stopChatText is non-empty.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.StopChat
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

@Composable
fun GiftsShowcase(
    state: GiftsShowcaseState,
    isDoingPayment: Boolean,
    onEvent: (GiftsShowcaseEvent) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        val listState = rememberLazyListState()
        // The bottom Column is drawn over this list, so the 108dp bottom padding lets the last
        // categories scroll up from beneath that panel.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(32.dp),
            contentPadding = PaddingValues(top = 24.dp, bottom = 108.dp)
        ) {
            addGiftSections(
                state = state,
                onEvent = onEvent
            )
        }

        // Keyed on Unit, so this runs once when the composable enters composition and never again
        // when the selection changes. For example, with the banner shown and the selected gift in
        // category 2, it scrolls to item 3. With no selected gift, indexOfFirst gives -1 and
        // nothing scrolls.
        LaunchedEffect(key1 = Unit) {
            val selectedCategoryIndex =
                state.categories.indexOfFirst { category -> category.hasSelectedGift }
            if (selectedCategoryIndex >= 0) listState.scrollToItem(
                selectedCategoryIndex + if (state.stopChatText.isNullOrEmpty()) 0 else 1
            )
        }

        val borderColor = MambaTheme.colors.border.muted
        // Declared after the LazyColumn and aligned to the bottom, so it sits on top of the list.
        // The 0.95 alpha lets the content underneath show faintly.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(MambaTheme.colors.background.page.copy(alpha = 0.95f))
                .drawBehind {
                    // Runs before the Column's content is drawn, so the line sits under the button
                    // and text along the panel's top edge.
                    drawTopBorder(borderColor)
                }
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            primaryAccentButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .withSemanticsTag("send_gift_btn"),
                enabled = true,
                isLoading = isDoingPayment,
                size = ComponentSize.LARGE,
                text = stringResource(id = R.string.gift_showcase_send_button),
                onClick = { sendGift(onEvent) }
            )

            // When this is null or empty, no Text is added and the panel shrinks to the button
            // plus the inset spacer.
            val bottomText = state.paymentFlowDescription
            if (bottomText.isNullOrEmpty().not()) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    text = bottomText,
                    color = MambaTheme.colors.foreground.soft,
                    textAlign = TextAlign.Center,
                    style = Typography.captionSmall,
                )
            }
            // Pads the panel by the navigation bar height, so the button stays above the system
            // bar while the background extends behind it.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

private fun sendGift(onEvent: (GiftsShowcaseEvent) -> Unit) = onEvent(GiftsShowcaseEvent.SendGiftClicked)

/**
 * The stroke width is 2 pixels, not dp. It is centred on y = 0, so half of it falls above the
 * panel's top edge.
 */
private fun DrawScope.drawTopBorder(borderColor: Color) {
    drawLine(
        color = borderColor,
        start = Offset(0f, 0f),
        end = Offset(size.width, 0f),
        strokeWidth = 2f,
        cap = StrokeCap.Butt
    )
}

/**
 * Item order matters, because the initial scroll in GiftsShowcase adds one to the category index
 * whenever the banner item is present.
 */
private fun LazyListScope.addGiftSections(
    state: GiftsShowcaseState,
    onEvent: (GiftsShowcaseEvent) -> Unit
) {
    if (state.stopChatText.isNullOrEmpty().not())
        item {
            StopChatBanner(state = state)
        }

    // Each category gets the same selectedGiftId and marks its own selected gift. A click only
    // emits GiftClicked; the new selection comes back through state.
    items(state.categories) { category ->
        GiftCategory(
            modifier = Modifier.fillMaxWidth(),
            category = category,
            selectedGiftId = state.selectedGiftId,
            onGiftClick = { gift -> onEvent(GiftsShowcaseEvent.GiftClicked(gift.giftId)) }
        )
    }
}

@Composable
private fun LazyItemScope.StopChatBanner(state: GiftsShowcaseState) {
    // orEmpty only satisfies the non-null parameter, because addGiftSections adds this item only
    // when stopChatText is non-empty.
    StopChat(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = state.stopChatText.orEmpty()
    )
}
