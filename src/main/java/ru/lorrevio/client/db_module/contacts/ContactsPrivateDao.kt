package ru.lorrevio.client.db_module.contacts

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import ru.lorrevio.client.core_module.entities.chat.MessageType

/**
 * Row-level access to the contact tables, split across base, chat info, list info and draft rows
 * keyed by profileId.
 */
@Deprecated("")
@Dao
@TypeConverters
public interface ContactsPrivateDao {

    @Query()
    @Transaction
    public suspend fun getContactForChatByProfileId(
        profileId: Long
    ): ContactForChatDBO?

    @Query()
    @Transaction
    public suspend fun getContactForListByProfileId(
        profileId: Long
    ): ContactForListDBO?

    @Query()
    public suspend fun clearLastMessage(profileId: Long)

    @Query()
    public suspend fun updateLastMessage(
        profileId: Long,
        id: Long,
        timestamp: Long,
        type: MessageType,
        text: String,
        isIncoming: Boolean,
        isNew: Boolean
    )

    @Query()
    public suspend fun setLastMessageType(profileId: Long, messageType: MessageType)

    @Query()
    public suspend fun setLastMessageIsUnread(profileId: Long, isNew: Boolean)

    @Query()
    public suspend fun setUnread(profileIds: List<Long>)

    @Query()
    public suspend fun setReaded(profileIds: List<Long>)

    @Query()
    public suspend fun setHasNewReaction(profileId: Long, hasNewReaction: Boolean)

    @Query()
    public suspend fun setIsMutedByProfileId(profileIds: List<Long>, isMuted: Boolean)

    @Query()
    public suspend fun setContactsIsInFavoriteByProfileId(profileIds: List<Long>, inFavorite: Boolean)

    @Query()
    public suspend fun setContactsIsIgnoredByMeByProfileIds(profileIds: List<Long>, isIgnoredByMe: Boolean)

    @Query()
    public suspend fun setAllHadRead()

    @Query()
    public suspend fun deleteByProfileIds(profileId: List<Long>)

    @Query()
    public suspend fun getContactBaseByProfileId(profileId: Long): ContactBaseDBO?

    @Insert
    public suspend fun saveBase(contactBase: List<ContactBaseDBO>)

    @Insert
    public suspend fun saveChatInfo(chatInfo: List<ChatInfoDBO>)

    @Insert
    public suspend fun saveListInfo(listInfo: List<ContactListInfoDBO>)

    @Insert
    public suspend fun saveMessageDraft(messageDraftDBO: MessageDraftDBO)

    /**
     * The base rows are written before the chat info rows inside one transaction, so a failure in
     * either leaves neither written.
     */
    @Transaction
    @Insert
    public suspend fun saveContactsFromChatApi(contacts: List<ContactFromChatApiDBO>) {
        this.saveBase(
            contacts.map { it.base }
        )

        this.saveChatInfo(
            contacts.mapNotNull { it.chatInfo }
        )
    }

    /**
     * Same order as for chat contacts: base rows first, then the list info that is present, all in
     * one transaction.
     */
    @Transaction
    @Insert
    public suspend fun saveContactsFromListApi(contacts: List<ContactFromContactListApiDBO>) {
        this.saveBase(
            contacts.map { it.base }
        )

        this.saveListInfo(
            contacts.mapNotNull { it.listInfo }
        )
    }

    /**
     * Returns only the ids from the given list that are stored, so a caller can tell new contacts
     * from known ones.
     */
    @Query()
    public suspend fun getExistentProfileIdsFrom(profileIds: List<Long>): List<Long>

    @Query()
    public suspend fun getChatInfoByProfileId(profileId: Long): ChatInfoDBO?

    @Query()
    public suspend fun deleteAllDraft()

    @Query()
    public suspend fun deleteDraftByProfileId(profileId: Long)

    @Query()
    public suspend fun deleteAllBase()

    @Query()
    public suspend fun deleteAllChat()

    @Query()
    public suspend fun deleteAllList()

}
