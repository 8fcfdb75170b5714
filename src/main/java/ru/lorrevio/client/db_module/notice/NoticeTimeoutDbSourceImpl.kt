/*
 * Implements the core module's NoticeTimeoutDbSource by passing each call straight to
 * NoticeTimeoutDao with the same arguments. The entity type implements NoticeTimeoutInfo, so a
 * found row is returned as is and a missing one as null.
 */
package ru.lorrevio.client.db_module.notice

import ru.lorrevio.client.core_module.notice.NoticeTimeoutDbSource
import ru.lorrevio.client.core_module.notice.NoticeTimeoutInfo

class NoticeTimeoutDbSourceImpl(private val noticeTimeoutDao: NoticeTimeoutDao) : NoticeTimeoutDbSource {

    override suspend fun getNoticeTimeoutInfo(noticeId: String): NoticeTimeoutInfo? {
        return noticeTimeoutDao.getTimeoutInfo(noticeId)
    }

    override suspend fun saveTimeout(noticeId: String, timeoutSec: Long) {
        noticeTimeoutDao.saveTimeout(noticeId, timeoutSec)
    }


    override suspend fun saveLastShowTime(noticeId: String, lastShowTimestampMs: Long) {
        noticeTimeoutDao.saveLastShowTime(noticeId, lastShowTimestampMs)
    }


    /**
     * clear maps to clearAll, which deletes every stored notice timeout.
     */
    override suspend fun clear() {
        noticeTimeoutDao.clearAll()
    }
}
