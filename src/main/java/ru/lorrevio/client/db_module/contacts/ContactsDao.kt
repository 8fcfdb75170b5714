package ru.lorrevio.client.db_module.contacts

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.db_module.MambaRoomDatabase
import ru.lorrevio.client.db_module.chat.PhotoRestrictionImpl

@Dao
@TypeConverters
abstract class ContactsDao {

    private val contactsDao: ContactsPrivateDao
    private val filtersJoin: ContactsFiltersJoinPrivateDao

    constructor(database: MambaRoomDatabase) {
        filtersJoin = database.contactFilterJoinPrivateDao()
        contactsDao = database.contactsPrivateDao()
    }

    @Transaction
    @Query("")
    abstract fun getContactsForList(filter: ContactFilter): Flow<List<ContactForListDBO>>

    @Transaction
    @Query("")
    abstract suspend fun getContactsForListCount(filter: ContactFilter): Int?

    @Transaction
    @Query("")
    abstract fun getFlowForChatByProfileId(profileId: Long): Flow<ContactForChatDBO?>

    @Transaction
    @Query("")
    abstract suspend fun getContactForChatByProfileId(profileId: Long): ContactForChatDBO?

    @Transaction
    @Query("")
    abstract suspend fun getContactForListByProfileId(profileId: Long): ContactForListDBO?

    @Transaction
    open suspend fun saveContact(contact: ContactFromChatApiDBO) {
        contactsDao.saveContactsFromChatApi(listOf(contact))
    }

    @Transaction
    open suspend fun saveContact(contact: ContactFromContactListApiDBO) {
        contactsDao.saveContactsFromListApi(listOf(contact))
    }

    @Transaction
    open suspend fun addContacts(filter: ContactFilter, contacts: List<ContactFromContactListApiDBO>) {
        contactsDao.saveContactsFromListApi(contacts)
        val filtersJoinContacts = contacts.map {
            ContactFilterJoin(
                profileId = it.base.profileId,
                filter = filter
            )
        }
        filtersJoin.save(filtersJoinContacts)
    }

    @Transaction
    open suspend fun clearAll() {
        filtersJoin.deleteAll()
        contactsDao.deleteAllBase()
        contactsDao.deleteAllChat()
        contactsDao.deleteAllList()
        contactsDao.deleteAllDraft()
    }

    @Transaction
    open suspend fun clearBlockStatuses(profileId: Long): Boolean {
        val contact = contactsDao.getChatInfoByProfileId(profileId) ?: return false
        contactsDao.saveChatInfo(
            listOf(
                contact.copy(
                    isChatBlocked = false,
                    chatBlockedKey = null,
                    chatBlockedReason = null,
                )
            )
        )
        return true
    }

    @Transaction
    open suspend fun clearFilterAndAddContacts(
        filter: ContactFilter,
        contacts: List<ContactFromContactListApiDBO>
    ) {
        filtersJoin.removeAllFor(filter)
        addContacts(
            filter = filter,
            contacts = contacts,
        )
    }

    @Transaction
    open suspend fun deleteDraftMessage(profileId: Long) {
        contactsDao.deleteDraftByProfileId(
            profileId = profileId,
        )
    }

    @Transaction
    open suspend fun markLastMessageRemoved(profileId: Long, messageIds: List<Long>) {
        val contact = contactsDao.getContactForListByProfileId(profileId) ?: return
        val lastMessage = contact.listInfo?.lastMessage ?: return

        if (lastMessage.id in messageIds) {
            contactsDao.setLastMessageType(
                profileId = profileId,
                messageType = MessageType.REMOVED,
            )
        }
    }

    @Transaction
    open suspend fun moveToAllIfInMatch(profileId: Long) {
        val contact = contactsDao.getContactBaseByProfileId(profileId) ?: return

        val filtersForContact = filtersJoin.getContactFilters(contact.profileId)
        val match = filtersForContact.firstOrNull {
            it.filter == ContactFilter.MATCH
        } ?: return

        filtersJoin.remove(listOf(match))
        filtersJoin.save(listOf(ContactFilterJoin(match.profileId, ContactFilter.ALL)))
    }

    @Transaction
    open suspend fun removeContactsByProfileIds(profileIds: List<Long>) {
        filtersJoin.deleteByProfileIds(profileIds)
        contactsDao.deleteByProfileIds(profileIds)
    }


    @Transaction
    open suspend fun saveDraftMessage(draftMessage: MessageDraftDBO) {
        contactsDao.saveMessageDraft(draftMessage)
    }

    @Transaction
    open suspend fun setAllHadRead() {
        filtersJoin.removeAllFor(ContactFilter.UNREAD)
        contactsDao.setAllHadRead()
    }

    @Transaction
    open suspend fun setHasNewReaction(profileId: Long, hasNewReaction: Boolean) {
        contactsDao.setHasNewReaction(
            profileId = profileId,
            hasNewReaction = hasNewReaction,
        )
    }

    @Transaction
    open suspend fun setHasUnreadByProfileIds(profileIds: List<Long>, hasUnread: Boolean) {
        if (hasUnread) {
            contactsDao.setUnread(profileIds)
        } else {
            contactsDao.setReaded(profileIds)
        }

        val foundProfileIds = contactsDao.getExistentProfileIdsFrom(profileIds)
        val foundContactUnreadFilters =
            foundProfileIds.map { ContactFilterJoin(it, ContactFilter.UNREAD) }
        if (hasUnread) {
            filtersJoin.save(foundContactUnreadFilters)
        } else {
            filtersJoin.remove(foundContactUnreadFilters)
        }
    }

    @Transaction
    open suspend fun setIsInFavoriteByProfileId(profileIds: List<Long>, isInFavorite: Boolean) {
        contactsDao.setContactsIsInFavoriteByProfileId(profileIds, isInFavorite)

        val foundProfileIds = contactsDao.getExistentProfileIdsFrom(profileIds)
        val favFilters = foundProfileIds.map { ContactFilterJoin(it, ContactFilter.FAV) }
        if (isInFavorite) {
            filtersJoin.save(favFilters)
        } else {
            filtersJoin.remove(favFilters)
        }
    }

    @Transaction
    open suspend fun setIsInIgnoreByProfileId(profileIds: List<Long>, isInIgnored: Boolean) {
        contactsDao.setContactsIsIgnoredByMeByProfileIds(profileIds, isInIgnored)

        val foundProfileIds = contactsDao.getExistentProfileIdsFrom(profileIds)
        val ignoredFilterFilters =
            foundProfileIds.map { ContactFilterJoin(it, ContactFilter.IGNORED) }
        val allFilters = foundProfileIds.map { ContactFilterJoin(it, ContactFilter.ALL) }

        filtersJoin.deleteByProfileIds(profileIds)

        if (isInIgnored) {
            filtersJoin.save(ignoredFilterFilters)
        } else {
            filtersJoin.save(allFilters)
        }
    }

    @Transaction
    open suspend fun setIsMutedByProfileId(profileIds: List<Long>, isMuted: Boolean) {
        contactsDao.setIsMutedByProfileId(profileIds, isMuted)
    }

    @Transaction
    open suspend fun setLastMessage(profileId: Long, lastMessage: LastMessageDBO?) {
        if (lastMessage == null) {
            contactsDao.clearLastMessage(profileId)
        } else {
            contactsDao.updateLastMessage(
                profileId = profileId,
                id = lastMessage.id,
                timestamp = lastMessage.timestamp,
                type = lastMessage.type,
                text = lastMessage.text,
                isIncoming = lastMessage.isIncoming,
                isNew = lastMessage.isNew,
            )
        }
    }

    @Transaction
    open suspend fun setOutcomingMessageIsUnread(profileId: Long, isUnread: Boolean) {
        val contact = contactsDao.getContactForListByProfileId(profileId)
        val lastMessage = contact?.listInfo?.lastMessage ?: return
        if (lastMessage.isIncoming) {
            return
        }

        contactsDao.setLastMessageIsUnread(
            profileId = profileId,
            isNew = isUnread,
        )
    }

    @Transaction
    open suspend fun unrestrictMessagePhoto(profileId: Long, messageId: Long) {
        val contact = contactsDao.getContactForChatByProfileId(profileId) ?: return
        val chatInfo = contact.chatInfo ?: return
        val photoRestriction = chatInfo.photoRestriction
        val newNoRestrictionMessageIds = ArrayList<Long>().apply {
            addAll(photoRestriction.noRestrictionForMessagesWithIds)
            add(messageId)
        }
        val updatedPhotoRestriction = PhotoRestrictionImpl(
            status = photoRestriction.status,
            noRestrictionForMessagesWithIds = newNoRestrictionMessageIds,
        )
        updatePhotoRestrictionStatus(
            profileId = profileId,
            status = updatedPhotoRestriction,
        )
    }

    @Query("")
    @Transaction
    abstract suspend fun updatePhotoRestrictionStatus(
        profileId: Long,
        status: PhotoRestrictionImpl?,
    )
}
