/*
 * Room DAO that inserts, reads and deletes ContactFilterJoin rows, each linking a profile_id to a
 * filter value.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.TypeConverters
import ru.lorrevio.client.core_module.entities.ContactFilter

@Deprecated("Only for junit")
@Dao
@TypeConverters
interface ContactsFiltersJoinPrivateDao {

    /**
     * Under Room's default ABORT strategy, any constraint conflict fails the whole insert.
     */
    @Insert
    suspend fun save(joins: List<ContactFilterJoin>)

    /**
     * Rows are matched by primary key, and entries with no stored match are skipped.
     */
    @Delete
    suspend fun remove(join: List<ContactFilterJoin>)

    /**
     * Returns an empty list when the profile has no joins.
     */
    @Query("SELECT * FROM ContactFilterJoin WHERE profile_id = :profileId")
    suspend fun getContactFilters(profileId: ProfileId): List<ContactFilterJoin>

    /**
     * Removes this filter from every profile at once.
     */
    @Query("DELETE FROM ContactFilterJoin WHERE filter = :filter")
    suspend fun removeAllFor(filter: ContactFilter)

    @Query("DELETE FROM ContactFilterJoin")
    suspend fun deleteAll()

    /**
     * Room expands the list into the IN clause, and ids with no rows are ignored.
     */
    @Query("DELETE FROM ContactFilterJoin WHERE profile_id IN (:profileIds)")
    suspend fun deleteByProfileIds(profileIds: List<ProfileId>)

}
