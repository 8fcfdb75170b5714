/*
 * Reads and writes the StreamList table: getStreams exposes rows as LiveData, and clearAndSave
 * runs deleteAll then save in one transaction so the wipe and refill commit together.
 */
package ru.lorrevio.client.db_module.stream

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class StreamListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun save(posts: List<StreamImpl>)

    /**
     * Newest inserted rows first, because rowId grows with each insert.
     */
    @Query("SELECT * FROM StreamList ORDER BY rowId DESC")
    abstract fun getStreams(): LiveData<List<StreamImpl>>

    @Query("DELETE FROM StreamList")
    abstract suspend fun deleteAll()

    @Query("SELECT count(*) FROM StreamList")
    abstract suspend fun count(): Int

    @Transaction
    open suspend fun clearAndSave(posts: List<StreamImpl>) {
        // New rowIds make getStreams list the last element of posts first.
        deleteAll()
        save(posts)
    }

}
