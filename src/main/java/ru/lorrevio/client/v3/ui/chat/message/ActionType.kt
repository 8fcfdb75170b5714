package ru.lorrevio.client.v3.ui.chat.message

/**
 * An action of the chat's message panel: its buttons and the rows of its actions bottom sheet.
 * NONE stands for no action (the sheet's cancel row).
 */
enum class ActionType {
    NONE,
    ADD_PHOTO,
    SEND_GIFT,
    SEND_STICKER,
    SEND_SHARED_CONTACTS,
}
