/*
 * Holds the chat screen's state as flows (message list, toolbar, loading, contact) plus a shared
 * flow of one-off side effects, and turns the screen's events into calls on the message list
 * interactor and the other controllers. The init block launches one coroutine per observer in
 * viewModelScope, and clearing the view model cancels them all. The UI sends each ChatEvent
 * through dispatchEvent, and handleEvent routes it. The messages cache (filled by setMessages)
 * lets click ids resolve to messages. The last clicked message then drives remove and resend.
 * SetParams hands the recipient from the arguments to the interactor, whose recipientId backs
 * profileId.
 */
package ru.lorrevio.client.v3.ui.chat

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.chat.ChatRepository
import ru.lorrevio.client.core_module.comet.CometChannelDataBinder
import ru.lorrevio.client.core_module.contacts.ContactCreds
import ru.lorrevio.client.core_module.contacts.ContactForChat
import ru.lorrevio.client.core_module.contacts.IContactRepository
import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionStatus
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import ru.lorrevio.client.core_module.sharing.SharedContactRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.injection.scope.ActivityScope
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.view.adapters.chat.ChatDetails
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.SupportTicketController
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeHandler
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor
import ru.lorrevio.client.v3.mvp.chat.model.ChatAction
import ru.lorrevio.client.v3.mvp.chat.model.ChatMessageListInteractor
import ru.lorrevio.client.v3.mvp.chat.model.ChatTooltipsInteractor
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.chat.ab.BlockChatBehavior
import ru.lorrevio.client.v3.ui.chat.action.ChatActionVo
import ru.lorrevio.client.v3.ui.chat.adapter.TimeDelimeterItemsInjector
import ru.lorrevio.client.v3.ui.chat.component.ChatToolbarState
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.sharing.SharedContactResources

/**
 * View model of the chat screen (ChatScreen): it holds the message list, the toolbar and the
 * contact of the open chat, turns the screen's [ChatEvent]s into calls of the message list
 * interactor, and sends one-off [ChatSideEffect]s to the fragment.
 */
@ActivityScope
class ChatScreenViewModel @Inject constructor(
    val messageListInteractor: ChatMessageListInteractor,
    private val noticeController: NoticeController,
    private val sharedContactRepository: SharedContactRepository,
    private val analyticsController: AnalyticsController,
    val complaintInteractor: ComplaintInteractor,
    private val canBlockInteractor: CanBlockInteractor,
    val contactInteractor: ContactInteractor,
    private val supportTicketController: SupportTicketController,
    val systemSettingsController: SystemSettingsController,
    val apiNoticeHandler: ApiNoticeHandler,
    private val accountGateway: IAccountGateway,
    val chatTooltipsInteractor: ChatTooltipsInteractor,
    val chatRepository: ChatRepository,
    val contactRepository: IContactRepository,
    private val cometChannelDataBinder: CometChannelDataBinder,
    val resources: Resources,
    val sessionSettingsGateway: ISessionSettingsGateway,
    val sharedContactResources: SharedContactResources,
    private val chatMessageLinksInteractor: ChatMessageLinksInteractor,
) : BaseViewModel() {

    /**
     * The screen's arguments; missing keys read back as -1 for the recipient and false for every
     * flag.
     */
    object ScreenArgs {
        /**
         * Each key is private and is read and written only through the matching Bundle extension
         * below, so the writer and the reader of an argument always share one key.
         */
        private const val RECIPIENT_ID = "chat_recipient_id"
        private const val FROM_PUSH = "chat_from_push"
        private const val FORCE_STOP_CHAT = "chat_force_stop_chat"
        private const val USER_BLOCKED_MODE = "chat_user_blocked_mode"
        private const val OPENED_FROM_ENCOUNTERS = "chat_opened_from_encounters"

        /**
         * A recipient of -1 means the key was missing, and setParams passes that value on to the
         * interactor unchanged.
         */
        var Bundle.recipientId: Long
            get() = getLong(RECIPIENT_ID, -1)
            set(value) = putLong(RECIPIENT_ID, value)
        var Bundle.fromPush: Boolean
            get() = getBoolean(FROM_PUSH, false)
            set(value) = putBoolean(FROM_PUSH, value)
        var Bundle.forceStopChat: Boolean
            get() = getBoolean(FORCE_STOP_CHAT, false)
            set(value) = putBoolean(FORCE_STOP_CHAT, value)
        var Bundle.userBlockedMode: Boolean
            get() = getBoolean(USER_BLOCKED_MODE, false)
            set(value) = putBoolean(USER_BLOCKED_MODE, value)
        var Bundle.openedFromEncounters: Boolean
            get() = getBoolean(OPENED_FROM_ENCOUNTERS, false)
            set(value) = putBoolean(OPENED_FROM_ENCOUNTERS, value)
    }

    /**
     * Starts as Loading and stays there until onMessageListDataReady publishes the first Data; the
     * screen gets only the read-only listState.
     */
    internal val listStateFlow = MutableStateFlow<ListState>(ListState.Loading)
    internal val listState: StateFlow<ListState> = listStateFlow

    /**
     * Stays null until something publishes a first toolbar state, and every update here that goes
     * through copy (typing, actions, calls) has no effect while it is null.
     */
    val toolbarStateFlow = MutableStateFlow<ChatToolbarState?>(null)
    val toolbarState: StateFlow<ChatToolbarState?> = toolbarStateFlow

    /**
     * Shows the recipient as typing in the toolbar while typing events keep arriving.
     */
    val textTypingAnimator = TextTypingAnimator(viewModelScope) { typing ->
        toolbarStateFlow.value = toolbarStateFlow.value?.copy(isTyping = typing)
    }

    val loadingStateFlow = MutableStateFlow<LoadingState?>(null)

    /**
     * Filled by onContactLoaded. While it is null, the toolbar menu, the complaint check, clearing
     * and deleting the chat and the stop chat notice all do nothing.
     */
    val contactFlow = MutableStateFlow<ContactForChat?>(null)
    val contact: StateFlow<ContactForChat?> = contactFlow

    private val sideEffectsFlow = MutableSharedFlow<ChatSideEffect>()
    val sideEffects: SharedFlow<ChatSideEffect> = sideEffectsFlow

    /**
     * Sending is enabled unless the chat info of the recipient says otherwise.
     */
    val enabledLiveData: LiveData<Boolean> = messageListInteractor.canSend

    val timeDelimiterInjector = TimeDelimeterItemsInjector(resources)

    /**
     * Uuids of messages whose reactions are being marked read right now.
     */
    val seenKeys = mutableSetOf<String>()

    /**
     * True while a next page of messages is being loaded.
     */
    var loadingMore = false
        private set

    /**
     * The notice activated in an empty chat, shown until the first message.
     */
    var notice: INotice? = null
        private set

    /**
     * The latest list given to setMessages; findMessage and invokeIsAvailable read only this copy,
     * so an id missing from it resolves to null.
     */
    private var messages: List<Message> = emptyList()
    /**
     * Set by any of the four click events and cleared by invokeDismiss. A click on an id that is
     * not in messages sets it to null, so a later RemoveMessage or resend does nothing.
     */
    private var selectedMessage: Message? = null
    /**
     * Both flags are copied from the screen arguments in setParams.
     */
    private var forceStopChat = false
    private var openedFromEncounters = false

    /**
     * The recipient of the chat: its profile id.
     */
    val profileId: Long
        get() = messageListInteractor.recipientId

    /**
     * Each observer runs in its own viewModelScope coroutine, so they run side by side and stop
     * together when the view model is cleared.
     */
    init {
        viewModelScope.launch { ActionStatusObserver(this@ChatScreenViewModel)() }
        viewModelScope.launch { ToolbarStateObserver(this@ChatScreenViewModel).start() }
        viewModelScope.launch { ListDataObserver(this@ChatScreenViewModel).start() }
        viewModelScope.launch { LoadingStateObserver(this@ChatScreenViewModel).start() }
        viewModelScope.launch { EditMessageObserver(this@ChatScreenViewModel)(this) }
        viewModelScope.launch { ReplyMessageObserver(this@ChatScreenViewModel)(this) }
        viewModelScope.launch { observeContactDelete(this) }
        viewModelScope.launch { collectAdvancedInfo() }
        viewModelScope.launch { collectTooltips() }
        viewModelScope.launch { ChatTooltipsObserver(this@ChatScreenViewModel)() }
        viewModelScope.launch { observeListState() }
        viewModelScope.launch { SendMessageObserver(this@ChatScreenViewModel)(this) }
        viewModelScope.launch { collectCometEvents(cometChannelDataBinder, this) }
    }

    /**
     * Gives each event its own coroutine, so an event that suspends (a send, a load) does not hold
     * back later ones; events can therefore finish in a different order than they arrived.
     */
    fun dispatchEvent(event: ChatEvent) {
        logTrace(this, "dispatchEvent $event")
        viewModelScope.launch { handleEvent(event) }
    }

    private suspend fun handleEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.SetParams -> setParams(event.arguments)
            // Uses profileId, so the toggle applies to whatever recipient the interactor currently
            // holds.
            ChatEvent.ChangePhotoRestriction -> messageListInteractor.togglePhotoRestriction(profileId)
            is ChatEvent.OnSupportRate -> rateTicket(event.rate)
            is ChatEvent.ChangeIncognitoAccess -> messageListInteractor.changeIncognitoAccess(event.approveAccess)
            // Calls markMessagesRead with its default argument, while invokeMarkRead passes true.
            ChatEvent.OnClose -> messageListInteractor.markMessagesRead()
            // Removes the message picked by the last click event, and does nothing when no message
            // is selected.
            ChatEvent.RemoveMessage -> selectedMessage?.let { messageListInteractor.removeMessage(it) }
            ChatEvent.EndReached -> invokeLoadMore()
            // Refresh and RefreshLast differ only in the flag they pass to refresh: true for
            // Refresh, false for RefreshLast.
            ChatEvent.Refresh -> invokeRefreshList()
            ChatEvent.RefreshLast -> messageListInteractor.refresh(false)
            is ChatEvent.MessageClick -> selectedMessage = findMessage(event.messageId)
            is ChatEvent.MessageLongClick -> selectedMessage = findMessage(event.messageId)
            is ChatEvent.MessageDoubleClick -> selectedMessage = findMessage(event.messageId)
            is ChatEvent.ErrorMessageClick -> selectedMessage = findMessage(event.messageId)
            // Resends the message from the last click, typically one that failed; with nothing
            // selected it is skipped.
            ChatEvent.ResendLastClickedMessage -> selectedMessage?.let { resendMessage(it) }
            is ChatEvent.ProcessMessageReaction ->
                event.messageId?.let { findMessage(it) }?.let { viewModelScope.processMessageReaction(this, it, event.reaction) }
            is ChatEvent.OnReactionEvent -> invokeReactionEvent(event.event)
            is ChatEvent.SetReactionsRead -> setReactionsRead(event.messages)
            is ChatEvent.SendSticker -> sendAfterBlockCheck {
                // Stickers, photos and shared contacts all go through sendAfterBlockCheck, so the
                // stop chat notice can follow any of these sends.
                messageListInteractor.sendSticker(event.stickerId, event.replyMessageInfo)
            }
            is ChatEvent.SendPhotos -> sendAfterBlockCheck {
                messageListInteractor.sendPhotos(event.albumId, event.photos, event.replyMessageInfo)
            }
            is ChatEvent.SendSharedContact -> sendAfterBlockCheck {
                messageListInteractor.sendSharedContact(event.contact, event.action, event.replyMessageInfo)
            }
            is ChatEvent.OnIcebreakerTextChoosen -> invokeSendReply(event.text, null)
            is ChatEvent.OnMessageLinkClick ->
                chatMessageLinksInteractor.parseLink(event.url)?.let { invokeSideEffectSuspend(it) }
            // Hides the keyboard through a side effect and then reloads the whole list.
            ChatEvent.OnContactIgnored -> invokeClearInput()
            is ChatEvent.OnNotice -> apiNoticeHandler.handle(event.notice)
            is ChatEvent.OnNoticeActivated ->
                noticeController.loadNotice(
                    noticeId = event.noticeId,
                    callback = NoticeActivatedCallback(event.noticeId, this),
                    data = event.params
                )
            ChatEvent.OnCallTooltipActionClicked -> chatTooltipsInteractor.onCallTooltipActionClicked()
            ChatEvent.AddRecipientToIgnored -> messageListInteractor.ignoreContact(profileId)
            ChatEvent.RemoveRecipientFromIgnored -> messageListInteractor.unignoreContact(profileId)
            // Clears by the loaded contact's contactId rather than by profileId, and does nothing
            // before onContactLoaded. A successful CLEAR_CONVERSATION status later reloads the
            // list in invokeHandleStatus.
            ChatEvent.ClearConversationConfirmed ->
                contactFlow.value?.let { messageListInteractor.clearConversation(it.base.contactId) }
            // Builds the credentials from both ids of the loaded contact; without a contact
            // nothing is deleted.
            ChatEvent.DeleteContact -> contactFlow.value?.let {
                contactInteractor.deleteContact(ContactCreds(contactId = it.base.contactId, profileId = it.base.profileId))
            }
            ChatEvent.OnToolbarDotsClick -> showToolbarActions()
            // Dismissing and pressing back both empty the action list inside the toolbar state
            // instead of setting the state to null.
            ChatEvent.OnActionsDismiss, ChatEvent.OnActionsBackPressed -> setToolbarActions(emptyList())
            is ChatEvent.SaveDraftMessage -> logDebug("Draft is kept by the message panel: ${event.message}")
            else -> logDebug("No handling for $event")
        }
    }

    /**
     * The toolbar menu: photos shown or hidden, block or unblock, complain (and block when
     * allowed), clear and delete the chat.
     */
    private suspend fun showToolbarActions() {
        // With no contact loaded, no menu opens.
        val chat = contactFlow.value ?: return
        // canBlock only chooses the text resource of the complain entry; the entry itself is added
        // either way.
        val canBlock = canBlockInteractor.canBlock(chat.base.profileId)
        // Only RESTRICT_ALL counts as hidden. Any other status, or a missing chatInfo or
        // restriction, offers HidePhotos instead.
        val photosHidden = chat.chatInfo?.photoRestriction?.status == PhotoRestrictionStatus.RESTRICT_ALL
        val actions = buildList {
            add(if (photosHidden) ChatActionVo.ShowPhotos else ChatActionVo.HidePhotos)
            // The entry offers unblock when the user already ignores the recipient, and block
            // otherwise.
            add(if (chat.base.ignoredByMe) ChatActionVo.RemoveBlock(R.string.unblock) else ChatActionVo.Block)
            add(ChatActionVo.ReportAndBlock(canBlockInteractor.getComplainAndBlockTextRes(canBlock)))
            add(ChatActionVo.ClearChat)
            add(ChatActionVo.DeleteForever)
        }
        setToolbarActions(actions)
    }

    private fun setToolbarActions(actions: List<ChatActionVo>) {
        toolbarStateFlow.value = toolbarStateFlow.value?.copy(currentActions = actions)
    }

    private suspend fun setParams(arguments: Bundle?) {
        logDebug("Set new screen params")
        // A null bundle leaves every option as it was.
        arguments ?: return
        // with(ScreenArgs) brings the Bundle extension properties into scope, since they are
        // members of that object and cannot be used outside it.
        with(ScreenArgs) {
            forceStopChat = arguments.forceStopChat
            openedFromEncounters = arguments.openedFromEncounters
            // The recipient, push and blocked-mode options go to the interactor, while the other
            // two flags are kept in this view model.
            messageListInteractor.setOptions(
                recipientId = arguments.recipientId,
                fromPush = arguments.fromPush,
                userBlockedMode = arguments.userBlockedMode
            )
        }
    }

    /**
     * When the chat blocks after sending, the message is still sent and the stop chat notice is
     * shown after it.
     */
    private suspend fun sendAfterBlockCheck(send: suspend () -> Unit) {
        // The send runs to completion first, and blockBehavior is read only after it returns.
        send()
        if (messageListInteractor.blockBehavior == BlockChatBehavior.STOP_CHAT_AFTER_SENDING) {
            // Nothing is shown if the contact is not loaded or its chat info has no stop chat
            // notice.
            contactFlow.value?.chatInfo?.stopChatNotice?.let { apiNoticeHandler.handle(it) }
        }
    }

    private suspend fun resendMessage(message: Message) {
        messageListInteractor.resendMessage(message)
    }

    private fun rateTicket(rate: Int) {
        // The ticket API takes callbacks rather than suspending. On success a refresh is launched
        // into viewModelScope; an error is only logged and the list is left as it was.
        supportTicketController.rateCurrentTicket(rate, object : Callbacks.ApiCallback {
            override fun onSuccess(successMessage: String?) {
                logDebug("Ticket successfully rated")
                // A successful rating reloads the chat.
                viewModelScope.launch { invokeRefreshList() }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logDebug("Can't rate ticket")
            }
        })
    }

    /**
     * Searches the cached list by id. With duplicate ids the first match wins, and a missing id
     * gives null.
     */
    private fun findMessage(messageId: Long): Message? = messages.firstOrNull { it.id == messageId }

    /**
     * MutableSharedFlow() has no replay and no buffer, so emit suspends until every current
     * collector of sideEffects has received the effect; when no one is collecting, the effect is
     * dropped.
     */
    suspend fun invokeSideEffectSuspend(effect: ChatSideEffect) {
        sideEffectsFlow.emit(effect)
    }

    /**
     * A failed action is reported by its side effect only; a successful one refreshes the list
     * when it changed the messages.
     */
    suspend fun invokeHandleStatus(status: Status<ChatAction>) {
        // Only a successful CLEAR_CONVERSATION reloads the list here; other successful actions and
        // all failures leave it as it is.
        if (status.isSuccess && status.statusData?.type == ChatAction.Type.CLEAR_CONVERSATION) {
            invokeRefreshList()
        }
    }

    fun onContactLoaded(chat: ContactForChat) {
        contactFlow.value = chat
    }

    suspend fun invokeResetState() {
        // Clears the loadingMore guard, so the next EndReached can load a page again.
        loadingMore = false
    }

    suspend fun invokeDismiss() {
        // After this, RemoveMessage and ResendLastClickedMessage do nothing until a new click
        // selects a message.
        selectedMessage = null
    }

    /**
     * Complaints are available for a loaded contact that is neither a bot nor support, once the
     * chat has messages.
     */
    suspend fun invokeIsAvailable() {
        val chat = contactFlow.value ?: return
        if (chat.base.isBot || chat.isSupport || messages.isEmpty()) return
        // This method returns nothing; what follows from the check is left to complaintInteractor.
        complaintInteractor.checkComplaintAvailability(chat.base.profileId)
    }

    suspend fun invokeMarkRead() {
        messageListInteractor.markMessagesRead(true)
    }

    suspend fun invokeClearInput() {
        // The keyboard effect is emitted first, and the refresh starts only after emit returns.
        invokeSideEffectSuspend(ChatSideEffect.HideKeyboard)
        invokeRefreshList()
    }

    suspend fun invokeLoadMore() {
        // Worked example: two EndReached events arrive. The first sets the flag and suspends in
        // loadMore; the second, running in its own coroutine, sees true and returns. Loading is
        // also skipped when hasMore() reports no further pages.
        if (loadingMore || !messageListInteractor.hasMore()) return
        loadingMore = true
        messageListInteractor.loadMore()
        // The guard is cleared once loadMore returns; invokeResetState clears it as well.
        loadingMore = false
    }

    suspend fun invokeRefreshList() {
        messageListInteractor.refresh(true)
    }

    suspend fun invokeDeleteMessages(messagesIds: List<Long>) {
        messageListInteractor.removeMessages(messagesIds)
    }

    suspend fun invokeShowMessage(message: Message) {
        messageListInteractor.notifyOwnMessage(message)
    }

    suspend fun invokeEditMessage(messageId: Long, newText: String) {
        messageListInteractor.notifyMessageEdited(messageId, newText)
    }

    suspend fun invokeMessageAction(message: Message) {
        // Passes the message on as a new one, with the flag set to true.
        messageListInteractor.notifyNewMessage(message, true)
    }

    suspend fun invokeReactionEvent(event: ru.lorrevio.client.model.api.IReactionEvent) {
        messageListInteractor.notifyReactionEvent(event)
    }

    /**
     * Sends the text, as a reply when reply info is given.
     */
    suspend fun invokeSendReply(text: CharSequence, replyMessageInfo: ReplyMessageInfo?) {
        // Text replies get the same stop chat check as stickers, photos and contacts; icebreaker
        // text arrives here with no reply info.
        sendAfterBlockCheck { messageListInteractor.sendMessage(text, replyMessageInfo) }
    }

    /**
     * Lets callers outside a coroutine trigger the same refresh(true) as invokeRefreshList.
     */
    fun reloadMessages() {
        viewModelScope.launch { invokeRefreshList() }
    }

    suspend fun updateMessageText(message: Message, newText: CharSequence) {
        messageListInteractor.editMessage(message, newText)
    }

    /**
     * Must be called with the list as it is shown, because click ids and the complaint check are
     * resolved only against this copy.
     */
    fun setMessages(items: List<Message>) {
        messages = items
    }

    fun setPendingNotice(notice: INotice) {
        this.notice = notice
    }

    /**
     * The first call replaces Loading, and each later call replaces the previous Data.
     */
    internal fun onMessageListDataReady(data: ListState.Data) {
        listStateFlow.value = data
    }

    /**
     * Calls show in the toolbar only when the contact supports them and the chat is not blocked.
     */
    fun applyBlockState(showCalls: Boolean, blockType: BlockType?) {
        // Worked example: with showCalls true, a null or UNKNOWN block type gives callAvailable
        // true, while any other block type gives false.
        val blocked = blockType != null && blockType != BlockType.UNKNOWN
        toolbarStateFlow.value = toolbarStateFlow.value?.copy(callAvailable = showCalls && !blocked)
    }

    /**
     * Maps a contact that may be null, together with the screen flags, into ChatDetails. User
     * fields come from the account gateway. With a null chat the recipient fields fall back to
     * defaults: gender UNKNOWN, an empty name, initiatedByOwner true, the default photo
     * restriction and zero messages.
     */
    fun createChatDetails(
        chat: ContactForChat?,
        messagesExist: Boolean,
        isInputBlocked: Boolean,
        shouldConsumeFlag: Boolean,
        historyWasErasedFrom: Long?,
    ): ChatDetails {
        val base = chat?.base
        val chatInfo = chat?.chatInfo
        // The caller's flags map one to one: isInputBlocked goes to showWarningMessage and
        // shouldConsumeFlag to needToShowIcebreaker. For historyWasErasedFrom only its presence is
        // used, not its value.
        return ChatDetails(
            isBot = base?.isBot == true,
            recipientGender = base?.gender ?: ru.lorrevio.client.model.Gender.UNKNOWN,
            recipientIsDeleted = base?.profileIsDeleted == true,
            recipientPhoto = base?.squarePhotoUrl,
            userPhoto = accountGateway.avatar,
            isInitiatedByOwner = chatInfo?.initiatedByOwner ?: true,
            recipientName = base?.name ?: "",
            autoDeleteDate = base?.autoDeleteDate,
            contactRequestStatus = chatInfo?.requestStatus,
            photoRestriction = chatInfo?.photoRestriction
                ?: ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionDefault(),
            userGender = accountGateway.gender,
            userId = accountGateway.userId,
            showWarningMessage = isInputBlocked,
            isEmptyHistory = !messagesExist,
            isHistoryCleared = historyWasErasedFrom != null,
            hasUnreadMessages = base?.hasUnread == true,
            totalMessagesCount = base?.messagesCount ?: 0,
            needToShowIcebreaker = shouldConsumeFlag,
        )
    }
}
