/*
 * Renders a chat as a reversed, bottom-anchored lazy list in which index 0 is the newest item, and
 * turns scrolling into ChatEvent callbacks. Derived states read from the list state drive several
 * behaviours. Whether the newest item is in view controls the scroll-to-latest button and
 * MessagesListScrolled. Reaching the oldest item triggers paging through EndReached. While a drag
 * or fling is in progress, a date delimiter floats over the list. A highlighted position from the
 * data state scrolls to that index, pulses an overlay and then reports completion.
 */
package ru.lorrevio.client.v3.ui.chat.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.view.dpToPx
import ru.lorrevio.client.v3.ui.chat.ChatEvent
import ru.lorrevio.client.v3.ui.chat.ListState
import ru.lorrevio.client.v3.ui.chat.component.messages.ChatDateDelimiter
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

@Composable
fun ChatMessagesList(
    modifier: Modifier = Modifier,
    dataState: ListState.Data,
    listState: LazyListState = rememberLazyListState(),
    onEvent: (ChatEvent) -> Unit
) {

    val coroutineScope = rememberCoroutineScope()
    // The derived states and the SetReactionsRead collector are remembered once, so they read
    // dataState through this holder to see the latest messages rather than those from their first
    // composition.
    val currentDataState by rememberUpdatedState(dataState)

    // With reverseLayout the highest index is the oldest item, drawn at the top. Example: with 30
    // items, a visible index 29 gives true. An empty list gives false because null never equals
    // -1. A list whose last visible item is index 0 also gives false.
    val reachedBottom by remember {
        derivedStateOf {
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            lastVisibleItem?.index != 0 && lastVisibleItem?.index == listState.layoutInfo.totalItemsCount - 1
        }
    }
    // True while index 0 is the first visible item; the resume button is shown exactly when this
    // is false.
    val isScrolledDown by remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
    val isResumeScrollButtonVisible = remember { derivedStateOf { !isScrolledDown } }
    // Date delimiter of the topmost visible message group, shown only while scrolling
    val stickyDelimiter = remember(dataState) {
        // Remembered again for each new dataState, so the lookup runs against the current message
        // list.
        derivedStateOf {
            if (!listState.isScrollInProgress) {
                return@derivedStateOf null
            }
            // The last visible index is the topmost item on screen. The search runs from it toward
            // older entries and returns the first DateDelimiter at that index or beyond, or null
            // if there is none.
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            if (lastVisibleIndex == null || dataState.messages.size <= lastVisibleIndex) {
                return@derivedStateOf null
            }

            return@derivedStateOf dataState
                .messages
                .subList(lastVisibleIndex, dataState.messages.size)
                .firstOrNull { it is MessageVO.DateDelimiter } as? MessageVO.DateDelimiter
        }
    }

    val density = LocalDensity.current

    // Threshold of 36dp in pixels that delimiterVisible compares the offset against.
    val delimiterOffsetPx = remember(density) {
        with(density) { 36.dp.toPx() }
    }

    // A fixed 86dp (76 + 6 + 4) subtracted from the measured list height to get listBottom.
    val messagesListBottomPaddingPx = remember(density) {
        with(density) { (76 + 6 + 4).dp.toPx() }
    }

    // Stays 0 until the first onGloballyPositioned call; delimiterOffset returns 0 while it is not
    // positive.
    var listHeightPx by remember { mutableIntStateOf(0) }

    val delimiterOffset = remember {
        derivedStateOf {
            if (listHeightPx <= 0) return@derivedStateOf 0f
            val listBottom = listHeightPx - messagesListBottomPaddingPx
            // findLast picks the visible DateDelimiter with the highest index, the oldest one on
            // screen; getOrNull guards layout indices that exceed a shorter message list. Example
            // at density 2: listHeightPx 2000 gives listBottom 2000 - 172 = 1828. A delimiter at
            // offset 1500 then gives 328, while one at offset 1900 gives -72, raised to 0.
            val lastItemInfo = listState.layoutInfo.visibleItemsInfo.findLast {
                currentDataState.messages.getOrNull(it.index) is MessageVO.DateDelimiter
            } ?: return@derivedStateOf 0f
            (listBottom - lastItemInfo.offset).coerceAtLeast(0f)
        }
    }

    val delimiterVisible = remember {
        // True only for an offset below the negative threshold, -36dp in pixels.
        derivedStateOf { delimiterOffset.value < -delimiterOffsetPx }
    }

    val delimiterAlpha = remember {
        // This value is applied as the floating delimiter's translationY: 0 while delimiterVisible
        // holds, otherwise the computed offset.
        derivedStateOf { if (delimiterVisible.value) 0f else delimiterOffset.value }
    }

    val highlightColor = MambaTheme.colors.warm.opacityHoverListItemBg
    // Overlay alpha animated by the highlight effect and read while drawing the highlighted item.
    val highlightAlpha = remember { Animatable(0f) }

    // Runs on first composition and again only when the flag flips, so the caller gets one event
    // per change.
    LaunchedEffect(isScrolledDown) {
        onEvent(ChatEvent.MessagesListScrolled(isScrolledDown = isScrolledDown))
    }

    /**
     * Requests older messages once the last item of the list is reached
     * and more messages can be loaded.
     */
    LaunchedEffect(reachedBottom) {
        if (reachedBottom && dataState.canLoadMore) {
            onEvent.invoke(ChatEvent.EndReached)
        }
    }

    // snapshotFlow emits the current index first and then on each change, so visible messages are
    // reported initially and after every change of the first visible item. Visible keys are
    // matched by cacheKey against the latest messages, and keys without a match are dropped.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect {
            onEvent.invoke(
                ChatEvent.SetReactionsRead(
                    messages = listState.layoutInfo.visibleItemsInfo.mapNotNull { visibleItem ->
                        currentDataState.messages.firstOrNull { it.cacheKey == visibleItem.key }
                    }
                )
            )
        }
    }

    // Keyed on the position, so a new position cancels a running scroll or pulse and starts over;
    // a null position does nothing.
    LaunchedEffect(dataState.highlightedPosition) {
        val highlightedIndex = dataState.highlightedPosition
        if (highlightedIndex != null) {
            // highlightedPosition is used as a list index, the same index that itemsIndexed passes
            // below.
            val isHighlightedItemVisible = listState.layoutInfo.visibleItemsInfo
                .any { item -> item.index == highlightedIndex }

            if (!isHighlightedItemVisible) {
                // Scrolls only when the item is off screen, passing dpToPx(-100) as the extra
                // scroll offset.
                listState.animateScrollToItem(highlightedIndex, dpToPx(-100))
            }
            // Fades the overlay in and then out, 700 ms each, about 1.4 s in total; the second
            // call waits because animateTo suspends until it ends.
            with(highlightAlpha) {
                animateTo(1f, animationSpec = tween(700, easing = FastOutSlowInEasing))
                animateTo(0f, animationSpec = tween(700, easing = FastOutSlowInEasing))
            }
            // Sent only after both animations finish; if the effect is cancelled first, it is not
            // sent.
            onEvent(ChatEvent.ScrollHighlightCompleted)
        }
    }

    // clipToBounds keeps the translated floating delimiter from drawing outside the list area.
    Box(
        Modifier.clipToBounds()
    ) {
        LazyColumn(
            modifier = modifier
                .onGloballyPositioned { listHeightPx = it.size.height },
            contentPadding = PaddingValues(
                bottom = 12.dp,
                start = 12.dp,
                end = 12.dp,
            ),
            state = listState,
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Bottom),
        ) {
            val messages = dataState.messages
            // LazyColumn requires cacheKey to be unique, and the keys let items keep their
            // identity when new ones are inserted at index 0.
            itemsIndexed(
                items = messages,
                key = { _, message -> message.cacheKey }
            ) { index, message ->
                val messageModifier = when {
                    // Checked first, so a highlighted item is never hidden as the sticky copy; the
                    // overlay is drawn over the content.
                    dataState.highlightedPosition == index ->
                        Modifier.drawWithContent {
                            drawContent()
                            drawRect(
                                color = highlightColor,
                                alpha = highlightAlpha.value,
                            )
                        }
                    // Hides the in-list copy of the delimiter that is currently floating, so the
                    // date is not shown twice.
                    message == stickyDelimiter.value && delimiterVisible.value -> Modifier.graphicsLayer {
                        alpha = 0f
                    }
                    else -> Modifier
                }
                ChatMessage(
                    modifier = messageModifier.withSemanticsTag("chat_${message.cacheKey}"),
                    message = message,
                    chatMessageType = ChatMessageType.LIST,
                    onEvent = onEvent,
                )
            }
        }
        MessageListScrollButton(
            visible = isResumeScrollButtonVisible.value,
            unread = dataState.chatDetails.hasUnreadMessages,
            modifier = Modifier
                .align(Alignment.BottomEnd),
            onClick = {
                coroutineScope.launch {
                    // Jumps to the newest item without animation; it is launched in the remembered
                    // scope because scrollToItem suspends.
                    listState.scrollToItem(0)
                }
            }
        )
        // Without alignment the delimiter starts at the top of the Box and is shifted down by
        // delimiterAlpha; its events are ignored.
        stickyDelimiter.value?.let { delimiter ->
            ChatDateDelimiter(
                modifier = Modifier
                    .graphicsLayer {
                        translationY = delimiterAlpha.value
                    },
                item = delimiter,
                onEvent = {},
            )
        }
    }
}

@Composable
private fun MessageListScrollButton(
    visible: Boolean,
    unread: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {

    val scrollButtonSize = 24.dp
    val buttonEndPadding = 12.dp
    val buttonBottomPadding = 14.dp
    val unreadDotSize = 12.dp

    // A fixed 100dp box anchors both the button and the dot to its bottom-end corner.
    Box(
        modifier = modifier
            .withSemanticsTag("chat_message_scroll_btn")
            .size(100.dp)
    ) {
        ListScrollButton(
            visible = visible,
            modifier = Modifier
                .align(Alignment.BottomEnd),
            endPadding = buttonEndPadding,
            bottomPadding = buttonBottomPadding,
            iconSize = scrollButtonSize,
            onClick = onClick
        )

        // The dot appears only together with the button. A 24dp icon with 8dp padding on each side
        // makes a 40dp circle, spanning 14–54dp from the bottom and 12–52dp from the end. The dot
        // is placed 18dp from the end and covers 50–62dp from the bottom, so it overlaps the
        // circle's top edge near its right side.
        if (visible && unread) {
            Image(
                painter = painterResource(id = R.drawable.ic_unread_indicator),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = buttonEndPadding + unreadDotSize / 2,
                        bottom = buttonBottomPadding + scrollButtonSize + unreadDotSize
                    )
                    .size(unreadDotSize)
            )
        }
    }
}

@Composable
private fun ListScrollButton(
    visible: Boolean,
    @Suppress("SameParameterValue")
    iconSize: Dp,
    modifier: Modifier = Modifier,
    endPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    onClick: () -> Unit
) {
    // Default AnimatedVisibility transitions animate the button in and out as visible changes.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible
    ) {
        // The padding sits in the modifier, outside the circular shape, so it offsets the circle
        // rather than enlarging it.
        Surface(
            modifier = Modifier
                .padding(
                    end = endPadding,
                    bottom = bottomPadding
                ),
            onClick = onClick,
            shape = CircleShape,
            color = MambaTheme.colors.surface.primary,
            shadowElevation = 4.dp
        ) {
            // The icon size plus 8dp padding on each side sets the circle's size; the icon has no
            // content description.
            Icon(
                modifier = Modifier
                    .padding(8.dp)
                    .size(iconSize),
                painter = painterResource(id = R.drawable.ic_chevron_down_16dp),
                tint = MambaTheme.colors.icon.primary,
                contentDescription = null,
            )
        }
    }
}
