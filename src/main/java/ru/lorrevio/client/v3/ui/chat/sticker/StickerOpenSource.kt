package ru.lorrevio.client.v3.ui.chat.sticker

enum class StickerOpenSource {
    /**
     * Стикер открыт из диалога
     */
    FROM_CHAT,

    /**
     * Стикер открыт из комментариев под своим фото
     */
    FROM_OWN_PHOTO_COMMENTS,

    /**
     * Стикер, открыт из комментариев под чужим фото
     */
    FROM_ALIEN_PHOTO_COMMENTS
}
