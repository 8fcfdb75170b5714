/*
 * Declares the Room access contract for the Search table: a read of up to 1000 rows ordered by
 * sortIndex and observed as a Flow, replacing inserts, a full delete and a row count. clear and
 * clearAndSave run their steps in one transaction, so the delete and the insert commit together.
 */
package ru.lorrevio.client.db_module.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

const val SEARCH_RESULT_TABLE_NAME = "Search"

@Dao
abstract class SearchResultDao {

    /**
     * Returns at most 1000 rows from dbOffset onward; e.g. offset 1000 yields the 1001st to 2000th
     * rows by sortIndex.
     */
    @Query("SELECT * FROM $SEARCH_RESULT_TABLE_NAME ORDER BY sortIndex ASC LIMIT 1000 OFFSET :dbOffset")
    abstract fun getSearchResults(dbOffset: Int): Flow<List<SearchResultImpl>>

    @Transaction
    open suspend fun clear() {
        delete()
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun save(result: List<SearchResultImpl>)

    @Transaction
    open suspend fun clearAndSave(result: List<SearchResultImpl>) {
        delete()
        save(result)
    }

    @Query("DELETE FROM $SEARCH_RESULT_TABLE_NAME")
    abstract suspend fun delete()

    @Query("SELECT COUNT(*) FROM $SEARCH_RESULT_TABLE_NAME")
    abstract suspend fun count(): Int
}
