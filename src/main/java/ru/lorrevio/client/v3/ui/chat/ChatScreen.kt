/*
 * Renders a chat as a toolbar over a body chosen by the list state: a full-size loader while
 * loading, the message list when the history has messages, or an empty-history stub. Until the
 * toolbar state arrives, a fixed-height box stands in for the toolbar. The stub has a variant for
 * cleared history and one for a chat with no messages. Only the second can offer an AI icebreaker.
 * Clicks from the toolbar, the list and the icebreaker button all go out through the one onEvent
 * callback.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.chat.component.ChatMessagesList
import ru.lorrevio.client.v3.ui.chat.component.ChatToolbar
import ru.lorrevio.client.v3.ui.chat.component.ChatToolbarState
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton

/**
 * Stub for a chat without messages. The image and message fill the height left above an optional
 * icebreaker block, and the whole column sits at the bottom centre of the screen.
 */
@Composable
internal fun ChatEmptyScreen(
    @DrawableRes imageRes: Int,
    message: String,
    showAiIcebreaker: Boolean,
    onEvent: (ChatEvent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this column all the height that the icebreaker block below does not
            // use. The scroll container lets content that is too tall overflow instead of being
            // squeezed. reverseScrolling anchors it from the bottom, and enabled = false means the
            // user cannot scroll it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(state = rememberScrollState(), enabled = false, reverseScrolling = true),
                verticalArrangement = Arrangement.Center // ключ!
            ) {
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = message,
                    modifier = Modifier.padding(bottom = 32.dp),
                    color = MambaTheme.colors.monochrome.primary,
                    textAlign = TextAlign.Center,
                    style = Typography.bodySmall
                )
            }
            // Callers pass false for cleared history, so the question and button show only on the
            // never-started variant when chatDetails.needToShowIcebreaker is set.
            if (showAiIcebreaker) {
                BasicText(
                    text = stringResource(R.string.help_with_writing_message_question),
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    style = Typography.bodyLarge.copy(
                        color = MambaTheme.colors.monochrome.primary,
                        textAlign = TextAlign.Center
                    )
                )
                // The button never shows a spinner, and a click emits only AiIcebreakerClick.
                // Handling it is up to whoever receives onEvent.
                primaryAccentButton(
                    onClick = { onEvent(ChatEvent.AiIcebreakerClick) },
                    modifier = Modifier,
                    size = ComponentSize.MEDIUM,
                    text = stringResource(R.string.yes_help_me_with_variants),
                    isLoading = false
                )
                // Keeps a 12dp gap between the button and the bottom edge.
                Spacer(modifier = Modifier.size(12.dp))
            }
        }
    }
}


@Composable
private fun ChatLoadingScreen() {
    FullsizeBirdLoader()
}

/**
 * lazyListState has a default but can be hoisted by the caller to keep or drive the message list's
 * scroll position across recompositions.
 */
@Composable
fun ChatScreen(
    listState: ListState,
    toolbarState: ChatToolbarState?,
    lazyListState: LazyListState = rememberLazyListState(),
    onEvent: (ChatEvent) -> Unit
) {
    Box(
        content = {
            Column {
                // The 60dp placeholder keeps the body from shifting down when the toolbar state
                // turns non-null.
                if (toolbarState == null) {
                    Box(modifier = Modifier.height(60.dp)) // reserving space for the toolbar while it's loading
                } else {
                    ChatToolbar(
                        state = toolbarState,
                        onEvent = onEvent
                    )
                }
                // Only Data and Loading are handled here. Loading shows the loader, and Data picks
                // between the stub and the message list.
                when (listState) {
                    is ListState.Data -> {
                        // The stub is shown only when the history has no messages.
                        if (listState.chatDetails.isEmptyHistory) {
                            // With an empty history and noticeActivated set, nothing is drawn
                            // under the toolbar.
                            if (!listState.noticeActivated) {
                                // Cleared history gets its own image and text and never offers the
                                // icebreaker. This takes priority over the plain empty-chat stub.
                                if (listState.chatDetails.isHistoryCleared)
                                    ChatEmptyScreen(
                                        imageRes = R.drawable.img_chat_conversation_cleared,
                                        message = stringResource(R.string.conversation_deleted),
                                        showAiIcebreaker = false,
                                        onEvent = onEvent
                                    )
                                else {
                                    ChatEmptyScreen(
                                        imageRes = R.drawable.img_empty_chat,
                                        message = stringResource(R.string.chat_empty_stub_message),
                                        showAiIcebreaker = listState.chatDetails.needToShowIcebreaker,
                                        onEvent = onEvent
                                    )
                                }
                            }
                        } else {
                            // A history with messages renders the list at full height, passing it
                            // the whole Data state and the hoisted scroll state.
                            ChatMessagesList(
                                modifier = Modifier.fillMaxHeight(),
                                dataState = listState,
                                listState = lazyListState,
                                onEvent = onEvent
                            )
                        }
                    }

                    ListState.Loading ->
                        ChatLoadingScreen()
                }
            }
        }
    )
}
