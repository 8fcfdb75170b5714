/*
 * Renders ChatGiftMessage twice, stacked in a Column over the theme's primary background. The
 * first is an incoming gift already marked as gifted back; the second is an outgoing gift that is
 * not. Both items have an empty image URL and null text. They differ from
 * BubbleConfiguration.createDefault() only in isMy, which copy() overrides while keeping every
 * other default. Both calls use ChatMessageType.LIST and ignore events.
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

internal object `ComposableSingletons$ChatGiftMessageKt` {
    @JvmField
    public val lambda: @Composable (() -> Unit) = composableLambdaInstance(1409277516, false,
            @Composable
            {
                Column(modifier = Modifier.background(MambaTheme.colors.background.primary)) {
                    // copy(isMy = false) fixes this bubble as incoming, whatever createDefault()
                    // sets. Because giftImageUrl is empty, the component gets no image address to
                    // load.
                    val message = MessageVO.GiftMessage(
                        giftImageUrl = "",
                        giftText = null,
                        isGiftedBack = true,
                        bubbleConfiguration = BubbleConfiguration
                            .createDefault()
                            .copy(isMy = false)
                    )

                    ChatGiftMessage(
                        item = message,
                        chatMessageType = ChatMessageType.LIST,
                        onEvent = { /* ignore */ }
                    )

                    // This instance flips both flags relative to the first one (isMy becomes true,
                    // isGiftedBack becomes false). As a result the column shows the two
                    // combinations one under the other.
                    val swipeMessage = MessageVO.GiftMessage(
                        giftImageUrl = "",
                        giftText = null,
                        isGiftedBack = false,
                        bubbleConfiguration = BubbleConfiguration
                            .createDefault()
                            .copy(isMy = true)
                    )

                    ChatGiftMessage(
                        item = swipeMessage,
                        chatMessageType = ChatMessageType.LIST,
                        onEvent = { /* ignore */ }
                    )
                }
            }
        ) as @Composable () -> Unit
}
