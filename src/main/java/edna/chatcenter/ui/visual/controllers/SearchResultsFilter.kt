/*
 * Predicate over a loaded page: true when the page is empty, when its first item predates
 * dateTimestamp, or when it contains the item with the uuid.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.ChatItem

private class SearchResultsFilter(
    private val dateTimestamp: Long,
    private val controller: ChatController,
    private val uuid: String
) : (List<ChatItem>) -> Boolean {
    override fun invoke(items: List<ChatItem>): Boolean {
        return items.isEmpty() || items.first().timeStamp < dateTimestamp || controller.getItemPositionByUuid(items, uuid) >= 0
    }
}
