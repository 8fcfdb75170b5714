/*
 * Maps the core chat storage interface onto a ChatDao. Core Message objects are turned into
 * MessageImpl rows tagged with a conversation id (relatedRecipientId), and their reactions are
 * stored as separate MessageReactionImpl rows keyed by message uuid. Reads come back through
 * getAsMessage, either once or as Flows that re-map every emission. Temporary messages get
 * negative ids from one decreasing counter, a "temp"-prefixed uuid, and a creation time pushed
 * past the conversation's latest stored time. Because the class is a singleton, that counter is
 * shared by every conversation for the life of the instance.
 */
package ru.lorrevio.client.db_module.chat

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.lorrevio.client.core_module.chat.ChatDbSource
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageAttachment
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.db_module.Converters
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IAttachedPhoto
import ru.lorrevio.client.model.api.ISticker
import ru.lorrevio.client.v2.network.api.data.sharing.OutsideContactAlias
import ru.lorrevio.client.v2.network.api.data.sharing.toAlias

/**
 * Chat database storage implementation backed by [ChatDao]
 */
@Singleton
class ChatDbSourceImpl @Inject constructor(
    private val chatDao: ChatDao
) : ChatDbSource {

    /**
     * Последний старший индекс временного сообщения
     */
    private var lastTempMessageIndex = -1L

    /**
     * Looks a row up within one conversation. A missing row gives null, and a found row is
     * converted back into a core Message.
     */
    override suspend fun getMessage(relatedRecipientId: Long, messageId: Long): Message? {
        return chatDao.getMessage(relatedRecipientId, messageId)?.getAsMessage()
    }

    /**
     * Looks a message up by uuid alone, with no conversation filter. It can find a temporary
     * message through its "temp" uuid or through a uuid the caller supplied to saveTempMessage.
     */
    override suspend fun getMessage(messageUuid: String): Message? {
        return (chatDao.getMessage(messageUuid)?.getAsMessage())
    }

    /**
     * Builds the storable form of a message. An object that is already a MessageImpl is returned
     * unchanged, so the relatedRecipientId argument only applies to other Message types. Reactions
     * are not among the copied fields, so every caller stores them separately.
     */
    private fun convert(message: Message, relatedRecipientId: Long): MessageImpl {
        return (message as? MessageImpl) ?: MessageImpl(
                message.id,
                message.tempId,
                message.uuid,
                message.timeCreated,
                message.isIncoming,
                message.isUnread,
                message.message,
                message.type,
                message.attachment,
                message.folderId,
                message.contactId,
                message.recipientId,
                message.senderId,
                message.readableMessage,
                relatedRecipientId,
                message.status,
                message.couldBeRemoved,
                message.couldBeRemovedByRecipient,
                message.couldBeReplied,
                message.couldBeReacted,
                message.isEdited,
                message.repliedPhotoId,
                message.repliedMessage?.let {
                    // Only the short form of the replied-to message is kept. A message with no
                    // reply stays null here.
                    ShortMessageImpl(it)
                }
        )
    }

    /**
     * The negative index is embedded as is, so index -3 yields "temp-3".
     */
    private fun createTempUUID(tempIndex: Long) = "temp$tempIndex"

    /**
     * This is a post-decrement, so it returns the current value and then lowers the counter. The
     * first call returns -1, the next -2, and so on, so temporary ids never reach the
     * zero-or-positive range.
     */
    private fun nextTempIndex() = this.lastTempMessageIndex--

    override suspend fun clear() {
        chatDao.clear()
    }

    override suspend fun clearAndSave(
        relatedRecipientId: Long,
        messages: List<Message>
    ) {
        // Messages and their flattened reactions go to the DAO in a single call.
        chatDao.clearAndSave(
            relatedRecipientId,
            messages.map {
                convert(it, relatedRecipientId)
            },
            messages.map {
                // Each message contributes a list of reaction rows and flatten joins them. Two
                // messages with 2 and 1 reactions give 3 rows, and a message whose reactions are
                // null contributes an empty list.
                val messageReactions = it.reactions
                val messageReactionImpls = mutableListOf<MessageReactionImpl>()

                if (messageReactions != null) {
                    for (messageReaction in messageReactions) {
                        // A message without a uuid contributes no reactions at all, because
                        // reaction rows are keyed by uuid.
                        val messageUuid = it.uuid
                        if (messageUuid != null) {
                            messageReactionImpls.add(
                                    MessageReactionImpl(messageUuid, messageReaction)
                            )
                        }
                    }
                }

                return@map messageReactionImpls
            }.flatten()
        )
    }

    override suspend fun clearMessageReactions(messageUuid: String) {
        return chatDao.clearMessageReactions(messageUuid)
    }

    override suspend fun count(relatedRecipientId: Long): Int {
        return chatDao.count(relatedRecipientId)
    }

    override suspend fun countIncoming(relatedRecipientId: Long): Int {
        return chatDao.countIncoming(relatedRecipientId)
    }

    /**
     * This method is not an override, so it is reachable only through this concrete class.
     */
    suspend fun countNonTemp(relatedRecipientId: Long): Int {
        return chatDao.countNonTemp(relatedRecipientId)
    }

    override suspend fun countNonTempOutcoming(relatedRecipientId: Long): Int {
        return chatDao.countNonTempOutcoming(relatedRecipientId)
    }

    override suspend fun createTempSupportRateMessage(
        senderId: Long,
        recipientId: Long,
        message: String
    ): Message {

        // The support-rate message is incoming, so the conversation is keyed by senderId here,
        // matching relatedRecipientId below.
        val lastTimeCreated = generateLastMessageTimeCreated(senderId)

        val tempIndex = nextTempIndex()
        // Unlike the saveTemp methods, this message is only built and returned, not saved. The
        // caller decides whether to pass it to save.
        return MessageImpl(
                id = tempIndex,
                tempId = tempIndex,
                uuid = createTempUUID(tempIndex),
                timeCreated = lastTimeCreated,
                isIncoming = true,
                isUnread = true,
                message = message,
                type = MessageType.RATE_SUPPORT,
                attachment = null,
                folderId = 0,
                contactId = 0,
                recipientId = recipientId,
                senderId = senderId,
                readableMessage = message,
                relatedRecipientId = senderId,
                status = Message.Status.CREATED,
                couldBeRemoved = true,
                couldBeRemovedByRecipient = false,
                couldBeReplied = false,
                couldBeReacted = false,
                isEdited = false
        )
    }

    /**
     * Messages are converted first so the DAO receives the same row type it stored.
     */
    override suspend fun delete(relatedRecipientId: Long, messages: List<Message>) {
        return chatDao.remove(
                messages.map {
                    convert(it, relatedRecipientId)
                })
    }

    override suspend fun deleteMessages(relatedRecipientId: Long) {
        return chatDao.clearConversation(relatedRecipientId)
    }

    override suspend fun edit(relatedRecipientId: Long, messageId: Long, newMessageText: String) {
        chatDao.editMessage(relatedRecipientId, messageId, newMessageText)
    }

    /**
     * Returns the current clock unless that would not sort after the newest stored message. With
     * now = 1000 and a last stored time of 1200, the result is 1201. An empty conversation gives
     * null, which becomes 0 + 1, so the clock wins.
     */
    override suspend fun generateLastMessageTimeCreated(relatedRecipientId: Long): Long {
        return System.currentTimeMillis().coerceAtLeast(
                (chatDao.lastTimeCreated(relatedRecipientId) ?: 0L) + 1L
        )
    }

    /**
     * A null result from the DAO becomes an empty list, so callers never see null.
     */
    override suspend fun getMessageReactions(messageUuid: String): List<MessageReaction> {
        return chatDao.getMessageReactions(messageUuid) ?: listOf()
    }

    /**
     * Each new list emitted by the DAO is converted element by element.
     */
    override fun getMessages(relatedRecipientId: Long): Flow<List<Message>> {
        return chatDao.getMessages(relatedRecipientId).map { messages ->
            messages.map { it.getAsMessage() }
        }
    }

    /**
     * Filters on the stored form of the CREATED status, which every saveTemp method except
     * saveTempMessage uses and which saveTempMessage may receive from its caller.
     */
    override fun getTempMessages(relatedRecipientId: Long): Flow<List<Message>> {
        return chatDao.getMessages(
                relatedRecipientId,
                Converters().fromStatus(Message.Status.CREATED)
        ).map { messages ->
            messages.map { it.getAsMessage() }
        }
    }

    /**
     * The type is matched against its toString form, while other queries in this class encode
     * values through Converters.
     */
    override suspend fun hasMessageType(recipientId: Long, type: MessageType): Boolean {
        return chatDao.hasMessageType(recipientId, type.toString())
    }

    /**
     * Rows are kept but retyped to the stored form of REMOVED for the given ids in one
     * conversation.
     */
    override suspend fun markAsRemoved(relatedRecipientId: Long, messageIds: List<Long>) {
        chatDao.markAsDeleted(
                relatedRecipientId,
                messageIds,
                Converters().fromMessageType(MessageType.REMOVED)
        )
    }

    /**
     * Every reaction is tagged with the same uuid before the DAO swaps out that message's reaction
     * rows.
     */
    override suspend fun replaceMessageReactions(
        messageUuid: String,
        reactions: List<MessageReaction>
    ) {
        return chatDao.replaceMessageReactions(
                messageUuid,
                reactions.map {
                    MessageReactionImpl(messageUuid, it)
                }
        )
    }

    /**
     * Messages are written first and their reactions second, in two separate DAO calls. Reactions
     * are flattened the same way as in clearAndSave.
     */
    override suspend fun save(
        messages: List<Message>,
        relatedRecipientId: Long
    ) {
        chatDao.save(
                messages.map {
                    convert(it, relatedRecipientId)
                })
        chatDao.saveReactions(
                messages.map {
                    val messageReactions = it.reactions
                    val messageReactionImpls = mutableListOf<MessageReactionImpl>()

                    if (messageReactions != null) {
                        for (messageReaction in messageReactions) {
                            val messageUuid = it.uuid
                            if (messageUuid != null) {
                                messageReactionImpls.add(
                                        MessageReactionImpl(messageUuid, messageReaction)
                                )
                            }
                        }
                    }

                    return@map messageReactionImpls
                }.flatten()
        )
    }

    /**
     * Builds an outgoing text message, saves it, and returns it. A caller-supplied uuid takes
     * precedence over the generated "temp" uuid, and the status comes from the caller rather than
     * being fixed to CREATED.
     */
    override suspend fun saveTempMessage(
        senderId: Long,
        recipientId: Long,
        message: CharSequence,
        status: Message.Status,
        replyMessageInfo: ReplyMessageInfo?,
        messageUuid: String?
    ): Message {

        // Outgoing messages are keyed by recipientId, so ordering is computed within that
        // conversation.
        val timeCreated = generateLastMessageTimeCreated(recipientId)

        // The same negative index serves as both id and tempId, so the row can later be found by
        // id and renumbered through updateMessageId.
        return nextTempIndex().let { tempIndex ->

            MessageImpl(
                    id = tempIndex,
                    tempId = tempIndex,
                    uuid = messageUuid ?: createTempUUID(tempIndex),
                    timeCreated = timeCreated,
                    isIncoming = false,
                    isUnread = true,
                    message = message.toString(),
                    type = MessageType.TEXT,
                    attachment = null,
                    folderId = 0,
                    contactId = 0,
                    recipientId = recipientId,
                    senderId = senderId,
                    readableMessage = message.toString(),
                    relatedRecipientId = recipientId,
                    status = status,
                    couldBeRemoved = true,
                    couldBeRemovedByRecipient = false,
                    couldBeReplied = false,
                    couldBeReacted = false,
                    isEdited = false,
                    repliedPhotoId = replyMessageInfo?.photoId,
                    repliedMessage = replyMessageInfo?.let { ShortMessageImpl(it.message) }
            ).apply {
                // apply returns the same instance after it is saved, so the caller gets the stored
                // object with its negative id.
                save(listOf(this), recipientId)
            }
        }
    }

    /**
     * The photos message has empty text. The album id is stored as a string inside the attachment
     * together with the given photo list.
     */
    override suspend fun saveTempPhotosMessage(
        senderId: Long,
        recipientId: Long,
        albumId: Long,
        photos: List<IAttachedPhoto>,
        replyMessageInfo: ReplyMessageInfo?
    ): Message {
        val lastTimeCreated = generateLastMessageTimeCreated(recipientId)

        val tempIndex = nextTempIndex()
        return MessageImpl(
                id = tempIndex,
                tempId = tempIndex,
                uuid = createTempUUID(tempIndex),
                timeCreated = lastTimeCreated,
                isIncoming = false,
                isUnread = true,
                message = "",
                type = MessageType.ATTACHED_PHOTO,
                attachment = MessageAttachmentImpl(albumId = albumId.toString(), photos = photos),
                folderId = 0,
                contactId = 0,
                recipientId = recipientId,
                senderId = senderId,
                readableMessage = "",
                relatedRecipientId = recipientId,
                status = Message.Status.CREATED,
                couldBeRemoved = true,
                couldBeRemovedByRecipient = false,
                couldBeReplied = false,
                couldBeReacted = false,
                isEdited = false,
                repliedPhotoId = replyMessageInfo?.photoId,
                repliedMessage = replyMessageInfo?.let { ShortMessageImpl(it.message) }
        ).apply {
            save(listOf(this), recipientId)
        }
    }

    /**
     * The attachment carries the recipient id, an alias derived from the contact's type, and the
     * contact's url and value, alongside the SharedContact itself.
     */
    override suspend fun saveTempSharedContactMessage(
        senderId: Long,
        recipientId: Long,
        sharedContact: SharedContact,
        replyMessageInfo: ReplyMessageInfo?
    ): Message {
        val lastTimeCreated = generateLastMessageTimeCreated(recipientId)

        val tempIndex = nextTempIndex()
        return MessageImpl(
            id = tempIndex,
            tempId = tempIndex,
            uuid = createTempUUID(tempIndex),
            timeCreated = lastTimeCreated,
            isIncoming = false,
            isUnread = true,
            message = "",
            type = MessageType.SHARED_CONTACT,
            attachment = MessageAttachmentImpl(
                id = recipientId,
                alias = sharedContact.type.toAlias(),
                contactUrl = sharedContact.url,
                contactValue = sharedContact.value,
                sharedContact = sharedContact
            ),
            folderId = 0,
            contactId = 0,
            recipientId = recipientId,
            senderId = senderId,
            readableMessage = "",
            relatedRecipientId = recipientId,
            status = Message.Status.CREATED,
            couldBeRemoved = true,
            couldBeRemovedByRecipient = false,
            couldBeReplied = false,
            couldBeReacted = false,
            isEdited = false,
            repliedPhotoId = replyMessageInfo?.photoId,
            repliedMessage = replyMessageInfo?.let { ShortMessageImpl(it.message) }
        ).apply {
            save(listOf(this), recipientId)
        }
    }

    /**
     * The sticker attachment holds only a StickerImpl built from the id, with the recipient id as
     * the attachment id.
     */
    override suspend fun saveTempStickerMessage(
        senderId: Long,
        recipientId: Long,
        stickerId: Int,
        replyMessageInfo: ReplyMessageInfo?
    ): Message {
        val lastTimeCreated = generateLastMessageTimeCreated(recipientId)

        val tempIndex = nextTempIndex()
        return MessageImpl(
                id = tempIndex,
                tempId = tempIndex,
                uuid = createTempUUID(tempIndex),
                timeCreated = lastTimeCreated,
                isIncoming = false,
                isUnread = true,
                message = "",
                type = MessageType.STICKER,
                attachment = MessageAttachmentImpl(id = recipientId, sticker = StickerImpl(stickerId)),
                folderId = 0,
                contactId = 0,
                recipientId = recipientId,
                senderId = senderId,
                readableMessage = "",
                relatedRecipientId = recipientId,
                status = Message.Status.CREATED,
                couldBeRemoved = true,
                couldBeRemovedByRecipient = false,
                couldBeReplied = false,
                couldBeReacted = false,
                isEdited = false,
                repliedPhotoId = replyMessageInfo?.photoId,
                repliedMessage = replyMessageInfo?.let { ShortMessageImpl(it.message) }
        ).apply {
            save(listOf(this), recipientId)
        }
    }

    /**
     * The uuid list, conversation and time are passed straight to the DAO, which applies the read
     * mark.
     */
    override suspend fun setMessagesReactionsRead(
        messagesUuids: List<String>,
        relatedRecipientId: Long,
        time: Long
    ) {
        chatDao.setMessageReactionsRead(messagesUuids, relatedRecipientId, time)
    }

    /**
     * The stored form of DELIVERED is handed to the DAO alongside the conversation id.
     */
    override suspend fun setMessagesRead(relatedRecipientId: Long) {
        chatDao.setMessagesRead(relatedRecipientId, Converters().fromStatus(Message.Status.DELIVERED))
    }

    /**
     * Replaces a message's id within one conversation, for example turning temporary id -1 into
     * the id assigned on the server side.
     */
    override suspend fun updateMessageId(
        recipientId: Long,
        oldMessageId: Long,
        newMessageId: Long
    ) {
        chatDao.replaceMessageIdSafe(recipientId, oldMessageId, newMessageId)
    }

    /**
     * A minimal sticker that carries only its id. The name is empty, the order is 0 and isNew is
     * false, and the private setters keep those values fixed.
     */
    class StickerImpl(
        override val id: Int
    ) : ISticker {
        override val name: String = ""
        override var order: Int = 0
            private set
        override var isNew: Boolean = false
            private set
    }

    /**
     * Implementation of [MessageAttachment]
     */
    data class MessageAttachmentImpl (
        val id: Long = -1L,
        val profileLinkName: String? = null,
        val profileLinkAge: Int = -1,
        val profileLinkSquareUrl: String? = null,
        val profileLinkDistanceText: String? = null,
        val profileLinkGender: Gender? = Gender.UNKNOWN,
        val anketaId: Long = -1L,
        override val comment: String? = null,
        val link: String? = null,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val title: String? = "",
        override val albumId: String? = "",
        val photoId: String? = "",
        override val photoUrl: String? = "",
        val squareUrl: String? = "",
        val hugePhotoUrl: String? = "",
        val isApproved: Boolean = false,
        override val sticker: ISticker? = null,
        override val photos: List<IAttachedPhoto>? = null,
        val profileLinkLocationName: String? = "",
        override val image: String? = "",
        override val isNeedApprove: Boolean = false,
        val questionText: String = "",
        val questionAnswer: String = "",
        override val photoFrom: String? = null,
        override val photoTo: String? = null,
        val alias: OutsideContactAlias? = null,
        val contactUrl: String? = null,
        val contactValue: String? = null,
        override val sharedContact: SharedContact? = null,
        override val duration: Int = 0
    ) : MessageAttachment {
        /**
         * The body is empty, so the image URLs set at construction are left as they are.
         */
        override fun setImageUrlFormat(urlFormat: String) {
        }
    }
}
