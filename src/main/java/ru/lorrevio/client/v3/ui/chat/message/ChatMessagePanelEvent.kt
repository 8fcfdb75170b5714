/*
 * Defines the closed set of events for a chat message panel, some carrying data such as chosen
 * icebreaker text, an action type, a focus flag or the message being replied to or edited. Because
 * the interface is sealed, a `when` over it can be exhaustive, so adding a variant forces every
 * such handler to cover it.
 */
package ru.lorrevio.client.v3.ui.chat.message

import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo

sealed interface ChatMessagePanelEvent {
    data class OnAction(val action: ActionType) : ChatMessagePanelEvent

    data class OnIcebreakerTextChoosen(val text: String) : ChatMessagePanelEvent

    data object OnBlockedClicked : ChatMessagePanelEvent
    data object OnMoreActions : ChatMessagePanelEvent
    data object OnStop : ChatMessagePanelEvent
    data object OnSend : ChatMessagePanelEvent

    data class NotifyInputFocusChanged(val hasFocus: Boolean) : ChatMessagePanelEvent

    data object CancelReplyMessage : ChatMessagePanelEvent
    data object CancelEditMessage : ChatMessagePanelEvent
    data object HideKeyboard : ChatMessagePanelEvent

    data object NotifySharedContactsAction : ChatMessagePanelEvent

    data class NotifyForbiddenActionCalled(val actionType: ActionType) : ChatMessagePanelEvent
    data class NotifySharedContactsAvailable(val isAvailable: Boolean) : ChatMessagePanelEvent
    data class NotifyFocusChanged(val hasFocus: Boolean) : ChatMessagePanelEvent

    /**
     * Replying carries only a ReplyMessageInfo, while StartEditMessage carries the whole Message
     * being edited.
     */
    data class StartAnswerMessage(val replyMessageInfo: ReplyMessageInfo) : ChatMessagePanelEvent
    data class StartEditMessage(val forEdit: Message) : ChatMessagePanelEvent
}
