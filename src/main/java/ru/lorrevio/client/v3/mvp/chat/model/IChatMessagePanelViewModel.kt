/*
 * Defines the contract between a chat message input panel and its view, with no implementation
 * here. The view observes LiveData and event streams for the panel state, the visible actions,
 * picker requests, notices, reply and edit results, input text, and the send, typing and keyboard
 * flags. It calls the methods in return when there is user input, focus changes or lifecycle
 * steps. Options carries the per-chat settings the panel is configured from. State pairs the
 * visible action buttons with a PanelState.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import androidx.lifecycle.LiveData

import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v3.ui.chat.ab.BlockChatBehavior

import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.core_module.contacts.ChatInfo
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.core_module.entities.chat.PhotoRestriction
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo

interface IChatMessagePanelViewModel {

    val state: LiveData<State>
    val actionsLiveData: LiveData<List<ActionType>>
    val selectedAction: LiveData<ActionType>
    val photoRestriction: LiveData<PhotoRestriction>
    val notice: LiveData<INotice>
    val filePicker: NoDataEventLiveData
    val photoPicker: NoDataEventLiveData

    val editMessageResult: LiveData<EditMessageResult>
    val replyMessage: LiveData<ReplyMessageResult>
    val message: LiveData<MessageChange>
    val inputText: LiveData<CharSequence>
    /**
     * Unlike most members here, this reply info and the draft text below are plain nullable reads,
     * not observable streams, so the view has to poll them.
     */
    val replyMessageInfo: ReplyMessageInfo?
    val draftText: String?
    val sendEnabled: EventLiveData<Boolean>

    val typingEnabled: LiveData<Boolean>

    val keyboardVisible: LiveData<Boolean>

    fun setPhotoRestriction(it: PhotoRestriction)

    //Actions
    fun onActionSelected(it: ActionType)
    fun onActionClick(action: ActionType)
    fun isActionAvailable(action: ActionType): Boolean
    fun setMaxVisibleActions(maxVisibleActions: Int)

    //TextWatchers
    fun setInputText(newMessage: CharSequence)

    /**
     * The reset parameter defaults to false, so callers that omit it never request a reset.
     */
    fun setOptions(newOptions: Options, reset: Boolean = false)

    fun hideKeyboard()

    fun onFocusChanged(hasFocus: Boolean)

    fun setPanelEnabled(isAvailable: Boolean)

    fun onViewStarted()

    //ReplyMessage
    fun setReplyMessage(replyMessageInfo: ReplyMessageInfo)
    fun clearReply()

    //EditMessage
    fun startEditMessage(forEdit: Message)

    //Common StateHandling
    fun clearInput()
    fun submitMessage()
    fun sendMessage()

    fun isInputAvailable(): Boolean

    /**
     * Super-wrapped state machine
     */
    data class State(val actions: List<ActionType>, val state: PanelState)

    /**
     * A plain data class, so equality and copy cover every field. Only draftMessage is optional
     * and it defaults to null.
     */
    data class Options(
            val chatInfo: ChatInfo,
            val isProfileDeleted: Boolean,
            val isIgnoredByRecipient: Boolean,
            val isBot: Boolean,
            val isHidden: Boolean,
            val stopChatBehavior: BlockChatBehavior,
            val draftMessage: String? = null
    )

    /**
     * UNKNOWN is the first constant, so its ordinal is 0.
     */
    enum class PanelState {
        UNKNOWN,
        INIT,
        IDLE,
        EDIT_MESSAGE,
        ANSWER_MESSAGE,
        INPUT_MESSAGE,
        USER_BLOCKED,
        BLOCKED_BY_CONTACT_REQUEST,
        BLOCKED_BY_NOTICE,
        BLOCKED_BY_MESSAGE,
        HIDDEN
    }

    /**
     *  Actions means buttons, which available depends on current PanelState
     */
    enum class ActionType {
        /**
         * NONE is a value of its own, distinct from every real button type.
         */
        NONE,
        ADD_PHOTO,
        SEND_GIFT,
        SEND_STICKER,
        SEND_SHARED_CONTACTS
    }

    /**
     * Pairs the message being edited with the replacement text typed for it.
     */
    data class EditMessageResult(
        //TODO: ChatMessage type
        val editingMessage: Message,
        val newMessage: CharSequence
    )

    /**
     * Carries the message text together with a flag telling whether it counts as new.
     */
    data class MessageChange(
        val message: String,
        val isNew: Boolean
    )

    /**
     * Pairs the reply target with the text typed alongside it.
     */
    data class ReplyMessageResult(
        val replyMessageInfo: ReplyMessageInfo,
        val message: CharSequence
    )
}
