/*
 * Keeps the state of a chat input panel: the typed text, the panel mode (idle, typing, editing,
 * replying, hidden or one of several blocked modes), the attach actions on offer, and one-shot
 * events for the view. Options from setOptions pass through applyOptions into optionsLive and
 * panelState. optionsLive is mapped into the action list, and the mediator state joins that list
 * with the panel mode. Typed text is normalized into message, which drives the send-button
 * LiveData. onViewStarted emits the text, the edit result or the reply result for the current
 * mode, then resetPanelState clears the text and leaves edit or reply mode.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import java.util.EnumMap
import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.model.api.v5.chat.isBlocked
import ru.lorrevio.client.model.api.v5.chat.isUnsent
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v3.mvp.chat.model.IChatMessagePanelViewModel.ActionType
import ru.lorrevio.client.v3.mvp.chat.model.IChatMessagePanelViewModel.EditMessageResult
import ru.lorrevio.client.v3.mvp.chat.model.IChatMessagePanelViewModel.MessageChange
import ru.lorrevio.client.v3.mvp.chat.model.IChatMessagePanelViewModel.Options
import ru.lorrevio.client.v3.mvp.chat.model.IChatMessagePanelViewModel.PanelState
import ru.lorrevio.client.v3.mvp.chat.model.IChatMessagePanelViewModel.ReplyMessageResult
import ru.lorrevio.client.v3.mvp.chat.model.IChatMessagePanelViewModel.State
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.chat.parseHtmlWithLineBreaks
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionDefault
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.Logger
import ru.lorrevio.client.core_module.entities.chat.PhotoRestriction
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import unnamed.StateFlowBool
import androidx.lifecycle.MediatorLiveData

class ChatMessagePanelViewModel : BaseViewModel(), IChatMessagePanelViewModel {

    /**
     * Set only by startEditMessage. It is cleared in the edit branch of onViewStarted and by
     * submitMessage, so it is non-null only while an edit is in progress.
     */
    private var editingMessage: Message? = null
    /**
     * Set by setReplyMessage and cleared only by sendMessage. onViewStarted reads it through
     * replyMessageInfo.
     */
    private var replyInfo: ReplyMessageInfo? = null

    /**
     * Блок-поля для хранения вспомогательных данных для логики обработки событий на клиенте
     */
    private var blockedReason: String? = null
    /**
     * Assigned by applyOptions only in its stop-chat-notice branch and cleared by resetPanelState.
     * onActionClick, clearReply and onFocusChanged post it when it is non-null.
     */
    private var stopChatNotice: INotice? = null

    /**
     * Доступна ли отправка контактов в чат
     */
    private var chatAvailable: Boolean = false

    /**
     * Draft-message before editing
     */
    private var draftBeforeEdit: String? = null

    /**
     * Holds the last options passed to applyOptions. setPanelEnabled re-applies it, and
     * canSendGift and onViewStarted read fields from it.
     */
    private val optionsLive: StateFlowBool<Options> = StateFlowBool()
    /**
     * Starts as UNKNOWN, which setOptions treats as "never initialized" and replaces with INIT.
     */
    private val panelState: StateFlowBool<PanelState> = StateFlowBool(PanelState.UNKNOWN)

    /**
     * Доступные в настоящий момент действия пользователя с панелью
     */
    private val _availableActions: LiveData<List<ActionType>> = optionsLive.map { options ->
        options?.let { buildAvailableActions(it) } ?: emptyList()
    }

    /**
     * State of current [message] and [photoRestriction]
     */
    override val message: StateFlowBool<MessageChange> = StateFlowBool()
    /**
     * Its value is not part of State. Setting it only makes the mediator re-emit its current
     * value.
     */
    override val photoRestriction: StateFlowBool<PhotoRestriction> = StateFlowBool(PhotoRestrictionDefault())
    override val state: MediatorLiveData<State> = MediatorLiveData()

    /**
     * Event indicating that sending message is available (Button is active)
     */
    private val _onSendAvailable: LiveData<Boolean> = message.map { change ->
        val messageText = change.message
        // The value is computed when message changes, using the panel mode at that moment.
        // Example: when editing "hi", the text "hi" gives false and "hi!" gives true.
        if (getPanelState() == PanelState.EDIT_MESSAGE) {
            messageText.isNotEmpty() && messageText != currentText
        } else {
            // Text is normalized before it is stored, so whitespace-only input arrives here as ""
            // and gives false.
            messageText.isNotEmpty()
        }
    }

    /**
     * Базовые события для вью для уведомления о произошедших действиях над панелью
     */
    private val singleActionEvent = EventLiveData<ActionType>()
    private val actionsEvent = EventLiveData<List<ActionType>>()
    private val editEvent = EventLiveData<EditMessageResult>()
    private val replyEvent = EventLiveData<ReplyMessageResult>()
    private val messageTextEvent = EventLiveData<CharSequence>()
    /**
     * Backs keyboardVisible: true is posted to show the keyboard and false to hide it.
     */
    private val photoPickerEvent = EventLiveData<Boolean>()
    private val noticeEvent = EventLiveData<INotice>()
    /**
     * Backs sendEnabled, which is posted false after sending under the after-sending stop
     * behavior, or when focus enters a notice-blocked panel.
     */
    private val focusEvent = EventLiveData<Boolean>()
    private val photoPickerAction = NoDataEventLiveData()
    /**
     * Backs filePicker and is fired by handleAction for SEND_SHARED_CONTACTS.
     */
    private val contactsEvent = NoDataEventLiveData()

    /**
     * Исходный текст редактируемого сообщения
     */
    private var currentText = ""

    /**
     * Lower numbers sort first in setMaxVisibleActions. An action missing from this map gets a
     * null priority, and compareValues puts null before any number.
     */
    private val actionPriorities = mapOf(
        ActionType.SEND_SHARED_CONTACTS to 0,
        ActionType.ADD_PHOTO to 1,
        ActionType.SEND_GIFT to 2,
        ActionType.SEND_STICKER to 3
    )

    /**
     * Replaced by a fresh EnumMap on every applyOptions call, so notices from earlier options do
     * not carry over. In this class only ADD_PHOTO is ever given an entry.
     */
    private var actionNotices: MutableMap<ActionType, INotice> = HashMap()

    init {
        /**
         * При любой из интересуемых данных обновлении - пересматривается состояние панели актуально
         * произошедших изменений
         */
        state.addSource(_availableActions) {
            // Each source writes a whole State from its own emitted value plus the latest value of
            // the other part.
            state.setValue(State(it, getPanelState()))
        }
        state.addSource(panelState) {
            state.setValue(State(getAvailableActions(), it))
        }
        state.addSource(photoRestriction) {
            // Re-sets the current state value so observers get notified again. If neither other
            // source has emitted yet, this sets null.
            state.setValue(state.value)
        }
    }

    /**
     * Confirms that possible to enter some data in input
     */
    override fun isInputAvailable(): Boolean =
        when (getPanelState()) {
            // Input is allowed while initializing, idle or blocked. Every other mode, including
            // INPUT_MESSAGE, EDIT_MESSAGE and ANSWER_MESSAGE, returns false.
            PanelState.INIT,
            PanelState.IDLE,
            PanelState.BLOCKED_BY_MESSAGE,
            PanelState.BLOCKED_BY_NOTICE,
            PanelState.BLOCKED_BY_CONTACT_REQUEST -> true
            else -> false
        }

    /**
     * Доступна ли отправка текущего сообщения
     */
    override val typingEnabled: LiveData<Boolean>
        get() = _onSendAvailable

    override fun clearInput() {
        // Goes down the same path as the shared-contacts action: handleAction calls filePicker.
        // The message text and panel mode are not touched.
        handleAction(ActionType.SEND_SHARED_CONTACTS)
    }

    override fun setOptions(newOptions: Options, shouldReset: Boolean) {
        Logger.debug(this, "Start init panel with options: $newOptions, shouldReset: $shouldReset")

        // On a later call without shouldReset the current mode is kept. applyOptions may then
        // change it or leave it as is. An INIT set here becomes IDLE in the final branch of
        // applyOptions unless an earlier condition matches.
        if (getPanelState() == PanelState.UNKNOWN || shouldReset) {
            Logger.debug(this, "Start panel initialization. Loading profile to know if it wasn't deleted.")
            panelState.setValue(PanelState.INIT)
        }

        applyOptions(newOptions)
    }

    /**
     * Отправляет текущее сообщение в зависимости от состояния панели: новое сообщение, отредактированное
     * сообщение или ответ на сообщение.
     */
    override fun onViewStarted() {
        Logger.debug(this, "On send message")
        when (this.getPanelState()) {
            PanelState.IDLE,
            PanelState.INPUT_MESSAGE -> {
                if (getMessageText().isNotEmpty()) {
                    Logger.debug(this, "Sending simple text message. Text is ${this.getMessageText()}")
                    // A plain message is handed to the view through the inputText event. Empty
                    // text posts nothing, but the panel is still reset below.
                    inputText.postValue(getMessageText())
                }
            }
            PanelState.EDIT_MESSAGE -> {
                Logger.debug(this, "Finish of editing message, new text is ${this.getMessageText()}")
                editingMessage?.let {
                    // editingMessage is cleared here, before resetPanelState runs submitMessage,
                    // which clears it again and restores the draft.
                    editMessageResult.postValue(EditMessageResult(it, this.getMessageText()))
                    editingMessage = null
                } ?: Logger.error(this, "Error while send editable message")
            }
            PanelState.ANSWER_MESSAGE -> {
                Logger.debug(this, "Finish of replying message, text is ${this.getMessageText()}")
                // replyInfo is still set here. It is dropped afterwards, when resetPanelState
                // calls sendMessage in answer mode.
                replyMessageInfo?.let {
                    replyMessage.postValue(ReplyMessageResult(it, this.getMessageText()))
                } ?: Logger.error(this, "Error while reply message")
            }
            else -> {
                //Nothing to send
            }
        }
        // Runs after every branch, including the one with nothing to send. In the edit branch
        // draftBeforeEdit is still kept, so the restore in submitMessage puts the pre-edit draft
        // back.
        resetPanelState()
        // Read after the reset so the send button is disabled last. Options that are still null
        // skip this step.
        val behavior = optionsLive.value?.stopChatBehavior
        if (behavior != null && behavior.isAfterSending()) {
            sendEnabled.postValue(false)
        }
    }

    /**
     * Сбрасывает временные данные панели: текст сообщения, редактирование и ответ на сообщение.
     */
    private fun resetPanelState() {
        Logger.debug(this, "Reset panel state")
        // The text is cleared first. In edit mode submitMessage then overwrites it with the saved
        // draft.
        message.setValue(MessageChange("", true))
        // The mode is read after the text is cleared. A message change does not alter panelState,
        // so the edit and answer branches are still reached.
        when (getPanelState()) {
            PanelState.EDIT_MESSAGE -> submitMessage()
            PanelState.ANSWER_MESSAGE -> sendMessage()
            else -> {
            }
        }
        // Both are cleared in every mode while panelState stays as it is. A panel still in
        // BLOCKED_BY_NOTICE therefore posts no stop notice until applyOptions sets one again.
        setBlockedReason(null)
        setStopChatNotice(null)
    }

    /**
     * Формирует доступные действия для панели на основании имеющихся опций взаимодействия
     */
    private fun buildAvailableActions(optionsInfo: Options): List<ActionType> {
        val chatInfo = optionsInfo.chatInfo
        // Either condition removes every action, not only photos, because of the check below.
        val skipSendPhoto = optionsInfo.chatInfo.requestStatus.isBlocked
                || (chatInfo.isChatBlocked && chatInfo.chatBlockedKey === BlockType.TICKET_RATE_REQUIRED)
        return if (optionsInfo.isProfileDeleted || skipSendPhoto) {
            emptyList()
        } else {
            // A disabling reason still lists ADD_PHOTO, but applyOptions stores that reason as a
            // notice. isActionAvailable then rejects the action, and a tap shows the reason
            // instead.
            val privatePhotoEnabled = chatInfo.isPrivatePhotoEnabled
                    || optionsInfo.isBot
                    || chatInfo.privatePhotoDisablingReason != null

            val result = mutableListOf<ActionType>()

            if (privatePhotoEnabled) {
                result.add(ActionType.ADD_PHOTO)
            }
            // chatAvailable comes only from setPanelEnabled. Example: a non-bot chat with private
            // photos and chatAvailable false gives [ADD_PHOTO, SEND_GIFT, SEND_STICKER].
            if (this.chatAvailable && !optionsInfo.isBot && !optionsInfo.chatInfo.requestStatus.isUnsent) {
                result.add(ActionType.SEND_SHARED_CONTACTS)
            }

            if (!optionsInfo.isBot) {
                result.add(ActionType.SEND_GIFT)
                result.add(ActionType.SEND_STICKER)
            }
            Logger.debug(this, "Current available options are $result")
            result
        }
    }

    private fun getAvailableActions(): List<ActionType> {
        // The mapped LiveData updates only while it is observed, and here that is through state.
        // Before any options are applied this returns an empty list.
        return _availableActions.value ?: emptyList()
    }

    fun getStopChatNotice(): INotice? {
        return stopChatNotice
    }

    override fun onActionClick(action: ActionType) {
        // The action's own notice wins. If there is none, the stop-chat notice is used, and if
        // both are null nothing is posted.
        actionNotices[action]?.let { notice.postValue(it) } ?: this.getStopChatNotice()?.let { notice.postValue(it) }
    }

    override val actionsLiveData: EventLiveData<List<ActionType>>
        get() = actionsEvent

    override val selectedAction: EventLiveData<ActionType>
        get() = singleActionEvent

    override val keyboardVisible: EventLiveData<Boolean>
        get() = photoPickerEvent

    override val filePicker: NoDataEventLiveData
        get() = contactsEvent

    override fun setPhotoRestriction(it: PhotoRestriction) {
        // Triggers the photoRestriction source in init, which re-emits state.
        photoRestriction.setValue(it)
    }

    override val replyMessage: EventLiveData<ReplyMessageResult>
        get() = replyEvent

    override fun sendMessage() {
        Logger.debug(this, "Cancelling reply message")
        // Called at the end of every non-empty dispatchActions, so choosing any action also drops
        // a reply in progress and switches to INPUT_MESSAGE.
        replyInfo = null
        panelState.setValue(PanelState.INPUT_MESSAGE)
    }

    override val editMessageResult: EventLiveData<EditMessageResult>
        get() = editEvent

    override val photoPicker: NoDataEventLiveData
        get() = photoPickerAction

    override val inputText: EventLiveData<CharSequence>
        get() = messageTextEvent

    override fun setInputText(newMessage: CharSequence) {
        Logger.verbose(this, "On current message text changed: $newMessage")
        // User typing passes false. Every other place in this class that sets message passes true.
        message.setValue(MessageChange(normalizeText(newMessage), false))
    }

    private fun getPanelState(): PanelState {
        // Null maps to INIT. The flow starts as UNKNOWN, so null appears only if null is set
        // explicitly.
        return panelState.value ?: PanelState.INIT
    }

    private fun getMessageText(): CharSequence {
        return message.value?.message ?: ""
    }

    override fun setMaxVisibleActions(maxVisibleActions: Int) {
        keyboardVisible.postValue(false)
        // sortedWith is stable, so actions with equal priority keep the order of
        // buildAvailableActions. Example: [ADD_PHOTO, SEND_SHARED_CONTACTS, SEND_GIFT,
        // SEND_STICKER] becomes contacts, photo, gift, sticker, and is posted as a list because it
        // has more than one entry.
        dispatchActions(getAvailableActions()
                .sortedWith(Comparator { lhs, rhs ->
                    val lhsPriority = actionPriorities[lhs]
                    val rhsPriority = actionPriorities[rhs]
                    return@Comparator compareValues(lhsPriority, rhsPriority)
                }))
    }


    /**
     * Игнорирует ли собеседник пользователя или удалён ли его профиль
     */
    private fun canSendGift(): Boolean {
        // isActionAvailable accepts SEND_GIFT early only when this is false. When it is true, the
        // gift action falls through to the notice and panel-mode checks.
        return optionsLive.value?.isIgnoredByRecipient == true
                || optionsLive.value?.isProfileDeleted == true
    }

    /**
     * Метод для удаления лишних символов введенных в текстовом поле. Удаляет лишние пробелы,
     * переносы строк и пробельные символы
     */
    private fun normalizeText(message: CharSequence): String {
        var normalized = message.toString()
        var start = 0
        var end = normalized.length - 1
        var startPadFlag = true
        // The index moves forward until it reaches a non-padding character, then the end moves
        // backward. If start passes end, the input was all padding and the result is "".
        while (start <= end) {
            val index = if (startPadFlag) start else end
            // Any character code up to the space counts as padding, so tabs, carriage returns and
            // newlines are trimmed from both ends.
            val match = normalized[index] <= ' ' || normalized[index] <= '\n'
            if (startPadFlag) {
                if (match) {
                    start++
                } else {
                    startPadFlag = false
                }
            } else {
                if (match) {
                    end--
                } else {
                    break
                }
            }
        }
        // Example: "  a   b\n\n\nc " is trimmed to "a   b\n\n\nc", then becomes "a b\n\n\nc", then
        // "a b\nc".
        normalized = normalized.subSequence(start, end + 1).toString()
        // Only runs of plain spaces collapse. Inner tabs stay as they are.
        normalized = normalized.replace("( {2,})".toRegex(), " ")
        // Blank lines vanish, but "\n \n" is left alone because a space separates the newlines.
        normalized = normalized.replace("(\\n{2,})".toRegex(), "\n")
        return normalized
    }

    override fun startEditMessage(forEdit: Message) {
        Logger.debug(this, "Start editing message " + forEdit.message)

        // The draft is saved before the null checks. If both message forms are null, the method
        // returns with the draft overwritten but edit mode not entered.
        draftBeforeEdit = message.value?.message
        val editText: CharSequence = forEdit.message?.let {
            it.parseHtmlWithLineBreaks()
        } ?: forEdit.readableMessage ?: return

        editingMessage = forEdit
        // This is the baseline _onSendAvailable compares against. It is not cleared when editing
        // ends.
        currentText = editText.toString()
        // The mode must be set before the text, so the send-availability mapping already sees
        // EDIT_MESSAGE. Example: the unchanged text then gives false.
        panelState.setValue(PanelState.EDIT_MESSAGE)
        message.setValue(MessageChange(currentText, true))
        keyboardVisible.postValue(true)
    }

    override fun setReplyMessage(replyMessageInfo: ReplyMessageInfo) {
        Logger.debug(this, "Start answering message " + replyMessageInfo.message.message)
        // The typed text is kept. Only the reply target and the mode change.
        this.replyInfo = replyMessageInfo
        panelState.setValue(PanelState.ANSWER_MESSAGE)
    }

    /**
     * Returns blockedReason. It is non-null only after applyOptions hits the TICKET_RATE_REQUIRED
     * block, and resetPanelState clears it.
     */
    override val draftText: String?
        get() = blockedReason

    private fun dispatchActions(actions: List<ActionType>) {
        if (actions.isEmpty()) {
            // An empty list returns before sendMessage, so the reply and mode stay as they are.
            return
        }

        if (actions.size == 1) {
            val action = actions.first()
            // A blocked single action shows its notice through onActionClick instead of running.
            if (isActionAvailable(action)) {
                handleAction(action)
            } else {
                onActionClick(action)
            }
        } else {
            // The view is given the list to choose from, and its choice comes back through
            // onActionSelected as a single action.
            actionsLiveData.postValue(actions)
        }
        sendMessage()
    }

    private fun applyOptions(newOptions: Options) {
        Logger.debug(this, "Options ready user deletion status is deleted=" + newOptions.isProfileDeleted)

        // Set first so that the mapped action list and the later reads of optionsLive see the new
        // options.
        optionsLive.setValue(newOptions)
        val chatInfo = newOptions.chatInfo
        actionNotices = EnumMap(ActionType::class.java)

        // The photo-disabling reason only records a notice and leaves the panel state as it was.
        chatInfo.privatePhotoDisablingReason?.let { reason ->
            Logger.debug(this, "Block photo attach because of $reason")
            actionNotices[ActionType.ADD_PHOTO] = reason
        }

        // The first matching condition wins, so the order sets the priority: a contact-request
        // block beats hidden, and so on.
        when {
            newOptions.chatInfo.requestStatus.isBlocked -> {
                panelState.setValue(PanelState.BLOCKED_BY_CONTACT_REQUEST)
            }
            newOptions.isHidden -> {
                panelState.setValue(PanelState.HIDDEN)
            }
            // This wins over a stop-chat notice, a deleted profile and a chat block, because the
            // branches are checked in order.
            newOptions.stopChatBehavior.isAfterSending() -> {
                panelState.setValue(PanelState.IDLE)
            }
            chatInfo.stopChatNotice != null -> {
                setStopChatNotice(chatInfo.stopChatNotice)
                panelState.setValue(PanelState.BLOCKED_BY_NOTICE)
            }
            newOptions.isProfileDeleted -> {
                panelState.setValue(PanelState.USER_BLOCKED)
            }
            // If the chat is blocked with TICKET_RATE_REQUIRED, the panel is blocked with the given reason
            chatInfo.isChatBlocked -> {
                val chatBlockedKey = chatInfo.chatBlockedKey
                if (chatBlockedKey === BlockType.TICKET_RATE_REQUIRED) {
                    setBlockedReason(chatInfo.chatBlockedReason)
                    panelState.setValue(PanelState.BLOCKED_BY_MESSAGE)
                } else {
                    // Any other block key leaves the panel usable.
                    panelState.setValue(PanelState.IDLE)
                }
            }
            else -> {
                // Only INIT and the blocked modes return to IDLE. INPUT_MESSAGE, EDIT_MESSAGE,
                // ANSWER_MESSAGE, HIDDEN and USER_BLOCKED are kept. Example: an earlier HIDDEN
                // stays HIDDEN when new options no longer hide the panel.
                when (getPanelState()) {
                    PanelState.INIT,
                    PanelState.BLOCKED_BY_MESSAGE,
                    PanelState.BLOCKED_BY_NOTICE,
                    PanelState.BLOCKED_BY_CONTACT_REQUEST -> {
                        panelState.setValue(PanelState.IDLE)
                    }
                    else -> {
                    }
                }
            }
        }

        // A null draft ends the method here. An empty draft leaves the current text untouched.
        val savedDraft = newOptions.draftMessage ?: return
        if (savedDraft.isNotEmpty()) {
            // This also runs when setPanelEnabled re-applies the stored options, so the saved
            // draft replaces whatever text was typed since.
            message.setValue(MessageChange(savedDraft, true))
            // Only IDLE is promoted. Blocked, hidden, edit and answer modes keep their state with
            // the draft text.
            if (panelState.value === PanelState.IDLE) {
                panelState.setValue(PanelState.INPUT_MESSAGE)
            }
        }
    }

    override fun onActionSelected(action: ActionType) {
        Logger.debug(this, "Dispatch event about action $action")
        // Goes through the single-action path, so sendMessage also runs afterwards.
        dispatchActions(listOf(action))
    }

    private fun handleAction(action: ActionType) {
        when (action) {
            // SEND_SHARED_CONTACTS fires only filePicker. Every other action fires photoPicker and
            // posts the action on selectedAction.
            ActionType.SEND_SHARED_CONTACTS -> filePicker.call()
            else -> {
                photoPicker.call()
                singleActionEvent.postValue(action)
            }
        }
    }

    fun setBlockedReason(reason: String?) {
        blockedReason = reason
    }

    fun setStopChatNotice(stopChatNotice: INotice?) {
        this.stopChatNotice = stopChatNotice
    }

    override val sendEnabled: EventLiveData<Boolean>
        get() = focusEvent

    override val replyMessageInfo: ReplyMessageInfo?
        get() = replyInfo

    override fun clearReply() {
        // Only BLOCKED_BY_NOTICE does anything, and then only when a stop notice is stored. The
        // reply target is never cleared here.
        when (getPanelState()) {
            PanelState.BLOCKED_BY_NOTICE -> {
                getStopChatNotice()?.let { notice.postValue(it) }
            }
            else -> {
            }
        }
    }

    override fun setPanelEnabled(isAvailable: Boolean) {
        this.chatAvailable = isAvailable
        // Re-applying the options re-sets optionsLive, so the action list is rebuilt with the new
        // flag. Without stored options the flag waits for the next setOptions.
        optionsLive.value?.let {
            applyOptions(it)
        }
    }

    /**
     * Метод вызывается при принудительном сворачивании отбражении клавиатуры.
     */
    override fun hideKeyboard() {
        Logger.verbose(this, "Dispatch event of hiding keyboard")
        keyboardVisible.postValue(false)
    }

    /**
     * Обновляет состояние панели при смене фокуса поля ввода
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        Logger.verbose(this, "Notify focus changed hasFocus=$hasFocus")
        // Edit, answer and both message/notice blocks keep their mode. Every other mode follows
        // focus, including HIDDEN and USER_BLOCKED. Example: HIDDEN with focus becomes
        // INPUT_MESSAGE.
        panelState.setValue(
            when (getPanelState()) {
                PanelState.BLOCKED_BY_MESSAGE -> PanelState.BLOCKED_BY_MESSAGE
                PanelState.BLOCKED_BY_NOTICE -> {
                    if (hasFocus) {
                        sendEnabled.postValue(false)
                        getStopChatNotice()?.let { notice.postValue(it) }
                    }
                    PanelState.BLOCKED_BY_NOTICE
                }
                PanelState.EDIT_MESSAGE -> PanelState.EDIT_MESSAGE
                PanelState.ANSWER_MESSAGE -> PanelState.ANSWER_MESSAGE
                else -> if (hasFocus) PanelState.INPUT_MESSAGE else PanelState.IDLE
            }
        )

        // Fires whenever focus is gained, in every mode, including blocked ones.
        if (hasFocus) {
            photoPicker.call()
        }
    }

    override fun submitMessage() {
        Logger.debug(this, "Cancelling edit message")
        // Leaves edit mode whether the edit was sent or cancelled. Called directly, it restores
        // the pre-edit draft. After a send it runs through resetPanelState, and the draft replaces
        // the cleared text.
        editingMessage = null
        message.setValue(MessageChange(draftBeforeEdit ?: "", true))
        draftBeforeEdit = null
        panelState.setValue(PanelState.INPUT_MESSAGE)
    }

    override fun isActionAvailable(action: ActionType): Boolean {
        // The checks run in order, so an earlier match decides. NONE always passes, and SEND_GIFT
        // passes whenever canSendGift is false.
        if (action === ActionType.NONE) {
            return true
        }

        if (action === ActionType.SEND_GIFT && !canSendGift()) {
            return true
        }

        // Example: with a photo-disabling reason, ADD_PHOTO stops here, and dispatchActions shows
        // the reason through onActionClick.
        if (actionNotices.containsKey(action)) {
            Logger.debug(this, "Action $action blocked by Notice ${actionNotices[action]}")
            return false
        }

        // Actions without a notice are refused only while the panel is in BLOCKED_BY_NOTICE.
        return !(getPanelState() === PanelState.BLOCKED_BY_NOTICE)
    }

    override val notice: EventLiveData<INotice>
        get() = noticeEvent
}
