/*
 * Room access to the "photoline" table. Posts are read as a Flow ordered by number, written with
 * replace-on-conflict, and edited or removed by id.
 */
package ru.lorrevio.client.db_module.photoline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PhotolineDao {
    @Query("SELECT * FROM photoline ORDER BY number")
    abstract fun getPosts(): Flow<List<PhotolinePostImpl>>

    @Query("SELECT count(*) FROM photoline")
    abstract suspend fun count(): Int

    /**
     * Because of REPLACE, saving a post whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun save(post: PhotolinePostImpl)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun save(posts: List<PhotolinePostImpl>)

    /**
     * Delete and insert run in one transaction. Flow observers therefore never see the table empty
     * between the two steps, and a failed insert leaves the old rows in place.
     */
    @Transaction
    open suspend fun clearAndSave(posts: List<PhotolinePostImpl>) {
        deleteAll()
        save(posts)
    }

    @Query("DELETE FROM photoline")
    abstract suspend fun deleteAll()

    @Query("UPDATE photoline SET message = :newMessage WHERE id = :postId")
    abstract suspend fun updatePostMessage(postId: Int, newMessage: String)

    @Query("DELETE FROM photoline WHERE id = :postId")
    abstract suspend fun remove(postId: Int)
}
