/*
 * Room DAO for the FolderImpl table. getAll returns a Flow that re-emits whenever the table
 * changes, while getFolders and the lookups by id or type are one-shot suspend reads that return
 * null when nothing matches.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.contacts.FolderType

@Dao
interface FolderDao {

    @Query("SELECT * FROM FolderImpl")
    fun getAll(): Flow<List<FolderImpl>>

    @Query("SELECT * FROM FolderImpl WHERE folderId = :folderId")
    suspend fun getById(folderId: Int): FolderImpl?

    @Query("SELECT * FROM FolderImpl WHERE folderType = :folderType")
    suspend fun getFolderByType(folderType: FolderType): FolderImpl?

    @Query("SELECT * FROM FolderImpl")
    suspend fun getFolders(): List<FolderImpl>

    /**
     * Writes both stored counters in one statement; the values come from the caller and are not
     * computed from contact rows.
     */
    @Query("UPDATE FolderImpl SET contactsCount = :contactsCount, unreadContacts = :unreadCount WHERE folderId = :folderId")
    suspend fun updateCounters(folderId: Int, contactsCount: Int, unreadCount: Int)

    @Query("DELETE FROM FolderImpl WHERE folderId = :folderId")
    suspend fun delete(folderId: Int)

    /**
     * An empty list matches no rows, so nothing is deleted.
     */
    @Query("DELETE FROM FolderImpl WHERE folderId in (:foldersIds)")
    suspend fun delete(foldersIds: List<Int>)

    @Query("DELETE FROM FolderImpl")
    suspend fun deleteAll()

    /**
     * With REPLACE, saving a folder whose primary key already exists overwrites the existing row
     * instead of failing. saveAll applies the same rule to each element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun save(folder: FolderImpl)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun saveAll(folders: List<FolderImpl>)
}
