/*
 * Chat list entry holding only a time delimiter's title.
 */
package ru.lorrevio.client.v3.ui.chat.adapter.model

data class ChatTimeDelimiter(
    var title: String
) : ChatItem
