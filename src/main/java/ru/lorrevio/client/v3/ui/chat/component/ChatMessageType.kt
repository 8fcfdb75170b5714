package ru.lorrevio.client.v3.ui.chat.component

/**
 * Where a chat message is drawn: in the chat's message list, or alone in a popup (the message
 * actions menu), where bubbles have no tail and take no clicks.
 */
enum class ChatMessageType {
    LIST,
    POPUP,
}
