/*
 * Turns messenger comet updates into changes to the local contact store or reloads of contact
 * lists. The init block registers the comet stream as a MediatorLiveData source, so events reach
 * dispatchEvent only while this LiveData has active observers. dispatchEvent routes each event by
 * type to a handler. Most handlers launch a coroutine on the io scope that writes through
 * ContactsDao or a repository. New-message and own-message events instead call
 * scheduleImmediateUpdate, which reloads lists for the filter last passed to setFilter; until that
 * filter is non-null, these reloads do nothing.
 */
package ru.lorrevio.client.repository_module.contacts

import androidx.lifecycle.MediatorLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.comet.ChannelDataProcessAlgorithm
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.core_module.contacts.IContactRepository
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.db_module.contacts.ContactsDao
import ru.lorrevio.client.model.api.IAutodeleteContactEvent
import ru.lorrevio.client.model.api.IContactRequestsCount
import ru.lorrevio.client.model.api.IFolderCounterEvent
import ru.lorrevio.client.model.api.IMessageEvent
import ru.lorrevio.client.model.api.IMessageOwnActionEvent
import ru.lorrevio.client.model.api.IMessageOwnEvent
import ru.lorrevio.client.model.api.IMessagesReadEvent
import ru.lorrevio.client.model.api.IMessengerContent
import ru.lorrevio.client.model.api.IReactionAddEvent
import ru.lorrevio.client.model.api.IReactionEvent
import ru.lorrevio.client.model.api.IReactionReadEvent
import ru.lorrevio.client.model.api.IReactionRemoveEvent
import ru.lorrevio.client.model.api.IRemoveMessagesEvent
import ru.lorrevio.client.model.api.v6.comet.content.contact.ContactCometEvent
import ru.lorrevio.client.model.api.v6.comet.content.contact.ContactEventContent
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.data.gateway.AccountGateway

/**
 * Live contacts data provider
 *
 * @property contactsDao DAO to handle with users contacts
 */
class ContactLivePolling @Inject constructor(
    private val scopes: Scopes,
    private val contactsDao: ContactsDao,
    private val contactRepository: IContactRepository,
    private val contactRequestRepository: ContactRequestRepository,
    private val accountGateway: AccountGateway,
    cometLiveDataProvider: CometChannelDataProvider
) : MediatorLiveData<IMessengerContent>() {

    companion object {
        private val TAG = ContactLivePolling::class.java.simpleName
    }

    /**
     * Written by setFilter and read by updateCurrentLists; null makes every list reload a no-op.
     */
    private var filter: ContactFilter? = null

    // Subscribe to comet channel updates
    init {
        LogHelper.logVerbose(TAG, "ContactLivePolling activated - subscribing to comet channels")

        val data = cometLiveDataProvider
            .provideMessengerUpdates(algorithm = ChannelDataProcessAlgorithm.RESTRICT_ALL)

        // Each item the comet stream emits goes through dispatchEvent.
        addSource(data) { dispatchEvent(it) }
    }

    /**
     * Dispatch comet events to the matching handler
     *
     * @param event Comet content
     */
    private fun dispatchEvent(event: IMessengerContent) {
        // Only the first matching branch runs, so an event implementing several of these types is
        // handled by the earliest one, and an event matching none is dropped. For
        // IMessageOwnActionEvent, a null readBy means nothing happens.
        when (event) {
            is IMessageEvent -> onMessageReceived(event)
            is IMessagesReadEvent -> onMessagesRead(event)
            is IFolderCounterEvent -> onFolderCounterChange(event)
            is IRemoveMessagesEvent -> onMessagedRemoved(event)
            is IMessageOwnEvent -> onMessageOwnReceived(event)
            is IMessageOwnActionEvent -> event.readBy?.let(::onOwnMessagesRead)
            is IAutodeleteContactEvent -> onAutodeleteContact(event)
            is IContactRequestsCount -> onContactRequestCountChanged(event.newCount)
            is IReactionEvent -> onMessageReactionEvent(event)
            is ContactCometEvent -> onContactCometEvent(event)
        }
    }

    private fun onAutodeleteContact(autodeleteEvent: IAutodeleteContactEvent) {
        LogHelper.logVerbose(TAG, "onAutodeleteContact")
        scopes.ioScope.launch {
            // The DAO takes a list, so the single user id is wrapped in one.
            contactsDao.removeContactsByProfileIds(listOf(autodeleteEvent.contactUserId))
        }
    }

    private fun onContactCometEvent(event: ContactCometEvent) {
        scopes.ioScope.launch {
            // AgreedFromRequest reloads the current lists. FavoriteChanged and IsMuteChanged set
            // one flag on the row keyed by event.profileId. Message-related content, or no content
            // at all, removes the contact through the repository. Each return@launch ends the
            // coroutine after its own branch.
            when (val content = event.content) {
                is ContactEventContent.AgreedFromRequest -> {
                    scheduleImmediateUpdate()
                    return@launch
                }
                is ContactEventContent.FavoriteChanged -> {
                    contactsDao.setIsInFavoriteByProfileId(
                        listOf(event.profileId),
                        content.isFavorite
                    )
                    return@launch
                }
                is ContactEventContent.IsMuteChanged -> {
                    contactsDao.setIsMutedByProfileId(
                        listOf(event.profileId),
                        content.isMuted
                    )
                    return@launch
                }
                is ContactEventContent.MessageDeleted,
                is ContactEventContent.NewMessage,
                is ContactEventContent.UnreadChanged,
                null -> contactRepository.deleteContact(event.profileId)
            }
        }
    }

    private fun onContactRequestCountChanged(newCount: Int) {
        scopes.ioScope.launch {
            // The count from the event replaces the stored total.
            contactRequestRepository.setTotalCount(newCount)
        }
    }

    /**
     * Обработчик изменения каунтера в папке
     */
    private fun onFolderCounterChange(folderCounter: IFolderCounterEvent?) {
        LogHelper.logVerbose(TAG, "onFolderCounterChange")

        // A null event is only logged.
        folderCounter ?: return

        scopes.ioScope.launch {
            // Any folder counter event triggers a full refresh, whatever counter values it
            // carries.
            contactRepository.refreshContacts()
        }
    }

    /**
     * Handle own message events
     */
    private fun onMessageOwnReceived(messageEvent: IMessageOwnEvent) {
        LogHelper.logVerbose(TAG, "onMessageOwnReceived")

        // The event's fields are not read here; any own message reloads the current lists.
        scheduleImmediateUpdate()
    }

    /**
     * Обработчик эвентов с реакцией
     */
    private fun onMessageReactionEvent(event: IReactionEvent) {
        // нам не нужно обрабатывать event от своей сессии
        if (event.userId == accountGateway.userId) {
            return
        }

        scopes.ioScope.launch {
            // Add sets the new-reaction flag for the reacting user's contact. Remove and read both
            // clear it.
            when (event) {
                is IReactionAddEvent -> {
                    contactsDao.setHasNewReaction(event.userId, true)
                    return@launch
                }
                is IReactionRemoveEvent -> {
                    contactsDao.setHasNewReaction(event.userId, false)
                    return@launch
                }
                is IReactionReadEvent -> contactsDao.setHasNewReaction(event.userId, false)
            }
        }
    }

    /**
     * Update list of contacts
     *
     * @param messageEvent New message income event
     */
    private fun onMessageReceived(messageEvent: IMessageEvent?) {
        // A null event or a null message stops here, before any log or reload.
        val message = messageEvent?.message ?: return

        LogHelper.logVerbose(TAG, "onMessageReceived: $message")

        scheduleImmediateUpdate()
    }

    private fun onMessagedRemoved(event: IRemoveMessagesEvent) {
        scopes.ioScope.launch {
            // The DAO receives the contact's user id together with the ids of the removed
            // messages.
            contactsDao.markLastMessageRemoved(event.contactUserId, event.removedMessagesIds)
        }
    }

    private fun onOwnMessagesRead(readBy: Long) {
        LogHelper.logVerbose(TAG, "onMessagesRead")
        scheduleImmediateUpdate()
    }

    /**
     * Обработчик прочтения сообщений
     */
    private fun onMessagesRead(
        messagesReadEvent: IMessagesReadEvent?
    ) {
        LogHelper.logVerbose(TAG, "onMessagesRead")

        messagesReadEvent ?: return

        // Outgoing messages to this reader are marked as read in the store.
        val messagesReadBy = messagesReadEvent.readBy
        scopes.ioScope.launch {
            contactsDao.setOutcomingMessageIsUnread(messagesReadBy, false)
        }
    }

    private fun scheduleImmediateUpdate() {
        // Each call starts its own coroutine, so a burst of three new messages launches three
        // separate reloads.
        scopes.defaultScope.launch {
            updateCurrentLists()
        }
    }

    /**
     * Set request filter
     *
     * @param filter Filter to be applied to contact list
     */
    fun setFilter(filter: ContactFilter?) {
        // This only stores the filter. Lists are reloaded with it on the next scheduled update,
        // not right away.
        this.filter = filter
    }

    /**
     * Метод, который принудительно обновляет списки контактов по текущему фильтру
     */
    private suspend fun updateCurrentLists() {
        // The filter is read once into a local, so both resets below use the same value even if
        // setFilter runs meanwhile.
        val contactFilter = filter ?: return

        // With ALL, the MATCH list is reset first and then ALL, giving two resets. Any other
        // filter, such as MATCH itself, gives a single reset.
        if (contactFilter == ContactFilter.ALL) {
            contactRepository.resetByFilter(ContactFilter.MATCH)
        }

        contactRepository.resetByFilter(contactFilter)
    }
}
