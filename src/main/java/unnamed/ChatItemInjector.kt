package unnamed

import ru.lorrevio.client.v3.ui.chat.adapter.model.ChatItem

/**
 * Adds service rows (a notice, for example) to the rows of a chat list.
 */
interface ChatItemInjector {
    fun injectNoticeMessage(items: List<ChatItem>): List<ChatItem>
}
