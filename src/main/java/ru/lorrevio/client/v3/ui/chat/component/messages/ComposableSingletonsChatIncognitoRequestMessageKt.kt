/*
 * Draws ChatIncognitoRequestMessage twice in a Column over the theme's primary background. The
 * first item uses the default bubble with showButtons = true. The second overrides isMy to true
 * and sets showButtons = false, so the pair shows the message both with and without its buttons.
 * Both texts keep a bracketed name placeholder literally, and every event is dropped.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object `ComposableSingletons$ChatIncognitoRequestMessageKt` {
    @JvmField
    public val lambda: @Composable (() -> Unit) = composableLambdaInstance(-696352875, false,
            @Composable
            {
                Column(modifier = Modifier.background(MambaTheme.colors.background.primary)) {
                    val message = MessageVO.IncognitoRequestMessage(
                        text = "[Имя пользователя] хочет посмотреть твои фото\u00A0— добавишь её в\u00A0избранные?",
                        showButtons = true,
                        bubbleConfiguration = BubbleConfiguration.createDefault()
                    )

                    ChatIncognitoRequestMessage(
                        item = message,
                        chatMessageType = ChatMessageType.LIST,
                        onEvent = { /* ignore */ }
                    )

                    // This configuration starts again from createDefault() rather than reusing the
                    // first item's, so isMy is the only value that differs from the defaults.
                    val swipeMessage = MessageVO.IncognitoRequestMessage(
                        text = "[Имя пользователя] теперь в\u00A0избранных и\u00A0может смотреть твои фото.",
                        showButtons = false,
                        bubbleConfiguration = BubbleConfiguration
                            .createDefault()
                            .copy(isMy = true)
                    )

                    ChatIncognitoRequestMessage(
                        item = swipeMessage,
                        chatMessageType = ChatMessageType.LIST,
                        onEvent = { /* ignore */ }
                    )
                }
            }
        ) as @Composable () -> Unit
}
