/*
 * Holds a preview that shows MessageStatusRow in four states, stacked in a padded column on the
 * page background. The first state is Error with two reactions, followed by Sending, Unread and
 * Read with no reactions. Each configuration uses id 0 and time "11:11" and ends with false. Only
 * the Read configuration passes true as its fourth argument.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.core_module.entities.chat.Reaction
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionItem
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

internal object ComposableSingletonsMessageStatusRowKt {
    val messageStatusRowPreview: @Composable () -> Unit = {
        Column(modifier = Modifier.background(MambaTheme.colors.background.page).padding(10.dp)) {
            // The two reactions use the same symbol item and differ only in the first of their two
            // Boolean flags, true then false.
            MessageStatusRow(config = MessageStatusConfiguration(0L, "11:11", MessageStatus.Error, false, listOf(MessageReactionVO(0, 0L, ReactionItem(0, "\u2764\ufe0f", Reaction.ReactionType.SYMBOL), null, true, true), MessageReactionVO(0, 0L, ReactionItem(0, "\u2764\ufe0f", Reaction.ReactionType.SYMBOL), null, false, true)), false), onEvent = {
            })
            Spacer(Modifier.height(20.dp))
            MessageStatusRow(config = MessageStatusConfiguration(0L, "11:11", MessageStatus.Sending, false, emptyList(), false), onEvent = {
            })
            Spacer(Modifier.height(20.dp))
            MessageStatusRow(config = MessageStatusConfiguration(0L, "11:11", MessageStatus.Unread, false, emptyList(), false), onEvent = {
            })
            Spacer(Modifier.height(20.dp))
            // This is the only configuration whose fourth argument is true.
            MessageStatusRow(config = MessageStatusConfiguration(0L, "11:11", MessageStatus.Read, true, emptyList(), false), onEvent = {
            })
        }
    }
}
