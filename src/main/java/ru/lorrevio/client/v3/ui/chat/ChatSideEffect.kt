package ru.lorrevio.client.v3.ui.chat

import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.v3.mvp.chat.model.ChatAction
import ru.lorrevio.client.v3.mvp.chat.model.ChatTooltipType

/**
 * One-off effects of the chat screen for its fragment to carry out: they are not kept in the
 * screen state.
 */
sealed class ChatSideEffect {
    /**
     * The result of an action on the chat (send, edit, remove, ignore...).
     */
    data class OnActionStatus(val status: Status<ChatAction>) : ChatSideEffect()

    data class ShowTooltip(val tooltip: ChatTooltipType) : ChatSideEffect()

    data class OpenLink(val url: String) : ChatSideEffect()

    data object OpenCascadeEditProfile : ChatSideEffect()

    data object OpenUploadContent : ChatSideEffect()

    data object HideKeyboard : ChatSideEffect()

    data object CloseChat : ChatSideEffect()
}
