/*
 * Room entity for the NoticeTimeout table, keyed by noticeId, so each notice has at most one row
 * with its timeout in seconds and last show time in milliseconds.
 */
package ru.lorrevio.client.db_module.notice

import androidx.room.ColumnInfo
import androidx.room.Entity
import ru.lorrevio.client.core_module.notice.NoticeTimeoutInfo

@Entity(tableName = "NoticeTimeout", primaryKeys = ["noticeId"])
data class NoticeTimeoutInfoImpl(
    @ColumnInfo override val noticeId: String,
    @ColumnInfo override val timeoutSec: Long,
    @ColumnInfo override val lastShowTimestampMs: Long,
) : NoticeTimeoutInfo {

    /**
     * Prints all three fields on separate lines under the interface name NoticeTimeoutInfo.
     */
    override fun toString(): String {
        return "NoticeTimeoutInfo { \n  noticeId = $noticeId,\n  timeoutSec = $timeoutSec" +
                ",\n  lastShowTimestampMs = $lastShowTimestampMs\n }"
    }
}
