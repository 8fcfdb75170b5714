/*
 * Turns the comet channel data bound to the chat's recipient into ChatScreenViewModel actions.
 * collectCometEvents builds a LiveData of the recipient's profile id, hands it to the binder, and
 * collects the binder's output as a flow into ChatScreenViewModelCometCollector. The collector
 * reads viewModel.profileId again on every event, checks it against the event's id fields, and
 * calls the matching view-model action. The scope it holds is used only as the tag for trace
 * logging.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import ru.lorrevio.client.core_module.comet.ChannelDataProcessAlgorithm
import ru.lorrevio.client.core_module.comet.CometChannelDataBinder
import ru.lorrevio.client.model.api.IAutodeleteContactEvent
import ru.lorrevio.client.model.api.IContactRequestStatus
import ru.lorrevio.client.model.api.IEventIgnore
import ru.lorrevio.client.model.api.IMessageEditEvent
import ru.lorrevio.client.model.api.IMessageEvent
import ru.lorrevio.client.model.api.IMessageOwnEvent
import ru.lorrevio.client.model.api.IMessageTypeEvent
import ru.lorrevio.client.model.api.IMessagesReadEvent
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.IReactionEvent
import ru.lorrevio.client.model.api.IRemoveMessagesEvent
import ru.lorrevio.client.model.api.ISupportTicketClosedEvent
import ru.lorrevio.client.v2.utils.logTrace

/**
 * The chat's comet events, bound once its recipient is known (not again on each reload of the recipient, which would
 * resubscribe the channels); suspends while they come, so it needs its own coroutine.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ChatScreenViewModel.collectCometEvents(binder: CometChannelDataBinder, scope: CoroutineScope) {
    // Because of distinctUntilChanged, a recipient update with the same profileId emits nothing,
    // so the binder gets a new value only when the id really changes.
    val recipientId = messageListInteractor.recipient.map { it.base.profileId }.distinctUntilChanged()
    // The cast is unchecked, which the Suppress annotation covers, because the binder takes
    // LiveData<Any>. LiveData.asFlow does not complete on its own, so collect suspends for as long
    // as the calling coroutine stays active.
    binder.bindChannelData(recipientId as LiveData<Any>, ChannelDataProcessAlgorithm.RESTRICT_ALL)
        .asFlow()
        .collect(ChatScreenViewModelCometCollector(this, scope))
}

private class ChatScreenViewModelCometCollector(
    private val viewModel: ChatScreenViewModel,
    private val scope: CoroutineScope
) : FlowCollector<IMessengerContent> {

    /**
     * Branches are tried top to bottom, so a value that implements several of these interfaces is
     * handled only by the first match. A type not listed here is ignored.
     */
    override suspend fun emit(value: IMessengerContent) {
        when (value) {
            is IReactionEvent -> viewModel.invokeReactionEvent(value)
            is IMessageEvent -> {
                logTrace(
                    scope,
                    "IMessageEvent, currentRecipientId = ${viewModel.profileId}, message = ${value.message}"
                )
                // Only a message whose senderId equals profileId is acted on. For example, with
                // profileId 7, a message from sender 7 is shown, while one from sender 9 gets only
                // the first trace line.
                if (value.message.senderId == viewModel.profileId) {
                    logTrace(scope, "IMessageEvent, message.senderId == recipientId")
                    viewModel.invokeMessageAction(value.message)
                }
            }
            is IMessageEditEvent -> {
                if (value.senderId == viewModel.profileId) {
                    viewModel.invokeEditMessage(value.messageId, value.newText)
                }
            }
            is IMessagesReadEvent -> {
                logTrace(
                    scope,
                    "IMessagesReadEvent, currentRecipientId = ${viewModel.profileId}, removeEvent = $value"
                )
                if (value.readBy == viewModel.profileId) {
                    logTrace(scope, "IMessagesReadEvent, readBy == recipientId")
                    viewModel.invokeLoadMore()
                }
            }
            is IEventIgnore -> {
                if (value.ignoredBy == viewModel.profileId) {
                    viewModel.invokeClearInput()
                }
            }
            is IMessageTypeEvent -> {
                if (value.senderId == viewModel.profileId) {
                    viewModel.textTypingAnimator.startAnimation()
                }
            }
            is IRemoveMessagesEvent -> {
                logTrace(
                    scope,
                    "IRemoveMessagesEvent, currentRecipientId = ${viewModel.profileId}, removeEvent = $value"
                )
                if (value.contactUserId == viewModel.profileId) {
                    logTrace(scope, "IRemoveMessagesEvent, contactUserId == recipientId")
                    viewModel.invokeDeleteMessages(value.removedMessagesIds)
                }
            }
            is IMessageOwnEvent -> {
                // A null anywhere in this chain gives null, which matches profileId only if
                // profileId is null as well.
                if (value.contact?.profile?.id == viewModel.profileId) {
                    // The last message is shown only when it is present; the reload check below
                    // runs either way.
                    value.contact?.lastMessage?.also {
                        viewModel.invokeShowMessage(it)
                    }
                    // Reloads whenever enabledLiveData holds anything other than true, including
                    // before it has any value.
                    if(viewModel.enabledLiveData.value == null || viewModel.enabledLiveData.value == false) {
                        viewModel.reloadMessages()
                    }
                }
            }
            is IAutodeleteContactEvent -> {
                if (value.contactUserId == viewModel.profileId) {
                    viewModel.invokeMarkRead()
                }
            }
            is ISupportTicketClosedEvent -> {
                // Like the reaction branch, this one has no id check, so every closed-ticket event
                // clears the input.
                viewModel.invokeClearInput()
            }
            is IContactRequestStatus -> {
                if (value.initiatorUserId == viewModel.profileId) {
                    viewModel.invokeClearInput()
                }
            }
        }
    }
}
