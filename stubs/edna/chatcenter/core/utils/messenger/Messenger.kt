// Stand-in for the missing part of the edna chat center SDK: keeps the messages that wait to be
// sent again or to be shown once the history has loaded.
package edna.chatcenter.core.utils.messenger

import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.UserPhrase
import edna.chatcenter.core.secureDatabase.DatabaseHolder
import edna.chatcenter.core.transport.AuthHeadersProvider
import edna.chatcenter.core.transport.HistoryLoader
import edna.chatcenter.core.transport.HistoryParser
import edna.chatcenter.core.transport.models.Attachment
import edna.chatcenter.core.utils.FileUtils
import edna.chatcenter.core.utils.internet.NetworkInteractor

interface Messenger {
    fun addMsgToResendQueue(userPhrase: UserPhrase)
    fun removeUserMessageFromQueue(userPhrase: UserPhrase)
    fun keepMessageToShowAfterHistory(chatItem: ChatItem)
    fun keepAttachmentsUpdateToShowAfterHistory(attachments: List<Attachment>)

    /** The failed messages, in the order they failed. */
    fun getResendQueue(): List<UserPhrase>

    /** Hands out and forgets the items kept until the history loaded. */
    fun takeMessagesToShowAfterHistory(): List<ChatItem>

    /** Hands out and forgets the attachment updates kept until the history loaded. */
    fun takeAttachmentsUpdatesToShowAfterHistory(): List<Attachment>
}

class MessengerImpl(
    private val interactor: NetworkInteractor,
    private val updateProcessor: ChatUpdateProcessor,
    private val databaseHolder: DatabaseHolder,
    private val historyLoader: HistoryLoader,
    private val historyParser: HistoryParser,
    private val fileUtils: FileUtils,
    private val authHeadersProvider: AuthHeadersProvider,
) : Messenger {
    private val resendQueue = LinkedHashMap<String, UserPhrase>()
    private val postponedItems = mutableListOf<ChatItem>()
    private val postponedAttachments = mutableListOf<Attachment>()

    @Synchronized
    override fun addMsgToResendQueue(userPhrase: UserPhrase) {
        resendQueue[userPhrase.id ?: return] = userPhrase
    }

    @Synchronized
    override fun removeUserMessageFromQueue(userPhrase: UserPhrase) {
        resendQueue.remove(userPhrase.id)
    }

    @Synchronized
    override fun keepMessageToShowAfterHistory(chatItem: ChatItem) {
        postponedItems.add(chatItem)
    }

    @Synchronized
    override fun keepAttachmentsUpdateToShowAfterHistory(attachments: List<Attachment>) {
        postponedAttachments.addAll(attachments)
    }

    @Synchronized
    override fun getResendQueue(): List<UserPhrase> = resendQueue.values.toList()

    @Synchronized
    override fun takeMessagesToShowAfterHistory(): List<ChatItem> = postponedItems.toList().also { postponedItems.clear() }

    @Synchronized
    override fun takeAttachmentsUpdatesToShowAfterHistory(): List<Attachment> =
        postponedAttachments.toList().also { postponedAttachments.clear() }
}
