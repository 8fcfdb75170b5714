/*
 * Renders three ChatSpecialMessage items in a Column with no background modifier: a call with a
 * duration line, a missed call with only a first line, and a contact entry whose icon is circled.
 * The two call bubbles share one drawable held in a local value. All three items use the default
 * bubble configuration and the LIST type, and their onEvent drops every event.
 */
package ru.lorrevio.client.v3.ui.chat.component.messages

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

internal object `ComposableSingletons$ChatSpecialMessageKt` {
    @JvmField
    public val lambda: @Composable (() -> Unit) = composableLambdaInstance(-1658655105, false,
            @Composable
            {
                // This value is read once per composition and reused by the first two bubbles, so
                // changing it changes both call entries together.
                val icon = R.drawable.ic_phone_black

                Column {
                    val bubble = MessageVO.SpecialBubble(
                        icon = icon,
                        firstLine = "Звонок",
                        secondLine = "0 мин. 3 сек.",
                        bubbleConfiguration = BubbleConfiguration.createDefault()
                    )

                    ChatSpecialMessage(
                        item = bubble,
                        chatMessageType = ChatMessageType.LIST,
                        onEvent = { /* ignore */ }
                    )

                    // secondLine and circledIcon are left out, so this item takes the
                    // MessageVO.SpecialBubble constructor defaults for both. The component must
                    // render correctly whatever those defaults are.
                    val missedBubble = MessageVO.SpecialBubble(
                        icon = icon,
                        firstLine = "Пропущенный звонок",
                        bubbleConfiguration = BubbleConfiguration.createDefault()
                    )

                    ChatSpecialMessage(
                        item = missedBubble,
                        chatMessageType = ChatMessageType.LIST,
                        onEvent = { /* ignore */ }
                    )

                    // This is the only item that sets circledIcon = true and uses a different
                    // drawable. Its secondLine carries a sample handle rather than a call
                    // duration.
                    val contact = MessageVO.SpecialBubble(
                        icon = R.drawable.ic_contact_telegram_20dp,
                        circledIcon = true,
                        firstLine = "Telegram",
                        secondLine = "name_name",
                        bubbleConfiguration = BubbleConfiguration.createDefault()
                    )

                    ChatSpecialMessage(
                        item = contact,
                        chatMessageType = ChatMessageType.LIST,
                        onEvent = { /* ignore */ }
                    )
                }
            }
        ) as @Composable () -> Unit
}
