/*
 * Stores four text-content lambdas and one preview that stacks four BaseTextMessageBubble
 * instances in a padded column on the page background. Each bubble's trailing content block calls
 * one of the stored Text lambdas, so changing a stored lambda changes only the bubble that calls
 * it. The first three bubbles pass a ReplyMessage and a Read status, while the fourth passes no
 * message and a null status. All four use an empty onEvent handler and ChatMessageType.LIST.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.chat.component.ChatMessageType
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object ComposableSingletonsBaseTextMessageBubbleKt {
    val replyBubbleText: @Composable () -> Unit = {
        Text("123456")
    }

    val secondReplyBubbleText: @Composable () -> Unit = {
        Text("123456")
    }

    val longReplyBubbleText: @Composable () -> Unit = {
        Text("123456\u044b\u0432\u043b\u043e\u0430\u0440\u043f\u043e\u044b\u0440\u043f\u0430\u043b\u0433\u043d\u0446sddsdssdsd\u0443\u043f\u043b\u0430\u0440\u043e\u043c\u044b\u0443\u0430")
    }

    val plainBubbleText: @Composable () -> Unit = {
        Text("123456")
    }

    // Bubbles with a reply block followed by a bubble without one
    val textMessageBubblesPreview: @Composable () -> Unit = {
        Column(modifier = Modifier.background(MambaTheme.colors.background.page).padding(10.dp)) {
            // In the first bubble, the ReplyMessage's third argument is false. The next two
            // bubbles pass true there, and their other arguments are the same as this one's.
            BaseTextMessageBubble(message = ReplyMessage(0L, CompactMessage(CompactImage.Resource(R.drawable.telegram_button), "Name", "Message"), false), isMy = true, hasTail = true, status = MessageStatusConfiguration(0L, "11:11", MessageStatus.Read, true, emptyList()), chatMessageType = ChatMessageType.LIST, onEvent = {
            }) {
                replyBubbleText()
            }
            Spacer(Modifier.height(20.dp))
            BaseTextMessageBubble(message = ReplyMessage(0L, CompactMessage(CompactImage.Resource(R.drawable.telegram_button), "Name", "Message"), true), isMy = true, hasTail = true, status = MessageStatusConfiguration(0L, "11:11", MessageStatus.Read, true, emptyList()), chatMessageType = ChatMessageType.LIST, onEvent = {
            }) {
                secondReplyBubbleText()
            }
            Spacer(Modifier.height(20.dp))
            // Takes the same arguments as the second bubble, so the only difference is the long
            // body text with no spaces in its tail.
            BaseTextMessageBubble(message = ReplyMessage(0L, CompactMessage(CompactImage.Resource(R.drawable.telegram_button), "Name", "Message"), true), isMy = true, hasTail = true, status = MessageStatusConfiguration(0L, "11:11", MessageStatus.Read, true, emptyList()), chatMessageType = ChatMessageType.LIST, onEvent = {
            }) {
                longReplyBubbleText()
            }
            Spacer(Modifier.height(20.dp))
            // The fourth bubble is the incoming one (isMy = false). It leaves out message and
            // passes null as the status value, with false as the fourth configuration argument.
            BaseTextMessageBubble(isMy = false, hasTail = true, status = MessageStatusConfiguration(0L, "11:11", null, false, emptyList()), chatMessageType = ChatMessageType.LIST, onEvent = {
            }) {
                plainBubbleText()
            }
        }
    }
}
