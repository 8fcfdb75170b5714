/*
 * Draws ChatStickerMessage twice in a plain Column with no background: an incoming sticker
 * followed by an outgoing one. Each item names a different sticker drawable. Each configuration
 * differs from BubbleConfiguration.createDefault() only in isMy, which is set through copy(). Both
 * calls use ChatMessageType.LIST and discard events.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

internal object `ComposableSingletons$ChatStickerMessageKt` {
    @JvmField
    public val lambda: @Composable (() -> Unit) = composableLambdaInstance(-1357552522, false,
            @Composable
            {
                Column {
                    // isMy = false is set explicitly, so this bubble stays incoming even if
                    // createDefault() changes its own isMy value.
                    val message = MessageVO.StickerMessage(
                        stickerRes = R.drawable.sticker_02,
                        bubbleConfiguration = BubbleConfiguration
                            .createDefault()
                            .copy(isMy = false)
                    )

                    ChatStickerMessage(
                        item = message,
                        chatMessageType = ChatMessageType.LIST,
                        onEvent = { /* ignore */ }
                    )

                    // This item takes a second sticker drawable and sets isMy = true. The rest of
                    // its configuration comes from createDefault().
                    val swipeMessage = MessageVO.StickerMessage(
                        stickerRes = R.drawable.sticker_01,
                        bubbleConfiguration = BubbleConfiguration
                            .createDefault()
                            .copy(isMy = true)
                    )

                    ChatStickerMessage(
                        item = swipeMessage,
                        chatMessageType = ChatMessageType.LIST,
                        onEvent = { /* ignore */ }
                    )
                }
            }
        ) as @Composable () -> Unit
}
