/*
 * Sealed set of panel states, so an exhaustive when over it must name every variant and fails to
 * compile until a new one is handled; only reply, edit and message-block variants carry data.
 */
package ru.lorrevio.client.v3.ui.chat.message

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.CompactMessage

@Immutable
sealed class PanelState {

    data object InputMessage : PanelState()

    /**
     * Replying keeps both the reply info and a compact copy of the target message.
     */
    data class AnswerMessage(val replyingMessageInfo: ReplyMessageInfo, val compactMessage: CompactMessage) : PanelState()

    data class EditMessage(val compactMessage: CompactMessage) : PanelState()

    data object Hidden : PanelState()

    data object Idle : PanelState()

    data object Init : PanelState()

    data object BlockedByNotice : PanelState()

    data object BlockedByContactRequest : PanelState()

    /**
     * The blocking text may be null, independent of the icon flag.
     */
    data class BlockedByMessage(val showWarningIcon: Boolean, val blockingMessage: String?) : PanelState()

    data object Unknown : PanelState()

}
