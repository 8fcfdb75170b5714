/*
 * Room DAO for the SharedContact table, with a bulk insert that replaces conflicting rows, a full
 * delete, a lookup by type and an observable list of all rows.
 */
package ru.lorrevio.client.db_module.sharing

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.db_module.sharing.entity.SharedContactEntity

@Dao
@TypeConverters
abstract class SharedContactDao {

    /**
     * Runs clearAll before save in one transaction, so a failing insert also undoes the delete and
     * the table is replaced as a whole.
     */
    @Transaction
    open suspend fun clearAndSave(contacts: List<SharedContactEntity>) {
        clearAll()
        save(contacts)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun save(contacts: List<SharedContactEntity>)

    @Query("DELETE FROM SharedContact")
    abstract suspend fun clearAll()

    /**
     * The Flow runs the query again and emits the full list each time the SharedContact table
     * changes.
     */
    @Query("SELECT * FROM SharedContact")
    abstract fun getSharedContacts(): Flow<List<SharedContactEntity>>

    /**
     * Returns null when no row has this type; if several rows match, only the first row read is
     * returned.
     */
    @Query("SELECT * FROM SharedContact WHERE type = :type")
    abstract suspend fun getSharedContact(type: SharedContact.Type): SharedContactEntity?
}
