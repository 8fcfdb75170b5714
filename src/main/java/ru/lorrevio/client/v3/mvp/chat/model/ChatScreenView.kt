/*
 * Declares what the chat screen reads from and calls on its view model. State it can re-read comes
 * as LiveData, such as loading state, chat info, the message list, the recipient, and flags like
 * sendEnabled and typingState. Single signals use the EventLiveData and NoDataEventLiveData types.
 * The screen drives the model through the methods, passing user input and message events in.
 * reactions and forceStopChat are the only writable properties; callers assign them directly.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import android.os.Bundle
import androidx.lifecycle.LiveData
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.contacts.ChatInfo
import ru.lorrevio.client.core_module.contacts.ContactForChat
import ru.lorrevio.client.core_module.entities.chat.CallSupportStatus
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.PhotoRestriction
import ru.lorrevio.client.core_module.entities.chat.Reaction
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.model.api.IAttachedPhoto
import ru.lorrevio.client.v2.network.api.data.IComplaintCausesList
import ru.lorrevio.client.model.api.IReactionEvent
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v3.domain.controller.notice.NoticeParams
import ru.lorrevio.client.v3.domain.presenter.RateTrigger
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.chat.ab.BlockChatBehavior
import ru.lorrevio.client.v3.ui.chat.adapter.MessagesSelectionBridge
import ru.lorrevio.client.v2.view.adapters.chat.ChatDetails

/**
 * The chat screen's view model as its presenter and screen see it ([ChatScreenViewModel]): the
 * state sources of the open chat and the actions on its recipient and messages.
 */
interface ChatScreenView {

    /**
     * One state of the message list: the messages, whether older ones are hidden, and the header.
     */
    data class ChatScreenViewState(
        val messages: List<Message>,
        val isHiddenMessages: Boolean,
        val state: ChatDetails
    )

    /**
     * The recipient's reaction to the message with this id, to be shown once.
     */
    data class ReactionEvent(val messageId: Long, val reaction: MessageReaction)

    val loadingState: LiveData<LoadingState>
    val chatInfo: LiveData<ChatInfo?>
    /**
     * Carries a whole ChatScreenViewState, so messages, the hidden-messages flag and the header
     * arrive together in one value rather than as three sources.
     */
    val screenState: LiveData<ChatScreenViewState>
    val vipNotice: EventLiveData<INotice>
    val giftNotice: EventLiveData<INotice>
    val chatEvent: NoDataEventLiveData
    val callEvent: NoDataEventLiveData
    val callSupportStatus: EventLiveData<CallSupportStatus>
    val recipient: LiveData<ContactForChat>
    val complaintCauses: EventLiveData<IComplaintCausesList>
    val reloadEvent: NoDataEventLiveData
    val newMessage: EventLiveData<Message>
    val complaintAvailable: LiveData<Boolean>
    val chatActions: LiveData<Status<ChatAction>>
    val typingState: LiveData<Boolean>
    val sendEnabled: LiveData<Boolean>
    /**
     * A plain object, not an observable source; callers use the same bridge for the life of the
     * view model.
     */
    val selectionBridge: MessagesSelectionBridge
    val contactRemovedEvent: NoDataEventLiveData
    val chatEnabled: LiveData<Boolean>
    val contactIgnored: LiveData<Boolean>
    val tooltipDismissEvent: NoDataEventLiveData
    val tooltipEvents: EventLiveData<ChatTooltipType>
    /**
     * Writable: callers replace the Reaction list by assignment rather than through a method.
     */
    var reactions: List<Reaction>
    val reactionEvent: EventLiveData<ReactionEvent>
    val rateTriggers: EventLiveData<RateTrigger>
    /**
     * Writable flag that callers read and set directly.
     */
    var forceStopChat: Boolean
    val photoRestrictionState: LiveData<PhotoRestriction>

    fun refresh()
    fun refreshLast()
    fun showBlockingNotice(noticeId: String, blockCalls: Boolean, params: NoticeParams?)
    fun processNotice(notice: INotice)
    fun isRecipientIgnored(): Boolean
    fun onCallRequest()
    fun showVideoCallPromo()
    /**
     * replyMessageInfo is nullable here and in the other send calls.
     */
    fun sendPhotos(albumId: Long, photos: List<IAttachedPhoto>, replyMessageInfo: ReplyMessageInfo?)
    fun sendSharedContact(contact: SharedContact, action: SharedContact.Action, replyMessageInfo: ReplyMessageInfo?)
    /**
     * Takes a CharSequence, as editMessage does, while saveDraftMessage takes a nullable String.
     */
    fun sendMessage(message: CharSequence, replyMessageInfo: ReplyMessageInfo?)
    fun notifyMessagesRead()
    fun notifyOnOwnMessage(message: Message)
    fun notifyOnMessage(message: Message)
    fun notifyOnMessageEdit(messageId: Long, newText: String)
    fun notifySharedContactClick(contact: SharedContact, incoming: Boolean)
    fun loadMoreMessages()
    fun notifyOnContactRemoved()
    fun deleteContact()
    fun removeRecipientFromIgnored()
    fun onComplaintRequest()
    fun isComplaintAvailable(): Boolean
    fun onComplaint(type: Int)
    fun resetComplaintCauses()
    fun isRecipientSupported(): Boolean
    fun changePhotoRestriction()
    fun notifyTextTyping()
    fun saveDraftMessage(message: String?)
    fun editMessage(message: Message, newText: CharSequence)
    fun resendMessage(message: Message)
    fun removeMessage(message: Message)
    fun rateTicket(rate: Int)
    fun onBlockedChatClick()
    fun processMessageReaction(message: Message, reaction: Reaction)
    /**
     * Takes a list, so several messages are marked in one call, while processMessageReaction works
     * on a single message.
     */
    fun setReactionsRead(messages: List<Message>)
    fun onReactionEvent(event: IReactionEvent)
    fun changeIncognitoAccess(approveAccess: Boolean)
    fun isProfileDeleted(): Boolean
    fun getBlockChatBehavior(): BlockChatBehavior
    fun clearConversation()
    fun setParams(arguments: Bundle?)
    fun isBot(): Boolean
    fun isUserBlockedMode(): Boolean
    fun checkPendingReaction()
    fun sendSticker(stickerId: Int, replyMessageInfo: ReplyMessageInfo?)
    fun getRecipientId(): Long
    fun postNewMessage(message: Message)
    /**
     * Takes message ids, whereas removeMessage takes a Message object.
     */
    fun notifyOnMessagesRemoved(messagesIds: List<Long>)
    fun hasSentMessage(): Boolean
    /**
     * Both are functions that return LiveData rather than properties; callers observe the returned
     * source.
     */
    fun startNoticeReady(): LiveData<Boolean>
    fun sendingInProgress(): LiveData<Boolean>
}
