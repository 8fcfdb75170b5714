/*
 * Declares the Room queries on the NoticeTimeout table: a lookup by notice id, two upserts that
 * each set one column and carry the other over from the existing row, and a delete of every row.
 */
package ru.lorrevio.client.db_module.notice

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class NoticeTimeoutDao {

    @Query("SELECT * FROM NoticeTimeout WHERE NoticeTimeout.noticeId = :noticeId")
    abstract suspend fun getTimeoutInfo(
        noticeId: String
    ): NoticeTimeoutInfoImpl?

    @Query(
        "INSERT OR REPLACE INTO NoticeTimeout " +
                "(noticeId, timeoutSec, lastShowTimestampMs) " +
                "VALUES (:noticeId, :timeoutSec, " +
                "(SELECT lastShowTimestampMs FROM NoticeTimeout WHERE noticeId = :noticeId))"
    )
    /**
     * The subquery reads the stored lastShowTimestampMs before REPLACE removes the old row, so
     * only timeoutSec changes.
     */
    abstract suspend fun saveTimeout(
        noticeId: String,
        timeoutSec: Long
    )


    @Query(
        "INSERT OR REPLACE INTO NoticeTimeout " +
                "(noticeId, timeoutSec, lastShowTimestampMs) " +
                "VALUES (:noticeId, " +
                "(SELECT timeoutSec FROM NoticeTimeout WHERE noticeId = :noticeId)," +
                ":lastShowTimestampMs)"
    )
    /**
     * The same pattern in reverse: it keeps the stored timeoutSec and changes only the show time.
     */
    abstract suspend fun saveLastShowTime(
        noticeId: String,
        lastShowTimestampMs: Long
    )


    @Query("DELETE FROM NoticeTimeout")
    abstract suspend fun clearAll()
}
