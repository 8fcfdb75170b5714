/*
 * Loads chat items from the database and prepares their image previews before returning the same
 * list.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.ChatItem

internal suspend fun ChatController.fetchChatItems(): List<ChatItem> {
    val chatItems = database.getChatItems(0, -1)
    prepareHistoryImagesPreviews(chatItems)
    return chatItems
}
