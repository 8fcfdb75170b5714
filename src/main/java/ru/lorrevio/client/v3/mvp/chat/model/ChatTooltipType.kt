package ru.lorrevio.client.v3.mvp.chat.model

sealed class ChatTooltipType {
    /**
     * Carries whether the last message of the chat is incoming.
     */
    class Notification(val lastMessageIncoming: Boolean) : ChatTooltipType()

    object CallAvailability : ChatTooltipType()
}
