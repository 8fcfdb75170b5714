package ru.lorrevio.client.v3.ui.chat.ab

/**
 * Behavior pattern which specifies how the chat is blocked.
 */
enum class BlockChatBehavior {
    VIP_INSTEAD_CHAT,

    GIFT_INSTEAD_CHAT,

    STOP_CHAT_INSTEAD_CHAT,

    STOP_CHAT_AFTER_TAP,

    VIP_AFTER_SENDING,

    GIFT_AFTER_SENDING,

    STOP_CHAT_AFTER_SENDING;

    /**
     * True only for the three AFTER_SENDING values; every other value, including
     * STOP_CHAT_AFTER_TAP, gives false.
     */
    fun isAfterSending() = this == VIP_AFTER_SENDING || this == STOP_CHAT_AFTER_SENDING || this == GIFT_AFTER_SENDING
}
