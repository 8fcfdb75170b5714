/*
 * Keeps local contact and folder storage in step with server push events. The comet stream is the
 * only source added here; each event type goes to its own handler, and unlisted types are ignored.
 * Handlers launch coroutines in the main scope, or the IO scope for request counts. Folder
 * refreshes through the contact repository run on the IO dispatcher. Only the two message handlers
 * emit a value: a success Status carrying the type of the folder that changed, set once its
 * refreshes finish.
 */
package ru.lorrevio.client.repository_module.contacts

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.comet.ChannelDataProcessAlgorithm
import ru.lorrevio.client.core_module.contacts.FolderType
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.core_module.entities.chat.MessageType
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
import ru.lorrevio.client.model.api.v5.chat.MessageReactionData
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.repository_module.comet.CometLiveDataProvider
import unnamed.ContactDbSource
import ru.lorrevio.client.repository_module.contacts.ContactRepository
import ru.lorrevio.client.core_module.Status
import unnamed.FolderDbSource
import unnamed.Logger
import ru.lorrevio.client.core_module.utils.Scopes
import unnamed.SourceLiveData

/**
 * Observers receive a value only after an incoming or own message. Reads, removals, reactions,
 * autodelete and counter events change storage silently.
 */
class ContactLiveSocket(
    private val scopes: Scopes,
    private val contactDbSource: ContactDbSource,
    private val folderDbSource: FolderDbSource,
    private val contactRepository: ContactRepository,
    private val contactRequestRepository: ContactRequestRepository,
    private val accountGateway: AccountGateway,
    cometLiveDataProvider: CometLiveDataProvider
) : SourceLiveData<Status<FolderType>>() {

    companion object {
        private val TAG = ContactLiveSocket::class.java.simpleName
    }

    init {
        val cometLiveData = cometLiveDataProvider.getLiveData(ChannelDataProcessAlgorithm.RESTRICT_ALL)
        // A null event matches no branch and is dropped. An own-action event without readBy
        // returns from the lambda and is skipped; otherwise readBy is narrowed with toInt before
        // the lookup.
        addSource(cometLiveData) { cometEvent: IMessengerContent? ->
            when(cometEvent) {
                is IMessageEvent -> onMessageReceived(cometEvent)
                is IMessagesReadEvent -> onMessagesRead(cometEvent)
                is IFolderCounterEvent -> onFolderCounterChange(cometEvent)
                is IRemoveMessagesEvent -> onMessagedRemoved(cometEvent)
                is IMessageOwnEvent -> onMessageOwnReceived(cometEvent)
                is IMessageOwnActionEvent -> onMessagesOwnRead(cometEvent.readBy?.toInt() ?: return@addSource)
                is IAutodeleteContactEvent -> onAutodeleteContact(cometEvent)
                is IContactRequestsCount -> onContactRequestCountChanged(cometEvent.newCount)
                is IReactionEvent -> onMessageReactionEvent(cometEvent)
            }
        }
    }

    private fun onMessageOwnReceived(messageEvent: IMessageOwnEvent?) {
        // The own-message event carries the whole contact, so the message is read from its
        // lastMessage; a missing contact or message ends the handler.
        val message = messageEvent?.contact?.lastMessage ?: return
        Logger.log(TAG, "onMessageOwnReceived: $message")
        scopes.mainScope.launch() {
            // An unknown folder id stops the coroutine before any refresh or emission.
            val folder = folderDbSource.getById(message.folderId) ?: return@launch
            // A message in any folder other than ALL also refreshes the ALL folder, ahead of the
            // message's own folder.
            if (folder.folderType != FolderType.ALL) {
                val allFolder = folderDbSource.getFolderByType(FolderType.ALL)
                allFolder?.let {
                    withContext(scopes.ioDispatcher) {
                        // Each folder refresh is the pair true then false, run one after another
                        // inside the same IO context.
                        contactRepository.updateFolder(it, true)
                        contactRepository.updateFolder(it, false)
                    }
                }
            }
            withContext(scopes.ioDispatcher) {
                contactRepository.updateFolder(folder, true)
                contactRepository.updateFolder(folder, false)
            }
            // Reached only after every refresh above has returned, so observers see the folder
            // type once storage is updated.
            setValue(Status(LoadingState.SUCCESS, folder.folderType))
        }
    }

    private fun onMessageReactionEvent(event: IReactionEvent) {
        if (event.userId == accountGateway.userId) {
            return // Если придёт наша собственная реакция, ничего не делаем.
        }

        scopes.mainScope.launch {
            // lastReaction is null both when no contact has this profile id and when the contact
            // has no stored reaction.
            val contact = contactRepository.getContactByProfileId(event.userId)
            val lastReaction = contact?.lastReaction

            when (event) {
                is IReactionAddEvent -> {
                    // Only a strictly newer reaction replaces the stored one: stored createdAt 100
                    // with event 150 is saved, while event 100 or 90 is ignored.
                    if (lastReaction == null || lastReaction.createdAt < event.createdAt) {
                        // The third constructor argument is the read time, as in the read branch;
                        // 0 is passed because a freshly added reaction has no read time yet.
                        val reaction = MessageReactionData(event.userId, event.createdAt, 0, event.messageUuid)
                        reaction.id = event.reactionId
                        reaction.value = event.value
                        reaction.reactionType = event.type

                        contactDbSource.saveContactLastReaction(event.userId, reaction)
                    }
                }
                is IReactionReadEvent -> {
                    // The read time is applied only when message uuid, reaction id and user id all
                    // match the stored reaction; a read for an older reaction is ignored.
                    if (lastReaction != null && lastReaction.messageUuid == event.messageUuid && lastReaction.id == event.reactionId && lastReaction.userId == event.userId) {
                        // The stored reaction is rebuilt with every field kept except the read
                        // time, which comes from the event.
                        val reaction = MessageReactionData(lastReaction.userId, lastReaction.createdAt, event.readAt, lastReaction.messageUuid)
                        reaction.id = lastReaction.id
                        reaction.value = lastReaction.value
                        reaction.reactionType = reaction.getType(lastReaction.type)

                        contactDbSource.saveContactLastReaction(lastReaction.userId, reaction)
                    }
                }
                is IReactionRemoveEvent -> {
                    if (lastReaction != null && lastReaction.messageUuid == event.messageUuid && lastReaction.id == event.reactionId && lastReaction.userId == event.userId) {
                        // Removing the stored reaction clears it to null; no earlier reaction is
                        // restored in its place.
                        contactDbSource.saveContactLastReaction(event.userId, null)
                    }
                }
            }
        }
    }

    private fun onMessageReceived(messageEvent: IMessageEvent?) {
        val message = messageEvent?.message ?: return
        Logger.log(TAG, "onMessageReceived: $message")
        // The flags are read from the event before launching, so the coroutine uses the values
        // present on arrival.
        val contactListFlags = messageEvent.contactListFlags
        scopes.mainScope.launch() {
            val contact = contactDbSource.getContactById(message.contactId)
            val folder = folderDbSource.getById(message.folderId) ?: return@launch
            if (folder.folderType != FolderType.ALL) {
                val allFolder = folderDbSource.getFolderByType(FolderType.ALL)
                allFolder?.let {
                    withContext(scopes.ioDispatcher) {
                        contactRepository.updateFolder(it, true)
                        contactRepository.updateFolder(it, false)
                    }
                }
            }
            withContext(scopes.ioDispatcher) {
                contactRepository.updateFolder(folder, true)
                contactRepository.updateFolder(folder, false)
            }

            if (contactListFlags?.new == true) {
                // When the flags mark the contact as new, the folder with id -2 is refreshed as
                // well. If that folder is not found, the coroutine returns here and no status is
                // emitted, even though the other folders were already refreshed.
                val newFolder = folderDbSource.getById(-2) ?: return@launch
                withContext(scopes.ioDispatcher) {
                    contactRepository.updateFolder(newFolder, true)
                    contactRepository.updateFolder(newFolder, false)
                }
            }

            setValue(Status(LoadingState.SUCCESS, folder.folderType))
        }
    }

    private fun onMessagedRemoved(event: IRemoveMessagesEvent) {

        scopes.mainScope.launch() {
            val contact = contactDbSource.getContactByProfileId(event.contactUserId) ?: return@launch
            // Only removal of the contact's current last message changes the contact, and then
            // only its type is set to REMOVED; removals of other messages leave it as it is.
            if(event.removedMessagesIds.contains(contact.lastMessageId)) {
                // The stored contact is copied through MutableContact, changed and converted back
                // before saving; the same pattern is used in the read handlers below.
                contactDbSource.save(
                    Contact.MutableContact(contact).apply {
                        lastMessageType = MessageType.REMOVED
                    }.toContact()
                )
            }
        }
    }

    private fun onMessagesOwnRead(readBy: Int) {
        Logger.log(TAG, "onMessagesRead")
        scopes.mainScope.launch() {
            // The contact is looked up by the readBy profile id, and its unread counter is reset
            // to 0 whatever its previous value.
            val contact = contactDbSource.getContactByProfileId(readBy) ?: return@launch
            contactDbSource.save(
                Contact.MutableContact(contact).apply {
                    unreadCount = 0
                }.toContact()
            )
        }
    }

    private fun onMessagesRead(messagesReadEvent: IMessagesReadEvent?) {
        Logger.log(TAG, "onMessagesRead")
        messagesReadEvent?.readBy?.let { readBy ->
            scopes.mainScope.launch() {
                val contact = contactDbSource.getContactByProfileId(readBy) ?: return@launch
                // Only an outgoing last message is marked as read by the other side; when the last
                // message is incoming, the contact is left unchanged.
                if (contact.lastMessageIsIncoming) {
                    return@launch
                }
                contactDbSource.save(
                    Contact.MutableContact(contact).apply {
                        lastMessageIsUnread = false
                    }.toContact()
                )
            }
        }
    }

    private fun onAutodeleteContact(autodeleteEvent: IAutodeleteContactEvent) {
        Logger.log(TAG, "onAutodeleteContact")
        scopes.mainScope.launch() {
            // The remove call takes a list, so the single id is wrapped in one.
            contactDbSource.remove(listOf(autodeleteEvent.contactId))
        }
    }

    private fun onContactRequestCountChanged(newCount: Int) {
        // Runs in the IO scope rather than the main scope, and emits nothing.
        scopes.getIoScope().launch {
            contactRequestRepository.updateRequestCount(newCount)
        }
    }

    private fun onFolderCounterChange(folderCounter: IFolderCounterEvent?) {
        Logger.log(TAG, "onFolderCounterChange")
        folderCounter ?: return
        scopes.mainScope.launch() {
            // Both counters are written exactly as the event gives them, keyed by folder id;
            // nothing is added to or compared with the stored values.
            folderDbSource.updateCounter(
                folderCounter.folderId,
                folderCounter.countUnread,
                folderCounter.contactsCount
            )
        }
    }
}
