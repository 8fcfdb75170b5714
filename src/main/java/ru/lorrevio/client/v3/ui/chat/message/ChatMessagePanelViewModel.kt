/*
 * Drives the chat message input panel: it picks a panel state for the current recipient, holds the
 * text field, and turns UI events into messages, edits, replies and one-off side effects. Each
 * recipient update from the interactor passes through updateContact into initPanel and then
 * applyOptions, which records the options and chooses a PanelState by a fixed priority. Panel
 * state, the recipient's photo restriction and the options are merged into one State LiveData that
 * the UI collects as a flow. Results go out through the interactor's send, edit and reply flows,
 * while keyboard, focus and action requests go to the UI through a shared side-effect flow. Text
 * field changes feed a throttled typing notifier, and a one-shot inputUpdating flag keeps
 * programmatic text writes from counting as typing.
 */
package ru.lorrevio.client.v3.ui.chat.message

import android.content.res.Resources

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import java.util.EnumMap
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.contacts.ChatInfo
import ru.lorrevio.client.core_module.contacts.ContactForChat
import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.PhotoRestriction
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionDefault
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionStatus
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import ru.lorrevio.client.model.api.v5.chat.isBlocked
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.v2.injection.scope.ActivityScope
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logInfo
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeHandler
import ru.lorrevio.client.v3.mvp.chat.model.ChatMessageListInteractor
import ru.lorrevio.client.v3.mvp.chat.model.EditMessageResult
import ru.lorrevio.client.v3.mvp.chat.model.ReplyMessageResult
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.chat.ab.BlockChatBehavior
import ru.lorrevio.client.v3.ui.chat.getCallMessageText
import ru.lorrevio.client.v3.ui.chat.parseHtmlWithLineBreaks
import ru.lorrevio.client.ui.fragment.chat.Stickers
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.CompactImage
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.CompactMessage
import ru.lorrevio.client.v3.ui.sharing.SharedContactResources

/**
 * Holds all panel state in plain fields and LiveData, and writes LiveData with the value setter,
 * which Android only allows on the main thread. Public methods are therefore meant to be called
 * from there.
 */
@ActivityScope
class ChatMessagePanelViewModel @Inject constructor(
    internal val chatInteractor: ChatMessageListInteractor,
    private val noticeHandler: ApiNoticeHandler,
    private val resources: Resources,
    private val sharedContactResources: SharedContactResources,
    private val analyticsController: AnalyticsController
) : BaseViewModel() {

    companion object {

        /**
         * isBlockingNotice counts these notices as blocking only after onBlockedNoticeClicked has
         * put their id into handledNoticeIds.
         */
        private val photoBlockingNoticeIds = setOf(
            NoticeId.STOP_CHAT_BY_PHOTO_FOR_PHOTO_VERIFICATION_REQUIRED.id,
        )
        /**
         * isBlockingNotice counts these notices as blocking at all times, whether or not they were
         * handled.
         */
        private val datingFilterNoticeIds = setOf(
            NoticeId.STOP_CHAT_BY_DATING_FILTER.id
        )

        /**
         * Falls back to the default restriction when the contact has no chatInfo or no photo
         * restriction.
         */
        private fun mapPhotoRestriction(it: ContactForChat) =
            it.chatInfo?.photoRestriction ?: PhotoRestrictionDefault()

        /**
         * Each of the three combine functions rebuilds the whole State from the value that changed
         * plus the latest values of the other two sources, so every emission reflects all three.
         * giftEnabled is false only when options exist and mark a bot, so gifts count as enabled
         * before options arrive.
         */
        private fun combineWithPanelState(
            data: MediatorLiveData<State>,
            model: ChatMessagePanelViewModel,
            state: PanelState
        ) {
            val photoRestriction = model.photoRestriction.value ?: PhotoRestrictionDefault()
            data.value = State(
                state = state,
                photoRestriction = photoRestriction,
                giftEnabled = model.optionsLiveData.value?.isBot != true
            )
        }

        /**
         * Same giftEnabled rule as above: a missing options value counts as not a bot.
         */
        private fun combineWithRestriction(
            data: MediatorLiveData<State>,
            model: ChatMessagePanelViewModel,
            restriction: PhotoRestriction
        ) {
            val isBot = model.optionsLiveData.value?.isBot ?: false
            data.value = State(
                state = model.panelState,
                photoRestriction = restriction,
                giftEnabled = !isBot
            )
        }

        private fun combineWithOptions(
            data: MediatorLiveData<State>,
            model: ChatMessagePanelViewModel,
            options: Options
        ) {
            data.value = State(
                state = model.panelState,
                photoRestriction = model.photoRestriction.value ?: PhotoRestrictionDefault(),
                giftEnabled = !options.isBot
            )
        }
    }

    /**
     * Latest options passed to applyOptions, or null before the first call. Several getters below
     * treat null as no options: no actions, not blocked, no typing notification.
     */
    private val optionsLiveData = MutableLiveData<Options>()

    /**
     * Starts as Unknown. initPanel moves it to Init only on the first call, and applyOptions takes
     * it on from there.
     */
    private val panelStateLiveData =
        MutableLiveData<PanelState>(PanelState.Unknown)

    /**
     * The Compose text field state, handed to the UI through getInputState. Every programmatic
     * write here sets inputUpdating first.
     */
    private val inputState = TextFieldState()

    /**
     * Created with no replay and no extra buffer. An emit with no collector is dropped, and an
     * emit with collectors suspends until each has taken it, which is why every emit is launched
     * in viewModelScope.
     */
    private val mutableSideEffects = MutableSharedFlow<ChatMessagePanelSideEffect>()
    val sideEffects: Flow<ChatMessagePanelSideEffect> = mutableSideEffects

    /**
     * A mapped LiveData is only recomputed while observed, and here that happens only while
     * stateData is observed through getStateFlow. At other times its value can be null or stale,
     * and isPhotoRestrictedFor then returns false.
     */
    private val photoRestriction = chatInteractor.recipient.map {
        mapPhotoRestriction(it)
    }

    /**
     * Adding all three sources means a change to any of them produces a fresh State through the
     * matching combine function.
     */
    private val stateData = MediatorLiveData<State>().apply {
        addSource(panelStateLiveData) { combineWithPanelState(this, this@ChatMessagePanelViewModel, it) }
        addSource(photoRestriction) { combineWithRestriction(this, this@ChatMessagePanelViewModel, it) }
        addSource(optionsLiveData) { combineWithOptions(this, this@ChatMessagePanelViewModel, it) }
    }

    /**
     * Snapshot that updateContact builds from the contact's chatInfo and the interactor's flags.
     * applyOptions and getAvailableActions read it to decide the panel state and the offered
     * actions.
     */
    data class Options(
        val chatInfo: ChatInfo,
        val isProfileDeleted: Boolean,
        val isIgnoredByRecipient: Boolean,
        val isBot: Boolean,
        val isHidden: Boolean,
        val stopChatBehavior: BlockChatBehavior,
        val isSupportChat: Boolean,
        val isIgnoredByMe: Boolean,
    )

    /**
     * Collecting this flow observes stateData, which in turn activates its three sources.
     */
    private val stateFlow = stateData.asFlow()

    /**
     * Input text as it was just before startEditMessage replaced it. Cleared on send and on
     * cancel.
     */
    private var editOriginalText: String? = null
    /**
     * One-shot flag: the snapshotFlow collector in init consumes it on the next text emission, so
     * that emission does not count as typing.
     */
    internal var inputUpdating = false

    /**
     * Set from the UI. Gates SEND_SHARED_CONTACTS in getAvailableActions, and bots never get that
     * action.
     */
    private var sharedContactsAvailable = false

    /**
     * Holds the text of the message being edited, as loaded in startEditMessage.
     */
    private var inputText: String = ""
    /**
     * Stop-chat notice that put the panel into BlockedByNotice. It is reopened on focus,
     * icebreaker choice, blocked click or a forbidden action, and resetPanelState clears it.
     */
    private var pendingNotice: INotice? = null

    private var editingMessage: Message? = null
    /**
     * Ids of photo-verification notices the user has already opened. Once an id is in here,
     * isBlockingNotice returns true for it, and applyOptions stops using that notice as the
     * pending one.
     */
    private val handledNoticeIds = mutableSetOf<String>()

    /**
     * Ensures the saved draft is written into the input only on the first contact update that
     * carries chatInfo.
     */
    private var draftLoaded = false
    /**
     * Last icebreaker the user chose. onSendClicked compares the sent text with it to report
     * analytics.
     */
    private var icebreakerText: String? = null

    private fun handleNotice(notice: INotice) {
        noticeHandler.handle(notice)
    }

    /**
     * Maps each action to its position (SEND_SHARED_CONTACTS=0, ADD_PHOTO=1, SEND_GIFT=2,
     * SEND_STICKER=3) for sorting in onMoreActionsClicked. An action not listed maps to null, and
     * compareValues sorts null first.
     */
    val actionOrder = listOf(
        ActionType.SEND_SHARED_CONTACTS,
        ActionType.ADD_PHOTO,
        ActionType.SEND_GIFT,
        ActionType.SEND_STICKER
    ).mapIndexed { index, type -> type to index }.toMap()

    /**
     * Notices that block individual actions. applyOptions replaces the whole map on each call.
     */
    private var actionNotices: MutableMap<ActionType, INotice> = HashMap()
    /**
     * Routes throttled typing events to notifyTextTyping, at most one every three seconds.
     */
    internal val typingSynchronizer = TypingTextEventSynchronizer(::notifyTextTyping)

    init {
        viewModelScope.launch {
            // snapshotFlow emits the current text when collection starts and again on each change,
            // and every emission goes through the flag check below.
            snapshotFlow {
                inputState.text
            }.collect {
                // Programmatic text changes are not reported as typing
                if (inputUpdating) {
                    // Clearing the flag here means only the single emission that follows a
                    // programmatic write is skipped.
                    inputUpdating = false
                } else {
                    typingSynchronizer.notifyThrottled()
                }
            }
        }

        viewModelScope.launch {
            launch {
                // Every recipient emission rebuilds the options and re-runs the state selection
                // through updateContact.
                chatInteractor.recipient.asFlow().collect { contact ->
                    updateContact(contact)
                }
            }
            launch {
                // Forwards keyboard requests from the interactor unchanged to the UI.
                chatInteractor.keyboardVisibilityFlow.collect { shouldShow ->
                    mutableSideEffects.emit(
                        ChatMessagePanelSideEffect.ChangeKeyboardVisibility(
                            visible = shouldShow
                        )
                    )
                }
            }
        }
    }

    /**
     * Single-action form of dispatchActions. It also goes through the availability check and the
     * reply cancellation there.
     */
    fun dispatchAction(action: ActionType) {
        logTrace(this, "Dispatch event about action $action")
        dispatchActions(listOf(action))
    }

    /**
     * A single action is checked with isActionAvailable and is either processed or answered with
     * its blocking notice. Several actions are sent to the UI as ActionsActivated without any
     * availability check. An empty list returns before the reply cancellation at the end. Example:
     * a non-bot chat with shared contacts enabled yields three actions from onMoreActionsClicked,
     * so the UI gets ActionsActivated.
     */
    fun dispatchActions(actions: List<ActionType>) {
        if (actions.isEmpty()) return
        if (actions.size == 1) {
            val action = actions.last()
            if (isActionAvailable(action)) {
                processAction(action)
            } else {
                notifyForbiddenAction(action)
            }
        } else {
            viewModelScope.launch {
                mutableSideEffects.emit(
                    ChatMessagePanelSideEffect.ActionsActivated(
                        actions = actions
                    )
                )
            }
        }
        // Any non-empty dispatch ends an active reply but leaves an active edit in place.
        if (panelState is PanelState.AnswerMessage) cancelReplyMessage()
    }

    /**
     * Acts only in BlockedByNotice with a pending notice that has an id, and not if that id
     * already counts as blocking. After opening a photo-verification notice, its id is marked
     * handled and the options are reapplied. In that pass isBlockingNotice is true, so the notice
     * branch and the isChatBlocked branch are skipped, and the last branch turns BlockedByNotice
     * into Idle unless an earlier rule applies.
     */
    fun onBlockedNoticeClicked() {
        if (panelState == PanelState.BlockedByNotice) {
            pendingNotice?.noticeId?.also {
                if (isBlockingNotice(it)) return
                pendingNotice?.also(::handleNotice)
                if (photoBlockingNoticeIds.contains(it)) {
                    handledNoticeIds.add(it)
                    optionsLiveData.value?.also(::applyOptions)
                }
            }
        }
    }

    /**
     * Single entry point for UI events. Each event maps to exactly one public method.
     */
    fun handleEvent(event: ChatMessagePanelEvent) {
        when (event) {
            is ChatMessagePanelEvent.NotifyFocusChanged -> onFocusChanged(event.hasFocus)
            is ChatMessagePanelEvent.NotifyInputFocusChanged -> onInputFocusChanged(event.hasFocus)
            is ChatMessagePanelEvent.OnAction -> dispatchAction(event.action)
            is ChatMessagePanelEvent.OnSend -> onSendClicked()
            is ChatMessagePanelEvent.OnMoreActions -> onMoreActionsClicked()
            is ChatMessagePanelEvent.OnBlockedClicked -> onBlockedNoticeClicked()
            is ChatMessagePanelEvent.HideKeyboard -> hideKeyboard()
            is ChatMessagePanelEvent.StartEditMessage -> startEditMessage(event.forEdit)
            is ChatMessagePanelEvent.StartAnswerMessage -> startAnswerMessage(event.replyMessageInfo)
            is ChatMessagePanelEvent.CancelEditMessage -> cancelEditMessage()
            is ChatMessagePanelEvent.CancelReplyMessage -> cancelReplyMessage()
            is ChatMessagePanelEvent.NotifyForbiddenActionCalled -> notifyForbiddenAction(event.actionType)
            is ChatMessagePanelEvent.NotifySharedContactsAction -> onSharedContactsAction()
            is ChatMessagePanelEvent.NotifySharedContactsAvailable -> setSharedContactsAvailable(
                event.isAvailable
            )
            is ChatMessagePanelEvent.OnStop -> onStopChat()
            is ChatMessagePanelEvent.OnIcebreakerTextChoosen -> onIcebreakerTextChosen(event.text)
        }
    }

    /**
     * In BlockedByNotice the notice is reopened instead of filling the field. In Idle or
     * InputMessage the text replaces the input as a programmatic write, and every other state
     * ignores it. icebreakerText is stored in every state, so a later send of exactly this text is
     * reported.
     */
    fun onIcebreakerTextChosen(text: String) {
        // Reads the raw LiveData value rather than panelState, so a null value reaches its own
        // branch instead of mapping to Init.
        val currentState = panelStateLiveData.value
        logTrace(this, "onIcebreakerTextChoosen ($text). currentState = $currentState")
        when (currentState) {
            PanelState.BlockedByNotice -> pendingNotice?.also(::handleNotice)
            PanelState.Idle, PanelState.InputMessage -> {
                inputUpdating = true
                inputState.setTextAndPlaceCursorAtEnd(text)
            }

            is PanelState.AnswerMessage,
            PanelState.BlockedByContactRequest,
            is PanelState.BlockedByMessage,
            is PanelState.EditMessage,
            PanelState.Hidden,
            PanelState.Init,
            PanelState.Unknown,
            null -> Unit
        }
        icebreakerText = text
    }

    /**
     * Hides the keyboard, then dispatches the visible actions in actionOrder. With one visible
     * action it is processed directly, and with none nothing is dispatched.
     */
    fun onMoreActionsClicked() {
        viewModelScope.launch {
            mutableSideEffects.emit(
                ChatMessagePanelSideEffect.ChangeKeyboardVisibility(
                    visible = false
                )
            )
        }
        // Example: a bot chat with private photos enabled yields only ADD_PHOTO, so the sorted
        // list has one entry and goes down the single-action path.
        val orderedAction = getVisibleActions().sortedWith { a1, a2 -> compareValues(
            actionOrder[a1],
            actionOrder[a2]
        ) }
        dispatchActions(orderedAction)
    }

    /**
     * Stores the options, rebuilds the per-action notices, then takes the first matching rule in
     * this order: both ignoring, ignored by me, ignored by recipient, contact request blocked,
     * hidden, stop after sending, pending notice, profile deleted, chat blocked. If none matches,
     * a blocked or Init state falls back to Idle, and any other state is kept. It runs again
     * whenever shared-contact availability changes or a photo notice is handled.
     */
    fun applyOptions(newOptions: Options) {
        logTrace(this, "Options ready user deletion status is deleted=${newOptions.isProfileDeleted}")
        optionsLiveData.value = newOptions
        newOptions.chatInfo.also {
            // When the stop notice counts as blocking, it is neither kept as the pending notice
            // nor allowed to trigger the isChatBlocked branch below.
            val isNoticeBlocking = isBlockingNotice(it.stopChatNotice?.noticeId)
            val notice = it.stopChatNotice.takeUnless { isNoticeBlocking }
            // A fresh EnumMap each time, so notices from earlier options never carry over.
            actionNotices = EnumMap(ActionType::class.java)
            // A photo disabling reason only records a per-action notice for ADD_PHOTO and leaves
            // the panel state to the rules below.
            it.privatePhotoDisablingReason?.also { reason ->
                logTrace(this, "Block photo attach because of $reason")
                // With this entry isActionAvailable rejects ADD_PHOTO, while getAvailableActions
                // still offers it, so tapping it opens the reason.
                actionNotices[ActionType.ADD_PHOTO] = reason
            }
            when {
                // Checked before the one-sided cases so that mutual ignoring gets its own message.
                newOptions.isIgnoredByMe && newOptions.isIgnoredByRecipient -> {
                    panelStateLiveData.value = PanelState.BlockedByMessage(
                        showWarningIcon = true,
                        blockingMessage = resources.getString(R.string.chat_both_blocked)
                    )
                }

                newOptions.isIgnoredByMe -> {
                    panelStateLiveData.value = PanelState.BlockedByMessage(
                        showWarningIcon = true,
                        blockingMessage = resources.getString(R.string.chat_stop_ignoring_to_write)
                    )
                }

                newOptions.isIgnoredByRecipient -> {
                    panelStateLiveData.value = PanelState.BlockedByMessage(
                        showWarningIcon = true,
                        blockingMessage = resources.getString(R.string.chat_blocked)
                    )
                }

                // No text for this state. getAvailableActions also returns no actions when the
                // request status is blocked.
                newOptions.chatInfo.requestStatus.isBlocked -> {
                    panelStateLiveData.value = PanelState.BlockedByContactRequest
                }

                newOptions.isHidden -> {
                    panelStateLiveData.value = PanelState.BlockedByMessage(
                        showWarningIcon = true,
                        blockingMessage = resources.getString(R.string.chat_hide_input)
                    )
                }

                // Sets Idle whenever this behavior applies, replacing InputMessage, EditMessage or
                // AnswerMessage, and it takes priority over a pending stop notice.
                newOptions.stopChatBehavior.isAfterSending() -> {
                    panelStateLiveData.value = PanelState.Idle
                }

                notice != null -> {
                    // Same object as notice, since this branch runs only when the notice was not
                    // filtered out.
                    pendingNotice = it.stopChatNotice
                    panelStateLiveData.value = PanelState.BlockedByNotice
                }

                newOptions.isProfileDeleted -> {
                    panelStateLiveData.value = PanelState.BlockedByMessage(
                        showWarningIcon = true,
                        blockingMessage = resources.getString(R.string.profile_deleted)
                    )
                }

                // Reached only when no earlier rule matched. A stop notice that counts as blocking
                // does not lead here.
                it.isChatBlocked && !isNoticeBlocking -> {
                    panelStateLiveData.value = PanelState.BlockedByMessage(
                        showWarningIcon = true,
                        blockingMessage = it.chatBlockedReason
                    )
                }

                // Leaves a blocked or Init state once none of the rules above hold. Idle,
                // InputMessage, EditMessage, AnswerMessage, Hidden and Unknown stay as they are.
                panelState is PanelState.BlockedByMessage ||
                panelState == PanelState.BlockedByNotice ||
                panelState == PanelState.BlockedByContactRequest ||
                panelState == PanelState.Init -> {
                    panelStateLiveData.value = PanelState.Idle
                }
            }
        }
    }

    /**
     * Replies and edits are emitted even with blank text, while plain messages need non-blank
     * text. Blocked and other inactive states send nothing. In every state the panel is then
     * reset, which clears the input.
     */
    fun onSendClicked() {
        logTrace(this, "On send message")
        when (val state = panelState) {
            is PanelState.AnswerMessage -> {
                logTrace(this, "Finish of replying message, text is ${getInputText()}")
                // The text is read inside launch. viewModelScope runs on
                // Dispatchers.Main.immediate, so when called on the main thread the block starts
                // at once and reads the text before resetPanelState clears it.
                viewModelScope.launch {
                    chatInteractor.replyResultFlow.emit(
                        ReplyMessageResult(
                            replyMessageInfo = state.replyingMessageInfo,
                            message = getInputText()
                        )
                    )
                }
            }

            is PanelState.EditMessage -> {
                logTrace(this, "Finish of editing message, new text is ${getInputText()}")
                // Without a stored editing message nothing is emitted and only a debug line is
                // logged. The reset below still clears the input.
                editingMessage?.let {
                    viewModelScope.launch {
                        chatInteractor.editResultFlow.emit(EditMessageResult(it, getInputText()))
                    }
                    editingMessage = null
                    editOriginalText = null
                } ?: logDebug(this, "Error while send editable message")
            }

            PanelState.Idle,
            PanelState.InputMessage -> {
                if (getInputText().isNotBlank()) {
                    logTrace(this, "Sending simple text message. Text is ${getInputText()}")
                    viewModelScope.launch {
                        chatInteractor.sendMessageEvents.emit(getInputText())
                    }
                    // getInputText returns a CharSequence, so it is turned into a String before
                    // the exact comparison with the stored icebreaker.
                    if (getInputText().toString() == icebreakerText && !icebreakerText.isNullOrEmpty()) {
                        analyticsController.sendCoubstatEvents(
                            eventId = CoubstatEventId.ICEBREAKER_MESSAGE_SENT,
                            eventSource = CoubstatEventSource.UNKNOWN,
                            eventType = CoubstatEventType.CLICK
                        )
                    }
                }
            }

            PanelState.BlockedByContactRequest,
            PanelState.BlockedByNotice,
            is PanelState.BlockedByMessage,
            PanelState.Init,
            PanelState.Hidden,
            PanelState.Unknown -> Unit
        }
        // Runs in every state. It cancels an edit or reply back to InputMessage and drops the
        // pending notice.
        resetPanelState()
        optionsLiveData.value?.also {
            // With stop-after-sending behavior the UI is also asked to drop input focus once the
            // message is out.
            if (it.stopChatBehavior?.isAfterSending() == true) {
                viewModelScope.launch {
                    mutableSideEffects.emit(ChatMessagePanelSideEffect.ClearFocus)
                }
            }
        }
    }

    /**
     * Sends the current input through the interactor without clearing the field or changing the
     * panel state.
     */
    fun onStopChat() {
        viewModelScope.launch {
            val text = inputState.text.toString()
            chatInteractor.sendMessageToRecipient(text)
        }
    }

    /**
     * SEND_SHARED_CONTACTS only activates sharing. Any other action, NONE included, first cancels
     * sharing and then activates the bottom action, and both emits keep that order inside one
     * coroutine.
     */
    fun processAction(action: ActionType) {
        when (action) {
            ActionType.SEND_SHARED_CONTACTS -> viewModelScope.launch {
                mutableSideEffects.emit(ChatMessagePanelSideEffect.SharedContactsActivated)
            }

            else -> {
                viewModelScope.launch {
                    mutableSideEffects.emit(ChatMessagePanelSideEffect.SharedContactsCancelled)
                    mutableSideEffects.emit(ChatMessagePanelSideEffect.BottomActionActivated(action))
                }
            }
        }
    }

    /**
     * Moves the panel from Unknown to Init only once. Because Init is one of the states in
     * applyOptions' last branch, it becomes Idle when no blocking rule matches.
     */
    fun initPanel(newOptions: Options) {
        logTrace(
            this,
            "Start init panel with options: $newOptions"
        )
        if (panelState == PanelState.Unknown) {
            logTrace(this, "Start panel initialization. Loading profile to know if it wasn't deleted.")
            panelStateLiveData.value = PanelState.Init
        }
        applyOptions(newOptions)
    }

    /**
     * && binds tighter than ||. Example: a dating-filter id is always blocking, a
     * photo-verification id becomes blocking only once handled, and a null or unknown id is never
     * blocking.
     */
    fun isBlockingNotice(noticeId: String?): Boolean {
        return photoBlockingNoticeIds.contains(noticeId)
                && handledNoticeIds.contains(noticeId)
            || datingFilterNoticeIds.contains(noticeId)
    }

    /**
     * Only works while isPanelAvailable holds. The input text is kept, so whatever is typed
     * becomes the reply. The preview uses the reply's photoId to pick the quoted photo.
     */
    fun startAnswerMessage(replyMessageInfo: ReplyMessageInfo) {
        logTrace(this, "Start answering message ${replyMessageInfo.message.message}, isPanelAvailableForMessage=$isPanelAvailable")
        if (!isPanelAvailable) return
        panelStateLiveData.value = PanelState.AnswerMessage(
            replyingMessageInfo = replyMessageInfo,
            compactMessage = replyMessageInfo.message.let {
                it.toCompactMessage(replyMessageInfo.photoId)
            }
        )
        viewModelScope.launch {
            mutableSideEffects.emit(
                ChatMessagePanelSideEffect.ChangeKeyboardVisibility(
                    visible = true
                )
            )
        }
    }

    /**
     * Only works while isPanelAvailable holds. The HTML message with line breaks is preferred over
     * readableMessage, and when both are null it returns after editOriginalText is already saved
     * but before the state changes. inputUpdating is set right before the text write so that write
     * is not reported as typing.
     */
    fun startEditMessage(forEdit: Message) {
        logTrace(this, "Start editing message ${forEdit.message}, isPanelAvailableForMessage=$isPanelAvailable")
        if (!isPanelAvailable) return
        editOriginalText = inputState.text.toString()
        val originalText = (forEdit.message?.parseHtmlWithLineBreaks() ?: forEdit.readableMessage) ?: return
        editingMessage = forEdit
        inputText = originalText.toString()
        panelStateLiveData.value = PanelState.EditMessage(forEdit.toCompactMessage(isEdit = true))
        inputUpdating = true
        inputState.setTextAndPlaceCursorAtEnd(inputText)
        viewModelScope.launch {
            mutableSideEffects.emit(
                ChatMessagePanelSideEffect.ChangeKeyboardVisibility(
                    visible = true
                )
            )
        }
    }

    /**
     * Builds the quoted preview shown above the input: a type label or the raw text, an optional
     * image, and a title. It is declared inside the view model so it can use resources and the
     * recipient.
     */
    fun Message.toCompactMessage(
        photoId: Long? = null,
        isEdit: Boolean = false
    ): CompactMessage {
        // Types not listed use the message's own text. It may be null, and orEmpty at the end
        // turns that into an empty string.
        val text = when (type) {
            MessageType.GIFT -> {
                resources.getString(R.string.chat_reply_message_type_gift)
            }

            MessageType.ATTACHED_PHOTO -> {
                resources.getString(R.string.chat_reply_message_type_photo)
            }

            MessageType.SHARED_CONTACT -> {
                resources.getString(R.string.chat_reply_message_type_shared_contact)
            }

            MessageType.STICKER -> {
                resources.getString(R.string.chat_reply_message_type_sticker)
            }

            MessageType.MISSED_CALL, MessageType.INFORMATION_ABOUT_CALL -> {
                getCallMessageText(resources)
            }

            else -> {
                message
            }
        }

        // Only the types below get an image, and every other type gets none.
        val image = when (type) {
            MessageType.GIFT -> {
                attachment?.image?.let { CompactImage.RoundedCornersImage(it) }
            }

            MessageType.ATTACHED_PHOTO -> {
                val attachment = attachment
                // A given photoId picks that photo from a multi-photo attachment, with no image if
                // it is not found. Without an id the first photo is used.
                val photo = if (photoId != null) {
                    attachment?.photos?.find { photo -> photo.id == photoId }
                } else {
                    attachment?.photos?.firstOrNull()
                }
                photo?.let {
                    // Incoming photos under the recipient's restriction are flagged so the preview
                    // can show them restricted.
                    val isPhotoRestricted = isPhotoRestrictedFor(this)
                    CompactImage.RoundedCornersImage(photo.squarePhotoUrl, isPhotoRestricted)
                }
            }

            MessageType.SHARED_CONTACT -> {
                attachment?.sharedContact
                    ?.let { sharedContactResources.getIcon(it.type) }
                    ?.let { CompactImage.Resource(it) }
            }

            MessageType.STICKER -> {
                attachment?.sticker?.id?.let {
                    CompactImage.Resource(Stickers.fromId(it).drawableResId)
                }
            }

            // Gets an icon here but no label above, so its text comes from the else branch.
            MessageType.SUPER_LIKE -> {
                CompactImage.Resource(R.drawable.chat_superlike)
            }

            else -> {
                null
            }
        }

        // The edit label wins over everything. Incoming messages show the recipient's name, which
        // is empty if unknown, and the user's own messages show the "you" label.
        val title = when {
            isEdit -> resources.getString(R.string.chat_edit)
            isIncoming -> chatInteractor.recipient.value?.base?.name.orEmpty()
            else -> resources.getString(R.string.chat_reply_you)
        }

        return CompactMessage(
            image = image,
            replyTo = title,
            text = text.orEmpty()
        )
    }

    /**
     * Contacts without chatInfo are ignored entirely: no options are built and no draft is loaded.
     * initPanel runs before the draft so the Idle check below sees the state that applyOptions
     * chose. A non-empty draft then turns Idle into InputMessage.
     */
    fun updateContact(contact: ContactForChat) {
        contact.chatInfo?.also { chatInfo ->
            initPanel(
                Options(
                    chatInfo = chatInfo,
                    isProfileDeleted = chatInteractor.isProfileDeleted,
                    isIgnoredByRecipient = chatInteractor.isIgnoredByThem,
                    isBot = chatInteractor.isBotChat,
                    isHidden = !chatInteractor.isInputVisible,
                    stopChatBehavior = chatInteractor.blockBehavior,
                    isSupportChat = contact.base.isSupport,
                    isIgnoredByMe = contact.base.ignoredByMe
                )
            )
            if (!draftLoaded) {
                draftLoaded = true
                val text = contact.draft?.text.orEmpty()
                if (text.isNotEmpty()) {
                    inputUpdating = true
                    inputState.setTextAndPlaceCursorAtEnd(text)
                    if (panelStateLiveData.value == PanelState.Idle) {
                        panelStateLiveData.value = PanelState.InputMessage
                    }
                }
            }
        }
    }

    /**
     * The checks run in order. NONE is always available. SEND_GIFT is available whenever the user
     * is not blocked, even under a notice. An action with its own notice is rejected. Anything
     * else is rejected only in BlockedByNotice. Example: ADD_PHOTO with a photo disabling reason
     * returns false, and dispatchActions then opens that reason.
     */
    fun isActionAvailable(action: ActionType): Boolean {
        return when {
            action == ActionType.NONE -> true
            action == ActionType.SEND_GIFT && !isUserBlocked -> true
            action in actionNotices -> {
                logTrace (
                    this,
                    "Action $action blocked by Notice ${
                        actionNotices[action]
                    }"
                )
                false
            }
            else -> panelState != PanelState.BlockedByNotice
        }
    }

    /**
     * Clears the input rather than restoring the text from before the edit, and leaves the panel
     * in InputMessage.
     */
    fun cancelEditMessage() {
        logTrace(this, "Cancelling edit message")
        editingMessage = null
        inputUpdating = true
        inputState.clearText()
        editOriginalText = null
        panelStateLiveData.value = PanelState.InputMessage
    }

    /**
     * Keeps the typed text and only drops the quoted preview.
     */
    fun cancelReplyMessage() {
        logTrace(this, "Cancelling reply message")
        panelStateLiveData.value = PanelState.InputMessage
    }

    /**
     * Clears the text before cancelling an edit or reply, then drops the pending notice so it is
     * no longer reopened until applyOptions sets it again.
     */
    fun resetPanelState() {
        logTrace(this, "Reset panel state")
        inputUpdating = true
        inputState.clearText()
        when (panelState) {
            is PanelState.EditMessage -> cancelEditMessage()
            is PanelState.AnswerMessage -> cancelReplyMessage()
            else -> Unit
        }
        pendingNotice = null
    }

    /**
     * Returns nothing for a deleted profile, a chat waiting for a ticket rating, or a blocked
     * contact request. ADD_PHOTO is also offered when a disabling reason exists, so tapping it can
     * show the reason, and bots get only ADD_PHOTO. Example: a non-bot with photos disabled
     * without reason and shared contacts available gets [SEND_SHARED_CONTACTS, SEND_GIFT,
     * SEND_STICKER].
     */
    fun getAvailableActions(options: Options): List<ActionType> {
        val chatInfo = options.chatInfo
        val requestStatus = options.chatInfo.requestStatus
        val isTicketRateRequired =
            chatInfo.isChatBlocked && chatInfo.chatBlockedKey == BlockType.TICKET_RATE_REQUIRED
        val hasRequestBlock = requestStatus.isBlocked
        if (options.isProfileDeleted || isTicketRateRequired || hasRequestBlock) {
            return emptyList()
        }
        val result = mutableListOf<ActionType>()
        if (chatInfo.isPrivatePhotoEnabled || options.isBot || chatInfo.privatePhotoDisablingReason != null) {
            result.add(ActionType.ADD_PHOTO)
        }
        if (sharedContactsAvailable && !options.isBot) {
            result.add(ActionType.SEND_SHARED_CONTACTS)
        }
        if (!options.isBot) {
            result.add(ActionType.SEND_GIFT)
            result.add(ActionType.SEND_STICKER)
        }
        logTrace(this, "Current available options are $result")
        return result
    }

    /**
     * Null options give an empty list.
     */
    private fun actionsForOptions(options: Options?): List<ActionType> {
        return options?.let { getAvailableActions(options) }
            .orEmpty()
    }

    /**
     * Builds the list from the current options through actionsForOptions, and a null result
     * becomes an empty list.
     */
    fun getVisibleActions() = optionsLiveData.map {
        actionsForOptions(it)
    }.value.orEmpty()

    fun getInputState(): TextFieldState = inputState

    /**
     * A null value reads as Init. The field starts as Unknown, so that fallback only covers a
     * missing value.
     */
    val panelState: PanelState
        get() = panelStateLiveData.value ?: PanelState.Init

    fun getSideEffectsFlow() = sideEffects

    fun getStateFlow() = stateFlow

    fun getInputText() = inputState.text

    fun hideKeyboard() {
        logInfo(this, "Dispatch event of hiding keyboard")
        viewModelScope.launch {
            mutableSideEffects.emit(
                ChatMessagePanelSideEffect.ChangeKeyboardVisibility(
                    visible = false
                )
            )
        }
    }

    /**
     * False before options exist. Only the SEND_GIFT rule in isActionAvailable uses it.
     */
    val isUserBlocked: Boolean
        get() = optionsLiveData.value?.isIgnoredByRecipient == true
            || optionsLiveData.value?.isProfileDeleted == true

    /**
     * Only incoming messages can be restricted, and a missing restriction value means none. Under
     * RESTRICT_ALL an empty exemption list restricts every message. Otherwise only ids outside the
     * list are restricted. Example: with exemptions [5, 7], message 6 is restricted and message 5
     * is not.
     */
    fun isPhotoRestrictedFor(message: Message): Boolean {
        val restriction = photoRestriction.value ?: return false
        if (!message.isIncoming) return false
        return when (restriction.status) {
            PhotoRestrictionStatus.NO_RESTRICTION -> {
                false
            }

            PhotoRestrictionStatus.RESTRICT_ALL -> {
                val exitsMessages = restriction.noRestrictionForMessagesWithIds
                if (exitsMessages.isEmpty()) {
                    true
                } else {
                    message.id !in exitsMessages
                }
            }
        }
    }

    /**
     * Decides whether a reply or edit may start. Init counts as available, and every blocked
     * state, Hidden and Unknown do not.
     */
    val isPanelAvailable: Boolean
        get() = when (panelState) {
            PanelState.Idle,
            PanelState.Init,
            PanelState.InputMessage,
            is PanelState.AnswerMessage,
            is PanelState.EditMessage -> true

            PanelState.BlockedByContactRequest,
            is PanelState.BlockedByMessage,
            PanelState.BlockedByNotice,
            PanelState.Hidden,
            PanelState.Unknown -> false
        }

    /**
     * In BlockedByNotice, gaining focus drops focus again and reopens the notice, and the state
     * stays. BlockedByMessage, EditMessage and AnswerMessage are kept as they are. Every other
     * state, including BlockedByContactRequest, Hidden, Init and Unknown, becomes InputMessage on
     * focus and Idle on blur.
     */
    fun onFocusChanged(hasFocus: Boolean) {
        logInfo(this, "Notify focus changed hasFocus=$hasFocus")
        val currentState = panelState
        panelStateLiveData.value =
            if (currentState == PanelState.BlockedByNotice) {
                if (hasFocus) {
                    viewModelScope.launch {
                        mutableSideEffects.emit(ChatMessagePanelSideEffect.ClearFocus)
                    }
                    pendingNotice?.also(::handleNotice)
                }
                PanelState.BlockedByNotice
            } else if (currentState is PanelState.BlockedByMessage
                || currentState is PanelState.EditMessage
                || currentState is PanelState.AnswerMessage) {
                currentState
            } else {
                if (hasFocus) PanelState.InputMessage else PanelState.Idle
            }
    }

    /**
     * A notice for that specific action is shown first, and the pending stop notice is the
     * fallback. With neither, nothing happens.
     */
    fun notifyForbiddenAction(action: ActionType) {
        actionNotices[action]?.also(::handleNotice)
            ?: pendingNotice?.also(::handleNotice)
    }

    /**
     * Only a gain of focus is forwarded. Losing focus is handled by onFocusChanged.
     */
    fun onInputFocusChanged(hasFocus: Boolean) {
        logInfo(this, "Notify input focus changed hasFocus=$hasFocus")
        if (hasFocus) {
            viewModelScope.launch {
                mutableSideEffects.emit(ChatMessagePanelSideEffect.InputFieldRequestedFocus)
            }
        }
    }

    fun onSharedContactsAction() {
        processAction(ActionType.SEND_SHARED_CONTACTS)
    }

    /**
     * Reapplying the options re-emits them, so stateData and the action list pick up the new flag.
     * Without options only the flag is stored.
     */
    fun setSharedContactsAvailable(isAvailable: Boolean) {
        sharedContactsAvailable = isAvailable
        optionsLiveData.value?.also(::applyOptions)
    }

    /**
     * Nothing is sent before options exist or in support chats.
     */
    fun notifyTextTyping() {
        logTrace(this, "Notify text typing.")
        optionsLiveData.value?.also {
            if (!it.isSupportChat) {
                viewModelScope.launch {
                    chatInteractor.notifyTextTyping()
                }
            }
        }
    }

    /**
     * Drops, rather than delays, calls made within three seconds of the last notification.
     * lastTypingTime starts at 0, so the first call always fires. Example: calls at 0, 1000 and
     * 3500 ms notify at 0 and at 3500.
     */
    internal class TypingTextEventSynchronizer(private val onTextTyped: () -> Unit) {

        private companion object {
            const val TEXT_TYPED_NOTIFICATION_FREQUENCY = 3 * 1000L
        }

        private var lastTypingTime: Long = 0L

        fun notifyThrottled() {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTypingTime >= TEXT_TYPED_NOTIFICATION_FREQUENCY) {
                onTextTyped()
                lastTypingTime = currentTime
            }
        }
    }
}
