/*
 * Provides a composable lambda that draws ChatTextMessage for a single TextBubble holding a long,
 * multi-sentence text. The bubble uses the default configuration and the LIST type. No layout or
 * background wraps it, and every event is ignored.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

internal object `ComposableSingletons$ChatTextMessageKt` {
    @JvmField
    public val lambda: @Composable (() -> Unit) = composableLambdaInstance(-886676247, false,
            @Composable
            {
                // The text is one string joined from four literals. Each piece carries its own
                // boundary space, so deleting a leading or trailing space would run two words
                // together.
                val bubble = MessageVO.TextBubble(
                    text =
                    "Хватайтесь за любую возможность или за все, что смахивает " +
                            "на возможность. Возможности выпадают редко, намного реже, чем мы думаем. Чтобы" +
                            " поймать счастливого Черного лебедя, нужно самим искать встречи с ним. Люди часто" +
                            " даже не подозревают, что им подвернулся счастливый случай, и упускают его.",
                    bubbleConfiguration = BubbleConfiguration.createDefault()
                )

                ChatTextMessage(
                    bubble = bubble,
                    type = ChatMessageType.LIST,
                    onEvent = { /* ignore */ }
                )
            }
        ) as @Composable () -> Unit
}
