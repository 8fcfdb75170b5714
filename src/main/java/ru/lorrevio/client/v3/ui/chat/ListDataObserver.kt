/*
 * Builds the chat screen's message list state from three sources: stored messages, the inverted
 * canSend flag (meaning input is blocked) and the current contact. On each change in any source it
 * recomputes chat details and decorates the messages through ChatItemsProvider. The provider uses
 * injectors for time delimiters, the auto-delete timer, the contact request and an outside
 * warning. The resulting ListState.Data is handed to the view model. start suspends for as long as
 * the combined flow is collected.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.lorrevio.client.core_module.contacts.ContactForChat
import ru.lorrevio.client.core_module.contacts.ContactForList
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.v2.network.api.feature.Feature
import ru.lorrevio.client.v3.ui.chat.adapter.AutoDeleteTimerInjector
import ru.lorrevio.client.v3.ui.chat.adapter.ChatItemsProvider
import ru.lorrevio.client.v3.ui.chat.adapter.ContactRequestInjector
import ru.lorrevio.client.v3.ui.chat.adapter.OutsideWarningMessageInjector

class ListDataObserver(private val model: ChatScreenViewModel) {
    suspend fun start() {
        // combine emits only after all three flows have produced a value, then again whenever any
        // of them changes, reusing the latest values of the others.
        combine(
            model.messageListInteractor.observeItems(),
            model.messageListInteractor.canSend.asFlow().map { !it },
            model.contact,
        ) { items: List<Message>, isInputBlocked: Boolean, chat: ContactForChat? ->
            val contactForList: ContactForList? =
                chat?.base?.let { model.contactRepository.getContactForList(it.profileId) }
            // While more history is loading, the erase cutoff is set to the current time;
            // otherwise it comes from the contact's stored list info, and is null when there is no
            // contact or no info.
            val historyWasErasedFrom =
                when {
                    // seconds since epoch
                    model.loadingMore -> System.currentTimeMillis() / 1000
                    else -> contactForList?.listInfo?.historyWasErasedFrom
                }
            // shouldConsumeFlag holds only when the feature is enabled, every message is a
            // MUTUAL_LIKE (an empty list also passes, since all returns true on it), and a contact
            // is loaded that is neither a bot nor support. A null contact makes the isBot == false
            // check fail.
            val chatDetails =
                model.createChatDetails(
                    chat = chat,
                    messagesExist = items.isNotEmpty(),
                    isInputBlocked = isInputBlocked,
                    shouldConsumeFlag =
                        model.systemSettingsController.isFeatureEnabled(Feature.AI_ICEBREAKER) &&
                            items.all { it.type == MessageType.MUTUAL_LIKE } &&
                            chat?.base?.isBot == false &&
                            chat.base.isSupport == false,
                    historyWasErasedFrom = historyWasErasedFrom,
                )
            // hasMore is read once per emission, and the same value feeds both the warning
            // injector and the list state, so the two agree.
            val canLoadMore = model.messageListInteractor.hasMore()
            val provider =
                ChatItemsProvider(
                    messages = items,
                    timeDelimeterInjector = model.timeDelimiterInjector,
                    autoDeleteTimerInjector =
                        AutoDeleteTimerInjector(
                            chatDetails,
                            model.sessionSettingsGateway.getAutoDeleteContactInDays(),
                        ),
                    contactRequestInjector = ContactRequestInjector(chatDetails, model.resources),
                    // The warning is shown only while input is blocked.
                    outsideWarningMessageInjector =
                        OutsideWarningMessageInjector(
                            resources = model.resources,
                            canLoadMore = canLoadMore,
                            showWaringMessage = isInputBlocked && chatDetails.showWarningMessage,
                            messagesCount = items.size,
                        ),
                    canLoadMore = canLoadMore,
                    chatDetails = chatDetails,
                    resources = model.resources,
                    sharedContactResources = model.sharedContactResources,
                )
            // setMessages receives the undecorated messages, while the list state carries
            // provider.items with the injected rows.
            model.setMessages(items)
            val resultList = provider.items
            // noticeActivated reflects the notice at the moment this emission is built; a later
            // change to notice alone does not trigger a recompute, because it is not one of the
            // combined flows.
            ListState.Data(
                messages = resultList,
                canLoadMore = canLoadMore,
                noticeActivated = model.notice != null,
                chatDetails = chatDetails,
            )
        }.collect { data -> model.onMessageListDataReady(data) }
    }
}
