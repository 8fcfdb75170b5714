/*
 * Chat entry with notice text and a nullable sign string.
 */
package ru.lorrevio.client.v3.ui.chat.adapter.model

data class NoticeMessageChatItem(
    var message: String,
    var sign: String? // optional
) : ChatItem
