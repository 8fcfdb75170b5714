/*
 * Lists the one-off effects the message panel can emit: focus requests, shared-contacts toggling,
 * keyboard visibility, clearing focus and activating actions, some carrying a flag or ActionType
 * values.
 */
package ru.lorrevio.client.v3.ui.chat.message

sealed class ChatMessagePanelSideEffect {

    data object InputFieldRequestedFocus: ChatMessagePanelSideEffect()
    data object SharedContactsActivated: ChatMessagePanelSideEffect()
    data object SharedContactsCancelled: ChatMessagePanelSideEffect()

    data class ChangeKeyboardVisibility(val visible: Boolean): ChatMessagePanelSideEffect()
    data object ClearFocus: ChatMessagePanelSideEffect()

    data class ActionsActivated(val actions: List<ActionType>): ChatMessagePanelSideEffect()
    data class BottomActionActivated(val action: ActionType): ChatMessagePanelSideEffect()

}
