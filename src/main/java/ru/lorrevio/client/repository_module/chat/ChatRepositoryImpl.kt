/*
 * Keeps a chat's messages and its contact record in the local database in step with the server.
 * Every send uses one path: a temporary message is saved to the db, sendMessageInternal picks the
 * network call by message type, and onMessageSentFail or onMessageSentSuccess rewrites the stored
 * copy as ERROR or SENT with the server id. Page loads use the number of cached messages as the
 * network offset, store recipient info through saveChatInfo and messages through saveMessages, and
 * return paging flags. Reaction changes are written to the db before the network call and restored
 * when it fails. Most public overrides only forward to one private helper.
 */
package ru.lorrevio.client.repository_module.chat

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.toEmptyResult
import ru.lorrevio.client.core_module.toResultMapped
import ru.lorrevio.client.core_module.chat.ChatDbSource
import ru.lorrevio.client.core_module.chat.ChatNetworkSource
import ru.lorrevio.client.core_module.chat.ChatRepository
import ru.lorrevio.client.core_module.contacts.ContactCreds
import ru.lorrevio.client.core_module.contacts.ContactForChat
import ru.lorrevio.client.core_module.contacts.IContactRepository
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionStatus
import ru.lorrevio.client.core_module.entities.chat.Reaction
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.core_module.paging.ListPagingData
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.db_module.chat.PhotoRestrictionImpl
import ru.lorrevio.client.db_module.contacts.ChatInfoDBO
import ru.lorrevio.client.db_module.contacts.ContactBaseDBO
import ru.lorrevio.client.db_module.contacts.ContactForChatDBO
import ru.lorrevio.client.db_module.contacts.ContactFromChatApiDBO
import ru.lorrevio.client.db_module.contacts.ContactsDao
import ru.lorrevio.client.db_module.contacts.MessageDraftDBO
import ru.lorrevio.client.model.api.IAttachedPhoto
import ru.lorrevio.client.model.api.IReactionAddEvent
import ru.lorrevio.client.model.api.IReactionEvent
import ru.lorrevio.client.model.api.IReactionReadEvent
import ru.lorrevio.client.model.api.IReactionRemoveEvent
import ru.lorrevio.client.model.api.IReactionReplaceEvent
import ru.lorrevio.client.model.api.v5.chat.MessageReactionData
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.util.MambaUtils
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.IMessageSentResult
import ru.lorrevio.client.v2.network.api.data.IMessages
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.AddReactionRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ReadReactionsRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ReplaceReactionRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetReactionsResponse
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.interactors.AutoDeleteContactInteractor
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.combine
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.mvp.chat.model.MessageSendInfo

/**
 * Each injector holds one instance. contactsDao holds contact rows and drafts, chatDbSource holds
 * message and reaction rows, and chatNetworkSource and api6 make the server calls. The class is
 * open, so its members can be overridden.
 */
@Singleton
open class ChatRepositoryImpl @Inject constructor(
    private val contactsDao: ContactsDao,
    private val chatNetworkSource: ChatNetworkSource,
    private val chatDbSource: ChatDbSource,
    private val contactRepository: IContactRepository,
    private val accountGateway: IAccountGateway,
    private val scopes: Scopes,
    private val analyticsManager: AnalyticsManager,
    private val api6: Api6,
    private val graphQl: GraphQl
) : ChatRepository {

    companion object {
        private val TAG = ChatRepositoryImpl::class.java.simpleName

        /**
         * Number of messages requested per network page. The offset sent with it is the count of
         * messages already cached, or 0 on a refresh.
         */
        private const val pageSize = 60
    }

    /**
     * Carries a shared-contact action into sendMessageInternal. Any other payload, or none, makes
     * the shared contact go out with SharedContact.Action.SEND.
     */
    data class SharedContactMessagePayload(
        val action: SharedContact.Action
    ) : ChatRepository.MessagePayload

    /**
     * Read from accountGateway on every access rather than stored. Temporary messages and
     * optimistic reactions are attributed to this id.
     */
    private val currentUserId: Long
        get() = accountGateway.userId

    override suspend fun clear() {
        chatDbSource.clear()
    }

    /**
     * Passes isLoadMore = true, so the offset is the cached message count, no cache is cleared and
     * the second paging flag in the result is always false.
     */
    override suspend fun loadFirstPage(anketaId: Long): Result<ListPagingData> {
        logTrace("Load next messages page fot user $anketaId")
        return loadChat(anketaId, isLoadMore = true, clearCache = false)
    }

    override suspend fun sendTextMessage(
        recipientId: Long,
        message: CharSequence,
        replyMessageInfo: ReplyMessageInfo?
    ): Result<MessageSendInfo> {
        return sendMessage(recipientId, message, replyMessageInfo)
    }

    override suspend fun sendStickerMessage(
        recipientId: Long,
        stickerId: Int,
        replyMessageInfo: ReplyMessageInfo?
    ): Result<MessageSendInfo> {
        return sendSticker(recipientId, stickerId, replyMessageInfo)
    }

    override suspend fun sendPhotosMessage(
        recipientId: Long,
        albumId: Long,
        photos: List<IAttachedPhoto>,
        replyMessageInfo: ReplyMessageInfo?
    ): Result<MessageSendInfo> {
        return sendPhotos(recipientId, albumId, photos, replyMessageInfo)
    }

    /**
     * The async send variants only store a local message and make no network call. Text is stored
     * with status ERROR through saveFailedMessage.
     */
    override suspend fun sendTextMessageAsync(
        recipientId: Long,
        message: CharSequence,
        replyMessageInfo: ReplyMessageInfo?
    ) {
        saveFailedMessage(recipientId, message, replyMessageInfo)
    }

    override suspend fun sendStickerMessageAsync(
        recipientId: Long,
        stickerId: Int,
        replyMessageInfo: ReplyMessageInfo?
    ) {
        saveTempSticker(recipientId, stickerId, replyMessageInfo)
    }

    override suspend fun sendPhotosMessageAsync(
        recipientId: Long,
        albumId: Long,
        photos: List<IAttachedPhoto>,
        replyMessageInfo: ReplyMessageInfo?
    ) {
        saveTempPhotos(recipientId, albumId, photos, replyMessageInfo)
    }

    /**
     * The new status reaches the db only after the server accepts it, through
     * setChatPhotoRestrictionStatus.
     */
    override suspend fun setPhotoRestrictionStatus(
        status: PhotoRestrictionStatus,
        recipientId: Long,
        contactId: Long
    ): Result<EmptyData> {
        return setChatPhotoRestrictionStatus(status, recipientId, contactId)
    }

    /**
     * Calls the network reportMessage and, on success, unrestricts the message photo in
     * contactsDao.
     */
    override suspend fun reportMessage(
        messageId: Long,
        recipientId: Long,
        contactId: Long
    ): Result<EmptyData> {
        return unrestrictMessagePhoto(messageId, recipientId, contactId)
    }

    /**
     * Only marks the recipient's messages as read in the local db. Nothing is sent to the server.
     */
    override suspend fun clearMessagesOf(recipientId: Long) {
        setMessagesRead(recipientId)
    }

    /**
     * Clears unread state on the server and then locally. The server is called only when some
     * contact has unread messages or forceUpdate is set.
     */
    override suspend fun updateContacts(
        contacts: List<ContactForChat>,
        forceUpdate: Boolean
    ): Result<EmptyData> {
        return setIncomingMessagesRead(contacts, forceUpdate)
    }

    /**
     * A local-only removal: the messages are marked removed and the contact's last-message state
     * is updated for these ids.
     */
    override suspend fun deleteMessages(recipientId: Long, messagesIds: List<Long>) {
        notifyMessagesRemoved(recipientId, messagesIds)
    }

    /**
     * Stores a message that arrived from outside and may refresh the contact's chat info. See
     * notifyOnMessage.
     */
    override suspend fun removeMessage(recipientId: Long, message: Message): Result<EmptyData> {
        return notifyOnMessage(recipientId, message)
    }

    override suspend fun applyReactionEvent(recipientId: Long, reactionEvent: IReactionEvent) {
        notifyReactionEvent(recipientId, reactionEvent)
    }

    /**
     * Re-sends an existing message with a fresh creation time through the normal send path.
     */
    override suspend fun sendMessage(message: Message): Result<MessageSendInfo> {
        return resendMessage(message)
    }

    /**
     * Asks the server to delete the chat with this recipient and only logs the outcome. The local
     * db is not touched.
     */
    override suspend fun clearChat(recipientId: Long) {
        notifyOnMessageTyping(recipientId)
    }

    /**
     * Clears the conversation on the server by contactId. Only on success are the local messages
     * and history deleted by recipientId.
     */
    override suspend fun blockContact(contactId: Long, recipientId: Long): Result<EmptyData> {
        return clearConversation(contactId, recipientId)
    }

    override suspend fun editMessageText(
        recipientId: Long,
        message: Message,
        newText: CharSequence
    ): Result<EmptyData> {
        return editMessage(recipientId, message, newText)
    }

    /**
     * Purely local. Succeeds when contactsDao reports that the block statuses were cleared, and
     * fails otherwise.
     */
    override suspend fun deleteHistory(recipientId: Long): Result<EmptyData> {
        return clearBlockStatuses(recipientId)
    }

    override suspend fun removeMessages(
        recipientId: Long,
        messages: List<Message>
    ): Result<EmptyData> {
        // Keeps own messages flagged couldBeRemoved and incoming ones flagged
        // couldBeRemovedByRecipient. Messages still in status CREATED are never removed here.
        val filteredMessages = messages
            .filter {
                (!it.isIncoming && it.couldBeRemoved) || (it.isIncoming && it.couldBeRemovedByRecipient)
            }
            .filter { it.status != Message.Status.CREATED }

        // Local-only ids in the first bucket, own server messages in the second, incoming server
        // messages in the third. Each bucket goes to a different call.
        val idsToRemove = mutableListOf<Long>()
        val idsToDeleteFromServer = mutableListOf<Long>()
        val idsToDeleteAsIncomingFromServer = mutableListOf<Long>()
        filteredMessages.forEach {
            // Negative ids belong to messages that never reached the server
            if (it.id < 0) {
                idsToRemove.add(it.id)
            } else if (it.isIncoming) {
                idsToDeleteAsIncomingFromServer.add(it.id)
            } else {
                idsToDeleteFromServer.add(it.id)
            }

            // Reactions are cleared for every filtered message that has a uuid, before any server
            // call and whatever that call returns.
            it.uuid?.let {
                chatDbSource.clearMessageReactions(it)
            }
        }
        // Local-only messages have nothing to delete on the server, so they are marked removed
        // right away.
        chatDbSource.markAsRemoved(recipientId, idsToRemove)

        // Returns early when every selected message was local-only, so no network request is made.
        if (idsToDeleteFromServer.isEmpty() && idsToDeleteAsIncomingFromServer.isEmpty()) {
            return Result.Success(EmptyData)
        }

        // Own messages are deleted on the server. The db marks them removed only on success, so
        // after a failure they remain shown.
        val responseCommon = if (idsToDeleteFromServer.isEmpty()) {
            Result.Success(EmptyData)
        } else {
            val response =
                chatNetworkSource.deleteMessages(recipientId, idsToDeleteFromServer)
            if (response is Result.Success) {
                chatDbSource.markAsRemoved(recipientId, idsToDeleteFromServer)
            }
            response
        }

        // Incoming messages use a different server call, markMessagesRemoved, with the same
        // success-only db update.
        val responseAsIncoming = if (idsToDeleteAsIncomingFromServer.isEmpty()) {
            Result.Success(EmptyData)
        } else {
            val response =
                chatNetworkSource.markMessagesRemoved(recipientId, idsToDeleteAsIncomingFromServer)
            if (response is Result.Success) {
                chatDbSource.markAsRemoved(recipientId, idsToDeleteAsIncomingFromServer)
            }
            response
        }

        // Both network calls are made whenever their buckets are non-empty, even if the first one
        // fails. An empty bucket counts as Success in the combined result.
        return responseCommon.combine(
            responseAsIncoming
        )
    }

    /**
     * On success the chat page is reloaded. The result of the approve call is what gets returned.
     */
    override suspend fun approveAccess(recipientId: Long, approveAccess: Boolean): Result<EmptyData> {
        return changeIncognitoAccess(recipientId, approveAccess)
    }

    /**
     * Stores the user's own message, either merging it into the cached copy with the same id or
     * saving it as new.
     */
    override suspend fun resendMessage(profileId: Long, message: Message): Result<EmptyData> {
        return notifyOnOwnMessage(profileId, message)
    }

    override suspend fun sendSharedContact(
        recipientId: Long,
        contact: SharedContact,
        action: SharedContact.Action,
        replyMessageInfo: ReplyMessageInfo?
    ): Result<MessageSendInfo> {
        // The temporary message is stored first, so it is in the db before the network call. The
        // chosen action travels only in the payload.
        val tempMessage =
            chatDbSource.saveTempSharedContactMessage(
                currentUserId,
                recipientId,
                contact,
                replyMessageInfo
            )

        return sendMessageInternal(
            tempMessage,
            payload = SharedContactMessagePayload(action),
            replyMessageInfo = replyMessageInfo
        )
    }

    override suspend fun sendSharedContactAsync(
        recipientId: Long,
        contact: SharedContact,
        replyMessageInfo: ReplyMessageInfo?,
    ) {
        saveTempSharedContact(recipientId, contact, replyMessageInfo)
    }

    /**
     * A refresh: offset 0, with clearCache deciding whether stored messages are replaced or added
     * to.
     */
    override suspend fun loadMessagesPage(
        anketaId: Long,
        clearCache: Boolean
    ): Result<ListPagingData> {
        return refreshChatData(anketaId, clearCache)
    }

    override fun getMessages(anketaId: Long): Flow<List<Message>> {
        return chatDbSource.getMessages(anketaId)
    }

    override fun getTempMessages(anketaId: Long): Flow<List<Message>> {
        return chatDbSource.getTempMessages(anketaId)
    }

    override fun observeContact(anketaId: Long): Flow<ContactForChatDBO?> {
        return contactsDao.getFlowForChatByProfileId(anketaId)
    }

    /**
     * Shared by first-page and refresh loads. Fetches one page, saves chat info and messages
     * through saveChat, and turns its flags into the returned ListPagingData.
     */
    private suspend fun loadChat(
        anketaId: Long,
        isLoadMore: Boolean,
        clearCache: Boolean
    ): Result<ListPagingData> {
        logTrace("Start loading chat...")

        // For a load-more with 120 cached messages, 60 messages are requested from offset 120. A
        // refresh always starts at offset 0.
        val cachedMessagesCount = if (isLoadMore) chatDbSource.count(anketaId) else 0
        logTrace("Cached messaged count is $cachedMessagesCount")

        logTrace("Getting messages from network...")
        val response = chatNetworkSource.getMessages(anketaId, pageSize, cachedMessagesCount)
        // A network failure is returned unchanged and nothing is saved.
        if (response is Result.Failure) {
            return response
        }

        // A Success with no data is turned into a Failure with a null message.
        val chat = (response as Result.Success).data ?: return Result.Failure(message = null)
        logTrace("Chat loading success!")

        // For a refresh, the second flag is the negation of saveChat's second value,
        // hasLoadedMessages. It is true when the recipient has 0 messages or the page came back
        // empty.
        val chatWrapper = saveChat(chat, clearCache, isLoadMore)
        return if (isLoadMore) {
            Result.Success(
                ListPagingData(
                    chatWrapper.canLoadMore,
                    false
                )
            )
        } else {
            Result.Success(
                ListPagingData(
                    chatWrapper.canLoadMore,
                    !chatWrapper.emptyConfirmed
                )
            )
        }
    }

    /**
     * Contact info is saved before messages. The count is re-read after saving, so hasMoreMessages
     * compares against what is stored now.
     */
    private suspend fun saveChat(
        chat: IMessages,
        clearCache: Boolean,
        isLoadMore: Boolean
    ): ListPagingData {
        logTrace("Chat data is ok, saving it... Messages count ${chat.messages?.count()}")
        saveChatInfo(chat)

        val anketaId = chat.recipient.profileId.toLong()

        val messages = injectAdditionalMessages(chat, clearCache, isLoadMore)
        saveMessages(anketaId, messages, clearCache)

        val cachedMessagesCount = chatDbSource.count(chat.recipient.profileId.toLong())
        return ListPagingData(
            hasMoreMessages(chat, cachedMessagesCount),
            hasLoadedMessages(chat)
        )
    }

    /**
     * Writes one contact row built from the chat's recipient. A null chat or null recipient writes
     * nothing.
     */
    private suspend fun saveChatInfo(chat: IMessages?) {
        if (chat == null) {
            return
        }
        val recipient = chat.recipient ?: return
        // One URL pattern is chosen from chat.urlFormats and stored in the chat info.
        val bestPattern = MambaUtils.selectBestPattern(chat.urlFormats)
        val callsAvailable = chat.isCallsAvailable
        val requestStatus = chat.requestStatus

        val chatIdFromApi = recipient.id.toLong()
        // Without a profile id the chat id is stored negated; a chat without both is skipped
        val profileId = if (recipient.profileId != 0) {
            recipient.profileId.toLong()
        } else if (chatIdFromApi != 0L) {
            -chatIdFromApi
        } else {
            return
        }

        // Wraps the chat's photo restriction data for storage in the chat info.
        val photoRestrictionImpl = PhotoRestrictionImpl(chat.photoRestriction)
        // These fields come only with the chat API's contact; other recipients get none.
        val apiRecipient = recipient as? ru.lorrevio.client.model.api.v5.Contact
        val chatRelatedDbo = ChatInfoDBO(
            chatIdFromApi,
            profileId,
            recipient.contactType,
            recipient.initiatedByOwner,
            recipient.lastReaction,
            recipient.profileHasVerifiedPhoto,
            recipient.profileLastVisit,
            recipient.profileIsMyContact,
            recipient.isChatBlocked,
            recipient.chatBlockedReason,
            recipient.chatBlockedKey,
            recipient.isStopChat,
            apiRecipient?.profileIsIncognito ?: false,
            bestPattern,
            recipient.isPrivatePhotoEnabled,
            recipient.isPrivateStreamEnabled,
            recipient.spaceTimeLocation,
            apiRecipient?.city ?: "",
            apiRecipient?.distanceText,
            recipient.stopChatNotice,
            recipient.privatePhotoDisablingReason,
            requestStatus,
            photoRestrictionImpl,
            callsAvailable!!,
            apiRecipient?.hideInput ?: false,
            apiRecipient?.incognitoCanView ?: false
        )

        // hasUnread is derived here: unreadCount 3 gives true and 0 gives false. The reaction flag
        // is true when lastReaction is set. autoDeleteDate is parsed with parseMoscowTime when
        // present and stored as null otherwise.
        val baseDbo = ContactBaseDBO(
            chatIdFromApi,
            profileId,
            recipient.contactName,
            recipient.profileAge,
            recipient.profileGender,
            recipient.profileIsOnline,
            recipient.profileSquarePhotoUrl,
            recipient.timestamp,
            recipient.isMutedByMe,
            recipient.profileIsInFavorite,
            recipient.unreadCount > 0,
            recipient.messagesCount,
            recipient.unreadCount,
            recipient.lastReaction != null,
            recipient.autoDeleteDate?.let { AutoDeleteContactInteractor.parseMoscowTime(it) },
            recipient.contactType === Contact.Type.SUPPORT,
            recipient.profileIsDeleted,
            recipient.profileIsInIgnored,
            recipient.isAnketaIgnored,
            null,
            recipient.isBot,
            recipient.profileIsVip
        )

        // The base and chat-specific parts are saved together in a single saveContact call.
        val chatInfoApiWrapper = ContactFromChatApiDBO(
            baseDbo,
            chatRelatedDbo
        )
        contactsDao.saveContact(chatInfoApiWrapper)
    }

    /**
     * More pages exist while fewer messages are stored than the recipient's messagesCount. With
     * 150 on the server and 120 stored this is true; with 150 stored it is false. A null recipient
     * counts as 0, which gives false.
     */
    private fun hasMoreMessages(
        chat: IMessages,
        cachedMessagesCount: Int
    ): Boolean {
        return cachedMessagesCount < (chat.recipient?.messagesCount ?: 0)
    }

    /**
     * True only when the recipient reports at least one message and this page actually contains
     * messages.
     */
    private fun hasLoadedMessages(chat: IMessages): Boolean {
        return (chat.recipient?.messagesCount ?: 0) > 0 && !chat.messages.isNullOrEmpty()
    }

    /**
     * On a load-more, the server list is returned as is. On a refresh, a blocked support chat
     * whose block key is TICKET_RATE_REQUIRED also gets a temporary rate-support message. It is
     * added when none is stored or when the cache is being cleared.
     */
    private suspend fun injectAdditionalMessages(
        chat: IMessages,
        clearCache: Boolean,
        isLoadMore: Boolean
    ): List<Message> {
        if (isLoadMore) {
            return chat.messages
        }
        val contact = chat.recipient ?: return chat.messages
        // Works on a copy, so the chat's own message list is not changed.
        val messages = ArrayList<Message>(chat.messages)
        if (contact.contactType == Contact.Type.SUPPORT) {
            if (contact.isChatBlocked) {
                if (contact.chatBlockedKey == BlockType.TICKET_RATE_REQUIRED) {
                    val rateMessageExists = chatDbSource.hasMessageType(contact.profileId.toLong(), MessageType.RATE_SUPPORT)
                    if (!rateMessageExists || clearCache) {
                        val rateSupportMessage = chatDbSource.createTempSupportRateMessage(
                            contact.profileId.toLong(),
                            currentUserId,
                            contact.chatBlockedReason ?: ""
                        )
                        messages.add(rateSupportMessage)
                    }
                }
            }
        }
        return messages
    }

    /**
     * A null list saves nothing. clearCache chooses between clearAndSave and save.
     */
    private suspend fun saveMessages(
        recipientId: Long,
        messages: List<Message>?,
        clearCache: Boolean
    ) {
        if (messages == null) {
            return
        }
        if (clearCache) {
            chatDbSource.clearAndSave(recipientId, messages)
        } else {
            chatDbSource.save(messages, recipientId)
        }
    }

    private suspend fun refreshChatData(anketaId: Long, clearCache: Boolean): Result<ListPagingData> {
        logTrace("Refresh all chat data")

        return loadChat(anketaId, isLoadMore = false, clearCache = clearCache)
    }

    /**
     * When no contact has unread messages and forceUpdate is false, it returns Success without a
     * network call. On success, hasUnread is set to false for every given profile id.
     */
    private suspend fun setIncomingMessagesRead(
        contacts: List<ContactForChat>,
        forceUpdate: Boolean
    ): Result<EmptyData> {
        logTraceGroup(TAG, "setIncomingMessagesRead: contacts = $contacts")
        val hasUnread = contacts.any { it.base.hasUnread }
        return if (hasUnread || forceUpdate) {
            val contactIds = contacts.map { it.base.contactId }
            val messageResult = chatNetworkSource.clearContactsChats(contactIds)

            if (messageResult is Result.Success) {
                val profileIds = contacts.map { it.base.profileId }
                contactsDao.setHasUnreadByProfileIds(profileIds, false)
            }
            messageResult
        } else {
            Result.Success(EmptyData)
        }
    }

    private suspend fun setMessagesRead(recipientId: Long) {
        chatDbSource.setMessagesRead(recipientId)
    }

    /**
     * Local status is stored with an empty list, and only after the server call succeeds.
     */
    private suspend fun setChatPhotoRestrictionStatus(
        status: PhotoRestrictionStatus,
        recipientId: Long,
        contactId: Long
    ): Result<EmptyData> {
        val response = chatNetworkSource.setPhotoRestrictionStatus(status, contactId)
        if (response is Result.Success) {
            contactsDao.updatePhotoRestrictionStatus(recipientId, PhotoRestrictionImpl(status, emptyList()))
        }
        return response
    }

    /**
     * The reload uses clearCache = false and its result is ignored.
     */
    private suspend fun changeIncognitoAccess(
        recipientId: Long,
        access: Boolean
    ): Result<EmptyData> {
        val response = chatNetworkSource.approveAccess(recipientId, access)
        if (response is Result.Success) {
            loadMessagesPage(recipientId, false)
        }
        return response
    }

    private suspend fun clearBlockStatuses(recipientId: Long): Result<EmptyData> {
        return if (contactsDao.clearBlockStatuses(recipientId)) {
            Result.Success(EmptyData)
        } else {
            Result.Failure()
        }
    }

    /**
     * The server call uses contactId while the local deletes use recipientId. Both local steps run
     * only after the server succeeds.
     */
    private suspend fun clearConversation(
        contactId: Long,
        recipientId: Long
    ): Result<EmptyData> {
        val response = chatNetworkSource.clearMessages(contactId)
        if (response is Result.Success) {
            chatDbSource.deleteMessages(recipientId)
            contactRepository.clearHistory(recipientId)
        }
        return response
    }

    /**
     * The server edit comes first. The db copy gets the same text only when the server accepts it.
     */
    private suspend fun editMessage(
        recipientId: Long,
        message: Message,
        text: CharSequence
    ): Result<EmptyData> {
        val response = chatNetworkSource.editMessage(
            recipientId,
            message.id,
            text.toString()
        )
        if (response is Result.Success) {
            chatDbSource.edit(recipientId, message.id, text.toString())
        }
        return response
    }

    /**
     * Marks the messages removed and updates the contact's last-message state. Both steps are
     * local only.
     */
    private suspend fun notifyMessagesRemoved(recipientId: Long, messagesIds: List<Long>) {
        chatDbSource.markAsRemoved(recipientId, messagesIds)
        contactsDao.markLastMessageRemoved(recipientId, messagesIds)
    }

    /**
     * A local-only edit: the cached message gets the new text and isEdited = true. It fails when
     * the message is not cached.
     */
    override suspend fun editMessage(
        recipientId: Long,
        messageId: Long,
        text: String
    ): Result<EmptyData> {
        val cachedMessage = chatDbSource.getMessage(recipientId, messageId)
            ?: return Result.Failure()

        val editedMessage = Message.MutableMessage(cachedMessage).apply {
            this.message = text
            isEdited = true
        }.build()
        chatDbSource.save(listOf(editedMessage), recipientId)

        return Result.Success(EmptyData)
    }

    private fun extractReactions(response: GetReactionsResponse): List<Reaction> {
        return response.reactions
    }

    /**
     * With useCache, a non-empty cached list is returned without a network call. An empty cache
     * falls through to the server.
     */
    override suspend fun getReactions(useCache: Boolean): Result<List<Reaction>> {
        // Available reactions are cached as reactions of a placeholder message
        val preloadedReactions = if (useCache) {
            chatDbSource.getMessageReactions("EMPTY_UUID")
        } else {
            emptyList()
        }

        if (preloadedReactions.isNotEmpty()) {
            return Result.Success(preloadedReactions)
        }

        val response = api6.getReactions().toResultMapped {
            extractReactions(it)
        }

        // A network failure is returned unchanged and nothing is cached.
        val reactions = response.getDataOrNull() ?: return response

        // The placeholder message is saved under the same uuid before the reactions that reference
        // it. It uses recipient Long.MAX_VALUE and status CREATED.
        chatDbSource.saveTempMessage(
            currentUserId,
            Long.MAX_VALUE,
            "REACTIONS",
            Message.Status.CREATED,
            null,
            "EMPTY_UUID"
        )

        // Each reaction is stored with -i in the slot where other callers put a user id. The first
        // gets 0 and the third gets -2, so each entry gets a distinct non-positive value.
        val db = reactions.mapIndexed { i, reaction ->
            MessageReactionData(
                -i.toLong(),
                System.currentTimeMillis(),
                0L,
                "EMPTY_UUID"
            ).apply {
                id = reaction.id
                value = reaction.value
                reactionType = getType(reaction.type)
            }
        }
        chatDbSource.replaceMessageReactions(
            "EMPTY_UUID",
            db
        )
        return response
    }

    /**
     * Builds a reaction row owned by the current user and stamped with the current time.
     */
    private fun Reaction.toDbModel(messageUuid: String) =
        MessageReactionData(
            currentUserId,
            System.currentTimeMillis(),
            0L,
            messageUuid
        ).apply {
            id = this@toDbModel.id
            value = this@toDbModel.value
            reactionType = getType(this@toDbModel.type)
        }

    /**
     * Works as a toggle for the current user. Holding reaction 5 and choosing 5 removes it;
     * choosing 7 replaces 5 with 7; holding none adds the new one. The db is updated before the
     * api6 call and reset to initialReactions if the call fails.
     */
    override suspend fun addMessageReaction(messageUuid: String, reaction: Reaction): Result<EmptyData> {
        val initialReactions = chatDbSource.getMessageReactions(messageUuid)
        val messageCurrentState = initialReactions.toMutableList()
        val userCurrentReaction = initialReactions.firstOrNull {
            it.userId == accountGateway.userId
        }
        val optimisedReaction = reaction.toDbModel(messageUuid)
        val response = if (userCurrentReaction != null) {
            // The user's existing reaction is always dropped first. Then it is either left out (a
            // removal) or replaced by the new one.
            messageCurrentState.remove(userCurrentReaction)
            if (userCurrentReaction.id == reaction.id) {
                chatDbSource.replaceMessageReactions(messageUuid, messageCurrentState)
                api6.removeReactionToMessage(messageUuid, reaction.id)
            } else {
                messageCurrentState.add(optimisedReaction)
                chatDbSource.replaceMessageReactions(messageUuid, messageCurrentState)
                api6.replaceReactionToMessage(messageUuid, userCurrentReaction.id, ReplaceReactionRequest(reaction.id))
            }
        } else {
            messageCurrentState.add(optimisedReaction)
            chatDbSource.replaceMessageReactions(messageUuid, messageCurrentState)
            api6.addReactionToMessage(messageUuid, AddReactionRequest(reaction.id))
        }
            .toEmptyResult()

        if (response is Result.Failure) {
            chatDbSource.replaceMessageReactions(messageUuid, initialReactions)
        }
        return response
    }

    /**
     * The read time comes from generateLastMessageTimeCreated for the recipient and is written
     * before the request. On failure it is reset to 0L.
     */
    override suspend fun markReactionsRead(
        messagesUuids: List<String>,
        recipientId: Long
    ): Result<EmptyData> {
        val ts = chatDbSource.generateLastMessageTimeCreated(recipientId)
        chatDbSource.setMessagesReactionsRead(messagesUuids, recipientId, ts)
        val response = api6.readMessagesReactions(ReadReactionsRequest(messagesUuids)).toEmptyResult()
        if (response is Result.Failure) {
            chatDbSource.setMessagesReactionsRead(messagesUuids, recipientId, 0L)
        }
        return response
    }

    /**
     * Attachments get the chat's URL format, or an empty string when no chat info is stored. A
     * message whose cached copy is REMOVED is not saved again.
     */
    private suspend fun notifyOnMessage(recipientId: Long, message: Message): Result<EmptyData> {
        val contact = contactsDao.getContactForChatByProfileId(recipientId)
        val chatInfo = contact?.chatInfo
        message.attachment?.setImageUrlFormat(chatInfo?.urlFormat ?: "")

        val cachedMessage = chatDbSource.getMessage(recipientId, message.id)
        if (cachedMessage?.type != MessageType.REMOVED) {
            chatDbSource.save(listOf(message), recipientId)
        }

        // Without stored chat info, or when private photo is enabled, it returns without a
        // refetch.
        if (chatInfo == null || chatInfo.isPrivatePhotoEnabled) {
            return Result.Success(EmptyData)
        }

        // A request with page size 0 and offset 0 is made only to refresh the contact info. Its
        // failure is ignored and the method still returns Success.
        val response = chatNetworkSource.getMessages(recipientId, 0, 0)

        if (response is Result.Success) {
            saveChatInfo(response.data)
        }

        return Result.Success(EmptyData)
    }

    /**
     * Ignores events for messages that are not cached or have a null reaction list. The list is
     * always written back at the end, unchanged for read events.
     */
    private suspend fun notifyReactionEvent(recipientId: Long, reactionEvent: IReactionEvent) {
        val message = chatDbSource.getMessage(reactionEvent.messageUuid) ?: return

        val currentReactions = message.reactions?.toMutableList() ?: return
        when (reactionEvent) {
            is IReactionAddEvent -> {
                // A replace event is handled only as an add event. The same user's old reaction is
                // removed before the new one is added.
                if (reactionEvent is IReactionReplaceEvent) {
                    currentReactions.removeAll { reaction ->
                        reaction.id == reactionEvent.oldReactionId && reaction.userId == reactionEvent.userId
                    }
                }
                val newReaction = MessageReactionData(
                    reactionEvent.userId,
                    reactionEvent.createdAt,
                    0L,
                    reactionEvent.messageUuid
                ).apply {
                    id = reactionEvent.reactionId
                    value = reactionEvent.value
                    reactionType = reactionEvent.type
                }
                currentReactions.add(newReaction)
            }

            is IReactionRemoveEvent -> {
                currentReactions.removeAll { reaction ->
                    reaction.id == reactionEvent.reactionId && reaction.userId == reactionEvent.userId
                }
            }

            is IReactionReadEvent -> {
                // Passes the event's userId where markReactionsRead passes a recipient id.
                chatDbSource.setMessagesReactionsRead(
                    listOf(reactionEvent.messageUuid),
                    reactionEvent.userId,
                    reactionEvent.readAt
                )
            }
        }
        chatDbSource.replaceMessageReactions(reactionEvent.messageUuid, currentReactions)
    }

    private suspend fun saveTempSharedContact(
        recipientId: Long,
        contact: SharedContact,
        replyMessageInfo: ReplyMessageInfo?
    ) {
        chatDbSource.saveTempSharedContactMessage(
            currentUserId,
            recipientId,
            contact,
            replyMessageInfo
        )
    }

    /**
     * Returns Success without saving when the contact or its chat info is not stored.
     */
    private suspend fun notifyOnOwnMessage(recipientId: Long, message: Message): Result<EmptyData> {
        val contact = contactsDao.getContactForChatByProfileId(recipientId) ?: return Result.Success(
            EmptyData
        )
        val chatInfo = contact.chatInfo ?: return Result.Success(EmptyData)
        message.attachment?.setImageUrlFormat(chatInfo.urlFormat ?: "")

        val cachedMessage = chatDbSource.getMessage(recipientId, message.id)
        if (cachedMessage != null) {
            if (message.id == cachedMessage.id) {
                // Keeps the cached copy and takes uuid, couldBeReacted and timeCreated from the
                // incoming message. couldBeReplied is recomputed from the message type.
                val messageToUpdate = Message.MutableMessage(cachedMessage).apply {
                    uuid = message.uuid
                    couldBeReplied = isReplyable(message)
                    couldBeReacted = message.couldBeReacted
                    timeCreated = message.timeCreated
                }.build()
                chatDbSource.save(listOf(messageToUpdate), recipientId)
            } else {
                return Result.Failure()
            }
        } else {
            chatDbSource.save(listOf(message), recipientId)
        }
        return Result.Success(EmptyData)
    }

    /**
     * Calls deleteChat on the server and only logs success or failure. No local state changes.
     */
    private suspend fun notifyOnMessageTyping(recipientId: Long) {
        val sendChatDelete = chatNetworkSource.deleteChat(recipientId)
        if (sendChatDelete is Result.Success) {
            sendChatDelete.logTrace("On notify message typing send success")
        }
        if (sendChatDelete is Result.Failure) {
            sendChatDelete.logTrace("On notify message typing send error")
        }
    }

    /**
     * Stores the text as a temporary message with status ERROR for the current user.
     */
    private suspend fun saveFailedMessage(
        recipientId: Long,
        message: CharSequence,
        replyMessageInfo: ReplyMessageInfo?
    ) {
        chatDbSource.saveTempMessage(
            currentUserId,
            recipientId,
            message,
            Message.Status.ERROR,
            replyMessageInfo
        )
    }

    private suspend fun saveTempPhotos(
        recipientId: Long,
        albumId: Long,
        photos: List<IAttachedPhoto>,
        replyMessageInfo: ReplyMessageInfo?
    ) {
        chatDbSource.saveTempPhotosMessage(
            currentUserId,
            recipientId,
            albumId,
            photos,
            replyMessageInfo
        )
    }

    private suspend fun saveTempSticker(
        recipientId: Long,
        stickerId: Int,
        replyMessageInfo: ReplyMessageInfo?
    ) {
        chatDbSource.saveTempStickerMessage(
            currentUserId,
            recipientId,
            stickerId,
            replyMessageInfo
        )
    }

    /**
     * The local photo is unrestricted only after the report call succeeds.
     */
    private suspend fun unrestrictMessagePhoto(
        messageId: Long,
        recipientId: Long,
        contactId: Long
    ): Result<EmptyData> {
        val messageResponse = chatNetworkSource.reportMessage(messageId, contactId)

        if (messageResponse is Result.Success) {
            contactsDao.unrestrictMessagePhoto(recipientId, messageId)
        }
        return messageResponse
    }

    /**
     * Replaces timeCreated with the value chatDbSource generates for the recipient. The message
     * then goes through sendMessageInternal, which stores it as ERROR or SENT.
     */
    private suspend fun resendMessage(message: Message): Result<MessageSendInfo> {
        val newTimeCreatedMessage = Message.MutableMessage(message).apply {
            timeCreated = chatDbSource.generateLastMessageTimeCreated(message.recipientId)
        }.build()
        return sendMessageInternal(newTimeCreatedMessage)
    }

    /**
     * Stores the text as a draft for the contact. A null or empty text deletes the draft instead.
     */
    override suspend fun sendCredsMessage(creds: ContactCreds, message: String?) {
        if (message.isNullOrEmpty()) {
            contactsDao.deleteDraftMessage(creds.profileId)
        } else {
            contactsDao.saveDraftMessage(
                MessageDraftDBO(
                    creds.contactId,
                    creds.profileId,
                    message
                )
            )
        }
    }

    /**
     * The temporary sticker message is stored first, and its copy then drives the network call.
     */
    private suspend fun sendSticker(
        recipientId: Long,
        stickerId: Int,
        replyMessageInfo: ReplyMessageInfo?
    ): Result<MessageSendInfo> {
        val tempMessage =
            chatDbSource.saveTempStickerMessage(currentUserId, recipientId, stickerId, replyMessageInfo)
        return sendMessageInternal(tempMessage, replyMessageInfo = replyMessageInfo)
    }

    /**
     * The temporary text message is stored first. Its message field supplies the text that
     * sendMessageInternal sends.
     */
    private suspend fun sendMessage(
        recipientId: Long,
        message: CharSequence,
        replyMessageInfo: ReplyMessageInfo?
    ): Result<MessageSendInfo> {
        val tempMessage = chatDbSource.saveTempMessage(
            currentUserId,
            recipientId,
            message,
            replyMessageInfo = replyMessageInfo
        )
        return sendMessageInternal(tempMessage, replyMessageInfo = replyMessageInfo)
    }

    /**
     * The temporary photos message is stored first. sendMessageInternal reads the album id and
     * photos back from its attachment.
     */
    private suspend fun sendPhotos(
        recipientId: Long,
        albumId: Long,
        photos: List<IAttachedPhoto>,
        replyMessageInfo: ReplyMessageInfo?
    ): Result<MessageSendInfo> {
        val tempMessage = chatDbSource.saveTempPhotosMessage(
            currentUserId,
            recipientId,
            albumId,
            photos,
            replyMessageInfo
        )
        return sendMessageInternal(tempMessage, replyMessageInfo = replyMessageInfo)
    }

    /**
     * Chooses the network call by message type. Missing attachment data, or a type outside TEXT,
     * STICKER, ATTACHED_PHOTO and SHARED_CONTACT such as GIFT, throws IllegalArgumentException
     * before any call. The temporary message then stays as stored.
     */
    private suspend fun sendMessageInternal(
        tempMessage: Message,
        payload: ChatRepository.MessagePayload? = null,
        replyMessageInfo: ReplyMessageInfo? = null
    ): Result<MessageSendInfo> {
        val recipientId = tempMessage.recipientId

        val response = when (tempMessage.type) {
            MessageType.TEXT -> chatNetworkSource.sendTextMessage(
                recipientId,
                tempMessage.message ?: throw IllegalArgumentException("Text message contains empty text"),
                replyMessageInfo
            )
            MessageType.STICKER -> chatNetworkSource.sendStickerMessage(
                recipientId,
                tempMessage.attachment?.sticker?.id
                    ?: throw IllegalArgumentException("Sticker message contains wrong sticker data")
            )
            MessageType.ATTACHED_PHOTO -> {
                // The album id is stored as text and parsed here. A non-numeric value gives null
                // and throws below.
                val albumId = tempMessage.attachment?.albumId?.toLongOrNull()
                val photos = tempMessage.attachment?.photos

                if (albumId == null || photos == null) {
                    throw IllegalArgumentException("Attached photo message contains wrong attachment data")
                }
                val photosIds = photos.map { it.id }
                chatNetworkSource.sendPhotosMessage(recipientId, "", albumId, photosIds)
            }
            MessageType.SHARED_CONTACT -> {
                val sharedContact = tempMessage.attachment?.sharedContact
                    ?: throw IllegalArgumentException("Shared contact contains wrong data")

                chatNetworkSource.sendSharedContact(
                    recipientId,
                    sharedContact.type,
                    (payload as? SharedContactMessagePayload)?.action ?: SharedContact.Action.SEND
                )
            }

            else -> throw IllegalArgumentException("Unsupported message type to send")
        }
        // A failure stores the message as ERROR and passes the server's message text on. A Success
        // goes on to onMessageSentSuccess.
        return if (response is Result.Failure) {
            onMessageSentFail(tempMessage, recipientId, messageText = response.message)
        } else {
            val sentMessage = (response as Result.Success).data
            onMessageSentSuccess(tempMessage, sentMessage, recipientId)
        }
    }

    /**
     * Stores a copy of the temporary message with status ERROR and returns a Failure carrying
     * messageText.
     */
    private suspend fun onMessageSentFail(
        tempMessage: Message,
        recipientId: Long,
        messageText: String? = null
    ): Result<MessageSendInfo> {
        logTrace("On message sent fail!")
        val failedMessage = Message.MutableMessage(tempMessage).apply {
            status = Message.Status.ERROR
        }.build()
        chatDbSource.save(listOf(failedMessage), recipientId)
        return Result.Failure(message = messageText)
    }

    /**
     * A null result or a sent id of 0 or less is treated as a failure. A real send clears the
     * draft, records first-message flags and replaces the temporary message with the sent one.
     */
    private suspend fun onMessageSentSuccess(
        tempMessage: Message,
        sentMessage: IMessageSentResult?,
        recipientId: Long
    ): Result<MessageSendInfo> {
        if (sentMessage == null || sentMessage.sentMessageId <= 0) {
            return onMessageSentFail(tempMessage, recipientId)
        }
        logTrace("On message sent success, message id=${sentMessage.sentMessageId}")
        contactsDao.deleteDraftMessage(recipientId)
        val contactId = tempMessage.recipientId

        // The counts are read before the temporary message is rewritten. Incoming only, or
        // outgoing only, makes isFirstMessageIterator true; neither makes isFirstMessageOfDialog
        // true.
        val hasIncoming = chatDbSource.countIncoming(contactId) > 0
        val hasOutcoming = chatDbSource.countNonTempOutcoming(contactId) > 0
        val isFirstMessageIterator = hasIncoming != hasOutcoming
        val isFirstMessageOfDialog = !hasIncoming && !hasOutcoming

        val contact = contactsDao.getContactForChatByProfileId(contactId)
        val isAutoDeleteOn = contact?.base?.autoDeleteDate != null
        // Moves the contact into the general list when it is in the match list.
        contactsDao.moveToAllIfInMatch(recipientId)

        // If a message with the server id is already stored, only the temporary copy is deleted.
        // Otherwise the temporary row takes the server id and is resaved as SENT.
        run avoidDuplicateMessageResponse@{
            val realMessageInDb = chatDbSource.getMessage(recipientId, sentMessage.sentMessageId)
            if (realMessageInDb != null) {
                chatDbSource.delete(recipientId, listOf(tempMessage))
                return@avoidDuplicateMessageResponse
            }

            // Server message details are used only when the returned lastMessage has the sent id.
            // Otherwise the temporary copy's values are kept.
            val realMessage = sentMessage.lastMessage?.takeIf {
                it.id == sentMessage.sentMessageId
            }

            chatDbSource.updateMessageId(contactId, tempMessage.id, sentMessage.sentMessageId)

            val sentSuccessMessage = Message.MutableMessage(tempMessage).apply {
                id = sentMessage.sentMessageId
                uuid = realMessage?.uuid ?: tempMessage.uuid
                status = Message.Status.SENT
                timeCreated = realMessage?.timeCreated ?: timeCreated
                couldBeReplied = isReplyable(tempMessage)
                // When the server gives no value, reactability falls back to the same type check
                // as replies.
                couldBeReacted = realMessage?.couldBeReacted ?: isReplyable(tempMessage)
            }.build()

            chatDbSource.save(listOf(sentSuccessMessage), recipientId)
        }

        // Called after every successful send; the first-message flags are not consulted here.
        analyticsManager.sendFirstMessage()

        // Launched on ioScope and not awaited, so the result is returned without waiting for it.
        scopes.ioScope.launch {
            sendMessageSentStatistics(
                isFirstMessageIterator,
                isFirstMessageOfDialog,
                isAutoDeleteOn,
                tempMessage
            )
        }
        // The returned info is built from the temporary message, not from the copy saved with the
        // server id.
        return Result.Success(MessageSendInfo(tempMessage))
    }

    private suspend fun sendMessageSentStatistics(
        isFirstMessageIterator: Boolean,
        isFirstMessageOfDialog: Boolean,
        isAutoDeleteOn: Boolean,
        sentMessage: Message
    ) {
    }

    /**
     * Only text, sticker, attached photo, shared contact and gift messages are treated as
     * replyable. All other types give false.
     */
    private fun isReplyable(message: Message): Boolean {
        return when(message.type) {
            MessageType.TEXT,
            MessageType.STICKER,
            MessageType.ATTACHED_PHOTO,
            MessageType.SHARED_CONTACT,
            MessageType.GIFT -> true
            else -> false
        }
    }
}
