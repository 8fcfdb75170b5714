/*
 * Holds a preview that stacks two BubbleReplyToMessage views in a column with a 20 dp spacer
 * between them. Both use the same compact message and an empty onEvent handler. They differ only
 * in the ReplyMessage's third argument, true for the first and false for the second.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R

internal object ComposableSingletonsBubbleReplyToMessageKt {
    val bubbleReplyToMessagePreview: @Composable () -> Unit = {
        Column {
            BubbleReplyToMessage(reply = ReplyMessage(0L, CompactMessage(CompactImage.Resource(R.drawable.telegram_button), "Name", "Message"), true), onEvent = {
            })
            Spacer(Modifier.size(20.dp))
            BubbleReplyToMessage(reply = ReplyMessage(0L, CompactMessage(CompactImage.Resource(R.drawable.telegram_button), "Name", "Message"), false), onEvent = {
            })
        }
    }
}
