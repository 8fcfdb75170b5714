// Stand-in for the missing part of the edna chat center SDK: the history requests of the chat.
package edna.chatcenter.core.rest.queries

import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.config.ChatConfigCore
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.ChatPhrase
import edna.chatcenter.core.models.ConsultInfo
import edna.chatcenter.core.models.ConsultPhrase
import edna.chatcenter.core.models.enums.AttachmentStateEnum
import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.state.ChatState
import edna.chatcenter.core.transport.HistoryLoader
import edna.chatcenter.core.transport.HistoryParser
import edna.chatcenter.core.transport.TransportException
import edna.chatcenter.core.utils.messenger.Messenger

class RestQueries(
    private val chatState: ChatState,
    private val chatUpdateProcessor: ChatUpdateProcessor,
    private val preferences: Preferences,
    private val historyLoader: HistoryLoader,
    private val historyParser: HistoryParser,
    private val messenger: Messenger,
) {
    /** One loaded page: its items, the operator of the thread and whether a thread is open. */
    class HistoryResult(
        val items: List<ChatItem>,
        val consultInfo: ConsultInfo?,
        val hasThread: Boolean,
        val isAllMessagesDownloaded: Boolean,
    )

    /**
     * Loads a page before or after [anchorTimestamp]. Files whose state is known from this
     * session keep it ([attachmentsHistory] is keyed by file uri). A failed request is posted as
     * a TransportException and gives null.
     */
    suspend fun loadHistory(
        anchorTimestamp: Long?,
        isAfterAnchor: Boolean?,
        attachmentsHistory: Map<String, AttachmentStateEnum>,
    ): HistoryResult? {
        val count = (LocatorContext.locator.resolveInstanceOrNull(ChatConfigCore::class)?.instance as? ChatConfigCore)
            ?.historyLoadingCount ?: DEFAULT_COUNT
        val json = try {
            historyLoader.getHistory(anchorTimestamp, isAfterAnchor, count)
        } catch (e: Exception) {
            chatUpdateProcessor.postError(TransportException(e.message))
            return null
        }
        val items = historyParser.parse(json)
        items.filterIsInstance<ChatPhrase>().flatMap { it.files.orEmpty() }.forEach { fd ->
            val state = fd?.fileUri?.let { attachmentsHistory[it.toString()] }
            if (fd != null && state != null) fd.postState(state)
        }
        val consult = items.filterIsInstance<ConsultPhrase>().lastOrNull()
        return HistoryResult(
            items = items,
            consultInfo = consult?.let { ConsultInfo(name = it.consultName, photoUrl = it.avatarPath) },
            hasThread = items.any { it.threadId != null },
            isAllMessagesDownloaded = items.size < count,
        )
    }

    private companion object {
        const val DEFAULT_COUNT = 30
    }
}
