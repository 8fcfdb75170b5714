/*
 * Reads and writes rows of the Contact table through Room-generated queries. The suspend methods
 * run on Room's query executor, and the Flow re-queries whenever the table changes. Some updates
 * key rows by id and others by profile_id, so callers must pass the matching kind of id.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.entities.chat.MessageReaction

/**
 * Room DAO of the `Contact` table of the folder-based contacts layer; ContactDao_Impl implements it.
 */
@Dao
interface ContactDao {

    /**
     * REPLACE deletes a stored row with the same primary key, then inserts the new one, so the
     * stored row is overwritten whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(contact: ContactImpl)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(contacts: List<ContactImpl>)

    @Query("DELETE FROM Contact")
    suspend fun deleteAll()

    /**
     * Room expands the list into one placeholder per id; an empty list matches no row.
     */
    @Query("DELETE FROM Contact WHERE id IN (:contactIds)")
    suspend fun delete(contactIds: List<Int>)

    /**
     * Keyed by contact id. OR REPLACE deletes any other row whose unique constraint the update
     * would break instead of failing.
     */
    @Query("UPDATE OR REPLACE Contact SET profile_is_in_favorite = :inFavorite WHERE id IN (:contactIds)")
    suspend fun setContactsIsInFavorite(contactIds: List<Int>, inFavorite: Boolean)

    /**
     * Keyed by profile_id, unlike the favorite update above, so every contact row of those
     * profiles is changed.
     */
    @Query("UPDATE OR REPLACE Contact SET muted_by_me = :isMuted WHERE profile_id IN (:profileIds)")
    suspend fun changeProfilesMuteStatus(profileIds: List<Int>, isMuted: Boolean)

    /**
     * A null reaction writes NULL into last_reaction.
     */
    @Query("UPDATE OR REPLACE Contact SET last_reaction = :reaction WHERE profile_id = :profileId")
    suspend fun updateContactReaction(profileId: Int, reaction: MessageReaction?)

    @Query("UPDATE OR REPLACE Contact SET unread_count = 0 WHERE id = :contactId")
    suspend fun clearUnreadCounter(contactId: Int)

    /**
     * The same message value goes into both last_message_text and last_message_plain_text. The
     * unread counter is not changed here; clearUnreadCounter resets it separately.
     */
    @Query("UPDATE OR REPLACE Contact SET messages_count = :messagesCount, last_message_is_unread = :unread, last_message_is_incoming = :incoming, last_message_text = :message, last_message_plain_text = :message, last_message_type = :type, timestamp = :messageTimestamp WHERE id = :contactId")
    suspend fun updateLastMessageInfo(
        contactId: Int,
        messagesCount: Int,
        unread: Boolean,
        incoming: Boolean,
        type: String?,
        message: String?,
        messageTimestamp: Long
    )

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM Contact WHERE id = :id")
    suspend fun getById(id: Int): ContactImpl?

    @Query("SELECT * FROM Contact WHERE profile_id = :profileId")
    suspend fun getByProfileId(profileId: Int): ContactImpl?

    @Query("SELECT * FROM Contact WHERE id IN (:contactIds)")
    suspend fun getByIds(contactIds: List<Int>): List<ContactImpl>

    /**
     * Emits the current row, or null when there is none, and emits again after each write to the
     * Contact table.
     */
    @Query("SELECT * FROM Contact WHERE profile_id = :profileId")
    fun getLiveDataByProfileId(profileId: Int): Flow<ContactImpl?>
}
