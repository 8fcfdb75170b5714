/*
 * Runs a one-to-one chat screen. It reads screen arguments from a Bundle, passes them to the
 * message-list interactor, and merges the interactor's message, paging and recipient streams into
 * LiveData for the view. User actions such as sending, calls, complaints and reactions start
 * coroutines in viewModelScope that call the interactor or the repositories. After a send, the
 * block behavior resolved from chat info decides whether a gift, VIP or stop-chat notice follows.
 * Mutable fields such as userBlockedMode, openedFromEncounters, pendingReaction, reactions and
 * emptyHistory are written by setParams and the screenState combine, so setParams has to run
 * before sends and reaction checks can rely on them. One-shot signals leave through event
 * LiveData, and derived flags are recomputed whenever one of their sources emits.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.CallSupportStatus
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.Reaction
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.IAttachedPhoto
import ru.lorrevio.client.model.api.IReactionEvent
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.SupportTicketController
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeHandler
import ru.lorrevio.client.v3.domain.presenter.RateTrigger
import ru.lorrevio.client.v3.mvp.chat.model.ChatScreenView.ChatScreenViewState
import ru.lorrevio.client.v3.mvp.chat.model.ChatScreenView.ReactionEvent
import ru.lorrevio.client.v3.ui.chat.ComplaintInteractor
import ru.lorrevio.client.v3.ui.chat.ContactInteractor
import ru.lorrevio.client.v3.ui.chat.ab.BlockChatBehavior
import ru.lorrevio.client.v3.ui.chat.adapter.MessagesSelectionBridge
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.chat.ab.BlockChatBehaviorSelector
import unnamed.BundleBoolean
import unnamed.BundleInt
import ru.lorrevio.client.v2.view.adapters.chat.ChatDetails
import ru.lorrevio.client.core_module.contacts.ChatInfo
import ru.lorrevio.client.core_module.chat.ChatRepository
import ru.lorrevio.client.repository_module.contacts.ContactRepository
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionDefault
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.StateFlowBool
import ru.lorrevio.client.v3.domain.controller.notice.NoticeParams
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiCallback
import ru.lorrevio.client.core_module.sharing.SharedContactRepository
import androidx.lifecycle.MutableLiveData
import ru.lorrevio.client.core_module.contacts.ContactCreds
import ru.lorrevio.client.core_module.entities.chat.PhotoRestriction
import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.v2.network.api.data.IComplaintCausesList
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logError
import ru.lorrevio.client.v2.utils.logException

/**
 * Implements ChatScreenView. Collaborators come in through the constructor, and the internal ones
 * are also reachable from outside the class within the module.
 */
class ChatScreenViewModel(
    private val chatMessageListInteractor: ChatMessageListInteractor,
    private val noticeController: NoticeController,
    private val sharedContactRepository: SharedContactRepository,
    private val analyticsController: AnalyticsController,
    internal val complaintInteractor: ComplaintInteractor,
    private val contactInteractor: ContactInteractor,
    private val supportTicketController: SupportTicketController,
    private val systemSettingsController: SystemSettingsController,
    internal val uniNoticeHandler: ApiNoticeHandler,
    private val accountGateway: AccountGateway,
    private val chatTooltipsInteractor: ChatTooltipsInteractor,
    internal val chatRepository: ChatRepository,
    private val contactRepository: ContactRepository
) : ChatScreenView, BaseViewModel() {

    /**
     * Static helpers that write the screen arguments into a Bundle and read them back, so callers
     * and setParams use the same keys.
     */
    companion object {
        /**
         * Recipient ids for which isRecipientSupported returns false. The lookup uses
         * getRecipientId(), so it also works before the recipient has loaded.
         */
        private val unsupportedRecipientIds = setOf(1763992114L)

        /**
         * True only when both conditions hold: the userBlockedMode flag is set and recipientId
         * equals the fixed value here. setParams stores this result as userBlockedMode, so the raw
         * flag on its own never enables blocked mode.
         */
        fun isBlockedRecipientScreen(arguments: Bundle) = with(ScreenArgs) {
            arguments.userBlockedMode && arguments.recipientId == 4
        }

        /**
         * When arguments is null, every assignment below is skipped through the safe calls and
         * nothing is written.
         */
        fun putArguments(
            arguments: Bundle?,
            recipientId: Int,
            fromPush: Boolean,
            forceStopChat: Boolean,
            userBlockedMode: Boolean,
            openedFromEncounters: Boolean
        ) {
            with(ScreenArgs) {
                arguments?.recipientId = recipientId
                arguments?.fromPush = fromPush
                arguments?.forceStopChat = forceStopChat
                arguments?.userBlockedMode = userBlockedMode
                arguments?.openedFromEncounters = openedFromEncounters
            }
        }
    }

    /**
     * These extension properties are declared inside an object, so they resolve only inside
     * with(ScreenArgs) blocks, as used by the companion and setParams.
     */
    object ScreenArgs {
        /**
         * Stored as Int, while the interactor and repositories take Long. setParams widens it with
         * toLong().
         */
        var Bundle.recipientId: Int by BundleInt(null, null, -1)
        var Bundle.fromPush: Boolean by BundleBoolean(null, null, false)
        var Bundle.forceStopChat: Boolean by BundleBoolean(null, null, false)
        var Bundle.userBlockedMode: Boolean by BundleBoolean(null, null, false)
        var Bundle.openedFromEncounters: Boolean by BundleBoolean(null, null, false)
    }

    /**
     * Block types for which onBlockedChatClick shows the chat's stop-chat notice as a gift notice
     * instead of firing chatEvent. A missing block key is treated as UNKNOWN, which is not in this
     * list.
     */
    private val restrictedBlockTypes = arrayOf(
        BlockType.NOT_IN_FILTER, BlockType.AGE, BlockType.LIKED_ONLY_FILTER, BlockType.VIP,
        BlockType.UNREAD_MESSAGES_LIMIT, BlockType.GEO_VIP, BlockType.NEW_CONTACT,
        BlockType.VIP_FOR_INDIAN,
        BlockType.RESTRICTED_LIMIT_NEW, BlockType.RESTRICTED_LIMIT_DENIED,
        BlockType.RESTRICTED_LIMIT,
        BlockType.RESTRICTED_FINAL
    )

    /**
     * Converted with asLiveData, so the interactor flow is collected only while the view observes
     * it.
     */
    override val loadingState = chatMessageListInteractor.observeLoadingState().asLiveData()
    /**
     * Mirrors the recipient's chatInfo. checkCallSupport runs before value is set, so
     * callSupportStatus already holds the new state when chatInfo observers are notified. A null
     * chatInfo counts as the contact not supporting calls and having no block key.
     */
    override val chatInfo = StateFlowBool<ChatInfo?>().apply {
        addSource(chatMessageListInteractor.recipient.map { it.chatInfo }) { chatInfo ->
            checkCallSupport(chatInfo?.isCallAvailable == true, chatInfo?.chatBlockedKey)
            value = chatInfo
        }
    }
    /**
     * combine emits once all three flows have produced a value, and again on any later change. The
     * lambda sets emptyHistory before createScreenState reads it, so these two steps must stay in
     * this order. For example, an empty list with hasMore false gives emptyHistory true, while an
     * empty list with hasMore true or null gives false.
     */
    override val screenState: LiveData<ChatScreenViewState> =
        combine(
            chatMessageListInteractor.observeItems(),
            chatMessageListInteractor.observeHasMore(),
            chatInfo.asFlow()
        ) { messages, isHiddenMessages, chatInfo ->
            emptyHistory = messages?.isEmpty() == true && isHiddenMessages == false
            // createScreenState reads the current recipient and chatInfo LiveData values, not the
            // chatInfo argument of this lambda.
            ChatScreenViewState(
                messages = messages,
                isHiddenMessages = isHiddenMessages,
                state = createScreenState()
            )
        }.asLiveData()

    /**
     * vipNotice and giftNotice carry the chat's stop-chat notice to the view. They are set by
     * showStopChatNotice and onBlockedChatClick.
     */
    override val vipNotice = EventLiveData<INotice>()
    override val giftNotice = EventLiveData<INotice>()
    override val chatEvent = NoDataEventLiveData()
    override val callEvent = NoDataEventLiveData()
    /**
     * Written only through setCallSupportStatus, which also informs the tooltip interactor.
     */
    override val callSupportStatus = EventLiveData<CallSupportStatus>()
    override val recipient = chatMessageListInteractor.recipient
    override val complaintCauses = complaintInteractor.getComplaintCausesEvent()
    override val reloadEvent = complaintInteractor.getIgnoredEvent()
    override val newMessage = EventLiveData<Message>()
    /**
     * True only when the interactor reports complaints as available, the recipient is not a bot,
     * and the loaded list is non-empty. Any of the sources below triggers a recheck.
     */
    override val complaintAvailable = StateFlowBool<Boolean>().apply {
        // Reads the current values of every input, not the value that was just emitted, so the
        // outcome does not depend on which source fired.
        fun checkComplaintAvailable() {
            value = complaintInteractor.complaintAvailabilityView.value == true &&
                    !isBot() &&
                    screenState.value?.messages?.isNotEmpty() == true
        }
        addSource(complaintInteractor.complaintAvailabilityView) { checkComplaintAvailable() }
        addSource(chatMessageListInteractor.recipient) { checkComplaintAvailable() }
        addSource(screenState) { checkComplaintAvailable() }
        addSource(screenState.map { it.messages }) { }
    }
    override val chatActions = chatMessageListInteractor.actionStatusFlow.asLiveData()
    override val typingState = MutableLiveData<Boolean>()
    override val sendEnabled = chatMessageListInteractor.canSend
    /**
     * Selection over the current message list, limited to one message at a time.
     */
    override val selectionBridge = MessagesSelectionBridge(screenState.map { it.messages }).apply {
        maxSelection = 1
    }
    override val contactRemovedEvent = NoDataEventLiveData()
    override val chatEnabled = chatMessageListInteractor.inputVisibleFlow.asLiveData()
    /**
     * Reflects the ignoredByMe flag of the recipient's base data. isRecipientIgnored reads the
     * same flag from recipient.value.
     */
    override val contactIgnored = chatMessageListInteractor.recipient.map { it.base.ignoredByMe }
    override val tooltipDismissEvent: NoDataEventLiveData = chatTooltipsInteractor.hideEvent
    /**
     * Adds advanced chat info as a source, which forwards each update to the tooltip interactor.
     * The returned tooltip events are passed on unchanged.
     */
    override val tooltipEvents = chatTooltipsInteractor.tooltipEvents.also {
        it.addSource(chatMessageListInteractor.advancedInfoFlow.asLiveData()) { advancedInfo ->
            chatTooltipsInteractor.onChatAdvancedInfoUpdated(advancedInfo)
        }
    }
    /**
     * Filled by setParams from the repository. It stays empty in blocked mode or when loading the
     * reactions yields no data.
     */
    override var reactions: List<Reaction> = emptyList()
    override val reactionEvent = EventLiveData<ReactionEvent>()

    /**
     * Each source re-runs checks that may post a trigger. One screenState emission runs both the
     * close-chat check and the last-message check, so two triggers can be set in a row.
     */
    override val rateTriggers: EventLiveData<RateTrigger> = EventLiveData<RateTrigger>().also {
        // Triggers rate when close full chat
        it.addSource(chatMessageListInteractor.recipient) {
            checkCloseRate()
        }
        it.addSource(screenState) {
            checkCloseRate()
            checkLastMessageRate()
        }
        it.addSource(chatActions) {
            checkChatActionRate(it)
        }
    }
    /**
     * Maps a chat block key to the behavior that getBlockChatBehavior returns.
     */
    private val blockBehaviorResolver: BlockChatBehaviorSelector = BlockChatBehaviorSelector()

    internal val shownNoticeKeys = mutableSetOf<String>()

    /**
     * Taken from the screen arguments in setParams.
     */
    override var forceStopChat: Boolean = false
    private var userBlockedMode: Boolean = false
    private var openedFromEncounters: Boolean = false
    internal var pendingNotice: INotice? = null
    /**
     * The last reaction recorded in the contact's chat info. It stays pending until
     * showReactionNotice finds the matching message, then it is cleared.
     */
    private var pendingReaction: MessageReaction? = null

    /**
     * Falls back to PhotoRestrictionDefault when the recipient has no chat info or no restriction.
     */
    override val photoRestrictionState: LiveData<PhotoRestriction> =
        chatMessageListInteractor.recipient.map { it.chatInfo?.photoRestriction ?: PhotoRestrictionDefault() }

    /**
     * Passes true to the interactor. rateTicket calls this after a successful rating.
     */
    override fun refresh() {
        logDebug("Refresh")
        viewModelScope.launch {
            chatMessageListInteractor.refresh(true)
        }
    }
    /**
     * Same as refresh, but passes false to the interactor.
     */
    override fun refreshLast() {
        logDebug("Refresh last")
        viewModelScope.launch {
            chatMessageListInteractor.refresh(false)
        }
    }

    /**
     * When blockCalls is true, the status becomes NO_ONE, so later call requests fall into the
     * error branch of onCallRequest. The notice callback receives this view model.
     */
    override fun showBlockingNotice(noticeId: String, blockCalls: Boolean, params: NoticeParams?) {
        logDebug("There is blocking notice. Disable calls.")
        if (blockCalls)
            setCallSupportStatus(CallSupportStatus.NO_ONE)
        noticeController.loadNotice(
            noticeId = noticeId,
            needToShow = true,
            callback = NoticeOpenCallback(noticeId, this),
            data = params
        )
    }

    override fun processNotice(notice: INotice) {
        uniNoticeHandler.handle(notice)
    }

    override fun isRecipientIgnored() = recipient.value?.base?.ignoredByMe == true

    /**
     * Does nothing until a call support status is known. ONLY_ME loads an explanation notice, BOTH
     * records the tooltip action and fires callEvent, and any other status is logged as an error.
     */
    override fun onCallRequest() {
        logDebug("On call request. Calls support status: ${callSupportStatus.value}")
        val status = callSupportStatus.value ?: return
        when (status) {
            CallSupportStatus.ONLY_ME -> {
                logDebug("Only me support calls. Show notice explanation...")
                noticeController.loadNotice(
                    NoticeId.CALL_NOT_SUPPORTED_BY_CONTACT.id,
                    true,
                    callback = NoticeShowCallback()
                )
            }
            CallSupportStatus.BOTH -> {
                logDebug("Both users support calls. So make a call...")
                chatTooltipsInteractor.onCallTooltipActionClicked()
                callEvent.call()
            }
            else -> {
                logError("Call request with unsupported state: $status")
                logException(IllegalStateException("Call request in unsupported state"))
            }
        }
    }

    override fun showVideoCallPromo() {
        chatTooltipsInteractor.onCallTooltipActionClicked()
        noticeController.loadNotice(
            NoticeId.VIDEO_CALL_PROMO.id,
            true,
            callback = VideoCallPromoCallback()
        )
    }

    /**
     * The block behavior is read inside the coroutine when it starts. If it is not an
     * after-sending behavior, the photos go out normally. Otherwise they go through
     * sendAlbumPhotos and the stop-chat notice is shown afterwards.
     */
    override fun sendPhotos(albumId: Long, photos: List<IAttachedPhoto>, replyMessageInfo: ReplyMessageInfo?) {
        logDebug("Send photos albumId=$albumId.")
        viewModelScope.launch {
            if (!this@ChatScreenViewModel.getBlockChatBehavior().isAfterSending()) {
                chatMessageListInteractor.sendPhotos(albumId, photos, replyMessageInfo)
            } else {
                chatMessageListInteractor.sendAlbumPhotos(albumId, photos, replyMessageInfo)
                showStopChatNotice()
            }
        }
    }

    /**
     * Same pattern as sendPhotos: the after-sending behavior switches the call to sendContactCard,
     * which ignores the action, and is followed by the stop-chat notice.
     */
    override fun sendSharedContact(
        contact: SharedContact,
        action: SharedContact.Action,
        replyMessageInfo: ReplyMessageInfo?
    ) {
        logDebug("Send shared contact type=${contact.type}")
        viewModelScope.launch {
            if (!this@ChatScreenViewModel.getBlockChatBehavior().isAfterSending()) {
                chatMessageListInteractor.sendSharedContact(
                    contact = contact,
                    sendType = action,
                    replyMessageInfo = replyMessageInfo
                )
            } else {
                chatMessageListInteractor.sendContactCard(
                    contact = contact,
                    replyMessageInfo = replyMessageInfo
                )
                showStopChatNotice()
            }
        }
    }

    /**
     * With an after-sending behavior, the text goes through sendTextMessageAsync and the stop-chat
     * notice is then shown. Otherwise it goes through sendMessage with no notice.
     */
    override fun sendMessage(message: CharSequence, replyMessageInfo: ReplyMessageInfo?) {
        logDebug("Send message '$message'.")
        viewModelScope.launch {
            if (!this@ChatScreenViewModel.getBlockChatBehavior().isAfterSending()) {
                chatMessageListInteractor.sendMessage(message = message, replyMessageInfo = replyMessageInfo)
            } else {
                chatMessageListInteractor.sendTextMessageAsync(message = message, replyMessageInfo = replyMessageInfo)
                showStopChatNotice()
            }
        }
    }

    override fun notifyMessagesRead() {
        logDebug("Notify message read.")
        viewModelScope.launch {
            chatMessageListInteractor.markMessagesRead()
        }
    }

    override fun notifyOnOwnMessage(message: Message) {
        logDebug("On own message $message.")
        viewModelScope.launch {
            chatMessageListInteractor.notifyOwnMessage(message)
        }
    }

    override fun notifyOnMessage(message: Message) {
        logDebug("On new message $message.")
        viewModelScope.launch {
            chatMessageListInteractor.notifyNewMessage(message, true)
        }
    }

    override fun notifyOnMessageEdit(messageId: Long, newText: String) {
        logDebug("On edit message $newText.")
        viewModelScope.launch {
            chatMessageListInteractor.notifyMessageEdited(messageId, newText)
        }
    }

    /**
     * The outcome is only logged, as whether the result equals LoadingState.SUCCESS. Nothing else
     * reacts to it.
     */
    override fun notifySharedContactClick(contact: SharedContact, incoming: Boolean) {
        logDebug("Notify shared contact clicked...")
        viewModelScope.launch {
            val result = sharedContactRepository.notifyContactClicked(contact.type, incoming)
            logDebug("Notified: ${result == LoadingState.SUCCESS}")
        }
    }

    override fun loadMoreMessages() {
        logDebug("Load more messages")
        viewModelScope.launch {
            chatMessageListInteractor.loadMore()
        }
    }

    /**
     * The interactor is notified first, then contactRemovedEvent fires, then the notice loads.
     * When the notice id is null, no notice is loaded.
     */
    override fun notifyOnContactRemoved() {
        viewModelScope.launch {
            chatMessageListInteractor.notifyContactRemoved()
            contactRemovedEvent.call()

            NoticeId.CONTACT_DELETED_ONE.id?.apply {
                noticeController.loadForUser(this, getRecipientId(), ContactRemovedNoticeCallback())
            }
        }
    }

    /**
     * Does nothing if the recipient has not loaded yet. The contact id and profile id come from
     * the recipient's base data.
     */
    override fun deleteContact() {
        logDebug("On delete contact")
        val contact = recipient.value ?: return
        viewModelScope.launch {
            contactInteractor.deleteContact(ContactCreds(contactId = contact.base.contactId, profileId = contact.base.profileId))
        }
    }

    override fun removeRecipientFromIgnored() {
        logDebug("Remove recipient from ignored")
        val contact = recipient.value ?: return
        viewModelScope.launch {
            chatMessageListInteractor.unignoreContact(contact.base.profileId)
        }
    }

    /**
     * The recipient id is passed both as the target and as the last argument. When getDataOrNull
     * yields null, complaintCauses is left unchanged.
     */
    override fun onComplaintRequest() {
        logDebug("On complaint request isProfileDeleted=${isProfileDeleted()}")
        viewModelScope.launch {
            complaintInteractor.getComplaintCauses(getRecipientId(), ComplaintType.ANKETA, getRecipientId())
                .getDataOrNull<IComplaintCausesList>()?.let { complaintCauses.setValue(it) }
        }
    }

    override fun isComplaintAvailable() = complaintAvailable.value == true

    /**
     * Returns without sending when the recipient is missing or the profile is deleted.
     */
    override fun onComplaint(type: Int) {
        logDebug("On complaint")
        val contact = recipient.value ?: return

        if (contact.base.profileIsDeleted)
            return

        viewModelScope.launch {
            complaintInteractor.sendComplaint(type, ComplaintType.ANKETA, contact.base.profileId, contact.base.contactId)
        }
    }

    /**
     * Rechecks complaint availability for a loaded, non-deleted recipient, which in turn feeds
     * complaintAvailable.
     */
    override fun resetComplaintCauses() {
        val contact = recipient.value ?: return

        if (contact.base.profileIsDeleted)
            return

        viewModelScope.launch {
            complaintInteractor.checkComplaintAvailability(contact.base.profileId)
        }
    }

    /**
     * False only when the recipient id is in unsupportedRecipientIds.
     */
    override fun isRecipientSupported(): Boolean =
            !(getRecipientId() in unsupportedRecipientIds)

    override fun changePhotoRestriction() {
        viewModelScope.launch {
            chatMessageListInteractor.togglePhotoRestriction(getRecipientId())
        }
    }

    /**
     * Typing is not reported in blocked mode.
     */
    override fun notifyTextTyping() {
        logDebug("Notify text typing.")
        if (!isUserBlockedMode()) {
            viewModelScope.launch {
                chatMessageListInteractor.notifyTextTyping()
            }
        }
    }

    override fun saveDraftMessage(message: String?) {
        viewModelScope.launch {
            chatMessageListInteractor.sendMessageToRecipient(message)
        }
    }

    override fun editMessage(message: Message, newText: CharSequence) {
        logDebug("Edit message='${message.message}' new is '${newText}'.")
        viewModelScope.launch {
            chatMessageListInteractor.editMessage(message, newText)
        }
    }

    /**
     * Unlike the send methods, this shows the stop-chat notice before resending, and it resends
     * through the same call in either case.
     */
    override fun resendMessage(message: Message) {
        logDebug("Resend message='${message.id}'")
        viewModelScope.launch {
            if (this@ChatScreenViewModel.getBlockChatBehavior().isAfterSending()) {
                showStopChatNotice()
            }
            chatMessageListInteractor.resendMessage(message)
        }
    }

    override fun removeMessage(message: Message) {
        logDebug("Remove message message '${message.message}'.")
        viewModelScope.launch {
            chatMessageListInteractor.removeMessage(message)
        }
    }

    override fun rateTicket(rate: Int) {
        supportTicketController.rateCurrentTicket(rate, object : ApiCallback {
            override fun onSuccess(successMessage: String?) {
                logDebug("Ticket successfully rated")
                refresh()
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logError("Can't rate ticket")
            }
        })
    }

    /**
     * For example, a VIP block key leads to giftNotice carrying stopChatNotice, or to nothing if
     * that notice is null. An UNKNOWN or missing key fires chatEvent instead.
     */
    override fun onBlockedChatClick() {
        when {
            restrictedBlockTypes.contains(chatInfo.value?.chatBlockedKey ?: BlockType.UNKNOWN) -> {
                chatInfo.value?.stopChatNotice?.let {
                    giftNotice.setValue(it)
                }
            }
            else -> {
                chatEvent.call()
            }
        }
    }

    /**
     * A message without a uuid is skipped: return@launch ends the coroutine before the repository
     * call.
     */
    override fun processMessageReaction(message: Message, reaction: Reaction) {
        viewModelScope.launch {
            chatRepository.addMessageReaction(message.uuid ?: return@launch, reaction)
        }
    }

    /**
     * Messages without a uuid are dropped from the list sent to the repository.
     */
    override fun setReactionsRead(messages: List<Message>) {
        viewModelScope.launch {
            chatRepository.markReactionsRead(messages.mapNotNull { it.uuid }, getRecipientId())
        }
    }

    override fun onReactionEvent(event: IReactionEvent) {
        viewModelScope.launch {
            chatRepository.applyReactionEvent(getRecipientId(), event)
        }
    }

    override fun changeIncognitoAccess(approveAccess: Boolean) {
        logDebug("Change incognito access")
        viewModelScope.launch {
            chatMessageListInteractor.changeIncognitoAccess(
                approveAccess = approveAccess
            )
        }
    }

    override fun isProfileDeleted() = recipient.value?.base?.profileIsDeleted == true

    /**
     * Before chatInfo arrives, the result is STOP_CHAT_AFTER_TAP. After that, the selector maps
     * the current block key.
     */
    override fun getBlockChatBehavior(): BlockChatBehavior =
        chatInfo.value?.let { blockBehaviorResolver.behaviorFor(it.chatBlockedKey) }
            ?: BlockChatBehavior.STOP_CHAT_AFTER_TAP

    /**
     * The contact id falls back to 0 when the recipient has not loaded.
     */
    override fun clearConversation() {
        logDebug("Clear conversation contactId=${getRecipientContactId()}.")
        viewModelScope.launch {
            chatMessageListInteractor.clearConversation(
                contactId = getRecipientContactId()
            )
        }
    }

    /**
     * A null bundle is ignored. viewModelScope runs on Dispatchers.Main.immediate, so when this is
     * called on the main thread, the three fields below are set before the method returns, and the
     * later steps continue after each suspension.
     */
    override fun setParams(arguments: Bundle?) {
        logDebug("Set new screen params")
        arguments ?: return
        viewModelScope.launch {
            with(ScreenArgs) {
                this@ChatScreenViewModel.forceStopChat = arguments.forceStopChat
                // Set before the isUserBlockedMode() checks below, which depend on it.
                this@ChatScreenViewModel.userBlockedMode = Companion.isBlockedRecipientScreen(arguments)
                this@ChatScreenViewModel.openedFromEncounters = arguments.openedFromEncounters
                chatMessageListInteractor.setOptions(
                    recipientId = arguments.recipientId.toLong(),
                    fromPush = arguments.fromPush,
                    userBlockedMode = isUserBlockedMode()
                )
                // In blocked mode, both the complaint availability check and the chat-open
                // analytics event are skipped.
                if (!isUserBlockedMode()) {
                    complaintInteractor.checkComplaintAvailability(arguments.recipientId.toLong())
                    notifyAnalyticsNewChat(arguments.recipientId)
                }

                val contact = contactRepository.getContactForChat(arguments.recipientId.toLong())
                // pendingReaction is replaced only when a non-deleted contact is found. Otherwise
                // any earlier value is kept.
                if (contact != null && !contact.base.profileIsDeleted) {
                    pendingReaction = contact.chatInfo?.lastReaction
                }

                // In blocked mode, reactions are not loaded and keep their current value.
                if (!isUserBlockedMode()) {
                    val reactions = chatRepository.getReactions().getDataOrNull<List<Reaction>>()
                    this@ChatScreenViewModel.reactions = reactions ?: emptyList()
                }
            }
        }
    }

    override fun isBot(): Boolean = recipient.value?.base?.isBot == true

    override fun isUserBlockedMode(): Boolean = userBlockedMode

    /**
     * Uses the current screenState snapshot and does nothing until a message list exists.
     */
    override fun checkPendingReaction() {
        messagesState?.messages?.apply {
            showReactionNotice(this)
        }
    }

    /**
     * Both branches make the same call. isAfterSending only decides whether showStopChatNotice
     * follows.
     */
    override fun sendSticker(stickerId: Int, replyMessageInfo: ReplyMessageInfo?) {
        logDebug("Send sticker stickerId=$stickerId.")
        viewModelScope.launch {
            if (!this@ChatScreenViewModel.getBlockChatBehavior().isAfterSending()) {
                chatMessageListInteractor.sendSticker(
                    stickerId = stickerId,
                    replyMessageInfo = replyMessageInfo
                )
            } else {
                chatMessageListInteractor.sendSticker(
                    stickerId = stickerId,
                    replyMessageInfo = replyMessageInfo
                )
                showStopChatNotice()
            }
        }
    }

    /**
     * Falls back to the interactor's recipientId, set through setOptions, until the recipient data
     * has loaded.
     */
    override fun getRecipientId(): Long = recipient.value?.base?.profileId ?: chatMessageListInteractor.recipientId

    override fun postNewMessage(message: Message) {
        newMessage.setValue(message)
    }

    override fun notifyOnMessagesRemoved(messagesIds: List<Long>) {
        viewModelScope.launch {
            chatMessageListInteractor.removeMessages(messagesIds)
        }
    }

    /**
     * True once the loaded list holds an outgoing message.
     */
    override fun hasSentMessage(): Boolean = messagesState?.messages?.any { !it.isIncoming } == true

    /**
     * True once chat info is known, so a start notice can be checked.
     */
    override fun startNoticeReady(): LiveData<Boolean> = chatInfo.map { it != null }

    /**
     * True while the last chat action is still being sent.
     */
    override fun sendingInProgress(): LiveData<Boolean> = chatActions.map { it.isLoading }

    override fun onCleared() {
        super.onCleared()
        logDebug("On cleared view model")
    }

    /**
     * Holds the last screenState value, which is null until combine first emits.
     */
    private val messagesState: ChatScreenViewState? get() = screenState.value

    /**
     * Written in the screenState combine just before createScreenState reads it in the same pass.
     */
    private var emptyHistory: Boolean = false

    /**
     * Keeps the LiveData and the tooltip interactor in step. Every status change in this class
     * goes through here.
     */
    private fun setCallSupportStatus(status: CallSupportStatus) {
        callSupportStatus.setValue(status)
        chatTooltipsInteractor.onCallAvailabilityUpdated(status)
    }

    /**
     * Stops when the list has more than 60 messages, when nothing is pending, when the message is
     * not loaded, or when it has no non-empty reaction from the recipient. For example, a pending
     * reaction on a loaded message among 20 that carries the recipient's reaction emits the event
     * and clears the pending value. With 61 messages, the reaction stays pending.
     */
    private fun showReactionNotice(messages: List<Message>) {
        if (messages.size > 60) {
            return
        }
        val reaction =
            pendingReaction ?: return
        val reactionMessage = messages.firstOrNull { it.uuid == reaction.messageUuid } ?: return
        val lastReaction = reactionMessage.reactions?.firstOrNull {
            it.userId == getRecipientId() && it.value.isNotEmpty()
        } ?: return
        pendingReaction = null
        reactionEvent.setValue(ChatScreenView.ReactionEvent(reactionMessage.id, lastReaction))
    }

    /**
     * Chooses the channel for the stop-chat notice: gift, VIP, or the notice handler. Any other
     * behavior, or a null notice, shows nothing.
     */
    private fun showStopChatNotice() {
        when (getBlockChatBehavior()) {
            BlockChatBehavior.GIFT_AFTER_SENDING -> {
                chatInfo.value?.stopChatNotice?.let {
                    giftNotice.setValue(it)
                }
            }
            BlockChatBehavior.VIP_AFTER_SENDING -> {
                chatInfo.value?.stopChatNotice?.let {
                    vipNotice.setValue(it)
                }
            }
            BlockChatBehavior.STOP_CHAT_AFTER_SENDING -> {
                chatInfo.value?.stopChatNotice?.let {
                    processNotice(it)
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Counts the loaded messages by direction. For example, 3 incoming, 3 outgoing and a
     * newMessagesCount of 1 post the trigger, while 2 incoming with any outgoing count post
     * nothing.
     */
    private fun checkCloseRate() {
        val messages = messagesState?.messages ?: return
        val contact = chatMessageListInteractor.recipient.value ?: return
        var incomingCount = 0
        var outgoingCount = 0
        for (message in messages) {
            if (message.isIncoming) {
                incomingCount++
            } else {
                outgoingCount++
            }
        }
        if (contact.base.newMessagesCount > 0 && incomingCount > 2 && outgoingCount > 2) {
            val trigger = RateTrigger.CLOSE_CHAT_FULL_AFTER_READ_UNREAD
            logDebug("rateTrigger $trigger")
            rateTriggers.setValue(trigger)
        }
    }

    /**
     * Only an incoming last message counts: a gift or a wink maps to its own trigger, and any
     * other type posts none.
     */
    private fun checkLastMessageRate() {
        val messages = messagesState?.messages ?: return
        val lastMessage = messages.lastOrNull() ?: return
        if (!lastMessage.isIncoming) {
            return
        }
        val trigger = when (lastMessage.type) {
            MessageType.GIFT -> RateTrigger.CLOSE_CHAT_WITH_NEW_INCOMING_GIFT_LAST_MESSAGE
            MessageType.WINK -> RateTrigger.CLOSE_CHAT_WITH_NEW_INCOMING_WINK_LAST_MESSAGE
            else -> null
        }
        if (trigger != null) {
            logDebug("rateTrigger $trigger")
            rateTriggers.setValue(trigger)
        }
    }

    /**
     * Acts only when the screen was opened from encounters and the action is a successful
     * SEND_MESSAGE.
     */
    private fun checkChatActionRate(it: Status<ChatAction>) {
        if (openedFromEncounters.not()) {
            return
        }
        if (it.isSuccess) {
            if (it.statusData?.type == ChatAction.Type.SEND_MESSAGE) {
                val trigger = RateTrigger.CLOSE_CHAT_AFTER_OPEN_FROM_ENCOUNTERS
                logDebug("rateTrigger $trigger")
                rateTriggers.setValue(trigger)
            }
        }
    }

    /**
     * Called from the chatInfo source, so it reads recipient.value as it is at that moment. Calls
     * count as supported by this user only when the feature is enabled and the recipient is
     * loaded, not deleted and not a bot.
     */
    private fun checkCallSupport(contactSupports: Boolean, chatBlockType: BlockType?) {
        val supportedByCurrentUser = systemSettingsController.isFeatureEnabled(Feature.CALL_SUPPORT)
        val contactExist = recipient.value?.let { !isProfileDeleted() } == true
        val isOrganicContact = recipient.value?.let { !it.base.isBot } == true
        val isBlockedAtAll = chatBlockType?.let { it != BlockType.UNKNOWN } == true

        val newCallSupportStatus =
            CallSupportStatus
                .fromFlags(
                    supportedByMe = supportedByCurrentUser && contactExist && isOrganicContact,
                    supportedByContact = contactSupports
                )
        logDebug(
            "Check calls support... supportedByMe: $supportedByCurrentUser; " +
                    "supportedByContact: $contactSupports; " +
                    "ContactExist: $contactExist; " +
                    "blockedAtAll: $isBlockedAtAll; " +
                    "IsOrganicContact: $isOrganicContact " +
                    "Status=$newCallSupportStatus"
        )

        setCallSupportStatus(newCallSupportStatus)
    }

    /**
     * The getters below supply fallbacks when the recipient is missing: an empty name,
     * Gender.UNKNOWN, contact id 0 and initiatedByOwner true.
     */
    private fun getRecipientAvatarUrl(): String? {
        return recipient.value?.base?.squarePhotoUrl
    }

    private fun getAutoDeleteDate(): Long? {
        return recipient.value?.base?.autoDeleteDate
    }

    private fun getRecipientName(): String {
        return recipient.value?.base?.name ?: ""
    }

    private fun getRecipientGender(): Gender {
        return recipient.value?.base?.gender ?: Gender.UNKNOWN
    }

    private fun getRecipientContactId(): Long {
        return recipient.value?.base?.contactId ?: 0
    }

    private fun isInitiatedByOwner(): Boolean = recipient.value?.chatInfo?.initiatedByOwner ?: true

    /**
     * Builds the screen details from the current recipient, chatInfo and account values, plus
     * emptyHistory as set just before in the combine.
     */
    private fun createScreenState(): ChatDetails {
        return ChatDetails(
            isBot = isBot(),
            recipientGender = getRecipientGender(),
            recipientIsDeleted = isProfileDeleted(),
            recipientPhoto = getRecipientAvatarUrl(),
            userPhoto = accountGateway.avatar,
            isInitiatedByOwner = isInitiatedByOwner(),
            recipientName = getRecipientName(),
            autoDeleteDate = getAutoDeleteDate(),
            contactRequestStatus = chatInfo.value?.requestStatus,
            photoRestriction = chatInfo.value?.photoRestriction ?: PhotoRestrictionDefault(),
            userGender = accountGateway.gender,
            userId = accountGateway.userId,
            isEmptyHistory = emptyHistory
        )
    }

    /**
     * Sent from setParams only outside blocked mode, with the recipient id widened to Long.
     */
    private fun notifyAnalyticsNewChat(recipientId: Int) {
        logDebug("Notify analytics about new chat with #$recipientId")
        analyticsController.sendCoubstatEntityEvent(
            eventId = CoubstatEventId.SCREEN_CHAT_OPEN,
            eventSource = CoubstatFromEvent(CoubstatEventSource.UNKNOWN),
            entityId = recipientId.toLong(),
            callback = SilentCallback()
        )
    }

}
