/*
 * Exposes contact storage to the rest of the app by delegating to two Room DAOs, one for contact
 * rows and one for the rows that place contacts in folders. Every write that takes a Contact first
 * goes through convert, so the DAOs only receive ContactImpl. Operations that touch both tables,
 * such as clearAll and remove, call the join DAO before the contact DAO. Reads come back either as
 * suspend results or as Flows taken straight from the DAOs.
 */
package ru.lorrevio.client.db_module.contacts

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.db_module.Converters
import unnamed.ContactDbSource
import unnamed.Folder

/**
 * contactDao handles per-contact columns such as mute, favourite, unread and last message, while
 * contactFolderJoinDao handles which folder a contact is in and the order within it.
 */
class ContactDbSourceImpl(
    private val contactDao: ContactDao,
    private val contactFolderJoinDao: ContactFolderJoinDao,
) : ContactDbSource {

    override suspend fun addToDest(destFolderId: Int, contactsIds: List<Int>) {
        contactFolderJoinDao.addToFolder(destFolderId, contactsIds)
    }

    override suspend fun changeProfilesMuteStatus(profileIds: List<Int>, isMuted: Boolean) {
        contactDao.changeProfilesMuteStatus(profileIds, isMuted)
    }

    /**
     * The join rows are deleted before the contact rows, so this method never leaves the join
     * table pointing at contacts it has already removed.
     */
    override suspend fun clearAll() {
        contactFolderJoinDao.deleteAll()
        contactDao.deleteAll()
    }

    /**
     * Each contact is converted before the list goes to the DAO, so the DAO receives ContactImpl
     * instances whatever the callers pass in.
     */
    override suspend fun clearAndSaveAll(folderId: Int, onlineOnly: Boolean, contacts: List<Contact>) {
        contactFolderJoinDao.clearAndSaveAll(folderId, onlineOnly, contacts.map {
            convert(it)
        })
    }

    suspend fun clearFolder(folderId: Int) {
        contactFolderJoinDao.clearFolder(folderId)
    }

    override suspend fun clearMessages(contactId: Int) {
        // Resets the last-message columns to an empty state: count 0, not unread, not incoming,
        // text blank, time 0. "TEXT" is written in the same column that updateLastMessageInfo
        // below fills from Converters().fromMessageType.
        contactDao.updateLastMessageInfo(contactId, 0, false, false, "TEXT", "", 0L)
    }

    override suspend fun clearUnreadCounter(contactId: Int) {
        contactDao.clearUnreadCounter(contactId)
    }

    /**
     * The Flow is returned as the DAO builds it, with no mapping, so its emissions are exactly
     * what the DAO query produces.
     */
    override fun getAllContacts(folderId: Int, onlineOnly: Boolean): Flow<List<Contact>> {
        return contactFolderJoinDao.getFolderContacts(folderId, onlineOnly)
    }

    override suspend fun getContactById(id: Int): Contact? {
        return contactDao.getById(id)
    }

    override suspend fun getContactByProfileId(profileId: Int): Contact? {
        return contactDao.getByProfileId(profileId)
    }

    /**
     * Only the folder's id reaches the query; no other property of the Folder is used.
     */
    override suspend fun getCount(folder: Folder, onlineOnly: Boolean): Int {
        return contactFolderJoinDao.getFolderContactsCount(folder.id, onlineOnly)
    }

    override fun getFlowByProfileId(profileId: Int): Flow<Contact?> {
        return contactDao.getLiveDataByProfileId(profileId)
    }

    override suspend fun moveToCommon(contactId: Int) {
        // A single id is wrapped in a one-element list so it can use the list-based DAO method;
        // moveToCommonFromNew below does the same.
        contactFolderJoinDao.moveToCommon(listOf(contactId))
    }

    override suspend fun moveToFavoritesFolder(contactIds: List<Int>) {
        contactFolderJoinDao.moveToFavoritesFolder(contactIds)
    }

    suspend fun moveToCommonFromNew(contactId: Int) {
        contactFolderJoinDao.moveToCommonFromNew(listOf(contactId))
    }

    override suspend fun moveToCommonIfNew(recipientId: Int) {
        contactFolderJoinDao.moveToCommonIfNew(recipientId)
    }

    suspend fun moveToFolder(oldFolderId: Int, destFolderId: Int, contactsIds: List<Int>) {
        contactFolderJoinDao.moveContactsTo(oldFolderId, destFolderId, contactsIds)
    }

    suspend fun save(folderId: Int, onlineOnly: Boolean, contact: Contact) {
        // The contact is converted before saving, as in every other write path in this class.
        contactFolderJoinDao.save(folderId, onlineOnly, convert(contact), -1L)
    }

    override suspend fun save(contact: Contact) {
        contactDao.save(convert(contact))
    }

    override suspend fun saveAll(folderId: Int, onlineOnly: Boolean, contacts: List<Contact>, offset: Int) {
        contactFolderJoinDao.saveAll(folderId, onlineOnly, contacts.map { convert(it) }, offset)
    }

    override suspend fun saveContactLastReaction(profileId: Int, reaction: MessageReaction?) {
        contactDao.updateContactReaction(profileId, reaction)
    }

    override suspend fun setAllIncommingMessagesRead(contacts: List<Contact>) {
        // Rather than updating a single column, each contact is copied into a MutableContact,
        // given an unread count of 0, turned back into a Contact and converted. The whole list is
        // then saved in one contactDao.save call, so the rows are written from the passed objects.
        contactDao.save(contacts.map { contact -> convert(Contact.MutableContact(contact).also { mContact ->
            mContact.setUnreadCount(0)
        }.toContact()) })
    }

    override suspend fun setContactsIsInFavorite(contactIds: List<Int>, inFavorite: Boolean) {
        contactDao.setContactsIsInFavorite(contactIds, inFavorite)
    }

    override suspend fun removeFrom(srcFolderId: Int, contactsIds: List<Int>) {
        contactFolderJoinDao.deleteFromFolder(srcFolderId, contactsIds)
    }

    override suspend fun removeFromAllAddToIgnore(contactsIds: List<Int>) {
        contactFolderJoinDao.removeFromAllAddToIgnore(contactsIds)
    }

    override suspend fun removeFromIgnoreAddToCommon(contactsIds: List<Int>) {
        contactFolderJoinDao.removeFromIgnoreAddToCommon(contactsIds)
    }

    override suspend fun removeFromSourceAddToDest(srcFolderId: Int, destFolderId: Int, contactsIds: List<Int>) {
        contactFolderJoinDao.removeFromSourceAddToDest(srcFolderId, destFolderId, contactsIds)
    }

    override suspend fun removeFromSourceAddToDestAddToCommon(
        srcFolderId: Int,
        destFolderId: Int,
        contactsIds: List<Int>
    ) {
        contactFolderJoinDao.removeFromSourceAddToDestAddToCommon(srcFolderId, destFolderId, contactsIds)
    }

    override suspend fun remove(contactIds: List<Int>) {
        // Join rows go first and contact rows second, the same order clearAll uses.
        contactFolderJoinDao.deleteContactsRelations(contactIds)
        contactDao.delete(contactIds)
    }

    override suspend fun setLastMessageUnread(unreadCountMap: Map<Contact, Int>) {
        // Each map entry becomes a saved contact whose unread count is the entry's value. For
        // example, {A → 3, B → 0} saves A with unreadCount 3 and B with 0.
        contactDao.save(unreadCountMap.map { (contact, unreadCount) -> convert(Contact.MutableContact(contact).also { mContact ->
            mContact.setUnreadCount(unreadCount)
        }.toContact())})
    }

    override suspend fun updateLastMessageInfo(contactId: Int, newLastMessage: Message, messagesCount: Int) {
        // A new Converters instance is created on each call to turn the message type into its
        // stored form. The other values are taken from the message as they are.
        contactDao.updateLastMessageInfo(contactId, messagesCount,
            newLastMessage.isUnread, newLastMessage.isIncoming,
            Converters().fromMessageType(newLastMessage.type),
            newLastMessage.message, newLastMessage.timeCreated)
    }

    /**
     * If the contact is already a ContactImpl, it is returned as the same instance. Otherwise a
     * new one is built field by field, and a null contactName becomes "" through orEmpty. Any
     * field added to Contact must also be copied here, or it is lost when non-ContactImpl contacts
     * are saved.
     */
    private fun convert(contact: Contact) : ContactImpl {
        return if(contact is ContactImpl)
            contact
        else
            ContactImpl(
                id = contact.id,
                contactName = contact.contactName.orEmpty(),
                messagesCount = contact.messagesCount,
                unreadCount = contact.unreadCount,
                timestamp = contact.timestamp,
                contactType = contact.contactType,
                autoDeleteDate = contact.autoDeleteDate,
                initiatedByOwner = contact.initiatedByOwner,
                isMutedByMe = contact.isMutedByMe,
                lastMessageId = contact.lastMessageId,
                lastMessageText = contact.lastMessageText,
                lastMessagePlainText = contact.lastMessagePlainText,
                lastMessageType = contact.lastMessageType,
                lastMessageIsIncoming = contact.lastMessageIsIncoming,
                lastMessageIsUnread = contact.lastMessageIsUnread,
                lastReaction = contact.lastReaction,
                profileId = contact.profileId,
                profileIsDeleted = contact.profileIsDeleted,
                profileSquarePhotoUrl = contact.profileSquarePhotoUrl,
                profileHasVerifiedPhoto = contact.profileHasVerifiedPhoto,
                profileIsVip = contact.profileIsVip,
                profileIsOnline = contact.profileIsOnline,
                profileIsInFavorite = contact.profileIsInFavorite,
                profileAge = contact.profileAge,
                profileLastVisit = contact.profileLastVisit,
                profileGender = contact.profileGender,
                profileIsInIgnored = contact.profileIsInIgnored,
                profileName = contact.profileName,
                profileIsMyContact = contact.profileIsMyContact,
                isAnketaIgnored = contact.isAnketaIgnored,
                folderId = contact.folderId,
                isChatBlocked = contact.isChatBlocked,
                isStopChat = contact.isStopChat,
                isBot = contact.isBot,
                urlFormat = contact.urlFormat,
                isPrivatePhotoEnabled = contact.isPrivatePhotoEnabled,
                isPrivateStreamEnabled = contact.isPrivateStreamEnabled,
                spaceTimeLocation = contact.spaceTimeLocation,
                stopChatNotice = contact.stopChatNotice,
                chatBlockedReason = contact.chatBlockedReason,
                chatBlockedKey = contact.chatBlockedKey,
                privatePhotoDisablingReason = contact.privatePhotoDisablingReason,
            )
    }

}
