/*
 * Models the chat message list as either loading or loaded, with the loaded state carrying the
 * paging, notice and highlight flags.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.v2.view.adapters.chat.ChatDetails
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

@Immutable
sealed class ListState {

    data object Loading : ListState()

    data class Data(
        val messages: List<MessageVO>,
        val canLoadMore: Boolean,
        val noticeActivated: Boolean,
        val chatDetails: ChatDetails,
        val highlightedPosition: Int? = null,
    ) : ListState()

    /**
     * Returns null for Loading instead of throwing a cast error.
     */
    fun asData() = this as? Data
}
