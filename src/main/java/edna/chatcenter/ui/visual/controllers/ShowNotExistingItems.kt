/*
 * Appends the given items to the attached fragment, then suspends for 100 ms before returning.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.ChatItem
import kotlinx.coroutines.delay

internal suspend fun ChatController.showNotExistingItems(notExistingItems: List<ChatItem>) {
    fragment?.get()?.addChatItems(notExistingItems)
    delay(100)
}
