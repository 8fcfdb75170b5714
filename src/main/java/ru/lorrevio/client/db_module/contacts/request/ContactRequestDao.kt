/*
 * Caches contact requests in Room: saveAll fills the table and its extra photos in one
 * transaction, getContactRequests streams them newest first, and the status queries read or change
 * rows by initiator id.
 */
package ru.lorrevio.client.db_module.contacts.request

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.contacts.request.RequestStatus
import ru.lorrevio.client.db_module.contacts.request.entity.ContactRequestEntity
import ru.lorrevio.client.db_module.contacts.request.entity.ContactRequestWithExtraPhotosEntity
import ru.lorrevio.client.db_module.encounters.entity.ContactRequestExtraPhotoEntity

@Dao
abstract class ContactRequestDao {

    @Transaction
    open suspend fun clearAll() {
        this@ContactRequestDao.clearRequests()
    }

    /**
     * Runs as one transaction, so a failing insert also undoes the optional clear.
     */
    @Transaction
    open suspend fun saveAll(
        requests: List<ContactRequestEntity>,
        extraPhotos: List<ContactRequestExtraPhotoEntity>,
        clearCache: Boolean
    ) {
        if (clearCache) {
            clearRequests()
        }
        save(requests)
        saveExtras(extraPhotos)
    }

    @Query("DELETE FROM contact_request")
    abstract suspend fun clearRequests()

    /**
     * The default insert strategy aborts on a duplicate key.
     */
    @Insert
    abstract suspend fun save(encounters: List<ContactRequestEntity>)

    @Insert
    abstract suspend fun saveExtras(extraPhotos: List<ContactRequestExtraPhotoEntity>)

    @Transaction
    @Query("SELECT * FROM contact_request ORDER BY cr_timestamp DESC")
    abstract fun getContactRequests(): Flow<List<ContactRequestWithExtraPhotosEntity>>

    /**
     * Null when no request from that initiator exists.
     */
    @Query("SELECT crt_status FROM contact_request WHERE cr_initiator_id = :initiatorUserId")
    abstract suspend fun getRequestStatus(initiatorUserId: Long): RequestStatus?

    @Query("SELECT COUNT(*) FROM contact_request")
    abstract suspend fun getPendingRequestsCount(): Int

    /**
     * Changes every row with that initiator; when none matches, nothing changes.
     */
    @Query("UPDATE contact_request SET crt_status = :status WHERE cr_initiator_id = :initiatorUserId")
    abstract suspend fun setRequestStatus(
        initiatorUserId: Long,
        status: RequestStatus
    )
}
