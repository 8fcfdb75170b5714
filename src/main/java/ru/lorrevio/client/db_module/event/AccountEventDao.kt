/*
 * Room DAO for account events and their groups. It reads one group's events as a Flow and counts
 * them. Its writes go through transactional wrappers built on the plain insert and delete queries.
 * clearAndSave deletes one group's events, then inserts fresh events and groups, and the delete
 * and the inserts commit together.
 */
package ru.lorrevio.client.db_module.event

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AccountEventDao {

    /**
     * Sorted by id descending, so the highest id comes first.
     */
    @Query("SELECT * FROM account_events WHERE `group` = :group ORDER BY id DESC")
    abstract fun getAccountEvents(group: Int): Flow<List<AccountEventImpl>>

    @Query("SELECT COUNT(*) FROM account_events WHERE `group` = :group")
    abstract suspend fun count(group: Int): Int

    @Transaction
    open suspend fun saveAll(events: List<AccountEventImpl>,
                             groups: List<AccountEventGroupImpl>){
        saveEvents(events)
        saveGroups(groups)
    }

    @Transaction
    open suspend fun clearAll(){
        // Empties both tables whatever their group.
        clearGroups()
        clearEvents()
    }

    @Transaction
    open suspend fun clearAndSave(events: List<AccountEventImpl>,
                             groups: List<AccountEventGroupImpl>, group: Int){
        // Only this group's events are deleted; the groups table keeps its rows.
        deleteAllByGroup(group)
        saveAll(events, groups)
    }

    @Query("DELETE FROM account_events WHERE `group` = :group")
    abstract fun deleteAllByGroup(group: Int)

    @Query("DELETE FROM account_event_groups")
    abstract fun clearGroups()

    @Query("DELETE FROM account_events")
    abstract fun clearEvents()

    @Insert
    abstract fun saveGroups(accountEventGroups: List<AccountEventGroupImpl>)

    @Insert
    abstract fun saveEvents(accountEvents: List<AccountEventImpl>)

    /**
     * Sets the flag on every event row with this photo id, across all groups.
     */
    @Query("UPDATE account_events SET liked = :liked WHERE externalPhotoId = :photoId")
    abstract suspend fun markLiked(photoId: Long, liked: Boolean)

}
