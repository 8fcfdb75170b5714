package ru.lorrevio.client.v3.mvp.chat.model

sealed class ChatTooltipType {
    /**
     * The constructor argument is not stored, so instances carry no state.
     */
    class Notification(lastMessageIncoming: Boolean) : ChatTooltipType()

    object CallAvailability : ChatTooltipType()
}
