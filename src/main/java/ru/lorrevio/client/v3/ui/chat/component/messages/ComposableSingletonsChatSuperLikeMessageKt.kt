/*
 * Holds two composable lambdas. The first draws ChatSuperLikeMessage for a
 * MessageVO.SuperLikeMessage with the default configuration, the LIST type and ignored events. The
 * second draws the super-like drawable as an Image with no content description. Both lambdas are
 * built once, when the object is initialised, and each has its own fixed key.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

internal object ComposableSingletonsChatSuperLikeMessageKt {
    @JvmField
    public val lambda: @Composable (() -> Unit) = composableLambdaInstance(
        -1138199201, false,
        @Composable
        {
            val message = MessageVO.SuperLikeMessage(
                bubbleConfiguration = BubbleConfiguration.createDefault()
            )

            ChatSuperLikeMessage(
                message = message,
                type = ChatMessageType.LIST,
                onEvent = { /* ignore */ }
            )
        }
    ) as @Composable () -> Unit

    public val iconLambda: @Composable (() -> Unit) = composableLambdaInstance(
        -1976791916, false,
        @Composable
        {
            // contentDescription = null leaves this image without a label for accessibility
            // services.
            Image(
                painter = painterResource(id = R.drawable.chat_superlike),
                contentDescription = null
            )
        }
    ) as @Composable () -> Unit
}
