/*
 * Connects a chat screen to the chat and contact repositories. setOptions stores the recipient and
 * mode, then hands Options to the paging base class, and its options flow drives flows that
 * observe the recipient's contact record and derive input visibility, send permission and the
 * recipient LiveData. Most action methods call the repository picked by getRepository, then
 * processActionResult turns the Result into a Status emitted on actionStatusFlow from the main
 * scope. The current recipient value is shared state: getters and several actions read it, and
 * they fall back or do nothing while it is still null.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.chat.ChatRepository
import ru.lorrevio.client.core_module.chat.ChatSupportRepository
import ru.lorrevio.client.core_module.contacts.ContactCreds
import ru.lorrevio.client.core_module.contacts.ContactForChat
import ru.lorrevio.client.core_module.contacts.IContactRepository
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionStatus
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.core_module.paging.ListPagingData
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.api.IAttachedPhoto
import ru.lorrevio.client.model.api.IReactionEvent
import ru.lorrevio.client.v2.injection.scope.ActivityScope
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.paging.ListPagingInteractor
import ru.lorrevio.client.v3.ui.chat.ab.BlockChatBehavior
import ru.lorrevio.client.v3.ui.chat.ab.BlockChatBehaviorSelector

/**
 * Bridge between chat ui and data layer.
 */
@ActivityScope
class ChatMessageListInteractor @Inject constructor(
    chatUserRepository: ChatRepository,
    chatSupportRepository: ChatSupportRepository,
    contactRepository: IContactRepository,
    scopes: Scopes
) : ListPagingInteractor<Message, ChatMessageListInteractor.Options>() {

    var isBlocked = false
    /**
     * Set when the first non-null recipient arrives, and never cleared here; together with a
     * present recipient value it gates isAutoRefreshEnabled.
     */
    private var initialized2 = false
    /**
     * Set by setOptions from userBlockedMode. It switches getRepository to the support repository
     * for every later call, so it must be set before any repository access for the new recipient.
     */
    private var supportMode = false
    /**
     * Written only by setOptions. It stays 0 until then, which canSend treats as no recipient
     * chosen.
     */
    var recipientId: Long = 0
        private set
    /**
     * Never reset here, so notifyItemsListChangedOnce updates the contact's read mark and last
     * message at most once for the life of this instance.
     */
    private var itemsListChangedNotified = false

    internal val chatRepository: ChatRepository = chatUserRepository
    private val supportRepository: ChatSupportRepository = chatSupportRepository
    private val contactRepository: IContactRepository = contactRepository
    private val scopes: Scopes = scopes

    /**
     * Receives the outcome of each action passed through processActionResult. With the default
     * replay of 0, a collector that subscribes after an emit misses that status.
     */
    val actionStatusFlow = MutableSharedFlow<Status<ChatAction>>()

    /**
     * Recomputed when options or the recipient change. A missing recipient or missing chat info
     * yields false, so input stays hidden until chat info arrives.
     */
    val inputVisibleFlow: Flow<Boolean> = observeOptions().flatMapLatest {
        it?.let { options -> getRepository().observeContact(options.recipientId) } ?: flowOf(null)
    }.map {
        // Checks the recipientId field, not the emitted options. If chatInfo is missing, null ==
        // false is false, so input stays hidden.
        val isBlockedId = noInputContactIds.contains(recipientId)
        return@map !isBlockedId && it?.chatInfo?.hideInput == false
    }

    /**
     * These flows carry text to send, edit and reply results, and reply info between UI parts;
     * this class never emits to them.
     */
    val sendMessageEvents = MutableSharedFlow<CharSequence>()
    val editResultFlow = MutableSharedFlow<EditMessageResult>()
    val replyResultFlow = MutableSharedFlow<ReplyMessageResult>()

    val replyInfoFlow = MutableSharedFlow<ReplyMessageInfo>()

    /**
     * Asks the message panel to show (true) or hide (false) the keyboard.
     */
    val keyboardVisibilityFlow = MutableSharedFlow<Boolean>()

    /**
     * Re-subscribes to the contact on each options change and drops nulls, so the value is always
     * a real contact. Each emission marks the interactor initialized and restarts paging, so any
     * contact update reloads the list. asLiveData collects only while observed, so recipient.value
     * stays null until something observes it.
     */
    val recipient: LiveData<ContactForChat> = observeOptions().flatMapLatest {
        it?.let { options -> getRepository().observeContact(options.recipientId) } ?: flowOf(null)
    }.filter { it != null }.filterNotNull().onEach {
        logTrace(this, "getRecipient update: { " +
            "profileId = ${it.base.profileId}, " +
            "contactId = ${it.base.contactId} }"
        )
        initialized2 = true
        restartLoading()
    }.asLiveData()

    /**
     * Maps a chat's chatBlockedKey to a BlockChatBehavior for the blockBehavior getter.
     */
    private val blockBehaviorSelector = BlockChatBehaviorSelector()

    /**
     * Reads the recipientId field, so its answer depends on setOptions having stored the id before
     * the options were published.
     */
    val canSend: LiveData<Boolean> = observeOptions().flatMapLatest {
        it?.let { options -> getRepository().observeContact(options.recipientId) } ?: flowOf(null)
    }.map {
        // With no recipient chosen yet (id 0), sending is allowed. Otherwise only an explicit
        // isChatBlocked == true blocks it, and missing chat info counts as allowed.
        if (recipientId == 0L) {
            return@map true
        } else {
            return@map it?.chatInfo?.isChatBlocked != true
        }
    }.asLiveData()

    /**
     * Paging key for the base class. recipientId selects which chat is fetched and observed;
     * fromPush is stored but not read in this class.
     */
    data class Options(
        val recipientId: Long,
        val fromPush: Boolean
    )

    /**
     * The loading state value is ignored and only triggers a rebuild. The first non-empty list
     * seen while a refresh is running also updates the contact's read mark and last message.
     */
    val advancedInfoFlow: Flow<ChatAdvancedInfo> = combine(
        this.observeItems(),
        this.observeLoadingState()
    ) { messages, _ ->
        if (messages.isNotEmpty()) {
            notifyItemsListChangedOnce(messages)
        }
        return@combine buildAdvancedInfoFromMessages(messages)
    }

    /**
     * Unlike sendSharedContact, this async variant emits no Status on actionStatusFlow.
     */
    suspend fun sendContactCard(contact: SharedContact, replyMessageInfo: ReplyMessageInfo?) {
        getRepository().sendSharedContactAsync(recipientId, contact, replyMessageInfo)
    }

    /**
     * The chosen approveAccess value travels in the ChatAction, so the status collector can tell
     * which way the change went.
     */
    suspend fun changeIncognitoAccess(approveAccess: Boolean) {
        logTrace(this, "Change incognito access to $approveAccess.")
        val result = getRepository().approveAccess(recipientId, approveAccess)
        processActionResult(
            result,
            ChatAction(ChatAction.Type.CHANGE_ACCESS, approveAccess = approveAccess)
        )
    }

    /**
     * Same repository target as sendSticker, but it reports no Status.
     */
    suspend fun sendStickerAsReply(stickerId: Int, replyMessageInfo: ReplyMessageInfo?) {
        getRepository().sendStickerMessageAsync(recipientId, stickerId, replyMessageInfo)
    }

    /**
     * A failure here carries only the ERROR state, because processActionResult attaches a message
     * only to send and resend actions.
     */
    suspend fun clearConversation(contactId: Long) {
        logTrace(this, "Clear conversation contactId=$contactId.")
        val result = getRepository().blockContact(contactId, recipientId)
        processActionResult(
            result,
            ChatAction(ChatAction.Type.CLEAR_CONVERSATION)
        )
    }

    /**
     * Does nothing until the recipient and its chat info have arrived. The when is an exhaustive
     * expression over the two statuses, for example RESTRICT_ALL becomes NO_RESTRICTION, so a new
     * status value needs a new branch.
     */
    suspend fun togglePhotoRestriction(profileId: Long) {
        val contact = recipient.value ?: return
        val chatInfo = contact.chatInfo ?: return
        val contactId = contact.base.contactId
        val nextStatus = when (chatInfo.photoRestriction.status) {
            PhotoRestrictionStatus.NO_RESTRICTION -> PhotoRestrictionStatus.RESTRICT_ALL
            PhotoRestrictionStatus.RESTRICT_ALL -> PhotoRestrictionStatus.NO_RESTRICTION
        }
        getRepository().setPhotoRestrictionStatus(nextStatus, recipientId, contactId)
    }

    suspend fun editMessage(message: Message, newText: CharSequence) {
        logTrace(this, "Edit message='${message.message}' new is '$newText'.")
        val result = getRepository().editMessageText(recipientId, message, newText)
        processActionResult(
            result,
            ChatAction(ChatAction.Type.EDIT_MESSAGE, message = message)
        )
    }

    /**
     * Always goes to contactRepository, whatever supportMode is, and acts on the given userId
     * rather than recipientId.
     */
    suspend fun unignoreContact(userId: Long) {
        logTrace(this, "Contact $userId removed from ignored")
        val result = contactRepository.setIgnored(listOf(userId), false)
        processActionResult(result, ChatAction(ChatAction.Type.UNIGNORE_RECIPIENT))
    }

    /**
     * Load cached messages.
     */
    override suspend fun loadCachedPage(options: Options) {
        // Passes false as the second argument, where fetchFirstPage passes true for the same call.
        getRepository().loadMessagesPage(options.recipientId, false)
    }

    /**
     * Evaluated at each call, so flows pick the repository when options are emitted, after
     * setOptions has updated supportMode.
     */
    private fun getRepository(): ChatRepository = when {
        supportMode -> supportRepository
        else -> chatRepository
    }

    override fun buildItemsFlow(options: Options): Flow<List<Message>> {
        return getRepository().getMessages(options.recipientId)
    }

    /**
     * Synchronous counterpart of inputVisibleFlow that reads recipient.value; a null recipient or
     * null chat info gives false.
     */
    val isInputVisible: Boolean
        get() {
            val isBlockedId = noInputContactIds.contains(recipientId)
            return !isBlockedId && recipient.value?.chatInfo?.hideInput == false
        }

    /**
     * Falls back to STOP_CHAT_AFTER_TAP when chat info is missing or the selector has no behavior
     * for the key.
     */
    val blockBehavior: BlockChatBehavior
        get() {
            val chatInfo = recipient.value?.chatInfo ?: return BlockChatBehavior.STOP_CHAT_AFTER_TAP
            return blockBehaviorSelector.behaviorFor(chatInfo.chatBlockedKey) ?:
            BlockChatBehavior.STOP_CHAT_AFTER_TAP
        }

    suspend fun ignoreContact(userId: Long) {
        logTrace(this, "Contact $userId moved to ignored")
        val result = contactRepository.setIgnored(listOf(userId), true)
        processActionResult(result, ChatAction(ChatAction.Type.BLOCK_RECIPIENT))
    }

    /**
     * Example: two incoming messages give hasIncoming true and hasOutgoing false, so xor makes
     * isOneWayChat true. One message each way gives false. isLastMessageIncoming is true whenever
     * any message is incoming, and an empty list gives false for both.
     */
    private fun buildAdvancedInfoFromMessages(messages: List<Message>) : ChatAdvancedInfo {
        val hasIncoming = messages.any { it.isIncoming }
        val hasOutgoing = messages.any { !it.isIncoming }
        val isContact = hasIncoming xor hasOutgoing
        val isToldMeHey = hasIncoming
        return ChatAdvancedInfo(
            isOneWayChat = isContact,
            isLastMessageIncoming = isToldMeHey
        )
    }

    /**
     * These three getters return false while the recipient has not loaded.
     */
    val isBotChat: Boolean
        get() {
            return recipient.value?.base?.isBot ?: false
        }

    val isIgnoredByThem: Boolean
        get() {
            return recipient.value?.base?.ignoredByThem ?: false
        }

    val isProfileDeleted: Boolean
        get() {
            return recipient.value?.base?.profileIsDeleted ?: false
        }

    override suspend fun fetchPage(options: Options): Result<ListPagingData> {
        return getRepository()
            .loadFirstPage(options.recipientId)
    }

    /**
     * Auto refresh stays off until a recipient has been received and is still held by the
     * LiveData.
     */
    override fun isAutoRefreshEnabled(): Boolean {
        return initialized2 && recipient.value != null
    }

    override suspend fun fetchFirstPage(options: Options): Result<ListPagingData> {
        return getRepository().loadMessagesPage(options.recipientId, true)
    }

    suspend fun notifyMessageRead() {
        logTrace(this, "Notify message read.")
        getRepository().clearMessagesOf(recipientId)
    }

    /**
     * Marks the contact read by profileId, not contactId, and does nothing without a loaded
     * recipient.
     */
    suspend fun notifyContactRemoved() {
        logTrace(this, "notifyOnContactRemoved")
        val contact = recipient.value?.base ?: return
        contactRepository.markContactsRead(listOf(contact.profileId))
    }

    suspend fun notifyMessageEdited(messageId: Long, newText: String) {
        logTrace(this, "On edit message $newText.")
        val result = getRepository().editMessage(recipientId, messageId, newText)
        processActionResult(
            result,
            ChatAction(ChatAction.Type.EDIT_MESSAGE)
        )
    }

    /**
     * For an incoming message, the contact list filter is reset to ALL when no read is needed;
     * otherwise messages are force-marked read. checkSupportRequest may then trigger a refresh.
     */
    suspend fun notifyNewMessage(message: Message, needReadMessages: Boolean) {
        logTrace(this, "On new message $message.")
        val result = getRepository().removeMessage(recipientId, message)
        processActionResult(result, ChatAction(ChatAction.Type.GOT_MESSAGE, message = message))
        if (message.isIncoming) {
            if (needReadMessages.not()) {
                contactRepository.applyFilter(ContactFilter.ALL)
            } else {
                markMessagesRead(true)
            }
        }

        checkSupportRequest()
    }

    suspend fun removeMessages(messagesIds: List<Long>) {
        logTrace(this, "Remove messages '$messagesIds'.")
        getRepository().deleteMessages(recipientId, messagesIds)
    }

    suspend fun notifyOwnMessage(message: Message) {
        logTrace(this, "On own message $message.")
        val result = getRepository().resendMessage(recipientId, message)
        processActionResult(result, ChatAction(ChatAction.Type.GOT_MESSAGE, message = message))
    }

    /**
     * Emits no Status, but it can refresh the list through checkSupportRequest.
     */
    suspend fun notifyReactionEvent(event: IReactionEvent) {
        logTrace(this, "On reaction event with message ${event.messageUuid}.")
        getRepository().applyReactionEvent(recipientId, event)
        checkSupportRequest()
    }

    suspend fun notifyTextTyping() {
        logTrace(this, "Notify text typing.")
        getRepository().clearChat(recipientId)
    }

    /**
     * Order matters. Without a recipient or profileId nothing happens, a null list returns before
     * marking read, and an empty list marks read but skips the last-message update. Example: three
     * messages send items[2] with a count of 3.
     */
    suspend fun notifyItemsListChanged(items: List<Message>?) {
        val contact = recipient.value ?: return
        val profileId = contact.base?.profileId ?: return

        items ?: return
        contactRepository.markContactRead(profileId)
        if (items.isEmpty()) return
        val lastMessage = items.last()
        val totalCount = items.size
        contactRepository.updateLastMessage(profileId, lastMessage, totalCount)
    }

    private suspend fun notifyItemsListChangedOnce(items: List<Message>) {
        // Only fires during a refresh, so emissions caused by ordinary loads do not consume the
        // single notification.
        if (itemsListChangedNotified.not() && isRefreshingNow()) {
            itemsListChangedNotified = true
            notifyItemsListChanged(items)
        }
    }

    /**
     * Mutates action: only failed send and resend actions get a ChatActionResult holding the
     * failure message. Emitting in a launched main-scope coroutine means the caller never suspends
     * waiting for collectors.
     */
    private fun processActionResult(result: Result<*>, action: ChatAction) {
        logTrace(this, "Process result for action $action")
        val canCreateErrorResult = listOf(
            ChatAction.Type.SEND_MESSAGE,
            ChatAction.Type.RESEND_MESSAGE
        ).contains(action.type)
        if (result is Result.Failure && canCreateErrorResult) {
            action.result = ChatAction.ChatActionResult(result.message)
        }

        val status = when (result) {
            is Result.Failure -> LoadingState.ERROR
            is Result.Success -> LoadingState.SUCCESS
        }
        scopes.mainScope.launch {
            actionStatusFlow.emit(
                Status(state = status, statusData = action)
            )
        }
    }

    /**
     * Refreshes the list for support chats that are not blocked, chats with an auto delete date
     * and chats with a request status.
     */
    private suspend fun checkSupportRequest() {
        val contact = recipient.value ?: return
        val chatInfo = contact.chatInfo ?: return

        // && binds tighter than ||. The list refreshes for an unblocked support chat, or for any
        // chat with an auto delete date, or for any chat with a request status; a blocked support
        // chat with neither of the latter two is skipped.
        if (contact.base.isSupport && !chatInfo.isChatBlocked ||
            contact.base.autoDeleteDate != null || chatInfo.requestStatus != null
        ) {
            refresh(clearCache = false)
        }
    }

    /**
     * Remove message.
     * @param message that is being removed
     */
    suspend fun removeMessage(message: Message) {
        logTrace(this, "Remove message '${message.message}'.")

        // Wraps the single message in a list for the batch repository call.
        val result = getRepository().removeMessages(recipientId, listOf(message))
        processActionResult(result, ChatAction(ChatAction.Type.REMOVE_MESSAGE, message = message))
    }

    /**
     * Resend message.
     * @param message that failed while sending
     */
    suspend fun resendMessage(message: Message) {
        logTrace(this, "Resend message '${message.message}', id=${message.id}.")
        // Only messages in ERROR status are resent; others are logged and ignored without any
        // Status emitted.
        if (message.status != Message.Status.ERROR) {
            logTrace(this, "Can not resend non error message!")
            return
        }

        val result = getRepository().sendMessage(message)
        processActionResult(result, ChatAction(ChatAction.Type.RESEND_MESSAGE))
    }

    suspend fun sendMessageToRecipient(message: String?) {
        // Does nothing without a loaded recipient. The possibly null message is passed through
        // unchanged, and no Status is emitted.
        val contact = recipient.value ?: return

        val creds = ContactCreds(contactId = contact.base.contactId, profileId = contact.base.profileId)
        getRepository().sendCredsMessage(contactCreds = creds, message = message)
    }

    /**
     * Send message.
     * @param message to be sent
     */
    suspend fun sendMessage(message: CharSequence, replyMessageInfo: ReplyMessageInfo?) {
        // On failure the Status carries a ChatActionResult with the failure message, because this
        // is a SEND_MESSAGE action.
        logTrace(this, "Send message '$message'.")
        val result = getRepository().sendTextMessage(recipientId, message, replyMessageInfo)
        processActionResult(result, ChatAction(ChatAction.Type.SEND_MESSAGE))
    }

    suspend fun sendPhotos(albumId: Long, photos: List<IAttachedPhoto>, replyMessageInfo: ReplyMessageInfo?) {
        logTrace(this, "Send photos albumId=$albumId.")
        val result = getRepository().sendPhotosMessage(recipientId, albumId, photos, replyMessageInfo)
        processActionResult(result, ChatAction(ChatAction.Type.SEND_MESSAGE))
    }

    suspend fun sendSharedContact(
        contact: SharedContact,
        sendType: SharedContact.Action,
        replyMessageInfo: ReplyMessageInfo?
    ) {
        logTrace(this, "Send shared contact ${contact.type}")
        val result = getRepository().sendSharedContact(recipientId, contact, sendType, replyMessageInfo)
        processActionResult(result, ChatAction(ChatAction.Type.SEND_MESSAGE))
    }

    suspend fun sendSticker(stickerId: Int, replyMessageInfo: ReplyMessageInfo?) {
        logTrace(this, "Send sticker stickerId=$stickerId.")
        val result = getRepository().sendStickerMessage(recipientId, stickerId, replyMessageInfo)
        processActionResult(result, ChatAction(ChatAction.Type.SEND_MESSAGE))
    }


    /**
     * Marks all incoming messages of this chat as read.
     */
    private suspend fun markIncomingMessagesRead(contact: ContactForChat, forceUpdate: Boolean) {
        val contactId = contact.base.contactId
        logTrace(this, "Set incoming messages read for contactId=$contactId.")
        getRepository().updateContacts(listOf(contact), forceUpdate)
    }

    /**
     * Defaults to a non-forced update; notifyNewMessage passes true. It does nothing while the
     * recipient is not loaded.
     */
    suspend fun markMessagesRead(forceUpdate: Boolean = false) {
        logTrace(this, "Set messages read.")
        val contact = recipient.value ?: return
        markIncomingMessagesRead(contact, forceUpdate)
    }

    /**
     * Sets new screen options.
     * @param recipientId user account to read and compose messages with
     */
    suspend fun setOptions(recipientId: Long, fromPush: Boolean, userBlockedMode: Boolean) {
        logTrace(this, "New screen options. recipientId=$recipientId, fromPush=$fromPush")
        // recipientId and supportMode are stored before any repository call, so deleteHistory
        // reaches the right repository and flows that read recipientId see the new value.
        this.recipientId = recipientId
        this.supportMode = userBlockedMode

        // Remove old block statuses
        val conversationDeleteResult = getRepository().deleteHistory(recipientId)
        // The deleteHistory result is only logged, so a failure does not stop the new options from
        // being set.
        logTrace(this, "Old block statutes with #$recipientId removed: $conversationDeleteResult")

        val options = Options(recipientId = recipientId, fromPush = fromPush)
        // Publishing the options restarts the contact-observing flows and the paging load for the
        // new recipient.
        setOptions(options)
    }

    /**
     * Fire-and-forget text send with no Status, unlike sendMessage.
     */
    suspend fun sendTextMessageAsync(
        message: CharSequence,
        replyMessageInfo: ReplyMessageInfo?
    ) {
        getRepository().sendTextMessageAsync(recipientId, message, replyMessageInfo)
    }

    suspend fun sendAlbumPhotos(
        albumId: Long,
        photos: List<IAttachedPhoto>,
        replyMessageInfo: ReplyMessageInfo?
    ) {
        // Unlike sendPhotos, this reports no Status.
        getRepository().sendPhotosMessageAsync(recipientId, albumId, photos, replyMessageInfo)
    }

    companion object {

        /**
         * Recipient ids whose chat input is always hidden, checked by both inputVisibleFlow and
         * isInputVisible.
         */
        private val noInputContactIds = setOf(
            1763992114L
        )
    }
}
