/*
 * Caches encounters with their extra photos in Room and moves each encounter's vote status through
 * SQL updates. Writes go through saveAll, which inserts encounters and then extras in one
 * transaction. clearUnvotedAndSave first drops rows still in DEFAULT or VOTING, then reuses
 * saveAll. Readers observe getEncounters as a Flow, which re-emits after writes to the tables it
 * reads.
 */
package ru.lorrevio.client.db_module.encounters

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.encounters.VoteStatus
import ru.lorrevio.client.db_module.encounters.entity.EncountersEntity
import ru.lorrevio.client.db_module.encounters.entity.EncountersExtraPhotoDBO
import ru.lorrevio.client.db_module.encounters.entity.EncountersWithExtraPhotosEntity
import ru.lorrevio.client.db_module.encounters.entity.VotedPhotoEntity

/**
 * Room DAO for cached encounters; VoteStatus values are stored as text by their names, so the
 * status literals in the queries must match those names.
 */
@Dao
@TypeConverters(Converters::class)
abstract class EncountersDao {

    /**
     * The result is a relation type that Room loads with more than one query, so the transaction
     * keeps encounters and their extras consistent with each other.
     */
    @Transaction
    @Query("SELECT * FROM entity_encounters")
    abstract fun getEncounters(): Flow<List<EncountersWithExtraPhotosEntity>>

    @Insert
    abstract suspend fun save(encounters: List<EncountersEntity>)

    @Insert
    abstract suspend fun softSave(encounters: List<EncountersEntity>)

    @Insert
    abstract suspend fun saveExtras(extraPhotos: List<EncountersExtraPhotoDBO>)

    @Transaction
    open suspend fun saveAll(
        encounters: List<EncountersEntity>,
        extraPhotos: List<EncountersExtraPhotoDBO>,
        softSave: Boolean
    )
    {
        // Both paths are plain @Insert with Room's default abort on conflict, so a duplicate key
        // throws and rolls back the whole call.
        if(softSave)
            softSave(encounters)
        else
            save(encounters)
        // Extras go in after the encounters, inside the same transaction.
        saveExtras(extraPhotos)
    }
    @Transaction
    open suspend fun clearUnvotedAndSave(
        encounters: List<EncountersEntity>,
        extraPhotos: List<EncountersExtraPhotoDBO>,
    ){
        // Runs before the insert; if the insert throws, the deletion is rolled back too.
        clearUnvoted()
        saveAll(encounters, extraPhotos, false)
    }

    @Query("DELETE FROM entity_encounters")
    abstract suspend fun clearEncounters()

    /**
     * Rows in any other status, such as VOTED_WITH_ERROR, survive.
     */
    @Query("DELETE FROM entity_encounters WHERE status = 'DEFAULT' OR status = 'VOTING'")
    abstract suspend fun clearUnvoted()

    @Query("DELETE FROM entity_encounters_extra_photos")
    abstract suspend fun clearExtras()

    @Query("SELECT COUNT(*) FROM entity_encounters where status = 'DEFAULT' OR status = 'VOTING'")
    abstract suspend fun getUnvotedCount(): Int

    /**
     * With one id, the IN list acts as equality and updates every row of that user.
     */
    @Query("UPDATE entity_encounters SET status = :status WHERE userId in (:userId)")
    abstract suspend fun setPhotoStatusByUser(userId: Long, status: VoteStatus)

    /**
     * Every DEFAULT row becomes VOTING with order 1; after normalizeCache sets all orders to 0,
     * this makes the MAX(order) query return 1.
     */
    @Query("UPDATE entity_encounters SET status = 'VOTING' , `order` = 1 WHERE status = 'DEFAULT'")
    abstract suspend fun rollForwardVoted()

    /**
     * Matches only a row still in VOTING; otherwise nothing changes.
     */
    @Query("UPDATE entity_encounters SET status = 'VOTED_WITH_ERROR' WHERE photoId = :photoId AND status = 'VOTING'")
    abstract suspend fun setVotedWithError(photoId: Long)

    /**
     * Returns the highest order value, or null when the table is empty.
     */
    @Query("SELECT MAX(`order`) FROM entity_encounters")
    abstract suspend fun getLastPhotoId(): Long?

    @Query("SELECT * FROM entity_my_voted where idx = (SELECT MAX(idx) FROM entity_my_voted)")
    abstract suspend fun getLastVotedPhoto(): VotedPhotoEntity?

    @Transaction
    open suspend fun clearAll(){
        // Both deletes run in one transaction, so a failure keeps both tables intact.
        clearEncounters()
        clearExtras()
    }

    @Query("SELECT mainPhotoId FROM entity_encounters WHERE photoId = :photoId")
    abstract suspend fun getMainPhotoId(photoId: Long): Long?

    @Query("UPDATE entity_encounters SET status = :status WHERE photoId in (:photoId)")
    abstract suspend fun setPhotoStatus(photoId: Long, status: VoteStatus)

    /**
     * Null when no row has this photoId.
     */
    @Query("SELECT status FROM entity_encounters WHERE photoId = :photoId")
    abstract suspend fun getPhotoStatus(photoId: Long): VoteStatus?

    @Query("UPDATE entity_encounters SET `order` = 0")
    abstract suspend fun normalizeCache()
}
