/*
 * Declares Room access to RegistrationFilters: insert with replace by primary key, delete every
 * row, and read at most one row. clear wraps the delete in a transaction.
 */
package ru.lorrevio.client.db_module.registration

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
internal abstract class RegistrationFiltersDao {

    @Transaction
    open suspend fun clear() {
        delete()
    }

    /**
     * A row with the same id is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(accountState: RegistrationFilterImpl)

    @Query("DELETE FROM RegistrationFilters")
    abstract suspend fun delete()

    @Query("SELECT * FROM RegistrationFilters LIMIT 1")
    abstract fun getRegistrationFilters(): RegistrationFilterImpl?
}
