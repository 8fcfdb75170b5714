/*
 * Holds two composable lambdas. The first stacks two ChatVipGiftMessage items in a plain Column: a
 * received gift on the default bubble, then a sent gift with isMy overridden to true, each with
 * text matching its direction. Both items use the LIST type and drop events. The second lambda
 * draws the VIP gift drawable as an Image with no content description.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

internal object ComposableSingletonsChatVipGiftMessageKt {
    @JvmField
    public val lambda: @Composable (() -> Unit) = composableLambdaInstance(-1337789441, false,
            @Composable
            {
                Column {
                    val message = MessageVO.VipGiftMessage(
                        text = "Вам подарили VIP-статус",
                        bubbleConfiguration = BubbleConfiguration.createDefault()
                    )

                    ChatVipGiftMessage(
                        item = message,
                        chatMessageType = ChatMessageType.LIST,
                        onEvent = { /* ignore */ }
                    )

                    // Only the text and isMy differ from the first item. The two are set
                    // independently, so the wording has to be kept in step with isMy by hand.
                    val swipeMessage = MessageVO.VipGiftMessage(
                        text = "Вы подарили VIP-статус",
                        bubbleConfiguration = BubbleConfiguration
                            .createDefault()
                            .copy(isMy = true)
                    )

                    ChatVipGiftMessage(
                        item = swipeMessage,
                        chatMessageType = ChatMessageType.LIST,
                        onEvent = { /* ignore */ }
                    )
                }
            }
        ) as @Composable () -> Unit

    public val iconLambda: @Composable (() -> Unit) = composableLambdaInstance(-1962025713, false,
            @Composable
            {
                // painterResource resolves the drawable during composition. contentDescription =
                // null means accessibility services get no label for it.
                Image(
                    painter = painterResource(id = R.drawable.chat_vip_gift),
                    contentDescription = null
                )
            }
        ) as @Composable () -> Unit
}
