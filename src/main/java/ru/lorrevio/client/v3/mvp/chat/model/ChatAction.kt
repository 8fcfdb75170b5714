package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.core_module.entities.chat.Message

/**
 * Действие с перепиской и сообщениями внутри переписки
 *
 * @param type Тип действия
 * @param messagesIds Идентификаторы сообщений, с которыми совершается действие
 */
data class ChatAction(
    val type: Type,
    val messagesIds: List<Int>? = null,
    val message: Message? = null,
    val approveAccess: Boolean? = null
) {

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * toString and copy, and two actions differing only in result compare equal.
     */
    var result: ChatActionResult? = null

    /**
     * Результат выполнения действия
     */
    data class ChatActionResult(
        val errorMessage: String? = null
    )

    enum class Type {
        SEND_MESSAGE,
        EDIT_MESSAGE,
        REMOVE_MESSAGE,
        CLEAR_CONVERSATION,
        CHANGE_ACCESS,
        GOT_MESSAGE,
        RESEND_MESSAGE,
        UNIGNORE_RECIPIENT,
        BLOCK_RECIPIENT
    }
}
