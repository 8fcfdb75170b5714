/*
 * Holds a preview that stacks four MessageBubbleImage variants, each capped at 200 dp wide and
 * separated by 10 dp spacers. The variants differ in image count and in the two Boolean arguments
 * after the modifier. Every image entry has id 0 and an empty string, and every status is Unread
 * with time "11:11". The column's fixed 5300 dp height is applied after padding and background.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object ComposableSingletonsMessageBubbleImageKt {
    val messageBubbleImagePreview: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(10.dp).background(MambaTheme.colors.background.page).height(5300.dp)) {
            // Two images, with both leading flags true.
            MessageBubbleImage(Modifier.widthIn(max = 200.dp), true, true, listOf(MessageImage(0L, ""), MessageImage(0L, "")), true, MessageStatusConfiguration(0L, "11:11", MessageStatus.Unread, false, emptyList()), {
            }, {
            })
            Spacer(Modifier.height(10.dp))
            // Three images, with the same flags as the variant above.
            MessageBubbleImage(Modifier.widthIn(max = 200.dp), true, true, listOf(MessageImage(0L, ""), MessageImage(0L, ""), MessageImage(0L, "")), true, MessageStatusConfiguration(0L, "11:11", MessageStatus.Unread, false, emptyList()), {
            }, {
            })
            Spacer(Modifier.height(10.dp))
            // Five images, with the first flag false and the second true.
            MessageBubbleImage(Modifier.widthIn(max = 200.dp), false, true, listOf(MessageImage(0L, ""), MessageImage(0L, ""), MessageImage(0L, ""), MessageImage(0L, ""), MessageImage(0L, "")), true, MessageStatusConfiguration(0L, "11:11", MessageStatus.Unread, false, emptyList()), {
            }, {
            })
            Spacer(Modifier.height(10.dp))
            // Five images with both flags false, so this variant and the previous one differ only
            // in the second flag.
            MessageBubbleImage(Modifier.widthIn(max = 200.dp), false, false, listOf(MessageImage(0L, ""), MessageImage(0L, ""), MessageImage(0L, ""), MessageImage(0L, ""), MessageImage(0L, "")), true, MessageStatusConfiguration(0L, "11:11", MessageStatus.Unread, false, emptyList()), {
            }, {
            })
        }
    }
}
