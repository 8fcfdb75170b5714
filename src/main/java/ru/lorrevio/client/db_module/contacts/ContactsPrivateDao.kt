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

    @Query("SELECT * FROM Contact2 WHERE profileId = :profileId")
    @Transaction
    public suspend fun getContactForChatByProfileId(
        profileId: Long
    ): ContactForChatDBO?

    @Query("SELECT * FROM Contact2 WHERE profileId = :profileId")
    @Transaction
    public suspend fun getContactForListByProfileId(
        profileId: Long
    ): ContactForListDBO?

    @Query("UPDATE OR REPLACE ContactListInfo2 SET lastMessage_id = NULL, lastMessage_timestamp = NULL, lastMessage_type = NULL, lastMessage_text = NULL, lastMessage_isIncoming = NULL, lastMessage_isNew = NULL WHERE profileId = :profileId")
    public suspend fun clearLastMessage(profileId: Long)

    @Query("UPDATE OR REPLACE ContactListInfo2 SET lastMessage_id = :id, lastMessage_timestamp = :timestamp, lastMessage_type = :type, lastMessage_text = :text, lastMessage_isIncoming = :isIncoming, lastMessage_isNew = :isNew WHERE profileId = :profileId")
    public suspend fun updateLastMessage(
        profileId: Long,
        id: Long,
        timestamp: Long,
        type: MessageType,
        text: String,
        isIncoming: Boolean,
        isNew: Boolean
    )

    @Query("UPDATE OR REPLACE ContactListInfo2 SET lastMessage_type = :messageType WHERE profileId = :profileId")
    public suspend fun setLastMessageType(profileId: Long, messageType: MessageType)

    @Query("UPDATE OR REPLACE ContactListInfo2 SET lastMessage_isNew = :isNew WHERE profileId = :profileId")
    public suspend fun setLastMessageIsUnread(profileId: Long, isNew: Boolean)

    @Query("UPDATE OR REPLACE Contact2 SET hasUnread = 1, newMessagesCount = 1 WHERE profileId IN (:profileIds)")
    public suspend fun setUnread(profileIds: List<Long>)

    @Query("UPDATE OR REPLACE Contact2 SET hasUnread = 0, newMessagesCount = 0 WHERE profileId IN (:profileIds)")
    public suspend fun setReaded(profileIds: List<Long>)

    @Query("UPDATE OR REPLACE Contact2 SET hasNewReaction = :hasNewReaction WHERE profileId = :profileId")
    public suspend fun setHasNewReaction(profileId: Long, hasNewReaction: Boolean)

    @Query("UPDATE OR REPLACE Contact2 SET isMuted = :isMuted WHERE profileId IN (:profileIds)")
    public suspend fun setIsMutedByProfileId(profileIds: List<Long>, isMuted: Boolean)

    @Query("UPDATE OR REPLACE Contact2 SET isInFavorites = :inFavorite WHERE profileId IN (:profileIds)")
    public suspend fun setContactsIsInFavoriteByProfileId(profileIds: List<Long>, inFavorite: Boolean)

    @Query("UPDATE OR REPLACE Contact2 SET ignoredByMe = :isIgnoredByMe WHERE profileId IN (:profileIds)")
    public suspend fun setContactsIsIgnoredByMeByProfileIds(profileIds: List<Long>, isIgnoredByMe: Boolean)

    @Query("UPDATE OR REPLACE Contact2 SET hasUnread = 0, newMessagesCount = 0")
    public suspend fun setAllHadRead()

    @Query("DELETE FROM Contact2 WHERE profileId IN (:profileId)")
    public suspend fun deleteByProfileIds(profileId: List<Long>)

    @Query("SELECT * FROM Contact2 WHERE profileId = :profileId")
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
    @Query("SELECT profileId FROM Contact2 WHERE profileId IN (:profileIds)")
    public suspend fun getExistentProfileIdsFrom(profileIds: List<Long>): List<Long>

    @Query("SELECT * FROM ContactChatInfo2 WHERE profileId = :profileId")
    public suspend fun getChatInfoByProfileId(profileId: Long): ChatInfoDBO?

    @Query("DELETE FROM ContactMessageDraft2")
    public suspend fun deleteAllDraft()

    @Query("DELETE FROM ContactMessageDraft2 WHERE profileId = :profileId")
    public suspend fun deleteDraftByProfileId(profileId: Long)

    @Query("DELETE FROM Contact2")
    public suspend fun deleteAllBase()

    @Query("DELETE FROM ContactChatInfo2")
    public suspend fun deleteAllChat()

    @Query("DELETE FROM ContactListInfo2")
    public suspend fun deleteAllList()

}
